package com.dorvevan.dayi.modules.framework;

import android.content.Intent;

/**
 * DaYiFragment calls this on its direct DaYiFragment children from onActivityResult.
 */
public interface UniversalFragmentCase {

	/**
	 * This is an extra method that the fragment doesn't handle the onActivityResult,
	 * instead let it's parent to handle it, and decide to call this method, or not.
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult2(int requestCode, int resultCode, Intent data);
	
}
