/*
 * Runs a timed quiz over the questions marked as favourites in a SQLite database opened through
 * ExternalDbOpenHelper, one question at a time. onCreate loads the favourites, picks a random
 * starting index and wires the four option rows, the favourite toggle and the Next and rationale
 * buttons. Tapping an option row stores its index in optionPosition and gives instant feedback by
 * dialog. Next turns that choice into a Quizresult, advances qid, qno, dqno and dno together, and
 * asks selectQuiz either for the next question or, once the chapter's count is reached, to open
 * Result with the collected results and elapsed time. Interstitial ads show at certain question
 * numbers when one is loaded, and a new one is requested after each close.
 */
package com.jalvivan.bigdatahadoop;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks for the Next, rationale and imageView1 buttons through onClick below; the option
 * rows and the favourite toggle get their own anonymous listeners in onCreate.
 */
public class FavActivity extends Activity implements OnClickListener{
	TextView txtQuestion, txtans;
	TextView txtoptA, txtoptB, txtoptC, txtoptD, txtoptE, txtres;
	ImageView optA, optB, optC, optD;
	Chronometer stopWatch;
	ImageButton butNext, butans,b;
	RadioButton rda, rdb, rdc, rdd;
	/**
	 * Counts answers recorded as correct on Next; only changeScore lowers it.
	 */
	int score = 0;
	private Timer timer = new Timer();
	 /**
	  * Index into quesList of the question on screen; RandonInteger sets it, Next adds one, and
	  * selectQuiz takes it modulo the list's size.
	  */
	 int qid = 0;
	private int maxqusnum = 0, maxscore = 0,adsHastodhow=0;
	private TextView Quesnum;
	Question currentQ;
	List<Question> quesList;
	ExternalDbOpenHelper db;
	ListView listview;
	RadioGroup grp;
	RelativeLayout optionA, optionB, optionC, optionD, optionE, optionF;
	/**
	 * position is the chapter index and picks the end count after each answer; toastStatus counts
	 * Next taps with nothing picked since the last recorded answer.
	 */
	int position,toastStatus;
	InterstitialAd mInterstitialAd;
	/**
	 * File name handed to ExternalDbOpenHelper, which supplies the favourites and takes the
	 * toggle's updates.
	 */
	private static final String DB_NAME ="hadoopfavshah.sqlite";
	ArrayList<ListitemDetails> finalOptions;
	ListitemDetails listitem;
	ArrayList<Integer> al;
	/**
	 * One Quizresult per recorded answer, in answer order, handed to Result as "listInfo".
	 */
	ArrayList<Quizresult> list;
	/**
	 * dqno counts recorded answers and is compared with the chapter end in selectQuiz; dno is the
	 * 1-based number stored in each record. Every change to qno changes dqno the same way, so qno
	 * stays dqno + 1.
	 */
	int dqno=0,dno=0;
	Random randomGenerator;
	 /**
	  * Filled by setQuestionView: indices 0 to 3 hold option texts A to D and index 4 the
	  * rationale, so optionPosition indexes it directly.
	  */
	 ArrayList options ;
	 long startTime,countUp,elapsedMillis;
	 int seconds, minutes;
	/**
	 * 1-based number shown in the counter label and the question text.
	 */
	private int qno = 1;
	private int chapter1quizstart = 0, chapter2quizstart = 0,chapter3quizstart = 0, chapter4quizstart = 0,chapter5quizstart = 0, chapter6quizstart = 0;
	/**
	 * Each end is the number of recorded answers after which selectQuiz opens Result.
	 * chapter6quizend is read once, when the activity is built, so it keeps the favourites count
	 * from before any unfavouriting in this session.
	 */
	private int chapter1quizend = 25, chapter2quizend = 50,chapter3quizend = 100, chapter4quizend = 200,chapter5quizend = 1000, chapter6quizend = Utils.getNoOFav();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		ActionBar ab = getActionBar();
		ab.hide();
		this.mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		// Reloading after each close keeps an ad pending for the next milestone; Next only shows
		// one once isLoaded reports it ready.
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Code to be executed when the interstitial ad is closed.
				requestNewInterstitial();
			}

		});

		// First load, so an ad can be ready by the first milestone.
		requestNewInterstitial();
		test = (ImageView) findViewById(R.id.test);
		// Starts in the "on" image; setQuestionView sets it again for every question.
		test.setBackgroundResource(R.drawable.togglon);
		b = (ImageButton) findViewById(R.id.imageView1);
		// imageView1 matches neither case in onClick, so a tap builds a Quizresult and does
		// nothing else.
		b.setOnClickListener(this);
		stopWatch = (Chronometer) findViewById(R.id.chrono);
		stopWatch.setTextSize(30);
		stopWatch.setTextColor(Color.parseColor("#48A21D"));
		// showElapsedTime measures from the chronometer's base, not from startTime.
		startTime = SystemClock.elapsedRealtime();
		stopWatch.start();
		list = new ArrayList<Quizresult>();
		al=new ArrayList<Integer>();
		// Chapter index chosen by the caller. Cases 0 and 1 both start and end as chapter 1.
		position = getIntent().getExtras().getInt("first");
		maxqusnum= Utils.getNoOFav();
		
		// Every chapter start is 0, so each case leaves qid at 0; RandonInteger replaces it right
		// after the questions load.
		switch (position) {
		case 0:
			
			qid = chapter1quizstart;

			break;
		case 1:
			
			qid = chapter1quizstart;

			break;
		case 2:
			
			qid = chapter2quizstart;

			break;
		case 3:
			
			qid = chapter3quizstart;

			break;
		case 4:
			
			qid = chapter4quizstart;
		
			break;
		case 5:
			
			qid = chapter5quizstart;

			break;

		case 6:
			
			qid = chapter6quizstart;

			break;

		default:

			break;
		}
		
		
		db = new ExternalDbOpenHelper(this,DB_NAME);
		
		quesList = db.getFAVAllQuestions();
		// Draws qid from the favourites count kept in Utils rather than from quesList's size.
		RandonInteger();
		// An empty favourites list leaves currentQ null; the option handlers, the toggle and
		// getSelection all check for that.
		if(quesList.size() > 0){
			
			currentQ = quesList.get(qid);

		}

		txtQuestion = (TextView) findViewById(R.id.question);
		txtoptA = (TextView) findViewById(R.id.optionAtext);
		txtoptB = (TextView) findViewById(R.id.optionBtext);
		txtoptC = (TextView) findViewById(R.id.optionCtext);
		txtoptD = (TextView) findViewById(R.id.optionDtext);
		txtoptE = (TextView) findViewById(R.id.optionEtext);
		optA = (ImageView) findViewById(R.id.optionA);
		optB = (ImageView) findViewById(R.id.optionB);
		optC = (ImageView) findViewById(R.id.optionC);
		optD = (ImageView) findViewById(R.id.optionD);
		butNext = (ImageButton) findViewById(R.id.next);
		butans = (ImageButton) findViewById(R.id.back);
		// The back button reveals the rationale row, which starts hidden below.
		butans.setVisibility(View.VISIBLE);
		txtans = (TextView) findViewById(R.id.correctans);
		Quesnum = (TextView) findViewById(R.id.quesno);
		// With 12 favourites the label reads "1/12"; the total is read again on each Next.
		Quesnum.setText(qno + "/"+Utils.getNoOFav());
		Quesnum.setTextColor(Color.parseColor("#48A21D"));
		// setQuestionView dereferences currentQ, hence the guard.
		if(currentQ != null)
		setQuestionView();
		
		butans.setOnClickListener(this);
		butNext.setOnClickListener(this);
		
		optionA = (RelativeLayout) findViewById(R.id.layoutoptionA);
		optionB = (RelativeLayout) findViewById(R.id.layoutoptionB);
		optionC = (RelativeLayout) findViewById(R.id.layoutoptionC);
		optionD = (RelativeLayout) findViewById(R.id.layoutoptionD);
		optionE = (RelativeLayout) findViewById(R.id.layoutoptionE);
		optionF = (RelativeLayout) findViewById(R.id.layoutoptionF);
		// Stays hidden until the back button shows it; each option tap hides it again.
		optionE.setVisibility(View.GONE);
		
		
		optionA.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
			 // Next reads this same index later, so the pick made here is the one recorded.
			 optionPosition = 0;
			optionE.setVisibility(View.GONE);
			optionC.setBackgroundResource(R.drawable.optionbtn);
			optionD.setBackgroundResource(R.drawable.optionbtn);
			optionB.setBackgroundResource(R.drawable.optionbtn);
			txtoptA.setTypeface(Typeface.DEFAULT_BOLD);
			// Refreshes elapsedMillis on each pick, so the time sent to Result is as of the last
			// option tapped.
			showElapsedTime();
			if(currentQ != null){
				// options was built by setQuestionView, so index 0 is option A's text; case is
				// ignored.
				if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
					// A correct pick only flashes a one-second dialog; the question stays until
					// Next records it.
					new LongOperation().execute("");
					
				} else {
					// A wrong pick shows the correct answer in a dialog the user closes; the pick
					// still stands and Next records it as wrong.
					Dialog dialog = new Dialog(FavActivity.this,R.style.CustomDialogTheme);
	                dialog.setContentView(R.layout.dailog1);
	                TextView wrong = (TextView) dialog.findViewById(R.id.answer);
	                wrong.setText("Correct Answer is :"+currentQ.getANSWER().toString());
	                dialog.show();
						}
			}
			// Clears bold from the other rows and restores their badges, then swaps in this row's
			// highlighted badge.
			txtoptB.setTypeface(Typeface.DEFAULT);
			txtoptC.setTypeface(Typeface.DEFAULT);
			txtoptD.setTypeface(Typeface.DEFAULT);
			optB.setBackgroundResource(R.drawable.option2);
			optC.setBackgroundResource(R.drawable.option3);
			optD.setBackgroundResource(R.drawable.option4);
			optA.setBackgroundResource(R.drawable.option11);
			
			}
		});

		
		test.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Unfavouriting removes the question from the favourites table and lowers the
				// global count, so qno, dqno and the "n/total" label shrink with it. Favouriting
				// again only resets the database flag and does not restore the count. With no
				// favourites there is no question to mark.
				if(currentQ != null){
					if(isFav)
					{
						test.setBackgroundResource(R.drawable.toggloff);
						qno--;
						dqno--;
						db.updateUnFavCount(currentQ.getID(),0);
						Utils.setNoOFav(Utils.getNoOFav()-1);
						isFav=false;
					}
					else if(!isFav)
					{
						test.setBackgroundResource(R.drawable.togglon);
						db.updateContact(currentQ.getID(),1);
						isFav=true;
					}
				}
				Log.d("test", String.valueOf(test));
								
			}
		});

		
		optionB.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Same steps as option A with index 1; calling showElapsedTime before hiding the
				// rationale changes nothing seen.
				optionPosition = 1;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				txtoptB.setTypeface(Typeface.DEFAULT_BOLD);
				if(currentQ != null){
					if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
						new LongOperation().execute("");
					} else {
						Dialog dialog = new Dialog(FavActivity.this,R.style.CustomDialogTheme);
		                dialog.setContentView(R.layout.dailog1);
		                TextView wrong = (TextView) dialog.findViewById(R.id.answer);
		                wrong.setText("Correct Answer is :"+currentQ.getANSWER().toString());
		                dialog.show();
					}
				}
				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);
				optC.setBackgroundResource(R.drawable.option3);
				optD.setBackgroundResource(R.drawable.option4);
				optA.setBackgroundResource(R.drawable.option1);
				optB.setBackgroundResource(R.drawable.option22);
				
			}

		});


		optionC.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Same steps as option B with index 2.
				optionPosition = 2;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptC.setTypeface(Typeface.DEFAULT_BOLD);
				if(currentQ != null){
					if (currentQ.getANSWER().equalsIgnoreCase(
							options.get(optionPosition).toString())) {
						new LongOperation().execute("");
						
					} else {
						Dialog dialog = new Dialog(FavActivity.this,R.style.CustomDialogTheme);
		                dialog.setContentView(R.layout.dailog1);
		                TextView wrong = (TextView) dialog.findViewById(R.id.answer);
		                wrong.setText("Correct Answer is :"+currentQ.getANSWER().toString());
		                dialog.show();
					}
				}
				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);
				optA.setBackgroundResource(R.drawable.option1);
				optB.setBackgroundResource(R.drawable.option2);
				optC.setBackgroundResource(R.drawable.option33);
				optD.setBackgroundResource(R.drawable.option4);
			
			}

		});

		optionD.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Same steps as option B with index 3.
				optionPosition = 3;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptD.setTypeface(Typeface.DEFAULT_BOLD);
				if(currentQ != null){
					if (currentQ.getANSWER().equalsIgnoreCase(
							options.get(optionPosition).toString())) {
						new LongOperation().execute("");
						
					} else {
						Dialog dialog = new Dialog(FavActivity.this,R.style.CustomDialogTheme);
		                dialog.setContentView(R.layout.dailog1);
		                TextView wrong = (TextView) dialog.findViewById(R.id.answer);
		                wrong.setText("Correct Answer is :"+currentQ.getANSWER().toString());
		                dialog.show();
					}
				}
				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				optA.setBackgroundResource(R.drawable.option1);
				optB.setBackgroundResource(R.drawable.option2);
				optC.setBackgroundResource(R.drawable.option3);
				optD.setBackgroundResource(R.drawable.option44);
				
			}
		});
	}
		
		
	/**
	 * nextInt(n - 1) returns 0 to n - 2, so with 5 favourites qid is 0 to 3 and the last favourite
	 * is never shown first. With one favourite or none, qid stays 0.
	 */
	private void RandonInteger() {

		    int randomInt = 0;
		    randomGenerator = new Random();
		    
		    if(Utils.getNoOFav()>1)
		     randomInt = randomGenerator.nextInt(Utils.getNoOFav()-1);
		    qid = randomInt;    

		
	}
	public void showElapsedTime() {
		   // Time since the chronometer's base; this value leaves the activity as the "time"
		   // extra, while seconds and minutes are only computed here.
		   elapsedMillis = SystemClock.elapsedRealtime()- stopWatch.getBase();
		    
		   seconds = (int) (elapsedMillis-7200000-360000) / 1000;
		    minutes = (int) (elapsedMillis-7200000) / (60 * 1000);
		    
		    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis);
		   
		}
	/**
	 * 0 to 3 mean option A to D is picked; 4 at start and 5, set by selectQuiz for each new
	 * question, mean no pick, so Next takes the undo branch.
	 */
	private int optionPosition = 4;
	int[] image = { R.drawable.option1, R.drawable.option2, R.drawable.option3, R.drawable.option4,
			R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher,

			R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher,

			R.drawable.ic_launcher };
	/**
	 * The favourite toggle; isFav tracks which of its two images is shown.
	 */
	ImageView test;
	String color = "#ffffff";
	private boolean isFav=false;
	@Override
	public void onClick(View v) {

		// Built on every click but kept only when Next records an answer; quizid is overwritten
		// there.
		Quizresult questionResult=new Quizresult();
		questionResult.setQuizid(qid);
		switch (v.getId()) {

		// Shows the rationale for the question on screen without touching any counter.
		case R.id.back:

			optionE.setVisibility(View.VISIBLE);
			txtoptE.setVisibility(View.VISIBLE);

			break;

		case R.id.next:
			txtoptE.setVisibility(View.INVISIBLE);
			// qid walks forward from the random start; selectQuiz wraps it round to the start of
			// quesList, so each favourite is asked once.
			qid++;

			

			// These increments run before knowing whether an option was picked; the else branch
			// takes them back.
			qno++;
			
			dqno++;
			dno++;
			adsHastodhow++;
			
			// Show an interstitial at fixed question numbers when one is ready
			if((qno==8||qno==16||qno==24||qno==32||qno==40||qno==48||qno==56||qno==64||qno==72||qno==80||qno==88||qno==96||qno==104||qno==112||qno==120||qno==128||qno==136||qno==144||qno==152||qno==160
          ||qno==168||qno==176||qno==184||qno==188||qno==196||qno==204||qno==212||qno==220||qno==228||qno==236||qno==244||qno==252||qno==260||qno==268||qno==276	||qno==284||qno==292||qno==300||qno==308||qno==316
          ||qno==324||qno==332||qno==340||qno==348||qno==356||qno==362||qno==370||qno==378||qno==386||qno==394||qno==402||qno==410||qno==418||qno==424||qno==432||qno==440||qno==448||qno==456||qno==464
          ||qno==472||qno==480||qno==488||qno==496||qno==504||qno==512||qno==520||qno==528||qno==528||qno==536||qno==544||qno==552||qno==560||qno==568||qno==576||qno==582||qno==590||qno==598||qno==606
          ||qno==614||qno==622||qno==630||qno==638||qno==646||qno==654||qno==662||qno==670||qno==678||qno==686||qno==692||qno==700||qno==708||qno==716||qno==724||qno==732||qno==740||qno==748||qno==756
          ||qno==764||qno==772||qno==786||qno==792||qno==800||qno==808||qno==816||qno==824||qno==832||qno==840||qno==848||qno==856||qno==862||qno==870||qno==878||qno==886||qno==894||qno==902||qno==910
          ||qno==918||qno==926||qno==934||qno==942||qno==950||qno==958||qno==966||qno==974||qno==982||qno==990||qno==998)
					&& mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}

			
			// Shows the advanced number at once; the else branch rewrites it if nothing was
			// picked.
			Quesnum.setText(qno + "/"+Utils.getNoOFav());
			
			// Example: qno 1, dqno 0 and dno 0 with option C picked become 2, 1 and 1; the record
			// gets qno 1 and selectQuiz(1, end) loads the next question.
			if (checkAnswer()) {

				butans.setVisibility(View.VISIBLE);

			
				// dno is already advanced, so the record carries the number of the question just
				// answered.
				questionResult.setQno(dno);
				// The reviews read quizid as an index into all the questions, whose ids are 1..N.
				questionResult.setQuizid(currentQ.getID() - 1);
		
				 toastStatus=0;
				
				// The match ignores case, like the option-row handlers.
				if (currentQ.getANSWER().equalsIgnoreCase(
						options.get(optionPosition).toString())) {
					score++;
				

					
					// On a correct answer both option fields hold the picked index and wronganswer
					// holds the correct text.
					questionResult.setIsCorrectAnswer(true);
					questionResult.setCorrectoption(optionPosition);
					questionResult.setWrongOption(optionPosition);
					questionResult.setWronganswer(currentQ.getANSWER());
				} else {
					// On a wrong answer the record keeps the picked index and text, plus the
					// correct index from getCorrectAnswer, which is -1 when no option text
					// matches.
					questionResult.setIsCorrectAnswer(false);
					questionResult.setWrongOption(optionPosition);
					
					questionResult.setCorrectoption(getCorrectAnswer(currentQ));
					questionResult.setWronganswer(options.get(optionPosition).toString());
					}
			 
				
				// Added before selectQuiz runs, so the final answer is already in the list Result
				// receives.
				list.add(questionResult);
			
			
				 
				// Cases 0 and 1 share chapter 1's end of 25; case 6 reads the favourites count at
				// this moment, so unfavouriting during the quiz moves its end. Any other position
				// matches no case and no new question loads.
				switch (position) {

				case 0:
				case 1:

					selectQuiz(dqno,chapter1quizend);
					break;
				case 2:

					selectQuiz(dqno,chapter2quizend);
					break;
				case 3:

					selectQuiz(dqno,chapter3quizend);
					break;
				case 4:

					selectQuiz(dqno,chapter4quizend);
					break;
				case 5:

					selectQuiz(dqno,chapter5quizend);
					break;

				case 6:

					selectQuiz(dqno,Utils.getNoOFav());
					break;

				default:

					break;
				}
			

			} else {
				// Nothing was picked, so this undoes the increments above and the shown number
				// stays the same. toastStatus is at least 1 here, so the toast always shows.
				toastStatus++;
				qid--;
				qno--;
				dqno--;
				dno--;
				Quesnum.setText(qno + "/"+Utils.getNoOFav());
			
				if(toastStatus!=0)
					Toast.makeText(getApplicationContext(), "Select any one of the given options", Toast.LENGTH_LONG).show();
					
			}

		}
	}

	/**
	 * Checks A to D without stopping, so the last match wins: an answer equal to both B's and D's
	 * text gives 3, and no match gives -1.
	 */
	private int getCorrectAnswer(Question question) {
		
		int pos=-1;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTA())) {
			pos = 0;
		}

		if (question.getANSWER().equalsIgnoreCase(question.getOPTB())) {
			pos = 1;

		}

		if (question.getANSWER().equalsIgnoreCase(question.getOPTC())) {
			pos = 2;
		}
		if (question.getANSWER().equalsIgnoreCase(question.getOPTD())) {
			pos = 3;
		}
		return pos;
	}

	/**
	 * For each record numbered qno, a correct one lowers score and marks its option, a wrong one
	 * marks the wrong option, and the record is removed. It is reached only through selectQuiz1.
	 */
	public void changeScore() {


		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getQno() == qno) {
				if (list.get(i).getIsCorrectAnswer()) {
					score--;
					// Every correct position gets the same option22 image.
					if(list.get(i).getCorrectoption()==0)
					{
						optA.setBackgroundResource(R.drawable.option22);
					}
					else if (list.get(i).getCorrectoption()==1)
					{

						optB.setBackgroundResource(R.drawable.option22);

					}
					else if (list.get(i).getCorrectoption()==2)
					{
						optC.setBackgroundResource(R.drawable.option22);
					}
					
					else if (list.get(i).getCorrectoption()==3)
					{
						optD.setBackgroundResource(R.drawable.option22);
					}
						

				} else {
					if(list.get(i).getWrongOption()==0)
					{
						// Clears the old drawable before setting the wrong-answer image.
						optA.setBackground(null);
						optA.setBackgroundResource(R.drawable.wrongoption11);
					}
					else if (list.get(i).getWrongOption()==1)
					{
						optB.setBackground(null);
						optB.setBackgroundResource(R.drawable.wrongoption22);
					}
					else if (list.get(i).getWrongOption()==2)
					{
						optC.setBackground(null);
						optC.setBackgroundResource(R.drawable.wrongoption33);
					}
					
					else if (list.get(i).getWrongOption()==3)
					{
						optD.setBackground(null);
						optD.setBackgroundResource(R.drawable.wrongoption44);
					}
					
				}
				
				list.remove(i);

			}
		}

	}

	/**
	 * quizStart is the count of answered questions. Below quizEnd it loads quesList[qid], wrapped
	 * round at the list's end, and resets all option visuals; otherwise it passes chapter,
	 * results, elapsed time and the favourites total to Result and closes this screen.
	 */
	private void selectQuiz(int quizStart, int quizEnd) {
		// quizStart is dqno, already advanced for the answer just recorded.
		if (quizStart < quizEnd) {
			
			try{
				
				// The modulo wraps at the list's end: with 4 favourites and a start of 2, qid 3, 4
				// and 5 load items 3, 0 and 1. An empty list throws ArithmeticException here, and
				// the catch leaves currentQ unchanged.
				currentQ = quesList.get(qid % quesList.size());
			}
			catch(Exception e){
				
			}
			

			// A no-pick marker, so Next is refused until an option is tapped for the new question.
			optionPosition = 5;
			setQuestionView();

			// Resets all badges, text weights and row backgrounds left by the previous pick.
			optA.setBackgroundResource(R.drawable.option1);
			optB.setBackgroundResource(R.drawable.option2);
			optC.setBackgroundResource(R.drawable.option3);
			optD.setBackgroundResource(R.drawable.option4);
			txtoptA.setTypeface(Typeface.DEFAULT);
			txtoptB.setTypeface(Typeface.DEFAULT);
			txtoptC.setTypeface(Typeface.DEFAULT);
			txtoptD.setTypeface(Typeface.DEFAULT);
			optionC.setBackgroundResource(R.drawable.optionbtn);
			optionD.setBackgroundResource(R.drawable.optionbtn);
			optionB.setBackgroundResource(R.drawable.optionbtn);
			optionA.setBackgroundResource(R.drawable.optionbtn);
		} else {
			
			Intent intent = new Intent(this, Result.class);

			// Result gets the chapter, the records, the last measured time and the favourites
			// count from when the activity was built.
			intent.putExtra("key1", position);
			intent.putExtra("listInfo", list);
			intent.putExtra("time", elapsedMillis);
			 intent.putExtra("max", (chapter6quizend));
			startActivity(intent);
			 stopWatch.stop();
			// Closing this screen means Back does not return to the finished quiz.
			finish();

		}
		

	}
	/**
	 * Like selectQuiz but with no wrap and no handover: qid must already be below quesList's size.
	 * It loads through setQuestionView1 and then runs changeScore for the answer numbered qno.
	 */
	private void selectQuiz1(int quizStart, int quizEnd) {
		if (quizStart < quizEnd) {

			currentQ = quesList.get(qid);

			optionPosition = 5;
			setQuestionView1();

			optA.setBackgroundResource(R.drawable.option1);
			optB.setBackgroundResource(R.drawable.option2);

			optC.setBackgroundResource(R.drawable.option3);
			optD.setBackgroundResource(R.drawable.option4);
			txtoptA.setTypeface(Typeface.DEFAULT);
			txtoptB.setTypeface(Typeface.DEFAULT);
			txtoptC.setTypeface(Typeface.DEFAULT);
			txtoptD.setTypeface(Typeface.DEFAULT);
			optionC.setBackgroundResource(R.drawable.optionbtn);
			optionD.setBackgroundResource(R.drawable.optionbtn);
			optionB.setBackgroundResource(R.drawable.optionbtn);
			optionA.setBackgroundResource(R.drawable.optionbtn);
			changeScore();

		} 

	}
	/**
	 * True only when getSelection yields an option text, that is, a question is loaded and
	 * optionPosition is 0 to 3.
	 */
	private boolean checkAnswer() {

		String answer = getSelection();
		if (answer != null)
			return true;
		return false;
	}

	private String getSelection() {

		// Maps optionPosition 0..3 to the text of options A..D; every other value, including the 4
		// and 5 used as "nothing picked" markers, yields null, as no question at all does.
		if (currentQ == null)
			return null;
		return optionPosition == 0 ? currentQ.getOPTA().toString()
				: optionPosition == 1 ? currentQ.getOPTB().toString()
						: optionPosition == 2 ? currentQ.getOPTC().toString()
								: optionPosition == 3 ? currentQ.getOPTD()
										.toString() : null;
		

	}

	/**
	 * Adds no items, so the options menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	private void setQuestionView() {

		// For the third question the text starts "3Q) ".
		txtQuestion.setText(qno + "Q) " + currentQ.getQUESTION());
		// Each new question is a favourite, so the toggle shows on and the first tap unmarks it.
		test.setBackgroundResource(R.drawable.togglon);
		isFav = true;
		txtoptA.setText(currentQ.getOPTA());
		txtoptB.setText(currentQ.getOPTB());
		txtoptC.setText(currentQ.getOPTC());
		txtoptD.setText(currentQ.getOPTD());
		txtoptE.setText("RATIONALE:" + currentQ.getEXPLANATION());
		// Rebuilt for each question so optionPosition indexes this question's texts; index 4 holds
		// the rationale, which getSelection never maps to.
		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("RATIONALE: " + currentQ.getEXPLANATION());

		optA.setBackgroundResource(R.drawable.option1);
		optB.setBackgroundResource(R.drawable.option2);
		optC.setBackgroundResource(R.drawable.option3);
		optD.setBackgroundResource(R.drawable.option4);
	}

	
	/**
	 * Fills the same views as setQuestionView with a prefix such as "3) " and leaves the favourite
	 * toggle and isFav as they are.
	 */
	private void setQuestionView1() {
		txtQuestion.setText(qno + ") " + currentQ.getQUESTION());
		txtoptA.setText(currentQ.getOPTA());
		txtoptB.setText(currentQ.getOPTB());
		txtoptC.setText(currentQ.getOPTC());
		txtoptD.setText(currentQ.getOPTD());
		txtoptE.setText("RATIONALE: " + currentQ.getEXPLANATION());
		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("RATIONALE: " + currentQ.getEXPLANATION());

		optA.setBackgroundResource(R.drawable.option1);
		optB.setBackgroundResource(R.drawable.option2);
		optC.setBackgroundResource(R.drawable.option3);
		optD.setBackgroundResource(R.drawable.option4);
	}
	private void requestNewInterstitial() {
		// Builds a request with a test device entry and starts loading into the single
		// interstitial; Next checks isLoaded before showing it.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(
						"SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		mInterstitialAd.loadAd(adRequest);
	}

	
	
	/**
	 * onPreExecute opens the dialog on the UI thread, doInBackground sleeps for one second off it,
	 * and onPostExecute closes it. Each run keeps its own dialog, so overlapping runs close both.
	 */
	class LongOperation extends AsyncTask<Object, Void, Object> {
	/**
	 * Set in onPreExecute and dismissed in onPostExecute, both run on the UI thread.
	 */
	Dialog dialog;

	@Override
	protected Object doInBackground(Object... params) {
	
		try {
		// Holds the dialog for about one second; an interrupt ends the wait early and the dialog
		// still closes.
		Thread.sleep(1000);
		} catch (InterruptedException e) {
		e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		
	super.onPostExecute(result);
	
	dialog.dismiss();

	}

	@Override
	protected void onPreExecute() {
	super.onPreExecute();
	
	
		dialog = new Dialog(FavActivity.this,R.style.CustomDialogTheme);
        // Uses the dialog layout, not the dailog1 layout of the wrong-answer dialog.
        dialog.setContentView(R.layout.dialog);
        
        dialog.show();
	}

	

}
	
	public void getposition()
	{
		// Marks the correct option's badge with the cor image; at -1, when no option text matches,
		// nothing changes. It needs a loaded question.
		int correctanswerposition = getCorrectAnswer(currentQ);
		
			
			if (correctanswerposition==0)
			{
				optA.setBackgroundResource(R.drawable.cor);
			}
			else if (correctanswerposition==1)
			{
				optB.setBackgroundResource(R.drawable.cor);

			}
			else if (correctanswerposition==2)
			{
				optC.setBackgroundResource(R.drawable.cor);
			}
			
			else if (correctanswerposition==3)
			{
				optD.setBackgroundResource(R.drawable.cor);
			}
	
	}

	@Override
	protected void onDestroy() {
		// The timer's thread would otherwise outlive this screen.
		timer.cancel();
		super.onDestroy();
	}

}
