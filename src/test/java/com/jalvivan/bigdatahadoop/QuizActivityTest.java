/*
 * Builds QuizActivity with quiz 1's extras and checks the counter and question text against the
 * bank. It also covers the right and wrong answer dialogs, the star, next being refused without a
 * choice, the Result extras after 25 answers, and a start at first 0. The text helpers are shared
 * with the other tests by static import.
 */
package com.jalvivan.bigdatahadoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
	/**
	 * These are the option rows in A to D order, so an option's index in the quiz's options list
	 * picks its row.
	 */
	static final int[] OPTION_ROWS = { R.id.layoutoptionA, R.id.layoutoptionB, R.id.layoutoptionC,
			R.id.layoutoptionD };
	/**
	 * Kept as a field so a test can run the held background tasks when it chooses.
	 */
	private final PausedExecutorService asyncTasks = new PausedExecutorService();

	/** Holds the quiz's background tasks, which would otherwise end in a later test. */
	@Before
	public void holdAsyncTasks() {
		ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * Works under any view, so dialogs and list rows can be read as well as an activity's window.
	 */
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private QuizActivity startQuizOne() {
		Intent intent = new Intent().putExtra("first", 1).putExtra("quest", 25);
		return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheCounterAndAQuestionFromTheBank() {
		QuizActivity quiz = startQuizOne();
		assertEquals("1/25", text(quiz, R.id.quesno));
		List<String> bank = new ArrayList<String>();
		for (Question q : new ExternalDbOpenHelper(quiz, "hadoopfavshah.sqlite").getAllQuestions()) {
			// The quiz prefixes the question with its number, "1Q) " for the first, so the bank
			// list is built in that form.
			bank.add("1Q) " + q.getQUESTION());
		}
		assertTrue(bank.contains(text(quiz, R.id.question)));
	}

	@Test
	public void optionTapsShowTheRightOrTheWrongAnswerDialog() {
		QuizActivity quiz = startQuizOne();
		int right = quiz.options.indexOf(quiz.currentQ.getANSWER());
		quiz.findViewById(OPTION_ROWS[right]).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		assertEquals("Correct!", ((TextView) content.getChildAt(0)).getText().toString());
		// The Correct! dialog closes only once the held background work has run and the main
		// looper has drained its messages.
		asyncTasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// (right + 1) % 4 taps the row after the right one and wraps: for right = 3 it taps row 0.
		quiz.findViewById(OPTION_ROWS[(right + 1) % 4]).performClick();
		TextView answer = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.answer);
		assertEquals("Correct Answer is :" + quiz.currentQ.getANSWER(), answer.getText().toString());
	}

	@Test
	public void starMarksAndUnmarksTheQuestionAtOnce() {
		QuizActivity quiz = startQuizOne();
		ExternalDbOpenHelper db = new ExternalDbOpenHelper(quiz, "hadoopfavshah.sqlite");
		quiz.findViewById(R.id.test).performClick();
		List<Question> favourites = db.getFAVAllQuestions();
		assertEquals(1, favourites.size());
		assertEquals(quiz.currentQ.getID(), favourites.get(0).getID());

		quiz.findViewById(R.id.test).performClick();
		assertTrue(db.getFAVAllQuestions().isEmpty());
	}

	@Test
	public void nextWithoutAnOptionStaysAndTheQuizStillEndsAfterAllItsQuestions() {
		QuizActivity quiz = startQuizOne();
		// Ids start at 1 while quizid counts from 0, so the first quizid is the shown id less one.
		int start = quiz.currentQ.getID() - 1;
		quiz.findViewById(R.id.next).performClick();
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
		assertEquals("1/25", text(quiz, R.id.quesno));

		// Choosing A each time makes every next accepted, and the 25th next ends the quiz.
		for (int i = 0; i < 25; i++) {
			quiz.findViewById(R.id.layoutoptionA).performClick();
			quiz.findViewById(R.id.next).performClick();
		}
		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		assertEquals(25, result.getIntExtra("max", 0));
		List<Quizresult> answers = (List<Quizresult>) result.getSerializableExtra("listInfo");
		assertEquals(25, answers.size());
		for (int i = 0; i < 25; i++) {
			assertEquals(start + i, answers.get(i).getQuizid());
			assertEquals(i + 1, answers.get(i).getQno());
		}
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void quizAtPositionZeroEndsInResultLikeQuizOne() {
		// first 0 is below the menu's range of 1 to 5; the quiz must still end in Result.
		Intent intent = new Intent().putExtra("first", 0).putExtra("quest", 25);
		QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
		for (int i = 0; i < 25; i++) {
			quiz.findViewById(R.id.layoutoptionA).performClick();
			quiz.findViewById(R.id.next).performClick();
		}
		assertEquals(Result.class.getName(),
				shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
	}
}
