/*
 * Gives each bindable property name a fixed integer id, from _all at 0 up to vm at 17, in ASCII
 * order of the names, which is why mClick precedes masterBean.
 */
package com.zaldenor.dymoduleteaactivity;

public class BR {
  /**
   * Id 0 is the data-binding convention for notifying that all properties changed at once.
   */
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int click = 2;

  public static final int clickListener = 3;

  public static final int currentLevelBean = 4;

  public static final int descriptionBean = 5;

  public static final int handleClick = 6;

  public static final int headDescription = 7;

  public static final int info = 8;

  public static final int isLogin = 9;

  public static final int levelBean = 10;

  public static final int locationBean = 11;

  public static final int mClick = 12;

  public static final int masterBean = 13;

  public static final int masterInfo = 14;

  public static final int selected = 15;

  public static final int viewModel = 16;

  public static final int vm = 17;
}
