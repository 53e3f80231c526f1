package com.dorvevan.dayi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
