/*
 * Album detail screen that hosts Fragment_XiangCeXiangQing2 and opens the album's editing screens.
 * onCreate reads the album id, the title and an optional Page from the intent. These choose the
 * fragment's arguments and whether the delete icon shows. The upload icon and the delete icon's
 * popup menu start other activities through startActivityFromFragment with request codes 130, 131
 * and 140, so their results go back to the hosted fragment instead of this activity.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.helper.GetHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.utils.DaYiMenuCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册详情
 */
public class Activity_XiangCeXiangQing extends DaYiActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView iv_return, iv_upload, iv_delete;
	private TextView tv_title;
	private int photoalbumid;
	private List<String> menus1;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter1;
	private ListPopupWindow lpw1;
	/**
	 * Set once in onCreate; every launch below passes it so the result reaches it.
	 */
	private Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiangcexiangqing);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_upload = (ImageView) findViewById(R.id.iv_upload);
		iv_delete = (ImageView) findViewById(R.id.iv_delete);
		tv_title = (TextView) findViewById(R.id.tv_title);

		iv_return.setOnClickListener(this);
		iv_upload.setOnClickListener(this);
		iv_delete.setOnClickListener(this);

		photoalbumid = getIntent().getIntExtra("photoAlbumid", -1);
		tv_title.setText(getIntent().getStringExtra("title"));

		Serializable sera = getIntent().getSerializableExtra("turn_page");
		// A Page extra of OTHERXIANGCE hides the delete icon. With any Page, the fragment also
		// receives the owner id from the "photoAlbumuserid" extra.
		if (sera != null && sera instanceof Page) {
			Page page = (Page) sera;
			switch (page) {
			case OTHERXIANGCE:
				iv_delete.setVisibility(View.GONE);
				break;

			default:
				break;
			}
			fragment = Fragment_XiangCeXiangQing2.getInstance(photoalbumid,
					getIntent().getStringExtra("photoAlbumuserid"));
		} else
			fragment = Fragment_XiangCeXiangQing2.getInstance(photoalbumid);
		switchFragment(R.id.content_xiangcexiangqing, fragment);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			TextHelper.showAnim(this);
		} else if (v == iv_upload) {
			startActivityFromFragment(fragment, new Intent(this,
					Activity_AddPhoto.class).putExtra("photoAlbumid",
					photoalbumid).putExtra("title",
					getIntent().getStringExtra("title")), 130);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_delete) {
			// The menu list, adapter and popup are rebuilt on each tap, so lpw1 and menuadapter1
			// always refer to the popup now showing.
			menus1 = new ArrayList<String>();
			menus1.add("删除相册");
			menus1.add("批量管理");
			menus1.add("添加照片");
			menuadapter1 = new DaYiMenuCompat.BaseMenuAdapter(menus1, getLayoutInflater());
			lpw1 = DaYiMenuCompat.createMenu(findViewById(R.id.sp), menuadapter1);
			lpw1.setOnItemClickListener(this);
			lpw1.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Ignores clicks from any list other than the current popup's.
		if (parent == lpw1.getListView()) {
			// Dispatch is by label text, so these case strings must match the ones added in
			// onClick.
			switch (menuadapter1.getItem(position)) {
			case "删除相册":
				GetHelper
						.getShanchuxiangche(this, String.valueOf(photoalbumid));
				break;
			case "批量管理":
				startActivityFromFragment(fragment, new Intent(this,
						Activity_DeletePhotos.class).putExtra("photoAlbumid",
						photoalbumid).putExtra("title",
						getIntent().getStringExtra("title")), 131);
				TextHelper.showAnim(this);
				break;
			case "添加照片":
				startActivityFromFragment(fragment, new Intent(this,
						Activity_AddNewPhotos.class).putExtra("photoAlbumid",
						photoalbumid).putExtra("title",
						getIntent().getStringExtra("title")), 140);
				break;
			}
			// The popup is dismissed after every pick, including one that matches no case.
			lpw1.dismiss();
		}
	}

}
