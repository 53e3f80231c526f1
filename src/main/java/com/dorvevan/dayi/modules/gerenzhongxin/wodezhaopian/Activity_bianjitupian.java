/*
 * Pages through an album's photos full screen, starting at the "index" extra, and lets the user
 * save the current photo or, for their own photos, delete it from the album. The delete icon and a
 * long-press list both lead to the same DialogInterface.onClick, which handles both the confirm
 * button and the list items. A confirmed delete sends the current photo id, and on success the
 * entry is removed from the local list.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.ShanChuXiangCeTuPian;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.adapter.ImageViewPagerAdapter;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.IMAGE_SIZE;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.Header;

import uk.co.senab.photoview.HackyViewPager;

/**
 * 编辑图片
 */
public class Activity_bianjitupian extends DaYiActivity implements
		View.OnClickListener, DialogInterface.OnClickListener, View.OnLongClickListener {
	private HackyViewPager viewPager;
	private ArrayList<WoDeXiangCeXiangQingList> list;
	private int index;
	private ImageViewPagerAdapter mAdapter;
	private ImageView iv_return;
	private TextView tv_title;
	private ImageView iv_shanchu;
	private WoDe woDe;
	private int photoAlbumId;
	/**
	 * Items of the long-press list. Their count, 3 for one's own photos and 2 for others', tells
	 * the dialog handler what each position means.
	 */
	private String[] menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_xiangce_bianjitupian);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_shanchu = (ImageView) findViewById(R.id.iv_shanchu);
		viewPager = (HackyViewPager) findViewById(R.id.viewPager);
		iv_return.setOnClickListener(this);
		iv_shanchu.setOnClickListener(this);
		list = getIntent().getParcelableArrayListExtra("data");
		tv_title.setText("图片详情");
		index = getIntent().getIntExtra("index", 0);
		photoAlbumId = getIntent().getIntExtra("photoAlbumid", -1);
		String uid = getIntent().getStringExtra("uid");
		// Photos count as someone else's only when a non-empty uid differs from the signed-in
		// user; a missing uid counts as one's own.
		if (!TextUtils.isEmpty(uid)&&!TextUtils.equals(uid,
				User.getInstance().getUserId(this))) {
			// 查看他人的图片时不能删除
			iv_shanchu.setVisibility(View.GONE);
			menu = new String[]{"保存","取消 "};
		} else {
			menu = new String[]{"删除","保存","取消 "};
		}
		// Without a list the screen closes and no adapter is set.
		if (list == null) {
			finish();
		} else {
		mAdapter = new ImageViewPagerAdapter(this, list);
		viewPager.setAdapter(mAdapter);
		viewPager.setCurrentItem(index);
		mAdapter.setOnLongClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			break;
		case R.id.iv_shanchu:
			new AlertDialog.Builder(this).setTitle("删除图片")
					.setMessage("确认删除图片").setPositiveButton("删除", this)
					.setNegativeButton("取消", null).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// 执行删除操作
		case DialogInterface.BUTTON_POSITIVE:
			// The position is captured now because the response handler removes the entry at index
			// once the request returns.
			index = viewPager.getCurrentItem();
			woDe.shanChuXiangCeTuPian(User.getInstance().getUserId(this),
					photoAlbumId,
					Arrays.asList(new Integer[]{list.get(viewPager.getCurrentItem()).picid}),
					DeleteHandler);
			break;

		// List positions: with three items, 0 asks to confirm a delete and 1 saves; with two
		// items, 0 saves and 1 is the cancel entry.
		case 0:
			if(menu.length>2){
				new AlertDialog.Builder(this).setTitle("删除图片")
				.setMessage("确认删除图片").setPositiveButton("删除", this)
				.setNegativeButton("取消", null).show();
				break;
			}
			// Saves the extra-large rendition of the current photo's file path.
			ImageHelper
			.baoCuenImage(
					this,
					Global.ImageUrl_Raw3(
							list.get(viewPager.getCurrentItem()).filepath,
							IMAGE_SIZE.XXLARGE));
			break;
		case 1:
			if(menu.length>2){
				ImageHelper
						.baoCuenImage(
								this,
								Global.ImageUrl_Raw3(
										list.get(viewPager.getCurrentItem()).filepath,
										IMAGE_SIZE.XXLARGE));
			}
			break;
		default:
			break;
		}
	}

	private DaYiHttpJsonResponseHandler<ShanChuXiangCeTuPian> DeleteHandler = new DaYiHttpJsonResponseHandler<ShanChuXiangCeTuPian>() {

		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, ShanChuXiangCeTuPian response) {
			// Error code "0" means the delete succeeded. The entry is dropped, RESULT_OK is set
			// for the caller, and the screen closes when no photos remain. The server message is
			// shown either way.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				list.remove(index);
				setResult(RESULT_OK);
				if (list.size() > 0) {
					mAdapter.notifyDataSetChanged();
				} else {
					finish();
				}
			}
			showMessage(Activity_bianjitupian.this,
					response.message);
		};

		@Override
		public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData,
				ShanChuXiangCeTuPian errorResponse) {
			showMessage(Activity_bianjitupian.this, "删除失败");
			
		}
	};

	@Override
	public boolean onLongClick(View v) {
		new AlertDialog.Builder(this).setItems(menu, this).show();
		// Returning true consumes the long press.
		return true;
	}
}
