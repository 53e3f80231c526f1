/*
 * Shows a grid of image paths, taken either from one folder on disk or from the newest jpeg/png
 * entries in the media store, and sends back navigation to the album screen. The CODE extra picks
 * the mode. 100 lists the folder named by FOLDER_PATH, and 200 lists up to 100 latest images.
 * onNewIntent makes the same choice when the activity is reused. updateView refills the shared
 * list that the adapter reads. Bus messages either close the activity or re-post a chosen path
 * under another code and then close it.
 */
package com.dalsanor.withbiz.imagepicker.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.imagepicker.adapter.ScanPhotoWallAdapter;
import com.dalsanor.withbiz.imagepicker.utils.Utility;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;
import com.torvomex.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/dy_module_common_biz/ScanPhotoWallPage")
public class ScanPhotoWallActivity extends BaseActivity {
    /**
     * Intent extra keys read in initViewData and onNewIntent. FOLDER_PATH is read only when CODE
     * is 100.
     */
    public final static String FOLDER_PATH = "folderPath";
    public final static String CODE = "code";

    /**
     * Backing list given to the adapter when it is built. It is cleared and refilled in place,
     * never replaced, so the adapter keeps reading the same object.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Snapshot of the latest image paths, used only to pass a count and the first path to the
     * album screen. It is null when the query gives no cursor or no rows.
     */
    private ArrayList<String> firstFist = new ArrayList<>();

    private ImageView mBack;
    private GridView mPhotoWall;
    private ScanPhotoWallAdapter adapter;
    private TextView titleTV;
    private TextView mRightText;
    private String mFrom;
    private View emptyView;


    private String currentFolder = null;
    /**
     * True while the grid shows the latest list or nothing has been loaded yet, so the first code
     * 100 request always loads its folder.
     */
    private boolean isLatest = true;
    private boolean firstIn = true;

    @Override
    protected boolean getLightMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scan_photo_wall;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(ScanPhotoWallActivity.this, getResources().getColor(R.color.main_title_bg), 0);
        titleTV = findViewById(R.id.user_top_view_title);
        titleTV.setText("最近照片");
        mBack = findViewById(R.id.user_top_view_back);
        mRightText = findViewById(R.id.user_top_view_right);
        mRightText.setText("取消");
        mRightText.setTextColor(ContextCompat.getColor(this, R.color.white));
        mRightText.setVisibility(View.VISIBLE);

        mPhotoWall = findViewById(R.id.photo_wall_grid);
        emptyView = findViewById(R.id.photo_wall_empty);


        adapter = new ScanPhotoWallAdapter(this, list);
        mPhotoWall.setAdapter(adapter);
        mPhotoWall.setEmptyView(emptyView);
        // Taken before the mode is chosen and separate from the grid contents, so backAction has
        // data even in folder mode.
        firstFist = getLatestImagePaths(100);

