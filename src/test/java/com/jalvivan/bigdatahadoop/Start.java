package com.jalvivan.bigdatahadoop;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host here, Robolectric: launches MainActivity and prints what its menu
 * lists. An example, left out of the test suite; README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Prints and asserts nothing, so it passes whenever MainActivity builds.
	 */
	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListAdapter menu = ((ListView) main.findViewById(R.id.menu)).getAdapter();
		System.out.println(main.getTitle());
		for (int i = 0; i < menu.getCount(); i++) {
			// Each item is the menu array's text.
			System.out.println("  " + menu.getItem(i));
		}
	}
}
