/*
 * Holds one static int, starting at zero, with a getter and setter.
 */
package com.jalvivan.bigdatahadoop;

public class Utils {
	
	private static int noOFav = 0;

	public static int getNoOFav() {
		return noOFav;
	}

	public static void setNoOFav(int noOFav) {
		Utils.noOFav = noOFav;
	}
}
