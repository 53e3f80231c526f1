package com.dorvevan.dayi.modules.framework;

/**
 * Specifics of Fragment UI.
 */
public interface FragmentUICase {

	/**
	 * Lets a fragment set the enter and exit animations of its host activity.
	 */
	public void overridePendingTransition(int enterAnim, int exitAnim);
	
}
