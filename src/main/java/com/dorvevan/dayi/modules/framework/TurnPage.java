/*
 * Single callback that moves to a position within an indexed pager.
 */
package com.dorvevan.dayi.modules.framework;

public interface TurnPage {
	public void turn2position(int pagerIndex, int pagerPosition);
}
