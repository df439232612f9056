/*
 * Holds the app's custom permission name as a string constant.
 */
package com.jalvivan.bigdatahadoop;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalvivan.bigdatahadoop.permission.C2D_MESSAGE";
    }
}
