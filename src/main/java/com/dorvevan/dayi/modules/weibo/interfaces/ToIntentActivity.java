/*
 * Declares one callback that takes a context and a target class for implementers to act on.
 */
package com.dorvevan.dayi.modules.weibo.interfaces;

import android.content.Context;

public interface ToIntentActivity {

	public void toIntent(Context context, Class<?> cls);
}
