/*
 * Feeds the score screen and its two reviews a fixed list of 25 answers. It checks the score and
 * time text and the extras passed to the review, the answer sheet and home. It also checks each
 * review row's right and wrong texts, the trip back to Result, and which option marks the answer
 * sheet draws.
 */
package com.jalvivan.bigdatahadoop;

import static com.jalvivan.bigdatahadoop.QuizActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	/** Quiz 1's 25 answers: the first right (C), the second wrong (B chosen, A right). */
	private static ArrayList<Quizresult> answers() {
		ArrayList<Quizresult> list = new ArrayList<Quizresult>();
		for (int i = 0; i < 25; i++) {
			Quizresult answer = new Quizresult();
			// Quizids run from 100 to 124 in order, so the second answer's id, 101, is what the
			// answer sheet check reads back.
			answer.setQuizid(100 + i);
			answer.setQno(i + 1);
			answer.setIsCorrectAnswer(i != 1);
			// Options are indexed 0 to 3 for A to D. For a right answer, the wrong option is set
			// equal to the right one, 2 (C).
			answer.setCorrectoption(i == 1 ? 0 : 2);
			answer.setWrongOption(i == 1 ? 1 : 2);
			list.add(answer);
		}
		return list;
	}

	private Result startResult() {
		Intent intent = new Intent().putExtra("key1", 1).putExtra("listInfo", answers())
				.putExtra("time", 125000L).putExtra("max", 25);
		return Robolectric.buildActivity(Result.class, intent).setup().get();
	}

	@Test
	public void showsScoreAndTimeAndLeadsToBothReviewsAndHome() {
		Result result = startResult();
		// Only index 1 is wrong, so 24 of the 25 answers count.
		assertEquals("Score: 24/25", text(result, R.id.score));
		assertEquals("Time: 2 min 5 sec", text(result, R.id.time));

		result.findViewById(R.id.review).performClick();
		Intent review = shadowOf(result).getNextStartedActivity();
		assertEquals(QuizResultScrollview.class.getName(), review.getComponent().getClassName());
		assertEquals(24, review.getIntExtra("score", 0));
		assertEquals(25, review.getIntExtra("maxScore", 0));
		assertEquals(25, ((ArrayList<?>) review.getSerializableExtra("listInfo")).size());
		// key1 reaches the review only because Result copies its own extras onto the review
		// intent.
		assertEquals(1, review.getIntExtra("key1", 0));

		result.findViewById(R.id.answers).performClick();
		Intent sheet = shadowOf(result).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), sheet.getComponent().getClassName());
		// key1 1 plus 2 gives key 3, the case for quiz 1.
		assertEquals(3, sheet.getIntExtra("key", 0));
		assertEquals(25, ((ArrayList<?>) sheet.getSerializableExtra("listinfo")).size());
		assertEquals(101, ((ArrayList<Integer>) sheet.getSerializableExtra("quizlistids")).get(1).intValue());

		result.findViewById(R.id.home).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reviewListTellsRightAndWrongAnswersAndGoesBackToTheScore() {
		Intent intent = new Intent().putExtra("score", 24).putExtra("maxScore", 25)
				.putExtra("listInfo", answers()).putExtra("key1", 1).putExtra("max", 25);
		QuizResultScrollview review = Robolectric.buildActivity(QuizResultScrollview.class, intent)
				.setup().get();
		ListView list = (ListView) review.findViewById(R.id.list);
		View right = list.getAdapter().getView(0, null, list);
		assertEquals("Your Answer is: Correct", text(right, R.id.wrongoption));
		View wrong = list.getAdapter().getView(1, null, list);
		// Row 1 chose index 1 while index 0 is right, and the review prints these as the letters B
		// and A.
		assertEquals("Your answer: B", text(wrong, R.id.wrongoption));
		assertEquals("Correct answer: A", text(wrong, R.id.option));
		list.performItemClick(wrong, 1, 1);
		assertEquals("Item 2: What is the default value of yarn.router.scheduled.executor.threads?\n1",
				ShadowToast.getTextOfLatestToast());

		review.findViewById(R.id.backbutton).performClick();
		Intent back = shadowOf(review).getNextStartedActivity();
		assertEquals(Result.class.getName(), back.getComponent().getClassName());
		// Rebuilding Result from the back intent shows the same score, so that intent carries
		// everything Result needs.
		Result score = Robolectric.buildActivity(Result.class, back).setup().get();
		assertEquals("Score: 24/25", text(score, R.id.score));
	}

	@Test
	public void answersSheetMarksTheRightAndTheWronglyChosenOption() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (Quizresult answer : answers()) {
			ids.add(answer.getQuizid());
		}
		Intent intent = new Intent().putExtra("key", 3).putExtra("listinfo", answers())
				.putExtra("quizlistids", ids);
		ResultActivity sheet = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
		LinearLayout rows = (LinearLayout) sheet.findViewById(R.id.result_layout);
		assertEquals(25, rows.getChildCount());
		// Row 0 chose C, which is right, so only C shows a mark, the right one.
		assertMarks(rows.getChildAt(0), 0, 0, R.drawable.right, 0);
		// Row 1 marks A as right and B as wrong, and leaves C and D unmarked.
		assertMarks(rows.getChildAt(1), R.drawable.right, R.drawable.wrong, 0, 0);
	}

	/** Checks the marks of options A to D: a drawable, or 0 for none shown. */
	private static void assertMarks(View row, int... marks) {
		int[] ids = { R.id.imageviewA, R.id.imageviewB, R.id.imageviewC, R.id.imageviewD };
		for (int i = 0; i < 4; i++) {
			ImageView mark = (ImageView) row.findViewById(ids[i]);
			// An option with no mark must be GONE, not merely left without a drawable.
			assertEquals(marks[i] == 0 ? View.GONE : View.VISIBLE, mark.getVisibility());
			if (marks[i] != 0) {
				// Robolectric records the resource each drawable was created from, so marks are
				// compared by resource id.
				assertEquals(marks[i], shadowOf(mark.getDrawable()).getCreatedFromResId());
			}
		}
	}
}
