/*
 * Shows a scrollable review of a finished quiz. It reads the serialized Quizresult list from the
 * launching intent, looks each question up in the list from getAllQuestions, and hands the
 * parallel ListData and Quizresult lists to MyBaseAdapter. An interstitial ad is requested on
 * creation. The home button starts MainActivity and, after a two-second background wait, shows the
 * ad if it has loaded. The back button reopens Result with the same extras.
 */
package com.jalvivan.bigdatahadoop;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class QuizResultScrollview extends Activity implements
		AdapterView.OnItemClickListener {
	ListView listView;
	TextView qno;
	TextView qnos;
	ImageButton home;
	List<ListData> rowItems;
	ArrayList<Quizresult> quizList;
	Question currentQ;
	List<Question> quesList;
	private InterstitialAd mInterstitial;
	private static final String DB_NAME = "hadoopfavshah.sqlite";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		ImageButton home = (ImageButton) findViewById(R.id.homebutton);
		TextView backbutton = (TextView) findViewById(R.id.backbutton);
		
		// Requesting the ad here gives it time to load before LongOperation checks isLoaded.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId("");
		mInterstitial.setAdListener(new ToastAdListener(this) {
		    @Override
		    public void onAdLoaded() {
		        super.onAdLoaded();
		    }

		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		        super.onAdFailedToLoad(errorCode);
		    }
		});
		AdRequest ar = new AdRequest.Builder().build();
		mInterstitial.loadAd(ar);
		
		home.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(QuizResultScrollview.this, MainActivity.class);
				// Started before startActivity. Its sleep runs off the main thread, so the ad
				// check happens only after navigation has begun.
				new LongOperation().execute("");
				startActivity(i);

			}
		});
		backbutton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(QuizResultScrollview.this, Result.class);
				// Copies every extra of this activity, including score, maxScore and listInfo,
				// into the Result intent.
				i.putExtras(getIntent());
				startActivity(i);

			}
		});

		int score = getIntent().getExtras().getInt("score");
		int maxScore = getIntent().getExtras().getInt("maxScore");
		qnos = (TextView)findViewById(R.id.qnos);
		rowItems = new ArrayList<ListData>();
		// Precondition: the caller must put an ArrayList<Quizresult> under "listInfo", or quizList
		// is null and quizList.size() below throws.
		quizList=(ArrayList<Quizresult>) getIntent().getSerializableExtra("listInfo");
		ExternalDbOpenHelper db= new ExternalDbOpenHelper(this,DB_NAME);
		quesList = db.getAllQuestions();
		for (int i = 0; i < quizList.size(); i++)
		{
			// The quiz id is a zero-based index into quesList and must be below its size; for
			// example, quizid 7 selects the eighth loaded question.
			currentQ = quesList.get(quizList.get(i).getQuizid());
			ListData item = new ListData(quizList.get(i).getQno(), currentQ.getQUESTION(), currentQ.getANSWER(),
					currentQ.getEXPLANATION());
			rowItems.add(item);
		}

		listView = (ListView) findViewById(R.id.list);
		MyBaseAdapter adapter = new MyBaseAdapter(this, rowItems,
				quizList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is shown one-based, so the first row reads "Item 1"; the text comes from
		// the row's toString.
		Toast toast = Toast.makeText(getApplicationContext(),
				"Item " + (position + 1) + ": " + rowItems.get(position),
				Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * Waits two seconds on a background thread, then on the UI thread shows the interstitial only
	 * if it has finished loading.
	 */
	class LongOperation extends AsyncTask<Object, Object, Object> {
		@Override
		protected Object doInBackground(Object... params) {
            try {
                    Thread.sleep(2000);
            } catch (InterruptedException e) {
                    e.printStackTrace();
            }
            return null;
    }
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Add an Interstitial Ad to be displayed right away
			if(mInterstitial.isLoaded()){
				mInterstitial.show();
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
}
