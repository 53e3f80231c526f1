/*
 * Receives the mode and the exact text of a tapped link.
 */
package com.zaldenor.yigou.customview.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
