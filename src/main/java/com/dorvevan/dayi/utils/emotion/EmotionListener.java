package com.dorvevan.dayi.utils.emotion;

import android.view.View;

import com.dorvevan.dayi.bean.entity.universal.Emotion;

/**
 * 
 *<p>表情的回调</p>
 */
public interface EmotionListener {
	
	 /**每页表情的行数*/
	public static final int NUM_ROW=3; 
	
	/**每页表情的列数*/
	public static final int NUM_COLOUMN=7; 
	
	/**每页表情的数量*/
	public static final int NUM_SIZE=NUM_ROW*NUM_COLOUMN;
	
	/**表情放大比例*/
	public static final int SCALE=2;
	/**
	 * 
	 * @param item 当前选中的表情
	 */
	public void onEmotionChoose(View view,Emotion item);

}
