/*
 * Caches a grid cell's thumbnail and checkbox as the cell view's tag.
 */
package com.dorvevan.dayi.modules.helper.imagechooser;

import android.widget.CheckBox;
import android.widget.ImageView;

class ViewHolder {
	ImageView img;
	CheckBox btChoose;
}
