/*
 * Counts the right answers in the result list it is given and shows that score over max, along
 * with the elapsed time. One of three buttons then sends the user on. The score review gets the
 * incoming extras plus the computed score. The answer sheet gets the result list, each result's
 * quizid in order and a shifted key. Any other click goes home.
 */
package com.jalvivan.bigdatahadoop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The score screen. Expects "key1" (the quiz, 6 for favourites), "listInfo", "time" (elapsed
 * milliseconds) and "max" extras, and leads to the two reviews and home.
 */
public class Result extends Activity implements View.OnClickListener {
	ArrayList<Quizresult> list;
	int score, max, key1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		list = (ArrayList<Quizresult>) getIntent().getSerializableExtra("listInfo");
		key1 = getIntent().getIntExtra("key1", 0);
		max = getIntent().getIntExtra("max", 0);
		// time is in milliseconds, so 125000 is shown below as 2 min 5 sec: 125000 / 60000 = 2,
		// and 125000 / 1000 % 60 = 5.
		long time = getIntent().getLongExtra("time", 0);
		for (Quizresult result : list) {
			if (result.getIsCorrectAnswer()) {
				score++;
			}
		}
		((TextView) findViewById(R.id.score)).setText("Score: " + score + "/" + max);
		((TextView) findViewById(R.id.time)).setText("Time: " + time / 60000 + " min "
				+ time / 1000 % 60 + " sec");
		findViewById(R.id.review).setOnClickListener(this);
		findViewById(R.id.answers).setOnClickListener(this);
		findViewById(R.id.home).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (v.getId() == R.id.review) {
			intent = new Intent(this, QuizResultScrollview.class);
			// Copying every incoming extra gives the review listInfo, key1, time and max along
			// with the score.
			intent.putExtras(getIntent());
			intent.putExtra("score", score);
			intent.putExtra("maxScore", max);
		} else if (v.getId() == R.id.answers) {
			ArrayList<Integer> quizlistids = new ArrayList<Integer>();
			for (Quizresult result : list) {
				quizlistids.add(result.getQuizid());
			}
			intent = new Intent(this, ResultActivity.class);
			// ResultActivity's cases 3 to 7 are quizzes 1 to 5.
			intent.putExtra("key", key1 + 2);
			intent.putExtra("listinfo", list);
			intent.putExtra("quizlistids", quizlistids);
		} else {
			intent = new Intent(this, MainActivity.class);
		}
		startActivity(intent);
	}
}
