/*
 * Builds two parallel lists: items feeds the adapter, and folders holds each row's folder path.
 * Row 0 is the recent photos, counted and previewed from the intent's extras. The other rows come
 * from one MediaStore query, grouped by parent folder. A row click replaces this page with the
 * photo wall, and cancel or back posts an RxBus message before closing.
 */
package com.dalsanor.withbiz.imagepicker.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.imagepicker.adapter.PhotoAlbumLVAdapter;
import com.dalsanor.withbiz.imagepicker.model.PhotoAlbumItem;
import com.dalsanor.withbiz.imagepicker.utils.Utility;
import com.torvomex.RxBus.RxBus;
import com.torvomex.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Album list of the scan picker: "recent photos" first, then every folder holding jpg/png
 * pictures. A row opens ScanPhotoWallActivity on that folder (code 100 with its path) or on the
 * recent photos (code 200); cancel closes the picker.
 */
@Route(path = "/dy_module_common_biz/ScanPhotoAlbumPage")
public class ScanPhotoAlbumActivity extends BaseActivity {

    /**
     * Rows for the adapter; index i matches folders.get(i).
     */
    private final ArrayList<PhotoAlbumItem> items = new ArrayList<>();
    /**
     * Folder path per row; row 0 holds null for the recent photos.
     */
    private final ArrayList<String> folders = new ArrayList<>();

    @Override
    protected boolean getLightMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photo_album;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_title_bg), 0);
        // Without an SD card only the toast is shown; the title, buttons and list are not set up.
        if (!Utility.isSDcardOK()) {
            Utility.showToast(this, "SD卡不可用。");
            return;
        }
        TextView titleTV = findViewById(R.id.user_top_view_title);
        titleTV.setText("选择相册");
        ImageView back = findViewById(R.id.user_top_view_back);
        back.setVisibility(View.GONE);
        TextView right = findViewById(R.id.user_top_view_right);
        right.setText("取消");
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(v -> backAction());

        Intent extras = getIntent();
        // Count and cover of the recent row come from the caller's extras; a missing path gives no
        // cover.
        String latestFirst = extras.getStringExtra("latest_first_img");
        items.add(new PhotoAlbumItem("最近照片", extras.getIntExtra("latest_count", 0),
                latestFirst == null ? null : Uri.fromFile(new File(latestFirst)).toString(), null));
        // Null placeholder keeps folders aligned with items for row 0.
        folders.add(null);
        loadFolders();

        ListView listView = findViewById(R.id.select_img_listView);
        listView.setAdapter(new PhotoAlbumLVAdapter(this, items));
        listView.setOnItemClickListener((parent, view, i, id) -> {
            Intent intent = new Intent(this, ScanPhotoWallActivity.class);
            // Row 0 opens the wall with code 200 and no folder; every other row opens it with code
            // 100 and that row's folder path.
            if (i == 0) {
                intent.putExtra(ScanPhotoWallActivity.CODE, 200);
            } else {
                intent.putExtra(ScanPhotoWallActivity.CODE, 100);
                intent.putExtra(ScanPhotoWallActivity.FOLDER_PATH, folders.get(i));
            }
            // Finishing first takes this page off the back stack, so the wall replaces it.
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    /** Groups the jpg/png pictures MediaStore knows by their folder, newest first. */
    private void loadFolders() {
        Map<String, ArrayList<String>> byFolder = new LinkedHashMap<>();
        // Reads only file paths, filtered to three MIME types and sorted by date added, newest
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query may return null; then only the recent row is shown.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path, or whose path Utility.isImage rejects, are skipped.
                    if (path == null || !Utility.isImage(path)) continue;
                    File parent = new File(path).getParentFile();
                    if (parent == null) continue;
                    // LinkedHashMap keeps folders in first-seen order, so the folder with the
                    // newest picture comes first.
                    ArrayList<String> list = byFolder.get(parent.getAbsolutePath());
                    if (list == null) {
                        list = new ArrayList<>();
                        byFolder.put(parent.getAbsolutePath(), list);
                    }
                    list.add(path);
                }
            } finally {
                cursor.close();
            }
        }
        for (Map.Entry<String, ArrayList<String>> e : byFolder.entrySet()) {
            folders.add(e.getKey());
            // Example: a folder with 3 pictures becomes a row named after the folder, with count 3
            // and its newest picture as cover.
            items.add(new PhotoAlbumItem(new File(e.getKey()).getName(), e.getValue().size(),
                    Uri.fromFile(new File(e.getValue().get(0))).toString(), null));
        }
    }

    /** Closes this page and the wall behind it. */
    private void backAction() {
        Message message = new Message();
        // Subscribers to this code on the app's RxBus receive the message before this page
        // finishes.
        message.what = RXBusCodeConstants.LABUM_BACK;
        RxBus.getRxBus().post(message);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
