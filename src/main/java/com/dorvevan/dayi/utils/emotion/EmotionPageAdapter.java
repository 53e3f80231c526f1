/*
 * Splits the whole Emotion list into ViewPager pages of NUM_SIZE items. Each page is an
 * EmotionPageFragment built from a sublist, and any listener given here is handed to each new
 * page.
 */
package com.dorvevan.dayi.utils.emotion;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorvevan.dayi.bean.entity.universal.Emotion;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class EmotionPageAdapter extends FragmentStatePagerAdapter {

	private EmotionListener emotionListener;

	public EmotionPageAdapter(FragmentManager fm,EmotionListener emotionListener) {
		super(fm);
		this.emotionListener=emotionListener;
	}

	@Override
	public Fragment getItem(int position) {
		// The end index is capped at the total count. With 50 emotions, position 2 takes
		// subList(42, 50) because 63 exceeds 50.
		EmotionPageFragment fragment=EmotionPageFragment.getInstance(Emotion.getEmotions().subList(position*EmotionListener.NUM_SIZE, (position+1)*EmotionListener.NUM_SIZE<Emotion.getEmotionNum()?(position+1)*EmotionListener.NUM_SIZE:Emotion.getEmotionNum()));
		if (emotionListener!=null) {
			fragment.setEmotionListener(emotionListener);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// The division rounds up so a partly filled last page still counts. 50/21 gives 3 pages.
		return new BigDecimal(Emotion.getEmotionNum()).divide(new BigDecimal(EmotionListener.NUM_SIZE),0,RoundingMode.UP).intValue();
	}

}
