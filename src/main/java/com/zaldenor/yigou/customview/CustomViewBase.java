/*
 * Empty abstract base type in the custom view package; it declares no members.
 */
package com.zaldenor.yigou.customview;

public abstract class CustomViewBase {
}
