package com.zaldenor.yigou;

/**
 * Ids of the data-binding variables the shop's layouts use; the same numbers as the other
 * modules' BR classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int vm = 17;
}
