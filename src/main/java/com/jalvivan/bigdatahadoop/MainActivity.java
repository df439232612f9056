package com.jalvivan.bigdatahadoop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.database.ExternalDbOpenHelper;

/**
 * The app's start: lists the five quizzes and the favourites. The last entry is the favourites
 * quiz.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
	private static final String DB_NAME = "hadoopfavshah.sqlite";
	/** How many questions quiz 1 to 5 asks, as QuizActivity's chapter ends. */
	private static final int[] QUIZ_LENGTHS = { 25, 50, 100, 200, 1000 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ListView menu = (ListView) findViewById(R.id.menu);
		menu.setAdapter(ArrayAdapter.createFromResource(this, R.array.menu,
				android.R.layout.simple_list_item_1));
		menu.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		// Positions 0 to 4 are the quizzes; any later position goes to the favourites.
		if (position < QUIZ_LENGTHS.length) {
			intent = new Intent(this, QuizActivity.class);
			// first counts from 1, so menu position 0 starts quiz 1.
			intent.putExtra("first", position + 1);
			intent.putExtra("quest", QUIZ_LENGTHS[position]);
		} else {
			// FavActivity reads the favourites' count while it is built.
			new ExternalDbOpenHelper(this, DB_NAME).getFAVAllQuestions();
			intent = new Intent(this, FavActivity.class);
			// 6 is one past the five quizzes and marks the favourites run.
			intent.putExtra("first", 6);
		}
		startActivity(intent);
	}
}
