package com.jalvivan.bigdatahadoop;

/**
 * The quiz screens only declare fields of this type.
 */
public class ListitemDetails {
}
