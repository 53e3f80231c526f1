/*
 * Declares one callback that takes a context and the text to show.
 */
package com.dorvevan.dayi.modules.weibo.interfaces;

import android.content.Context;

public interface TextToast {

	public void showToast(Context context, CharSequence text);
}
