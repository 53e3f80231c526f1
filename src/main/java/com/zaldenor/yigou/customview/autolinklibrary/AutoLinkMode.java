package com.zaldenor.yigou.customview.autolinklibrary;

/**
 * Kinds of links AutoLinkTextView marks; MODE_CUSTOM matches the regex given to setCustomRegex.
 */
public enum AutoLinkMode {
    MODE_CUSTOM
}
