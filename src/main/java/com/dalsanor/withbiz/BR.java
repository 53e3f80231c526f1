package com.dalsanor.withbiz;

/**
 * Ids of the data-binding variables the common layer's beans notify; the same numbers as the other
 * modules' BR classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int selected = 15;
}
