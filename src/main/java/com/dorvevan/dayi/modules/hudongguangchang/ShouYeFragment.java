/*
 * Shows a home screen with a banner ViewPager that advances by itself every five seconds and a row
 * of tiles that open other screens. A Handler posts a delayed message to itself; each handling
 * moves the pager one page forward, wrapping to the first, and queues the next. The pager's touch
 * listener cancels the pending advance on press and restarts the delay on release, so paging never
 * fires while the user is dragging. onViewCreated starts the cycle and onDestroy clears it. Tile
 * taps and page views are reported to MobclickAgent.
 */
package com.dorvevan.dayi.modules.hudongguangchang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.chahui.Activity_ChaHui;
import com.dorvevan.dayi.modules.chichaqu.ChiChaQuSouSuoActivity;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.framework.TurnPage;
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPai2;
import com.dorvevan.dayi.modules.weibo.WeiBoActivity2;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public class ShouYeFragment extends DaYiFragment implements View.OnClickListener{
 
	private ViewPager mViewPager;
	private ImagePagerAdapter mImageAdapter;
	private IconPageIndicator mIndicator;
	/**
	 * Drawable ids of the banner pages; its length is the page count, and ids and uids are read
	 * with the same position, so all three arrays must stay the same length.
	 */
	public static int[] urls={R.drawable.shouye_image1,R.drawable.shouye_image2,R.drawable.shouye_image3};
	public static String[] webviewUrl={"http://www.teashop.example/cms/index.php?m=content&c=index&a=lists&catid=50","http://www.teashop.example/forum.php?mod=viewthread&tid=818&page=1&extra=#pid6104","http://www.teashop.example/forum.php?mod=viewthread&tid=809&page=1&extra=#pid6006"};
	private TurnPage turnPage;
	public static int[] ids={9444,9462,9456};
	public static int[] uids={55221,83,347493};
	private static final int MESSAGE_NEXT_PAGE = 0;  
	/**
	 * Milliseconds between automatic page turns, also used after a touch ends.
	 */
	private static final int DELAY_DURATION = 5000;  
	  
	    
	  @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container,
              Bundle savedInstanceState) {
              return inflater.inflate(R.layout.fragment_hudongguangchang3, container, false);
      }
	
	  
	  /**
	   * Each MESSAGE_NEXT_PAGE both turns the page and queues the next one, so one queued message
	   * keeps the cycle running.
	   */
	  Handler handler = new Handler() {  
		        @Override  
		        public void handleMessage(Message msg) {  
		                super.handleMessage(msg);
		                switch (msg.what) {  
		                case MESSAGE_NEXT_PAGE:  
		                     // Without an attached, live activity, nothing is rescheduled, which
		                     // ends the cycle until a touch or onViewCreated queues a message
		                     // again.
		                     if(getActivity()==null||getActivity().isFinishing()){
		                    	 break; 
		                     }else{  
		                         
		         	            // With three pages, item 2 wraps to 0, and item 0 goes to 1.
		         	            int currentItem = mViewPager.getCurrentItem();  
		         	            if(currentItem == mViewPager.getAdapter().getCount()-1){  
		         	            	currentItem = 0;                   
		         	            }else{  
		         	            	currentItem ++;  
		         	            }  
		         	            mViewPager.setCurrentItem(currentItem,true);  
		         	            sendEmptyMessageDelayed(MESSAGE_NEXT_PAGE, DELAY_DURATION);
		         	        } 
		         	           
		                    default:  
		            }  
		        }  
			  
		 };  
		    
	 
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.findViewById(R.id.iv_suishoupai).setOnClickListener(this);
		view.findViewById(R.id.iv_chahui).setOnClickListener(this);
		view.findViewById(R.id.iv_zhoubian).setOnClickListener(this);
		view.findViewById(R.id.iv_shuoshuo).setOnClickListener(this);
		view.findViewById(R.id.iv_sousuo).setOnClickListener(this);
		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		mIndicator = (IconPageIndicator) view.findViewById(R.id.indicator);
		mImageAdapter = new ImagePagerAdapter();
		mViewPager.setAdapter(mImageAdapter);
		mIndicator.setViewPager(mViewPager);
		// The listener only manages timing; pausing on ACTION_DOWN stops a page turn from fighting
		// an ongoing drag.
		mViewPager.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {  
	            case MotionEvent.ACTION_DOWN: 
	            	handler.removeMessages(MESSAGE_NEXT_PAGE);   
	                break;  
	            case MotionEvent.ACTION_CANCEL:  
	            case MotionEvent.ACTION_UP:  
	            case MotionEvent.ACTION_OUTSIDE:  
	            	handler.removeMessages(MESSAGE_NEXT_PAGE);
	            	// Removing first keeps at most one advance queued, so repeated touches cannot
	            	// speed up the cycle.
	            	handler.sendEmptyMessageDelayed(MESSAGE_NEXT_PAGE, DELAY_DURATION);
	            	break;  
	        default:  
	            break; 

	        }
				// Returning false leaves the event to the ViewPager, so swiping still works.
				return false;
			}
		});
		// Cleared before sending so a recreated view does not leave two advances queued.
		handler.removeMessages(MESSAGE_NEXT_PAGE);
		handler.sendEmptyMessageDelayed(MESSAGE_NEXT_PAGE, DELAY_DURATION);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(ShouYeFragment.class.getName());
	}
    @Override
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPageEnd(ShouYeFragment.class.getName());
    }
    
    @Override
    public void onDestroy() {
    	// Removed before the fragment is torn down, so no further page turns are attempted on its
    	// pager.
    	handler.removeMessages(MESSAGE_NEXT_PAGE); 
    	super.onDestroy();
    }
	  
	@Override
	public void onClick(View v) {
		// Besides opening a screen, the tiles other than search record an analytics event with
		// pathway "home" to mark the entry point.
		switch (v.getId()) {

		case R.id.iv_sousuo:
			
			Intent intent = new Intent(getActivity(),ChiChaQuSouSuoActivity.class);
			startActivity(intent);
			TextHelper.showAnim(getActivity());
			MobclickAgent.onEvent(getActivity(), "frequency_search_used");
			break;

		case R.id.iv_shuoshuo:
			startActivity(new Intent(getActivity(),WeiBoActivity2.class));
			this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			Map<String,String> map=new HashMap<String, String>();
			map.put("pathway", "home");
			MobclickAgent.onEvent(getActivity(), "viewer_path_native_weibo", map);
			break;
		case R.id.iv_chahui:
			startActivity(new Intent(getActivity(),Activity_ChaHui.class));
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			Map<String,String> tea=new HashMap<String, String>();
			tea.put("pathway", "home");
			MobclickAgent.onEvent(getActivity(), "viewer_path_teaclub", tea);
			break;
		case R.id.iv_zhoubian:
			// turnPage must have been set through setTurnPage before this tile is tapped, or this
			// call has no target.
			turnPage.turn2position(1, 1);
			Map<String,String> map1=new HashMap<String, String>();
			map1.put("pathway", "home");
			MobclickAgent.onEvent(getActivity(), "viewer_path_nearby",map1);
			break;
		case R.id.iv_suishoupai:
			startActivity(new Intent(getActivity(),Activity_SuiShouPai2.class));
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			Map<String,String> suishoupai=new HashMap<String, String>();
			suishoupai.put("pathway", "home");
			MobclickAgent.onEvent(getActivity(), "viewer_path_take_convenient_photo",suishoupai);
			break;

		default:
			break;
		}

	}
	
	  public void setTurnPage(TurnPage turnPage){
		  this.turnPage=turnPage;
	  }
	
	
	
	/**
	 * Banner adapter that builds one full-size ImageView per entry in urls and supplies the same
	 * indicator icon for each page.
	 */
	class ImagePagerAdapter extends PagerAdapter implements IconPagerAdapter {

		/**
		 * Countdown of pages still to report as changed after notifyDataSetChanged.
		 */
		int mCount;
		DisplayImageOptions displayImageOptions;
		ImagePagerAdapter() {
			BitmapDisplayer bitmapDisplayer= new FadeInBitmapDisplayer(
					ShouYeFragment.this.getResources().getInteger(android.R.integer.config_longAnimTime));
			displayImageOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).displayer(bitmapDisplayer).resetViewBeforeLoading(true).cacheInMemory(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
		}
		
		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void notifyDataSetChanged() {
			// Arms getItemPosition to report POSITION_NONE for the next getCount() calls, so every
			// current page is rebuilt.
			mCount = getCount();
			super.notifyDataSetChanged();
		}

		@Override
		public int getItemPosition(Object object) {
			// Example: with three pages, the first three calls after notifyDataSetChanged return
			// POSITION_NONE and later calls use the default.
			if (mCount > 0) {
				mCount--;
				return POSITION_NONE;
			}

			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			ImageView image = new ImageView(getActivity());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Pages are set from local drawables directly, not loaded through the image loader.
			image.setImageResource(urls[position]);
			container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The page position selects the id and uid extras, passed as strings.
					startActivity(new Intent(getActivity(),RiZhiXiangQingActivity.class)
                    .putExtra("id", String.valueOf(ids[position]))
                    .putExtra("uid", String.valueOf(uids[position])));
					getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			});
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page object is the ImageView itself, matching isViewFromObject's identity test.
			container.removeView((View) object);	
		}

		@Override
		public int getIconResId(int index) {
			// Every indicator icon uses the same selector drawable, so the selected state comes
			// from the selector, not from index.
			return R.drawable.icon_indicator_selector;
		}

	
	}
	
	
	
	
	
}
