package com.dorvevan.dayi.modules.guide;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.framework.DaYiFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class Activity_Guide2 extends DaYiActivity {
	private ViewPager viewPager;
	private ArrayList<String> images;
	public static class ImageFragment extends DaYiFragment{
		private ImageView iv;
		/**
		 * Puts the asset path in the arguments, so the framework keeps it when it recreates the
		 * fragment.
		 */
		public static Fragment getInstance(String imgid){
			Bundle bundle=new Bundle();
			bundle.putString("picid", imgid);
			ImageFragment imageFragment=new ImageFragment();
			imageFragment.setArguments(bundle);
			return imageFragment;
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			iv=(ImageView) inflater.inflate(R.layout.fragment_img1_item, container, false);
			return iv;
		}
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			iv.setAdjustViewBounds(true);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// This runs after onCreateView, so iv is already inflated. RGB_565 and power-of-two
			// sampling keep the decoded bitmap small.
			DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();
			ImageLoader.getInstance().displayImage("assets://" + getArguments().getString("picid"),
					iv, displayImageOptions);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_view);
		viewPager=(ViewPager) findViewById(R.id.viewPager);
		images=new ArrayList<String>();
		try {
			// Each entry is a bare file name, so the folder name is put back in front. If listing
			// fails, the list stays empty and the pager has no pages.
			String ss[]=this.getAssets().list("welcome");
			for (String string : ss) {
				images.add("welcome"+File.separator+string);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sorting is by string, and that sets the page order: "welcome/10.png" comes before
		// "welcome/2.png".
		Collections.sort(images);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return images.size();
			}
			@Override
			public Fragment getItem(int position) {
				// Only the final position gets ImageFragment_5. With 4 images, positions 0 to 2
				// are plain pages and position 3 is the exit page.
				if (position+1<images.size()) {
					return ImageFragment.getInstance(images.get(position));
				}else {
					return ImageFragment_5.getInstance(images.get(position));
				}
				
			}
		});
	}
	
}
