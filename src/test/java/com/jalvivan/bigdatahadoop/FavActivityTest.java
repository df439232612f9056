/*
 * Reaches the favourites quiz the way a user does. Questions are marked through the helper, the
 * menu's sixth row is clicked, and the intent MainActivity starts is used to build FavActivity.
 * The tests check the counter, the Result extras, unmarking with the star, a run that starts at a
 * later favourite, and taps made when there are no favourites.
 */
package com.jalvivan.bigdatahadoop;

import static com.jalvivan.bigdatahadoop.QuizActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.example.database.ExternalDbOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {
	private ExternalDbOpenHelper db;

	/** Holds the quiz's background tasks, which would otherwise end in a later test. */
	@Before
	public void holdAsyncTasks() {
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
	}

	/** Marks the questions with these ids and opens the favourites quiz from the menu. */
	private FavActivity startFavourites(int... ids) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		db = new ExternalDbOpenHelper(main, "hadoopfavshah.sqlite");
		// Marking must come before the click, because the click recounts the favourites into Utils
		// for FavActivity to read.
		for (int id : ids) {
			db.updateContact(id, 1);
		}
		// Position 5 is past the five quiz lengths, so MainActivity takes the favourites branch.
		shadowOf((ListView) main.findViewById(R.id.menu)).performItemClick(5);
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(FavActivity.class, intent).setup().get();
	}

	@Test
	public void runsOverTheFavouritesAndEndsInResult() {
		FavActivity quiz = startFavourites(5, 9);
		assertEquals("1/2", text(quiz, R.id.quesno));
		assertEquals(5, quiz.currentQ.getID());
		quiz.findViewById(R.id.next).performClick();
		assertEquals("1/2", text(quiz, R.id.quesno));

		// Choosing B and then next on both favourites; the second next ends the run and starts
		// Result.
		for (int i = 0; i < 2; i++) {
			quiz.findViewById(R.id.layoutoptionB).performClick();
			quiz.findViewById(R.id.next).performClick();
		}
		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		assertEquals(6, result.getIntExtra("key1", 0));
		assertEquals(2, result.getIntExtra("max", 0));
		List<Quizresult> answers = (List<Quizresult>) result.getSerializableExtra("listInfo");
		assertEquals(2, answers.size());
		// The reviews read quizid as an index into all the questions.
		assertEquals(4, answers.get(0).getQuizid());
		assertEquals(8, answers.get(1).getQuizid());
	}

	@Test
	public void starUnmarksEachFavouriteWithOneTap() {
		FavActivity quiz = startFavourites(5, 9);
		// One star tap on question 5 unmarks it, leaving only question 9 counted.
		quiz.findViewById(R.id.test).performClick();
		assertEquals(1, Utils.getNoOFav());
		quiz.findViewById(R.id.layoutoptionA).performClick();
		quiz.findViewById(R.id.next).performClick();
		assertEquals(9, quiz.currentQ.getID());

		quiz.findViewById(R.id.test).performClick();
		assertTrue(db.getFAVAllQuestions().isEmpty());
	}

	@Test
	public void aRunStartingPastTheFirstFavouriteAsksEachOnce() {
		FavActivity quiz = startFavourites(5, 9, 12);
		// The run starts at a random favourite; rebuild until it is not the first one.
		while (quiz.qid == 0) {
			quiz = Robolectric.buildActivity(FavActivity.class, quiz.getIntent()).setup().get();
		}
		// Three answers cover all three favourites whatever the start, and the sorted set ignores
		// the order they were visited in.
		for (int i = 0; i < 3; i++) {
			quiz.findViewById(R.id.layoutoptionA).performClick();
			quiz.findViewById(R.id.next).performClick();
		}
		List<Quizresult> answers = (List<Quizresult>) shadowOf(quiz).getNextStartedActivity()
				.getSerializableExtra("listInfo");
		Set<Integer> asked = new TreeSet<Integer>();
		for (Quizresult answer : answers) {
			asked.add(answer.getQuizid());
		}
		assertEquals("[4, 8, 11]", asked.toString());
	}

	@Test
	public void withNoFavouritesTheOptionsStarAndNextDoNotCrash() {
		// With no ids passed, the bank holds no favourites when the quiz opens.
		FavActivity quiz = startFavourites();
		for (int id : new int[] { R.id.layoutoptionB, R.id.layoutoptionC, R.id.layoutoptionD,
				R.id.test, R.id.next }) {
			quiz.findViewById(id).performClick();
		}
		// Next was refused for want of a chosen option, and no tap, the star included, marked a
		// question.
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
		assertTrue(db.getFAVAllQuestions().isEmpty());
	}
}
