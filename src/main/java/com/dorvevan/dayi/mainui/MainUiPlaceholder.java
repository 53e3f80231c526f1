/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dorvevan.dayi.mainui;

public abstract class MainUiPlaceholder {
}
