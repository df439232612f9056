/*
 * Runs one multiple-choice quiz session. onCreate reads a chapter position and a question count
 * from the launching Intent, loads every question from the bundled SQLite file through
 * ExternalDbOpenHelper, picks a random start index and shows that question with four options.
 * Tapping an option stores its index in optionPosition and at once shows either a one-second
 * confirmation dialog or a dialog naming the correct answer. Next then records a Quizresult,
 * advances qid, qno and dqno together and loads the following question through selectQuiz; when
 * dqno reaches the chapter's end value, the results, chapter position, elapsed time and question
 * count go to Result and this screen finishes. A toggle image writes the current question's
 * favourite flag to the database, and an interstitial ad is loaded at start and reloaded whenever
 * one closes.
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

public class QuizActivity extends Activity implements View.OnClickListener {
    /**
     * File name handed to ExternalDbOpenHelper, which supplies both the question list and the
     * favourite updates.
     */
    private static final String DB_NAME = "hadoopfavshah.sqlite";

    ImageView optA, optB, optC, optD, test;
    ImageButton b, butNext, butans;
    RadioButton rda, rdb, rdc, rdd;
    /**
     * txtoptE holds the current question's rationale; it stays hidden until the back button is
     * tapped and is hidden again on Next.
     */
    TextView txtoptA, txtoptB, txtoptC, txtoptD, txtoptE, txtQuestion, txtres, txtans;
    private TextView Quesnum;
    Question currentQ;
    RelativeLayout optionA, optionB, optionC, optionD, optionE, optionF;
    Chronometer stopWatch;
    RadioGroup grp;
    ListView listview;
    ListitemDetails listitem;
    List<Question> quesList;
    ArrayList<ListitemDetails> finalOptions;
    ArrayList<Quizresult> list;
    ExternalDbOpenHelper db;
    Random randomGenerator;
    InterstitialAd mInterstitialAd;

    /**
     * qid is the index into quesList of the question on screen; score counts accepted answers that
     * matched the stored answer.
     */
    int score = 0, qid = 0;
    private int maxscore = 0;
    int adsHastodhow=0;
    /**
     * Number of accepted answers in this session, starting at 0; selectQuiz compares it with the
     * chapter end, and it is stored as each Quizresult's qno.
     */
    int dqno=0;
    /**
     * One-based number shown to the user; it moves with dqno, so qno is always dqno + 1 outside
     * onClick (1 and 0 at start, 2 and 1 after the first accepted Next).
     */
    private int qno = 1;
    private int chapter1quizstart = 0, chapter2quizstart = 0, chapter3quizstart = 0, chapter4quizstart = 0, chapter5quizstart = 0;
    /**
     * These end values are compared with dqno, not with qid, so for chapter position 2 the quiz
     * hands over to Result on the 50th accepted Next, whatever question index it started from.
     */
    private int chapter1quizend = 25, chapter2quizend = 50, chapter3quizend = 100, chapter4quizend = 200, chapter5quizend = 1000;
    /**
     * Only used as the denominator of the on-screen counter and forwarded to Result; it does not
     * decide when the quiz ends.
     */
    private int maxqusnum;
    private Timer timer = new Timer();
    ArrayList<Integer> al;
    /**
     * Rebuilt by setQuestionView for each question: indices 0 to 3 hold the option texts and index
     * 4 the rationale string, and optionPosition indexes into it.
     */
    ArrayList options;
    /**
     * Values 0 to 3 mean that option is chosen; any other value, such as 4 at start or 5 after
     * each new question, makes getSelection return null so Next is refused.
     */
    private int optionPosition = 4;
    /**
     * Chapter position from the "first" extra; only 0 to 5 match the switches here and in onClick,
     * and for any other value Next still advances the counters but leaves the shown question
     * unchanged.
     */
    int position;
    /**
     * Reset to 0 on an accepted Next and incremented on a refused one, so the non-zero check after
     * the increment passes and the toast appears on every refused Next.
     */
    int toastStatus;
    long startTime, elapsedMillis, countUp;
    boolean isFav = false;
    int image[] = {R.drawable.option1, R.drawable.option2,
            R.drawable.option3, R.drawable.option4, R.drawable.ic_launcher, R.drawable.ic_launcher,
            R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher,
            R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher,
            R.drawable.ic_launcher};
    int seconds, minutes;
    String color = "#ffffff";


    /**
     * The view lookups must come before setQuestionView, since it writes into txtQuestion, the
     * option texts, the option images and the toggle image, and it also builds the options list
     * that the option listeners and Next read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ActionBar ab = getActionBar();
        ab.hide();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Reloading after each close means a fresh ad can be ready for the next listed question
        // number.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        test = (ImageView) findViewById(R.id.test);
        b = (ImageButton) findViewById(R.id.imageView1);
        b.setOnClickListener(this);
        stopWatch = (Chronometer) findViewById(R.id.chrono);
        stopWatch.setTextSize(30);
        stopWatch.setTextColor(Color.parseColor("#48A21D"));
        startTime = SystemClock.elapsedRealtime();
        stopWatch.start();
        list = new ArrayList<Quizresult>();
        al = new ArrayList<Integer>();
        // getExtras() must not be null here, so the launching Intent has to carry the "first" and
        // "quest" extras.
        position = getIntent().getExtras().getInt("first");
        maxqusnum = getIntent().getExtras().getInt("quest");
        // Chapter positions 0 and 1 both start at chapter1quizstart and end at chapter1quizend.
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
        }

        // Runs after the chapter switch, so the random index from RandonInteger replaces the
        // chapter start; quesList.get(qid) then needs the list to hold more entries than that
        // index, and later questions follow on from it in order, for example 700, 701, 702.
        db = new ExternalDbOpenHelper(this, DB_NAME);
        quesList = db.getAllQuestions();
        RandonInteger();
        currentQ = quesList.get(qid);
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
        butans.setVisibility(View.VISIBLE);
        txtans = (TextView) findViewById(R.id.correctans);
        Quesnum = (TextView) findViewById(R.id.quesno);
        // With qno 1 and a "quest" extra of 25 this shows "1/25".
        Quesnum.setText(qno + "/" + maxqusnum);
        Quesnum.setTextColor(Color.parseColor("#48A21D"));
        setQuestionView();
        butans.setOnClickListener(this);
        butNext.setOnClickListener(this);

        optionA = (RelativeLayout) findViewById(R.id.layoutoptionA);
        optionB = (RelativeLayout) findViewById(R.id.layoutoptionB);
        optionC = (RelativeLayout) findViewById(R.id.layoutoptionC);
        optionD = (RelativeLayout) findViewById(R.id.layoutoptionD);
        optionE = (RelativeLayout) findViewById(R.id.layoutoptionE);
        optionF = (RelativeLayout) findViewById(R.id.layoutoptionF);
        // The rationale row starts hidden; the back button reveals it and any option tap hides it
        // again.
        optionE.setVisibility(View.GONE);
        // The four option listeners share one pattern: record the option index, hide the
        // rationale, reset the other rows, bold the chosen text, then compare options.get(index)
        // with the stored answer ignoring case. A match runs LongOperation; a miss opens a dialog
        // showing the correct answer. Nothing is scored here, so if the user taps several options
        // before Next, only the last tap is recorded.
        optionA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionPosition = 0;
                optionE.setVisibility(View.GONE);
                optionC.setBackgroundResource(R.drawable.optionbtn);
                optionD.setBackgroundResource(R.drawable.optionbtn);
                optionB.setBackgroundResource(R.drawable.optionbtn);
                txtoptA.setTypeface(Typeface.DEFAULT_BOLD);

                // Refreshes elapsedMillis, which selectQuiz later sends to Result as "time", so
                // the reported time is the one from the last option tap.
                showElapsedTime();
                if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
                    new LongOperation().execute("");

                } else {
                    // A new dialog is built on each wrong tap; nothing in this listener dismisses
                    // it.
                    final Dialog dialog = new Dialog(QuizActivity.this,
                            R.style.CustomDialogTheme);
                    dialog.setContentView(R.layout.dailog1);
                    TextView wrong = (TextView) dialog
                            .findViewById(R.id.answer);
                    wrong.setText("Correct Answer is :" + currentQ.getANSWER().toString());
                    dialog.show();
                }

                txtoptB.setTypeface(Typeface.DEFAULT);
                txtoptC.setTypeface(Typeface.DEFAULT);
                txtoptD.setTypeface(Typeface.DEFAULT);
                optB.setBackgroundResource(R.drawable.option2);
                optC.setBackgroundResource(R.drawable.option3);
                optD.setBackgroundResource(R.drawable.option4);
                // option11 marks A as chosen, while the other three images go back to their plain
                // drawables.
                optA.setBackgroundResource(R.drawable.option11);

            }
        });
        // Flips the local isFav flag and writes 1 or 0 for the current question's ID;
        // setQuestionView sets isFav again from the question's own stored flag each time a new
        // question is shown.
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFav) {
                    test.setBackgroundResource(R.drawable.toggloff);
                    db.updateUnFavCount(currentQ.getID(), 0);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            db.getFAVAllQuestions();
                        }
                    });
                    isFav = false;

                } else if (!isFav) {
                    test.setBackgroundResource(R.drawable.togglon);
                    db.updateContact(currentQ.getID(), 1);
                    isFav = true;

                }
                Log.d("test", String.valueOf(test));
            }
        });
        // Same steps as option A with index 1; option22 marks B as chosen.
        optionB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionPosition = 1;
                showElapsedTime();
                optionE.setVisibility(View.GONE);
                optionA.setBackgroundResource(R.drawable.optionbtn);
                optionC.setBackgroundResource(R.drawable.optionbtn);
                optionD.setBackgroundResource(R.drawable.optionbtn);
                txtoptB.setTypeface(Typeface.DEFAULT_BOLD);

                if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
                    new LongOperation().execute("");


                } else {
                    final Dialog dialog = new Dialog(QuizActivity.this,
                            R.style.CustomDialogTheme);
                    dialog.setContentView(R.layout.dailog1);
                    TextView wrong = (TextView) dialog
                            .findViewById(R.id.answer);
                    wrong.setText("Correct Answer is :" + currentQ.getANSWER().toString());
                    dialog.show();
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

        // Same steps as option A with index 2; option33 marks C as chosen.
        optionC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionPosition = 2;
                showElapsedTime();
                optionE.setVisibility(View.GONE);
                optionA.setBackgroundResource(R.drawable.optionbtn);
                optionD.setBackgroundResource(R.drawable.optionbtn);
                optionB.setBackgroundResource(R.drawable.optionbtn);
                txtoptC.setTypeface(Typeface.DEFAULT_BOLD);

                if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {

                    new LongOperation().execute("");


                } else {
                    final Dialog dialog = new Dialog(QuizActivity.this,
                            R.style.CustomDialogTheme);
                    dialog.setContentView(R.layout.dailog1);
                    TextView wrong = (TextView) dialog
                            .findViewById(R.id.answer);
                    wrong.setText("Correct Answer is :" + currentQ.getANSWER().toString());
                    dialog.show();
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

        // Same steps as option A with index 3; option44 marks D as chosen.
        optionD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionPosition = 3;
                showElapsedTime();
                optionE.setVisibility(View.GONE);
                optionA.setBackgroundResource(R.drawable.optionbtn);
                optionC.setBackgroundResource(R.drawable.optionbtn);
                optionB.setBackgroundResource(R.drawable.optionbtn);
                txtoptD.setTypeface(Typeface.DEFAULT_BOLD);


                if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
                    new LongOperation().execute("");

                } else {
                    final Dialog dialog = new Dialog(QuizActivity.this,
                            R.style.CustomDialogTheme);
                    dialog.setContentView(R.layout.dailog1);
                    TextView wrong = (TextView) dialog
                            .findViewById(R.id.answer);
                    wrong.setText("Correct Answer is :" + currentQ.getANSWER().toString());

                    dialog.show();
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
     * nextInt(1124) yields 0 to 1123 inclusive; onCreate calls this once, so the start question
     * differs between sessions.
     */
    private void RandonInteger() {
        randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(1124);
        qid = randomInt;
    }


    /**
     * elapsedMillis is measured from the chronometer's base, not from startTime; it is the only
     * value computed here that selectQuiz later passes on to Result.
     */
    public void showElapsedTime() {
        elapsedMillis = SystemClock.elapsedRealtime()
                - stopWatch.getBase();
        seconds = (int) (elapsedMillis - 7200000 - 360000) / 1000;
        minutes = (int) (elapsedMillis - 7200000) / 60000;
        TimeUnit.MILLISECONDS.toMinutes(elapsedMillis);


    }

    /**
     * Handles only the back and next buttons; b also registers this listener but matches neither
     * case, so its tap builds a Quizresult that is never stored.
     */
    @Override
    public void onClick(View v) {

        Quizresult questionResult = new Quizresult();
        // qid is read before Next increments it, so the record holds the index of the question
        // being answered, not of the one shown after it.
        questionResult.setQuizid(qid);
        switch (v.getId()) {

            case R.id.back: {
                optionE.setVisibility(View.VISIBLE);
                txtoptE.setVisibility(View.VISIBLE);
                break;
            }
            // qid, qno, dqno and the ad counter go up before the answer is checked. If nothing was
            // selected, qid, qno and dqno are undone below.
            case R.id.next: {
                txtoptE.setVisibility(View.INVISIBLE);
                qid++;
                qno++;
                dqno++;
                adsHastodhow++;
                // Show an interstitial ad at the listed question numbers, if one is loaded
                if(((qno==8)||(qno==16)||(qno==24)||(qno==32)||(qno==40)||(qno==48)||(qno==56)||(qno==64)||(qno==72)
                        ||(qno==80)||(qno==88)||(qno==96)||(qno==104)||(qno==112)||(qno==120)||(qno==128)||(qno==136)
                        ||(qno==144)||(qno==152)||(qno==160)||(qno==168)||(qno==176)||(qno==184)||(qno==188)||
                        (qno==196)||(qno==204)||(qno==212)||(qno==220)||(qno==228)||(qno==236)||(qno==244)||
                        (qno==252)||(qno==260)||(qno==268)||(qno==276)||(qno==284)||(qno==292)||(qno==300)||
                        (qno==308)||(qno==316)||(qno==324)||(qno==332)||(qno==340)||(qno==348)||(qno==356)||
                        (qno==362)||(qno==370)||(qno==378)||(qno==386)||(qno==394)||(qno==402)||(qno==410)||
                        (qno==418)||(qno==424)||(qno==432)||(qno==440)||(qno==448)||(qno==456)||(qno==464)||
                        (qno==472)||(qno==480)||(qno==488)||(qno==496)||(qno==504)||(qno==512)||(qno==520)||
                        (qno==528)||(qno==528)||(qno==536)||(qno==544)||(qno==552)||(qno==560)||(qno==568)||
                        (qno==576)||(qno==582)||(qno==590)||(qno==598)||(qno==606)||(qno==614)||(qno==622)||
                        (qno==630)||(qno==638)||(qno==646)||(qno==654)||(qno==662)||(qno==670)||(qno==678)||
                       (qno==686)||(qno==692)||(qno==700)||(qno==708)||(qno==716)||(qno==724)||(qno==732)||
                       (qno==740)||(qno==748)||(qno==756)||(qno==764)||(qno==772)||(qno==786)||(qno==792)||
                       (qno==800)||(qno==808)||(qno==816)||(qno==824)||(qno==832)||(qno==840)||(qno==848)||
                       (qno==856)||(qno==862)||(qno==870)||(qno==878)||(qno==886)||(qno==894)||(qno==902)||
                       (qno==910)||(qno==918)||(qno==926)||(qno==934)||(qno==942)||(qno==950)||(qno==958)||
                        (qno==966)||(qno==974)||(qno==982)||(qno==990)||(qno==998))&&
                                mInterstitialAd.isLoaded())

            {
                // The ad shows only when it is already loaded; if it is not, that question number
                // passes with no ad.
                mInterstitialAd.show();
            }

                // The counter is updated before the selection check, and a refused Next restores
                // the old value a few lines below.
                Quesnum.setText(qno + "/" + maxqusnum);
                // True only when optionPosition is 0 to 3, that is, after an option tap since the
                // last question change.
                if (checkAnswer() == true) {
                    butans.setVisibility(View.VISIBLE);
                    // dqno has already been incremented, so the first answered question is stored
                    // with qno 1.
                    questionResult.setQno(dqno);
                    toastStatus = 0;

                    if (currentQ.getANSWER().equalsIgnoreCase(
                            options.get(optionPosition).toString())) {

                        // On a correct choice both option fields hold the chosen index and the
                        // answer text is stored in the wronganswer field.
                        score++;
                        questionResult.setIsCorrectAnswer(true);
                        questionResult.setCorrectoption(optionPosition);
                        questionResult.setWrongOption(optionPosition);
                        questionResult.setWronganswer(currentQ.getANSWER());

                    } else {

                        questionResult.setIsCorrectAnswer(false);
                        questionResult.setWrongOption(optionPosition);
                        // The correct index is found by text match against the four options, so it
                        // is -1 when no option text equals the stored answer.
                        questionResult.setCorrectoption(getCorrectAnswer(currentQ));
                        questionResult.setWronganswer(options.get(optionPosition).toString());
                    }

                    list.add(questionResult);

                    // For example, with position 0 the 25th accepted Next leaves dqno at 25;
                    // selectQuiz finds 25 < 25 false and hands over to Result instead of loading a
                    // question.
                    switch (position) {

                        case 0:
                        case 1:
                            selectQuiz(dqno, chapter1quizend);
                            break;
                        case 2:
                            selectQuiz(dqno, chapter2quizend);
                            break;
                        case 3:
                            selectQuiz(dqno, chapter3quizend);
                            break;
                        case 4:
                            selectQuiz(dqno, chapter4quizend);
                            break;
                        case 5:
                            selectQuiz(dqno, chapter5quizend);
                            break;
                    }

                    break;
                } else {
                    toastStatus++;
                    // qid, qno and dqno are rolled back so the quiz stays on the same question when
                    // no option was chosen.
                    qid--;
                    qno--;
                    dqno--;

                    Quesnum.setText(qno + "/" + maxqusnum);
                    if (toastStatus != 0)
                        Toast.makeText(getApplicationContext(),
                                "Select any one of the given options", Toast.LENGTH_LONG)
                                .show();

                    break;
                }
            }
        }
    }

    /**
     * All four checks run with no early return, so if two options share the answer text the later
     * index wins; case is ignored, and -1 comes back when none match.
     */
    private int getCorrectAnswer(Question question) {
        int pos = -1;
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
     * Walks the stored results for entries whose qno equals the current qno: a correct entry takes
     * its point back off score and marks its correct option, a wrong entry marks the chosen option
     * with the wrong drawable, and the entry is then removed from list. It is reached from
     * selectQuiz1.
     */
    public void changeScore() {
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getQno() == qno) {
                if (list.get(i).getIsCorrectAnswer()) {
                    score--;
                    if (list.get(i).getCorrectoption() == 0) {
                        optA.setBackgroundResource(R.drawable.option22);
                    } else if (list.get(i).getCorrectoption() == 1) {
                        optB.setBackgroundResource(R.drawable.option22);
                    } else if (list.get(i).getCorrectoption() == 2) {
                        optC.setBackgroundResource(R.drawable.option22);
                    } else if (list.get(i).getCorrectoption() == 3) {
                        optD.setBackgroundResource(R.drawable.option22);
                    }
                } else {
                    if (list.get(i).getWrongOption() == 0) {
                        // Clearing the background first means the wrong-option drawable replaces
                        // the previous image rather than being set on top of an existing resource.
                        optA.setBackground(null);
                        optA.setBackgroundResource(R.drawable.wrongoption11);

                    } else if (list.get(i).getWrongOption() == 1) {
                        optB.setBackground(null);
                        optB.setBackgroundResource(R.drawable.wrongoption22);

                    } else if (list.get(i).getWrongOption() == 2) {
                        optC.setBackground(null);
                        optC.setBackgroundResource(R.drawable.wrongoption33);

                    } else if (list.get(i).getWrongOption() == 3) {

                        optD.setBackground(null);
                        optD.setBackgroundResource(R.drawable.wrongoption44);

                    }

                }

                list.remove(i);

            }
        }
    }

    /**
     * quizStart is the current dqno; while it is below quizEnd, the question at the
     * already-incremented qid is shown and optionPosition is set to 5, so Next is refused until an
     * option is tapped again.
     */
    private void selectQuiz(int quizStart, int quizEnd) {
        if (quizStart < quizEnd) {
            currentQ = quesList.get(qid);
            optionPosition = 5;
            setQuestionView();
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
            intent.putExtra("key1", position);
            // The list goes in as a Serializable ArrayList, so each Quizresult in it must be
            // serializable when the Intent is delivered.
            intent.putExtra("listInfo", list);
            intent.putExtra("time", elapsedMillis);
            intent.putExtra("max", maxqusnum);
            startActivity(intent);
            stopWatch.stop();
            // finish() removes this screen, so going back from Result does not return to a quiz
            // whose results were already sent.
            finish();

        }
    }

    /**
     * Same as selectQuiz, except that it uses setQuestionView1, which leaves the favourite toggle
     * as it is, then calls changeScore, and has no hand-over to Result when the end is reached.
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
     * A null selection means optionPosition is outside 0 to 3; Next uses this to refuse an empty
     * answer.
     */
    private boolean checkAnswer() {
        String answer = getSelection();
        if (answer == null) {
            return false;
        }

        return true;
    }

    /**
     * Maps optionPosition 0 to 3 to the text of options A to D and gives null for every other
     * value.
     */
    private String getSelection() {
        String answer = null;

        answer = (optionPosition == 0) ? currentQ.getOPTA().toString()
                : (optionPosition == 1) ? currentQ.getOPTB().toString()
                : (optionPosition == 2) ? currentQ.getOPTC().toString()
                : (optionPosition == 3) ? currentQ.getOPTD().toString()

                : null;

        return answer;
    }


    /**
     * Returning true without adding items leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    private void setQuestionView() {
        // With qno 3 the question line reads "3Q) " followed by the question text.
        txtQuestion.setText(qno + "Q) " + currentQ.getQUESTION());
        // The favourite flag is compared as the string "1"; any other value, null included, shows
        // the off toggle.
        if ("1".equals(currentQ.getIsFav())) {
            test.setBackgroundResource(R.drawable.togglon);
            isFav = true;
        } else {
            test.setBackgroundResource(R.drawable.toggloff);
            isFav = false;
        }
        txtoptA.setText(currentQ.getOPTA());
        txtoptB.setText(currentQ.getOPTB());
        txtoptC.setText(currentQ.getOPTC());
        txtoptD.setText(currentQ.getOPTD());
        txtoptE.setText("RATIONALE:" + currentQ.getEXPLANATION());

        // Must be rebuilt for each question, because the option listeners and Next compare
        // options.get(optionPosition) with currentQ's answer.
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
     * Same as setQuestionView, but with a "3) " style prefix and no favourite toggle update.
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

    /**
     * loadAd returns before the ad arrives; Next checks isLoaded() before showing, so an ad that
     * has not finished loading is skipped.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the dialog layout on the UI thread, waits one second off the UI thread, then dismisses
     * it. Each run keeps its own dialog, so a second quick tap cannot leave the first one open.
     */
    class LongOperation extends AsyncTask {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread;
         * doInBackground only sleeps between them.
         */
        Dialog dialog;

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // One second is how long the confirmation dialog stays up; an interruption just
                // ends the wait early.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(QuizActivity.this, R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.dialog);
            dialog.show();

        }
    }

    /**
     * Marks the correct option with the cor drawable, using getCorrectAnswer's index; a result of
     * -1 leaves all four images unchanged.
     */
    public void getposition() {
        int correctanswerposition = getCorrectAnswer(currentQ);
        if (correctanswerposition == 0)
            optA.setBackgroundResource(R.drawable.cor);
        else if (correctanswerposition == 1)
            optB.setBackgroundResource(R.drawable.cor);
        else if (correctanswerposition == 2)
            optC.setBackgroundResource(R.drawable.cor);
        else if (correctanswerposition == 3)
            optD.setBackgroundResource(R.drawable.cor);

    }
    @Override
    public void onBackPressed() {
        // The default handling finishes the activity first; the favourites query after it still
        // runs on the UI thread before this method returns.
        super.onBackPressed();

        db.getFAVAllQuestions();
    }

    @Override
    protected void onDestroy() {
        // The timer's thread would otherwise outlive this screen.
        timer.cancel();
        super.onDestroy();
    }
}
