/*
 * Checks that the menu has six rows and what each kind of click starts. The first quiz gets first
 * 1 and quest 25 from the lengths table. The favourites row gets first 6 after recounting the
 * favourites into Utils.
 */
package com.jalvivan.bigdatahadoop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.example.database.ExternalDbOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void menuListsTheQuizzesAndStartsQuizOne() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.menu);
		assertEquals(6, menu.getAdapter().getCount());
		assertEquals("Favourites", menu.getAdapter().getItem(5).toString());

		shadowOf(menu).performItemClick(0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("first", 0));
		assertEquals(25, intent.getIntExtra("quest", 0));
	}

	@Test
	public void favouritesRefreshTheCountBeforeStarting() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		new ExternalDbOpenHelper(main, "hadoopfavshah.sqlite").updateContact(7, 1);
		// Resetting the count after marking question 7 proves that the 1 read below comes from the
		// click's own query.
		Utils.setNoOFav(0);

		shadowOf((ListView) main.findViewById(R.id.menu)).performItemClick(5);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FavActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(6, intent.getIntExtra("first", 0));
		assertEquals(1, Utils.getNoOFav());
	}
}
