/*
 * Pages through a set of image URLs passed in the Intent, with one zoomable image per page.
 * onCreate reads "photos" and "position", builds loader options shared by all pages, and gives the
 * ViewPager a FragmentPagerAdapter whose pages are ImageFragment instances. Each fragment loads
 * its own URL with those shared options. The screen closes straight away when no URLs are passed.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.framework.DaYiFragment;

import uk.co.senab.photoview.PhotoView;

public class ImageViewActivity extends DaYiActivity{
	
	private String[] imgUrls;
	private int startPosition;
	/**
	 * Static so that the nested static ImageFragment can read it. It has to be set before any page
	 * loads, which holds because the adapter is attached only after it is built.
	 */
	private static DisplayImageOptions options;
	
	private ViewPager viewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_view);
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
	    // Unlike BigImageFragment, this caches in memory as well, and it uses EXACTLY scaling with
	    // a medium-length fade.
	    options = builder.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory(true).cacheOnDisk(true)
			    .resetViewBeforeLoading(true)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub)
				.displayer(new FadeInBitmapDisplayer(getResources().getInteger(android.R.integer.config_mediumAnimTime))).build();
		imgUrls = getIntent().getStringArrayExtra("photos");
		// Defaults to the first page. ViewPager clamps an index outside 0..length-1 into that
		// range.
		startPosition = getIntent().getIntExtra("position", 0);
		// A null or empty array leaves nothing to show, so the screen finishes without attaching
		// an adapter.
		if(imgUrls == null || imgUrls.length == 0){
			finish();
		}else{
			// FragmentPagerAdapter keeps the page fragments it creates in the fragment manager, so
			// each URL's fragment is built once and then reused.
			viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
				@Override
				public int getCount() {
					return imgUrls.length;
				}
				@Override
				public Fragment getItem(int position) {
					return ImageFragment.getInstance(imgUrls[position]);
				}
			});
			viewPager.setCurrentItem(startPosition);
		}
	}
	
	public static final class ImageFragment extends DaYiFragment{
		
		private PhotoView iv_content;
		
		public static final Fragment getInstance(String imgUrl){
			Bundle args = new Bundle();
			// The "photos" key is reused here for a single URL, while in the Intent the same name
			// holds the whole array.
			args.putString("photos", imgUrl);
			ImageFragment fragment = new ImageFragment();
			fragment.setArguments(args);
			return fragment;
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			iv_content = new PhotoView(getActivity());
			return iv_content;
		}
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			iv_content.setAdjustViewBounds(true);
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// The load starts here, after onCreateView has already created iv_content.
			ImageLoader.getInstance().displayImage(getArguments().getString("photos"), iv_content, options);
		}
	}
}
