/*
 * Shows four ZhouBianLeiXingFragment pages in a ViewPager with a tab strip, one page per TITLES
 * entry, and lets the user search, open a map of the current page's results, pick an area, or
 * shake the device to refresh. onCreate loads two sounds into a SoundPool, and onDestroy releases
 * it. onResume and onPause start and stop the shake listener, swap the activity's volume-control
 * stream and report page timing to MobclickAgent. A shake plays a sound, collapses the shake
 * content if it is showing, refreshes the visible page behind a blocking dialog and the other
 * pages in the background, then animates the content back in and re-arms the listener. Choosing an
 * area in PickAreaActivity replaces diQu, shows or hides the map button and refreshes every page.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.CityInfo;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.chichaqu.fragment.ZhouBianLeiXingFragment;
import com.dorvevan.dayi.modules.chichaqu.location.LocationHelper;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.ShakeDeviceCatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public class ZhouBianChaZhuangFragment extends DaYiFragment implements View.OnClickListener, MainActivity.TurnFragment, ShakeDeviceCatcher.OnShakeListener
{
    /**
     * Tab labels, paired by index with the fragments array built in onViewCreated, so index 0 here
     * must stay the AnJuLi page, 1 AnPingJia, and so on.
     */
    public static final String[] TITLES = new String[] {
    		    "按距离",
                "按评价",
                "按服务",
                "按环境"
        };
    
    /**
     * Results handed to the map activity; onClick replaces it with the current page's list each
     * time the map button is pressed.
     */
    private ArrayList<ChaZhuangListInfo> list=new ArrayList<ChaZhuangListInfo>();
    
    private ViewPager vp;
    private PagerSlidingTabStrip psts;
    private Fragment[] fragments;
	private ImageView iv_dingwei;
	private TextView tv_area;
	private DiQu diQu;
	private View mShakeContent;
    private ShakeDeviceCatcher mShakeDevice;
    /**
     * Milliseconds used by every shake animation and by the delayed refresh in onShake, so the
     * refresh starts only after the collapse animation has finished.
     */
    private static final int SHAKE_DURATION = 600;
    private ImageView mShakeImageView;// 上面的摇一摇图标,摇一摇列表中点大图标
	/**
	 * Request code that onActivityResult checks before reading the chosen area.
	 */
	private static final int REQEUST_CODE_CITY = 0x01;
	
	private SoundPool mSoundPool;//摇一摇动画返回声音，男声
    /**
     * Sound IDs from SoundPool.load; both stay 0 if opening either asset throws.
     */
    private int matchId;
    private int soundMaleId;
    //进入页面前的音量控制流,离开时恢复
    int volumeControlStream;
    
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 // With maxStreams set to 1, the shake sound and the match sound cannot play together.
		 mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	        try {
				AssetFileDescriptor match = getActivity().getAssets().openFd("sound/shake_match.wav");
			    AssetFileDescriptor male = getActivity().getAssets().openFd("sound/shake_sound_male.wav");
				matchId = mSoundPool.load(match, 0);
				soundMaleId = mSoundPool.load(male, 0);
				// The descriptors are closed only after both loads succeed. An IOException from
				// either openFd skips both loads.
				match.close();
				male.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with a null root, so the layout's root attributes are not resolved against a
		// parent.
		return inflater.inflate(R.layout.fragment_zhoubianchazhuang, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		psts = (PagerSlidingTabStrip) view.findViewById(R.id.viewpager_title);
		vp = (ViewPager) view.findViewById(R.id.viewpager);
		mShakeImageView = (ImageView) view.findViewById(R.id.shake_image);
		view.findViewById(R.id.iv_sousuo).setOnClickListener(this);
		tv_area = (TextView) view.findViewById(R.id.tv_area);
		tv_area.setOnClickListener(this);
		mShakeContent = view.findViewById(R.id.shake_content);
		mShakeContent.setBackgroundColor(Color.parseColor("#f8f8f8"));
//		按距离  按评价  按服务  按环境 为不同种类的查询结果
		fragments = new Fragment[4];
		fragments[0] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnJuLi);
		fragments[1] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnPingJia);
		fragments[2] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnFuWu);
		fragments[3] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnHuanJing);
		
		iv_dingwei = (ImageView) view.findViewById(R.id.iv_dingwei);
		iv_dingwei.setOnClickListener(this);

		// The child fragment manager is used because the pages are nested inside this fragment.
		vp.setAdapter(new DaYiFragmentPageAdapter(getChildFragmentManager(), fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);
		((MainActivity) getActivity()).setTurnFragment(this);
		mShakeDevice = new ShakeDeviceCatcher(getActivity());
		mShakeDevice.setOnShakeListener(this);
		

		// The area starts as the nationwide entry from LocationHelper. onActivityResult compares
		// against the same entry to decide whether the map button is shown.
		diQu = LocationHelper.getInstance().getQuanGuo();
		   
	}

	@Override
	public void onDestroyView()
	{
		
		super.onDestroyView();
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		mSoundPool.release();//关闭声音释放
	}
	
	long umengStartTime;
	@Override
	public void onResume()
	{
		super.onResume();
		// The listener is armed only while this fragment is visible, so a hidden tab does not
		// react to shakes.
		if(mShakeDevice != null && isVisible())
		{
			mShakeDevice.startListener();
		}
		MobclickAgent.onPageStart(ZhouBianChaZhuangFragment.class.getName()); // 页面统计

		// Start time of the visit, turned into seconds in onPause.
		umengStartTime = System.currentTimeMillis();
		//音量键控制媒体音量
		volumeControlStream = getActivity().getVolumeControlStream();
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		//声音恢复
   	 getActivity().setVolumeControlStream(volumeControlStream);
		if(mShakeDevice != null)
		{
			mShakeDevice.stopListener();
		}
		MobclickAgent.onPageEnd(ZhouBianChaZhuangFragment.class.getName());
		// The elapsed time is truncated to whole seconds, for example 2500 ms gives 2.
		int time = (int) ((System.currentTimeMillis() - umengStartTime) / 1000);
		
		Map<String, String> durations = new HashMap<String, String>();
		durations.put("time", String.valueOf(time));
		// The duration is sent both as the "time" map entry and as the numeric event value.
		MobclickAgent.onEventValue(getActivity(), "times_nearby", durations, time);
	}
	
	/**
	 * Returns the area currently chosen: the nationwide entry until a city is picked or
	 * getCurrentCity succeeds.
	 */
	public DiQu getDiQu(){
		return diQu;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_sousuo://搜索,启用新的activity来搜索茶庄列表
				
				Intent search=new Intent(getActivity(),ChiChaQuSouSuoActivity.class);
				startActivity(search);
				
				TextHelper.showAnim(getActivity());
				MobclickAgent.onEvent(getActivity(), "frequency_search_used");
				break;
			case R.id.iv_dingwei:
				Intent intent=new Intent(getActivity(),ChiChaQuChaZhuangLieBiaoMapActivity.class);
				// Reads the list from whichever page is showing; the cast assumes every page is a
				// ZhouBianLeiXingFragment. The map opens only when that list has entries.
				list = (ArrayList<ChaZhuangListInfo>) ((ZhouBianLeiXingFragment) fragments[vp.getCurrentItem()]).getChazhuangchuandi();
				if(list.size()!=0){
					intent.putParcelableArrayListExtra("result", list);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				}
				break;
			case R.id.tv_area://选择城市
				Intent i = new Intent(getActivity(),PickAreaActivity.class);
				// The picked area comes back through onActivityResult with REQEUST_CODE_CITY.
				startActivityForResult(i, REQEUST_CODE_CITY);
				TextHelper.showAnim(getActivity());
				break;
		}
	}
    private int position;
	@Override
	public void turnFragment(int position)
	{
		
	}
	
	 /**
	  * Does nothing when the user has no location. Otherwise it queries the area for the user's
	  * city and, on a success code, takes the first returned entry as diQu. Failures are ignored.
	  */
	 private void getCurrentCity() {

			
				if (User.getInstance().getLocation()== null) {
					return;
				}
				ChichaQu chiChaQu = new ChiChaQuImpl(getActivity());
				chiChaQu.chiChaQu$QueryArea(User.getInstance().getLocation().getCity(), new GsonHttpResponseHandler<CityInfo>(getActivity(), CityInfo.class) {	
					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CityInfo response,
							boolean fromCache) {
						
						if(TextUtils.equals(response.errorcode, STATUS_SUCCESS)){
						
							diQu =response.list.get(0);
							// Names of four or more characters are cut to four, so a six-character
							// name shows only its first four.
							if(diQu.name.length()<4){
								tv_area.setText(diQu.name);
							}else
							tv_area.setText(diQu.name.substring(0,4));
							
						}
						
					
					}
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CityInfo errorResponse) {
						
						
					}
				});
		
		 
	 
	 }
	 @Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {

			super.onActivityResult(requestCode, resultCode, data);
			if(requestCode == REQEUST_CODE_CITY && resultCode == Activity.RESULT_OK){
					
			
					// With RESULT_OK, the result Intent is expected to carry a DiQu under "city".
					diQu = data.getParcelableExtra("city");
					DiQu dd= LocationHelper.getInstance().getQuanGuo();
					
					
					// The areas are compared by name. The map button stays visible only when the
					// nationwide area is chosen.
					if(!diQu.name.equals(dd.name)){//所选地区不是全国时隐藏地图按钮
						iv_dingwei.setVisibility(View.GONE);
									
					}else{
						iv_dingwei.setVisibility(View.VISIBLE);	
					}
					if(diQu.name.length()<4){//界面显示
						tv_area.setText(diQu.name);
					}else
					tv_area.setText(diQu.name.substring(0,4));
				
				// A null listener refreshes each page without a completion callback.
				for (Fragment f: fragments)
				{
					((ZhouBianLeiXingFragment) f).refreshList(null);				
				}
				
			
				
			}
		}
	 
	 
		/**
		 * 当摇动设备时触发
		 */
		@Override
		public void onShake()
		{
			// Further shakes are ignored from here until the icon animation in showShakeContent
			// ends and re-arms the listener.
			mShakeDevice.stopListener();
			//按当前媒体音量播放摇动时的声音
        	AudioManager am = (AudioManager) getActivity().getSystemService(Activity.AUDIO_SERVICE);
        	// The sound plays at the current music-stream volume, on both channels.
        	float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            mSoundPool.play(soundMaleId, volumeCurrent, volumeCurrent, 100, 0, 1);
			// If the content is showing, it is collapsed first and the refresh waits
			// SHAKE_DURATION so the two animations do not overlap.
			if(mShakeContent.getVisibility() == View.VISIBLE)// 如果下面正在显示,就开始先收起,再刷新列表
			{
				hideShakeContent();
				mShakeContent.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						shakeRefresh();
					}
				}, SHAKE_DURATION);
			}

			else
			{
				shakeRefresh();
			}

			MobclickAgent.onEvent(getActivity(), "frequency_shaking_used");
		}

		private void shakeRefresh()
		{
		
			// The page index is captured once, so the callback and the loop below refer to the
			// same page even if the user swipes meanwhile.
			final int pos = vp.getCurrentItem();
			//刷新的时候加入弹出框,避免用户多次摇晃
			final ProgressDialog mDialog = ProgressDialog.show(getActivity(), null, "正在刷新...", false, false);
			mDialog.show();
			((ZhouBianLeiXingFragment)fragments[pos]).refreshList(new ZhouBianLeiXingFragment.OnRefreshCompletedListener()
			{
				@Override
				public void onRefreshCompleted()
				{
					// 消失加载框
					try
					{
						// Any exception from dismiss is swallowed so that showShakeContent and the
						// match sound still run.
						mDialog.dismiss();
					}
					catch(Exception e)
					{
						
					}
					showShakeContent();
				
					 //完成摇一摇动画返回声音
		        	AudioManager am = (AudioManager) getActivity().getSystemService(Activity.AUDIO_SERVICE);
		        	float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		            mSoundPool.play(matchId, volumeCurrent, volumeCurrent, 100, 0, 1);
				}
			});
			// 其他的fragment也一并刷新
			for (Fragment f : fragments)
			{
				// The identity check skips the page already refreshed with a callback above.
				if(fragments[pos] != f)
					((ZhouBianLeiXingFragment) f).refreshList(null);
			}
		}

		/**
		 * 显示摇一摇中,晃动设备时下面的内容
		 */
		private void showShakeContent()
		{
			// The offset is half the space left around the icon. For example, a parent 800 px high
			// and an icon 200 px high give top 300. The icon starts 300 px lower, at its centred
			// spot, and slides up to the top now that its gravity is only horizontal.
			int h = ((ViewGroup)mShakeImageView.getParent()).getHeight();//父布局的高度
			int top = (h - mShakeImageView.getHeight())/2;
			FrameLayout.LayoutParams lp =(FrameLayout.LayoutParams)mShakeImageView.getLayoutParams();
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			mShakeImageView.setLayoutParams(lp);
			TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, top, Animation.ABSOLUTE, 0);
			anim.setDuration(SHAKE_DURATION);
			anim.setAnimationListener(new Animation.AnimationListener()
			{
				
				@Override
				public void onAnimationStart(Animation animation)
				{
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation)
				{
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation)
				{
					// Shake detection resumes only once the icon has reached the top.
					mShakeDevice.startListener();
				}
			});
			mShakeImageView.startAnimation(anim);
			
			mShakeContent.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams lp1 =(FrameLayout.LayoutParams)mShakeContent.getLayoutParams();
			// The content sits just under the icon, and it slides up from one of its own heights
			// below.
			lp1.topMargin = mShakeImageView.getHeight();
			mShakeContent.setLayoutParams(lp1);
			TranslateAnimation animContent = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			animContent.setDuration(SHAKE_DURATION);
			mShakeContent.startAnimation(animContent);
		}

		/**
		 * 隐藏摇一摇中,晃动设备时下面的内容
		 */
		private void hideShakeContent()
		{
			int h = ((ViewGroup)mShakeImageView.getParent()).getHeight();
			// Same offset as in showShakeContent, but the icon animates downward from the top. Its
			// gravity becomes CENTER only when the animation ends, so it stays centred afterwards.
			int top = (h - mShakeImageView.getHeight())/2;
			
			TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, top);
			anim.setDuration(SHAKE_DURATION);
			anim.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{
				}
				
				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}
				
				@Override
				public void onAnimationEnd(Animation animation)
				{
					// 必须这里设置居中,gravity否则会和父view的重力冲突,显示不出来
					FrameLayout.LayoutParams lp =(FrameLayout.LayoutParams)mShakeImageView.getLayoutParams();
					lp.gravity = Gravity.CENTER;
					mShakeImageView.setLayoutParams(lp);
				}
			});
			mShakeImageView.startAnimation(anim);
			
			mShakeContent.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams lp =(FrameLayout.LayoutParams)mShakeContent.getLayoutParams();
			lp.topMargin = mShakeImageView.getHeight();
			mShakeContent.setLayoutParams(lp);
			// The content slides down by its own height and becomes INVISIBLE at the end, so it
			// cannot cover the icon.
			TranslateAnimation animContent = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			animContent.setDuration(SHAKE_DURATION);
			animContent.setAnimationListener(new Animation.AnimationListener()
			{
				
				@Override
				public void onAnimationStart(Animation animation)
				{
				}
				
				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}
				
				@Override
				public void onAnimationEnd(Animation animation)
				{
					// 必须设置下面不可见,否则会挡住最上面的小图标
					mShakeContent.setVisibility(View.INVISIBLE);
				}
			});
			mShakeContent.startAnimation(animContent);
		}
		

}
