/*
 * Shows one photo from the list passed in the "data" extra, lets the user edit its description or
 * remove it, and returns the whole list as the result. onCreate reads the list and the "current"
 * index. Confirm writes the edited text into the current photo and returns the list with
 * RESULT_OK. Remove deletes the current photo and moves to a neighbour, or confirms automatically
 * once the list is empty.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.Adapter_Photos.Photo;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * 添加相册时添加图片的描述或者删除图片
 */
public class Activity_XinJianXiangCe_Add_Info extends DaYiActivity implements
		View.OnClickListener {
	private EditText et_description;
	private ImageView iv_photo;
	private Button bt_remove;
	private ImageView iv_return;
	private TextView tv_confirm;
	/**
	 * Only its index queries are used, around a removal; it is rebuilt at the current position
	 * each time remove is pressed.
	 */
	private ListIterator<Photo> iterator;
	private ArrayList<Photo> photos;
	private int current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinjianxiangce_add_info);

		et_description = (EditText) findViewById(R.id.et_description);
		iv_photo = (ImageView) findViewById(R.id.iv_photo);
		bt_remove = (Button) findViewById(R.id.bt_remove);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		iv_return.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		bt_remove.setOnClickListener(this);

		photos = getIntent().getParcelableArrayListExtra("data");
		current = getIntent().getIntExtra("current", -1);
		// Without a "current" extra no photo is shown and no iterator is created.
		if (current == -1)
			return;

		iterator = photos.listIterator(current);
		ImageLoader.getInstance().displayImage(photos.get(current).path,
				iv_photo);
		et_description.setText(photos.get(current).name);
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
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == tv_confirm) {
			// The guard skips the name write when the last photo was removed and the remove path
			// clicked confirm on an empty list.
			if (!photos.isEmpty())
				photos.get(current).name = et_description.getText().toString();

			setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data", photos));
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == bt_remove) {
			// The iterator is taken before the removal, so its cursor stays at the old index. With
			// 3 photos and current 1, the new size is 2 and cursor 1 has a next, so the former
			// third photo becomes index 1. Removing index 2 leaves cursor 2 equal to the size, so
			// the screen steps back to index 1.
			iterator = photos.listIterator(current);
			photos.remove(current);
			if (photos.isEmpty()) {
				Toast.makeText(this, "清空了所有图片", Toast.LENGTH_SHORT).show();
				tv_confirm.performClick();
			} else if (iterator.hasNext()) {
				current = iterator.nextIndex();
				Photo photo = photos.get(current);
				ImageLoader.getInstance().displayImage(photo.path, iv_photo);
				et_description.setText(photo.name);
			} else if (iterator.hasPrevious()) {
				current = iterator.previousIndex();
				Photo photo = photos.get(current);
				ImageLoader.getInstance().displayImage(photo.path, iv_photo);
				et_description.setText(photo.name);
			}
		}
	}
}
