/*
 * Pages through the Intent's "photos" URLs like ImageViewActivity, but each page is a
 * BigImageFragment, which adds tap listeners and a save menu. The pages are held by a
 * FragmentStatePagerAdapter, so pages scrolled away can be destroyed and later rebuilt from their
 * saved arguments.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import uk.co.senab.photoview.HackyViewPager;

public class ImageViewActivity2 extends DaYiActivity{
	
	private String[] imgUrls;
	private int startPosition;
	private HackyViewPager viewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_view);
		
		viewPager = (HackyViewPager) findViewById(R.id.viewPager);
		imgUrls = getIntent().getStringArrayExtra("photos");
		startPosition = getIntent().getIntExtra("position", 0);
		// With no URLs the screen finishes at once. Otherwise it opens on "position", which
		// defaults to 0.
		if(imgUrls == null || imgUrls.length == 0){
			finish();
		}else{
			viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
				@Override
				public int getCount() {
					return imgUrls.length;
				}
				
				@Override
				public Fragment getItem(int position) {
					return BigImageFragment.newInstance(imgUrls[position]);
				}
			});
			viewPager.setCurrentItem(startPosition);
		}
	}
	
}
