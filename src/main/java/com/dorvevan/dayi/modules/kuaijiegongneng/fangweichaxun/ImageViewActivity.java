/*
 * Displays a swipeable gallery of zoomable images. The "photos" string array extra supplies the
 * URLs and "position" picks the page to open on. Each page is an ImageFragment that loads its URL
 * with Universal Image Loader into a PhotoView. The display options are kept in a static field
 * because the static nested fragment has no reference to the activity instance, and they are built
 * in onCreate before the pager creates any fragment.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun;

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
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.framework.DaYiFragment;

import uk.co.senab.photoview.PhotoView;

public class ImageViewActivity extends DaYiActivity {
	private ViewPager viewPager;
	private String[] imgUrls;
	private int startPosition;
	private static DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_view);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// The fade-in lasts the platform's medium animation duration.
		BitmapDisplayer displayer=new FadeInBitmapDisplayer(getResources().getInteger(android.R.integer.config_mediumAnimTime));
		// The stub drawable covers loading, failure and empty URLs. resetViewBeforeLoading clears
		// the view first, so an earlier image does not show before the new one arrives.
		options=new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.showImageForEmptyUri(R.drawable.stub)
		.showImageOnFail(R.drawable.stub)
		.showImageOnLoading(R.drawable.stub)
		.displayer(displayer)
		.build();
		
		imgUrls = getIntent().getStringArrayExtra("photos");
		startPosition = getIntent().getIntExtra("position", 0);
		
		// With no URLs there is nothing to page through, so the screen closes before the adapter
		// is set.
		if(imgUrls==null||imgUrls.length==0){
			finish();
			return;
		}
		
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
		
		
		// ViewPager clamps an out-of-range position to a valid page rather than failing.
		viewPager.setCurrentItem(startPosition);
	}
	
	public static final  class ImageFragment extends DaYiFragment{
		private PhotoView iv_content;
		/**
		 * The URL travels in the arguments bundle under the "photos" key, so a fragment rebuilt by
		 * the framework can still find it.
		 */
		public static final Fragment getInstance(String imgUrl) {
			Bundle bundle=new Bundle();
			bundle.putString("photos", imgUrl);
			ImageFragment fragment=new ImageFragment();
			fragment.setArguments(bundle);
			return fragment;
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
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
			// Loading waits until onActivityCreated, by which time onCreateView has created
			// iv_content.
			ImageLoader.getInstance().displayImage(getArguments().getString("photos"), iv_content,options);
		}
	}
}
