/*
 * Runs the helper under Robolectric against the bundled bank. One test sets and clears a favourite
 * through separate helper instances and checks the count kept in Utils. The other walks every row,
 * checking that ids run 1, 2, 3 with no gap and that each question has four distinct options, one
 * equal to the answer.
 */
package com.example.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalvivan.bigdatahadoop.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ExternalDbOpenHelperTest {
	private static final String DB_NAME = "hadoopfavshah.sqlite";
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void favouriteLastsAcrossHelpersUntilUnset() {
		// Each helper opens and closes the file itself, so the flag read back must be in the
		// copied database file. A count of exactly 1 also needs the shipped bank to have no other
		// row flagged "1".
		new ExternalDbOpenHelper(context, DB_NAME).updateContact(42, 1);

		List<Question> favourites = new ExternalDbOpenHelper(context, DB_NAME).getFAVAllQuestions();
		assertEquals(1, favourites.size());
		assertEquals(42, favourites.get(0).getID());
		assertEquals("1", favourites.get(0).getIsFav());
		assertEquals(1, Utils.getNoOFav());

		new ExternalDbOpenHelper(context, DB_NAME).updateUnFavCount(42, 0);
		assertTrue(new ExternalDbOpenHelper(context, DB_NAME).getFAVAllQuestions().isEmpty());
		assertEquals(0, Utils.getNoOFav());
	}

	@Test
	public void bankHoldsEveryQuizWithOneRightOptionEach() {
		List<Question> questions = new ExternalDbOpenHelper(context, DB_NAME).getAllQuestions();
		// QuizActivity starts at an index up to 1123 and walks through up to 1000 questions.
		assertTrue(questions.size() >= 2124);
		for (int i = 0; i < questions.size(); i++) {
			Question q = questions.get(i);
			assertEquals(i + 1, q.getID());
			Set<String> options = new HashSet<String>();
			for (String option : new String[] { q.getOPTA(), q.getOPTB(), q.getOPTC(), q.getOPTD() }) {
				// Lowercasing makes options that differ only in case count as one, so the check
				// for four distinct options rejects them.
				options.add(option.toLowerCase());
			}
			assertEquals(q.getQUESTION(), 4, options.size());
			assertTrue(q.getQUESTION(), q.getANSWER().equals(q.getOPTA()) || q.getANSWER().equals(q.getOPTB())
					|| q.getANSWER().equals(q.getOPTC()) || q.getANSWER().equals(q.getOPTD()));
		}
	}
}
