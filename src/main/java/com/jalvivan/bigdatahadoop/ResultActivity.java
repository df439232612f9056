/*
 * Builds a full answer sheet for a finished quiz by inflating one result_items view per question
 * into a LinearLayout. The "key" extra picks how many questions to show, and "quizlistids" gives
 * each question's index into the question list. The optional "listinfo" extra supplies the tick
 * and cross marks. ResultDisplay does the work for each row and relies on onCreate setting
 * quesList, quizlistinfo and mainLayout before the loop runs.
 */
package com.jalvivan.bigdatahadoop;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity {
	LinearLayout mainLayout;
	ArrayList<Quizresult> quizlistinfo;
	ArrayList<Quizresult> list;
	ArrayList<Integer> quizlistid;
	List<Question> quesList;
	/**
	 * The quiz mode code from the "key" extra; it only decides the row count in onCreate.
	 */
	private int position;
	private static final String DB_NAME = "hadoopfavshah.sqlite";
	Question currentQ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar ab = getActionBar();
		// getActionBar returns null when the theme has no action bar, so this line requires a
		// theme that provides one.
		ab.hide();
		setContentView(R.layout.activity_result);
		ImageButton ib = (ImageButton) findViewById(R.id.imageButton5);
		ib.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(ResultActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});
		position = this.getIntent().getExtras().getInt("key");
		quizlistinfo = (ArrayList<Quizresult>) getIntent()
				.getSerializableExtra("listinfo");
		quizlistid = (ArrayList<Integer>) getIntent().getSerializableExtra(
				"quizlistids");
		ExternalDbOpenHelper db = new ExternalDbOpenHelper(this, DB_NAME);
		quesList = db.getAllQuestions();
		mainLayout = (LinearLayout) findViewById(R.id.result_layout);
		LayoutInflater inflater = (LayoutInflater) getSystemService(

		Context.LAYOUT_INFLATER_SERVICE);
		// Each mode shows a fixed count: 3 gives 25 rows, 4 gives 40, 5 gives 60, 6 gives 120 and
		// 7 gives 180, while any other key adds no rows. quizlistid, and quizlistinfo when
		// present, must hold at least that many entries in the same order.
		switch (position) {
		case 3:
			for (int i = 0; i < 25; i++) {
				// got the quiz id from arraylist quizlistid which contains
				// quizid.
				int qid = quizlistid.get(i);
				ResultDisplay(inflater, qid,i);

			}
			break;
		case 4:
			for (int i = 0; i < 40; i++) {
				// got the quiz id from arraylist quizlistid which contains
				// quizid.
				int qid = quizlistid.get(i);
				ResultDisplay(inflater, qid,i);
			}
			break;
		case 5:
			for (int i = 0; i < 60; i++) {
				// got the quiz id from arraylist quizlistid which contains
				// quizid.
				int qid = quizlistid.get(i);
				ResultDisplay(inflater, qid,i);
			}
			break;
		case 6:
			for (int i = 0; i < 120; i++) {
				// got the quiz id from arraylist quizlistid which contains
				// quizid.
				int qid = quizlistid.get(i);
				ResultDisplay(inflater, qid,i);
			}
			break;
		case 7:
			for (int i = 0; i < 180; i++) {
				// got the quiz id from arraylist quizlistid which contains
				// quizid.
				int qid = quizlistid.get(i);
				ResultDisplay(inflater, qid,i);
			}
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Appends one answer row. Question qid supplies the texts, entry i of quizlistinfo supplies
	 * the marks, and i + 1 is the printed question number.
	 */
	private void ResultDisplay(LayoutInflater inflater, int qid, int i) {
		currentQ = quesList.get(qid);
		// Inflate a result row and add it to the layout//
		View someView = inflater.inflate(R.layout.result_items, null, false);

		TextView question1 = (TextView) someView.findViewById(R.id.Question1);
		TextView optionA = (TextView) someView.findViewById(R.id.optionA);
		TextView optionB = (TextView) someView.findViewById(R.id.optionB);
		TextView optionC = (TextView) someView.findViewById(R.id.optionC);
		TextView optionD = (TextView) someView.findViewById(R.id.optionD);
		TextView Answer = (TextView) someView.findViewById(R.id.answer);
		TextView Explanation = (TextView) someView
				.findViewById(R.id.explanation);

		TextView question8 = (TextView) someView.findViewById(R.id.tetview8);

		ImageView ImageoptionA = (ImageView) someView
				.findViewById(R.id.imageviewA);
		ImageView ImageoptionB = (ImageView) someView
				.findViewById(R.id.imageviewB);
		ImageView ImageoptionC = (ImageView) someView
				.findViewById(R.id.imageviewC);
		ImageView ImageoptionD = (ImageView) someView
				.findViewById(R.id.imageviewD);

		// setting all image view to hide//
		ImageoptionA.setVisibility(View.GONE);
		ImageoptionB.setVisibility(View.GONE);
		ImageoptionC.setVisibility(View.GONE);
		ImageoptionD.setVisibility(View.GONE);

		// Right anwser dispaly
		if (quizlistinfo != null) {
			// A correct option of 0–3 puts the tick on A–D; any other value shows no tick.
			switch (quizlistinfo.get(i).getCorrectoption()) {
			case 0:

				ImageoptionA.setVisibility(View.VISIBLE);
				ImageoptionA.setImageResource(R.drawable.right);
				break;
			case 1:

				ImageoptionB.setVisibility(View.VISIBLE);
				ImageoptionB.setImageResource(R.drawable.right);
				break;
			case 2:

				ImageoptionC.setVisibility(View.VISIBLE);
				ImageoptionC.setImageResource(R.drawable.right);
				break;
			case 3:

				ImageoptionD.setVisibility(View.VISIBLE);
				ImageoptionD.setImageResource(R.drawable.right);
				break;
			}

			// For wrong answer to show with X mark.
			if (!quizlistinfo.get(i).getIsCorrectAnswer()) {
				switch (quizlistinfo.get(i).getWrongOption()) {
				case 0:

					ImageoptionA.setVisibility(View.VISIBLE);
					ImageoptionA.setImageResource(R.drawable.wrong);
					break;
				case 1:

					ImageoptionB.setVisibility(View.VISIBLE);
					ImageoptionB.setImageResource(R.drawable.wrong);
					break;
				case 2:

					ImageoptionC.setVisibility(View.VISIBLE);
					ImageoptionC.setImageResource(R.drawable.wrong);
					break;
				case 3:

					ImageoptionD.setVisibility(View.VISIBLE);
					ImageoptionD.setImageResource(R.drawable.wrong);
					break;
				}
			}

		}
		question1.setTextColor(Color.BLACK);
		optionA.setTextColor(Color.BLUE);
		optionB.setTextColor(Color.BLUE);
		optionC.setTextColor(Color.BLUE);
		optionD.setTextColor(Color.BLUE);
		Answer.setTextColor(Color.BLACK);
		Explanation.setTextColor(Color.BLUE);

		// For example, i = 2 gives "Question::  3)  " before the question text.
		question1.setText("Question::" + "  " + (i + 1) + ")" + "  "
				+ currentQ.getQUESTION());
		optionA.setText("A)" + "  " + currentQ.getOPTA());
		optionB.setText("B)" + "  " + currentQ.getOPTB());
		optionC.setText("C)" + "  " + currentQ.getOPTC());
		optionD.setText("D)" + "  " + currentQ.getOPTD());
		Answer.setText("Answer::" + "  " + currentQ.getANSWER());
		Explanation
				.setText("Explanation::" + "  " + currentQ.getEXPLANATION());
		question8.setText("");

		// Rows are appended in loop order, so the layout lists questions in quizlistid order.
		mainLayout.addView(someView);
	}

}
