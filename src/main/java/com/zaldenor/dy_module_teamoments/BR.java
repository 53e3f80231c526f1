package com.zaldenor.dy_module_teamoments;

/**
 * The data-binding variable ids this module's bindings use; the values are the app's, shared by
 * every module; 0 (_all) refers to every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int locationBean = 11;

  public static final int selected = 15;
}
