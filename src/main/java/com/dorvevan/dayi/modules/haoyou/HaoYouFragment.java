/*
 * Shows two child fragments one at a time in a frame container, chosen by a two-button radio
 * group, with an underline image that slides under the selected button. onViewCreated fills a
 * button list and a fragment array in the same order, so a clicked button's index picks its
 * fragment. onActivityCreated clicks the first button to show the initial fragment. The add icon
 * opens the options menu, whose item ids 0 and 1 start SouSuoHaoYouActivity or CaptureActivity;
 * the search icon starts ContactsActivity.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;
import com.dorvevan.dayi.modules.pm.ContactsActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

import java.util.ArrayList;

public class HaoYouFragment extends DaYiFragment implements View.OnClickListener{

	private ImageView iv_search;
	private RadioGroup rg_haoyou;
	private FrameLayout fl_container;
	private ArrayList<RadioButton> radioButtons;
	private Fragment[] fragments;
	private ImageView iv_hongxian;
	private ImageView add_friendsearch;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_haoyou, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rg_haoyou = (RadioGroup) view.findViewById(R.id.rg_haoyou);
		fl_container = (FrameLayout) view.findViewById(R.id.fl_container);
		// radioButtons and fragments are parallel: the button at index i shows fragments[i], and
		// onClick depends on this through indexOf.
		radioButtons = new ArrayList<RadioButton>(2);
		fragments = new Fragment[2];
		radioButtons.add((RadioButton) view.findViewById(R.id.rb_haoyoudongtai));
		radioButtons.add((RadioButton) view.findViewById(R.id.rb_haoyouliebiao));
		fragments[0] = HaoYouDongTaiFragment.getInstance(HaoYouDongTaiFragment.Type.HaoYou); 
		fragments[1] = new HaoYouLieBiaoFragment();
		
		iv_search = (ImageView) view.findViewById(R.id.iv_search);
		add_friendsearch = (ImageView) view.findViewById(R.id.add_friendsearch);
		iv_hongxian = (ImageView) view.findViewById(R.id.iv_hongxian);
		// The underline is one tab wide, for example 1080 px / 2 buttons = 540 px.
		iv_hongxian.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
		
		
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		
		iv_search.setOnClickListener(this);
		add_friendsearch.setOnClickListener(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Goes through onClick, so the first fragment is switched in and the underline placed
		// under the first button.
		radioButtons.get(0).performClick();;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Item ids 0 and 1 are the cases handled in onOptionsItemSelected.
		menu.add(0, 0, 0,"添加好友");
		menu.add(0, 1, 1,"扫一扫");
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			startActivity(new Intent(getActivity(),SouSuoHaoYouActivity.class));
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			break;
		case 1:
			startActivity(new Intent(getActivity(),CaptureActivity.class).putExtra("turn_page", Page.THIRD_USERCENTER));// 二维码测试
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			break;
		}
		// Returns the superclass result even when the item was handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Only the radio buttons have rg_haoyou as parent, so this check separates tab clicks from
		// clicks on the two image views.
		if (v.getParent() == rg_haoyou) {
			animateNavigationBar(iv_hongxian, v.getX()).start();
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
		}else{
			if (v == iv_search) {
				startActivity(new Intent(getActivity(),
						ContactsActivity.class).putExtra("data",1));
				TextHelper.showAnim(getActivity());
			}else if (v == add_friendsearch) {
				// Shows the two items added in onCreateOptionsMenu.
				getActivity().openOptionsMenu();
			}
		}
	}
}
