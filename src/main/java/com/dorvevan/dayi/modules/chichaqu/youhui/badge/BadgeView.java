/*
 * Defines the show and hide contract for badges and inherits the badge position and size
 * constants.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui.badge;

public interface BadgeView extends BadgeConstants {
	public void show();

	public void hide();

}