        int code = getIntent().getIntExtra(CODE, -1);
        if (code == 100) {
            String folderPath = getIntent().getStringExtra(FOLDER_PATH);
            // Example: the grid shows folder /a and /a arrives again. isLatest is false and the
            // paths match, so the reload is skipped.
            if (isLatest
                    || (folderPath != null && !folderPath.equals(currentFolder))) {
                currentFolder = folderPath;
                updateView(100, folderPath);
                isLatest = false;
            }
        } else if (code == 200) {
            updateView(200, null);
            isLatest = true;
        }

        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });
        // Checked first so that a second registration of the same instance is avoided.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this);
        }
    }

    /**
     * 10020 关闭页面；10021 转发选中的图片 (10019) 后关闭页面
     */
    @RxSubscribe(rxThreadMode = 1)
    public void onEvent(Message msg) {
        if (msg.what == RXBusCodeConstants.LABUM_BACK) {
            finish();
        }
        // The path in msg.obj is cast to String and posted in a new Message under the reply code.
        // It is not posted under the incoming message itself.
        if (msg.what == RXBusCodeConstants.SELECTED_SCAND_PHOTO) {
            String ret = (String) msg.obj;
            Message message = new Message();
            message.obj = ret;
            message.what = RXBusCodeConstants.SELECTED_SCAND_PHOTO_BACK;
            RxBus.getRxBus().post(message);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Re-queries the media store only to choose the branch, and the result is kept in a
            // local. backAction still reads the field snapshot.
            ArrayList<String> firstFist = getLatestImagePaths(100);
            if (firstFist != null) {
                backAction();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling that would finish the
            // activity does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回事件
     */
    private void backAction() {
        // Starts the album screen without finishing this activity.
        Intent intent = new Intent(this, ScanPhotoAlbumActivity.class);
        // Both extras are added only when the snapshot has at least one path. Otherwise the album
        // screen gets no latest info.
        if (firstFist != null && firstFist.size() > 0) {
            intent.putExtra("latest_count", firstFist.size());
            intent.putExtra("latest_first_img", firstFist.get(0));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 获取指定路径下的所有图片文件。
     */
    private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
        File folder = new File(folderPath);
        String[] allFileNames = folder.list();
        // File.list returns null when the path is not a readable directory. Both that case and an
        // empty directory return null, which updateView treats as no images.
        if (allFileNames == null || allFileNames.length == 0) {
            return null;
        }

        ArrayList<String> imageFilePaths = new ArrayList<>();

        // Walks the names in the reverse of the order File.list returned them and keeps only those
        // that Utility.isImage accepts by name.
        for (int i = allFileNames.length - 1; i >= 0; i--) {
            if (Utility.isImage(allFileNames[i])) {
                imageFilePaths.add(folderPath + File.separator + allFileNames[i]);
            }
        }
        return imageFilePaths;
    }

    /**
     * 获取最近照片列表
     */
    private ArrayList<String> getLatestImagePaths(int maxCount) {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = this.getContentResolver();

        // 只查询jpeg和png的图片
        Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                        MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);
        // Rows are sorted ascending by DATE_MODIFIED, so reading from the last row backward gives
        // newest first. With 250 rows and maxCount 100, rows 249 down to 150 are read. If there
        // are no rows, the result stays null.
        if (mCursor != null) {
            ArrayList<String> latestImagePaths = null;
            if (mCursor.moveToLast()) {
                latestImagePaths = new ArrayList<>();
                do {
                    // 获取图片的路径
                    String path = mCursor.getString(0);
                    latestImagePaths.add(path);
                } while (latestImagePaths.size() < maxCount && mCursor.moveToPrevious());
            }
            // The cursor is closed on every path where one was returned.
            mCursor.close();
            return latestImagePaths;
        }
        return null;
    }

    /**
     * 更新界面。
     */
    private void updateView(int code, String folderPath) {
        // Cleared first so that a null folder result leaves an empty grid, which shows emptyView.
        list.clear();

        if (code == 100) {
            // Title is the last path segment, for example "/storage/DCIM/Camera" gives "Camera". A
            // path with no separator is used whole.
            String folderName = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
            titleTV.setText(folderName);

            ArrayList<String> folderImagePaths = getAllImagePathsByFolder(folderPath);
            if (folderImagePaths != null) {
                list.addAll(folderImagePaths);
            }
        } else if (code == 200) {
            titleTV.setText("最近照片");

            ArrayList<String> latestImagePaths = getLatestImagePaths(100);
            if (latestImagePaths == null) {
                // Hides the back button when the latest query gives nothing, and shows it again
                // once images exist.
                mBack.setVisibility(View.GONE);
            } else {
                list.addAll(latestImagePaths);
                mBack.setVisibility(View.VISIBLE);
            }

        }
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            // Scrolls to the top only when there is something to show.
            mPhotoWall.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The old snapshot is emptied before it is replaced by a fresh query.
        if (firstFist != null) {
            firstFist.clear();
        }
        firstFist = getLatestImagePaths(100);

        int code = intent.getIntExtra(CODE, -1);
        if (code == 100) {
            String folderPath = intent.getStringExtra(FOLDER_PATH);
            if (isLatest
                    || (folderPath != null && !folderPath.equals(currentFolder))) {
                currentFolder = folderPath;
                updateView(100, folderPath);
                isLatest = false;
            }
        } else if (code == 200) {
            // Unlike initViewData, code 200 here reloads only when the grid is not already showing
            // the latest list.
            if (!isLatest) {
                updateView(200, null);
                isLatest = true;
            }
        }
    }
}
