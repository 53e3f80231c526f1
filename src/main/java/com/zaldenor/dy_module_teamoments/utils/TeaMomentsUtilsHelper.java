/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package com.zaldenor.dy_module_teamoments.utils;

public abstract class TeaMomentsUtilsHelper {
}
