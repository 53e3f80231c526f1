/*
 * Grid picker for device photos that shows either the recent-photo list from MediaViewModel or the
 * images of one album passed in as a PhotoAlbumItem. The CODE extra chooses the starting view, and
 * onNewIntent switches views when a new intent arrives; isLatest and currentFolder record what is
 * on screen so that repeated requests are ignored. Every recent-list emission from the view model
 * is cached in firstFist and drawn through updateView, the one place that refills the list behind
 * PhotoWallAdapter. Done returns the selection as an activity result or as an RxBus message,
 * depending on FROM. Back opens PhotoAlbumActivity, a LABUM_BACK bus event finishes the page, and
 * onResume reloads when partial media access starts or stops.
 */
package com.dalsanor.withbiz.imagepicker.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.customview.RxView;
import com.dalsanor.withbiz.imagepicker.adapter.PhotoWallAdapter;
import com.dalsanor.withbiz.imagepicker.model.MediaViewModel;
import com.dalsanor.withbiz.imagepicker.model.PhotoAlbumBean;
import com.dalsanor.withbiz.imagepicker.model.PhotoAlbumItem;
import com.dalsanor.withbiz.imagepicker.utils.Utility;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;
import com.torvomex.utils.StatusBarUtil;
import com.torvomex.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/dy_module_common_biz/PhotoWallPage")
public class PhotoWallActivity extends BaseActivity {

    /**
     * Caller tag. Only "feedback", "afterSale_upload" and "addOrEditInvoiceActivity" make Done
     * return an activity result, and null sends the selection over RxBus; with any other value
     * Done does nothing.
     */
    public static final String FROM = "from";
    public static final String FORM_NUM = "form_num";//相册每个列表展示的徒片数量
    public static final String CODE = "code";//code = 100表示从相册跳转返回，code=200表示最近照片
    /**
     * Key of the Serializable PhotoAlbumItem, read only when CODE is 100.
     */
    public static final String FOLDER_PATH = "folderPath";

    private TextView mRightText;
    private ImageView mBack;
    private TextView titleTV;
    private TextView mDone;
    private GridView mPhotoWall;
    private PhotoWallAdapter adapter;
    private String mFrom;
    private View emptyView;
    /**
     * Passed to PhotoWallAdapter at creation and refilled in place by updateView, which then calls
     * notifyDataSetChanged.
     */
    private ArrayList<Uri> list = new ArrayList<>();

    private MediaViewModel viewModel;
    private View permissionTipLayout; // 添加权限提示布局引用
    /**
     * Keeps the last recent-photo list from the view model. onNewIntent(200) restores the recent
     * view from it, querying only while it is empty, and backAction reads its size and first entry.
     */
    private ArrayList<Uri> firstFist = new ArrayList<>();//拿到第一组本地图片list

    @Override
    protected int getLayoutId() {
        return R.layout.photo_wall;
    }

    @Override
    protected boolean getLightMode() {
        return false;
    }

    // 记录当前是否在"全部照片"页面（默认是最近照片）
    private String currentFolder = null;
    /**
     * True while the recent-photo view is shown, which is the default. Code 100 intents set it
     * false; code 200 intents and an onResume reload set it true.
     */
    private boolean isLatest = true;
    private boolean firstIn = true;




    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(PhotoWallActivity.this, getResources().getColor(R.color.main_title_bg), 0);
        titleTV = findViewById(R.id.user_top_view_title);
        titleTV.setText("最近照片");

        viewModel = new ViewModelProvider(this).get(MediaViewModel.class);

        mFrom = getIntent().getStringExtra(FROM);
        mBack = findViewById(R.id.user_top_view_back);
        mRightText = findViewById(R.id.user_top_view_right);
        mRightText.setText("取消");
        mRightText.setVisibility(View.VISIBLE);
        mDone = findViewById(R.id.photo_wall_done);
        mPhotoWall = findViewById(R.id.photo_wall_grid);
        emptyView = findViewById(R.id.photo_wall_empty);

        int form_num = getIntent().getIntExtra(FORM_NUM, 9);
        // form_num falls back to 9 when the caller omits FORM_NUM and is handed to the adapter
        // unchanged.
        adapter = new PhotoWallAdapter(PhotoWallActivity.this, list, form_num);
        mPhotoWall.setAdapter(adapter);
        // The grid shows emptyView whenever the adapter has no items, for example before the first
        // recent-photo emission arrives.
        mPhotoWall.setEmptyView(emptyView);

        // Defaults to -1 when absent, which matches neither branch, so only the observer below can
        // fill the grid.
        int code = getIntent().getIntExtra(CODE, -1);

        if (code == 100) {
            PhotoAlbumItem item = (PhotoAlbumItem) getIntent().getSerializableExtra(FOLDER_PATH);
            // isLatest is still true on first entry, so a code 100 launch always loads the album
            // here.
            if (isLatest || (item != null && !item.getBucketName().equals(currentFolder))) {
                currentFolder = item.getBucketName();
                updateView(100, item, null);
                isLatest = false;
            }
        } else if (code == 200) {
            // Starts the recent-photo query; the result arrives through the observer registered
            // below.
            viewModel.getPhotoWallMediaList();
            isLatest = true;
        }
        // Each emission replaces the cached firstFist and redraws the recent view, whichever view
        // is showing. onResume sets isLatest and the title before reloading so that this redraw
        // matches that state.
        viewModel.getMWallList().observe(PhotoWallActivity.this,list->{
            firstFist = list;
            updateView(200,null, list);
        });

        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoWallActivity.this.finish();
            }
        });


        RxView.setOnClickListeners(new RxView.Action1<View>() {

            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast and keeps the page open.
                ArrayList<Uri> selectImages = adapter.getSelectImages();
                if (selectImages.size() > 0) {
                    if (mFrom != null) {
                        // The three recognised callers get the same result: the selected URIs
                        // under "paths" and CODE 100, after which the page closes.
                        if (mFrom.equals("feedback")) {

                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("paths", selectImages);
                            intent.putExtra(CODE, 100);//从相册相机返回的数据
                            setResult(RESULT_OK, intent);
                            PhotoWallActivity.this.finish();
                        } else if (mFrom.equals("afterSale_upload")) {

                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("paths", selectImages);
                            intent.putExtra(CODE, 100);//从相册相机返回的数据
                            setResult(RESULT_OK, intent);
                            PhotoWallActivity.this.finish();
                        }else if (mFrom.equals("addOrEditInvoiceActivity")) {

                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("paths", selectImages);
                            intent.putExtra(CODE, 100);//从相册相机返回的数据
                            setResult(RESULT_OK, intent);
                            PhotoWallActivity.this.finish();
                        }
                    } else {
                        // With no FROM extra, the selection goes out on RxBus as message 10022
                        // with arg1 100 and the ArrayList<Uri> in obj, and the page closes.
                        Message message = new Message();
                        message.what = 10022;
                        message.arg1 = 100;
                        message.obj = selectImages;
                        RxBus.getRxBus().post(message);
                        PhotoWallActivity.this.finish();
                    }
                } else {
                    ToastUtil.toastShow(PhotoWallActivity.this, "请选择照片");
                }
            }
        }, mDone);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });

        // Registration lets onEvent receive LABUM_BACK; the isRegister check stops a second
        // registration of the same instance.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this);
        }

        // 注册RxBus
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this);
        }
        
        // 检测并显示部分权限提示
        checkAndShowPartialAccessTip();
    }

    /**
     * Opens the album list with the recent-photo count under latest_count and the first recent URI
     * as text under latest_first_img; both extras are left out while firstFist is empty. This page
     * is not finished here; it closes on Cancel, on Done or on a LABUM_BACK event.
     */
    private void backAction() {
        Intent intent = new Intent(PhotoWallActivity.this, PhotoAlbumActivity.class);
        if(firstFist != null && firstFist.size()>0){
            intent.putExtra("latest_count", firstFist.size());
            intent.putExtra("latest_first_img",firstFist.get(0).toString());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Refills the grid for code 100 (an album item) or 200 (a recent list). The list and
     * selections are cleared and the adapter notified first, so selections never carry over
     * between views, and any other code leaves the grid empty. For 200, a null list hides the back
     * arrow, while a non-null one, even if empty, shows it.
     */
    private void updateView(int code, PhotoAlbumItem item, ArrayList<Uri> datas) {
        list.clear();
        adapter.clearSelectionMap();
        adapter.notifyDataSetChanged();
        if (code == 100) {  //文件夹调用

            titleTV.setText(item.getBucketName());
            list.addAll(getImageList(item));
        } else if (code == 200) {
            titleTV.setText("最近照片");
            
            if (datas != null) {
                list.addAll(datas);
                mBack.setVisibility(View.VISIBLE);
            } else {
                mBack.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the top only when there are items, e.g. after switching from a long album to
        // a shorter one.
        if (list.size() > 0){
            mPhotoWall.smoothScrollToPosition(0);
        }
    }

    /**
     * Converts each PhotoAlbumBean's URI string with Uri.parse, keeping the album's order; an
     * album with no beans yields an empty list.
     */
    private ArrayList<Uri> getImageList(PhotoAlbumItem item) {
        ArrayList<Uri> result = new ArrayList<>();
        List<PhotoAlbumBean> list = item.getList();
        for (PhotoAlbumBean bedll : list) {
            result.add(Uri.parse(bedll.getUri()));
        }
        return result;
    }

    private ArrayList<Uri> getLatestImagePaths(int n) {
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";

        String[] selectionArgs = {"image/jpg", "image/jpeg", "image/png"};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);
        ArrayList<Uri> uris = null;
        if (cur != null && cur.moveToFirst()) {
            uris = new ArrayList<Uri>();
            do {
                long audioId = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media._ID));
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + audioId);
                uris.add(uri);
            } while (uris.size() < n && cur.moveToNext());
            cur.close();
        }
        return uris;
    }

    /**
     * Returns an ArrayList of the image paths under a given folder, or null if the folder is empty or unreadable.
     *
     * @param folderPath the folder to scan for images
     * @return an ArrayList of image paths
     */
    private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
        ArrayList<String> res = new ArrayList<String>();
        File folderFile = new File(folderPath);
        String[] files = folderFile.list();
        if (files == null || files.length == 0) {
            return null;
        }

        for (int i = files.length - 1; i >= 0; i--) {
            String path = files[i];
            if (Utility.isImage(path)) {
                res.add(folderPath + File.separator + path);
            }
        }

        return res;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewData so the bus no longer delivers to a destroyed
        // page.
        if(RxBus.getRxBus().isRegister(this)){
            RxBus.getRxBus().unRegister(this);
        }
    }
    /**
     * Only LABUM_BACK is handled, which closes this page; all other codes are ignored.
     */
    @RxSubscribe(rxThreadMode = 1)
    public void onEvent(Message message) {
        switch (message.what) {
            //处理
            case RXBusCodeConstants.LABUM_BACK:
                this.finish();
                break;
        }

    }

    /**
     * Returning true consumes KEYCODE_BACK, so the system back never finishes
     * this page directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当keyCode=4时，调用Back事件
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key does the same as the title back arrow.
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        // Receives a new intent for this existing page and uses the same CODE values as
        // initViewData.
        super.onNewIntent(intent);
        int code = intent.getIntExtra(CODE, -1);

        // Example: while album A is shown, a code 100 intent for A is ignored and one for B loads
        // B; from the recent view, any album loads.
        if (code == 100) {
            PhotoAlbumItem item = (PhotoAlbumItem) intent.getSerializableExtra(FOLDER_PATH);
            // 只有在"全部照片"页面或者参数文件夹与当前显示的文件夹不同时才更新
            if (isLatest || (item != null && !item.getBucketName().equals(currentFolder))) {
                currentFolder = item.getBucketName();
                updateView(100, item, null);
                isLatest = false;
            }
        } else if (code == 200) {
            // 只有在不是"最近照片"页面时才更新
            if (!isLatest) {
                // Redraws from the cached list first and queries only while the cache is empty;
                // the query result then redraws again through the observer.
                updateView(200, null, firstFist);
                if (firstFist == null || firstFist.isEmpty()) {
                    viewModel.getPhotoWallMediaList();
                }
                isLatest = true;
            }
        }
    }


    /**
     * Starts false, so a page first resumed under partial access reloads once, and if an album was
     * shown it falls back to the recent view.
     */
    private boolean lastWasPartialAccess = false; // 添加记录上次权限状态
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // 检查权限状态是否发生变化
        boolean currentlyPartialAccess = isPartialMediaAccess();
        Log.d("PhotoWallActivity", "onResume - 上次是否部分访问: " + lastWasPartialAccess);
        Log.d("PhotoWallActivity", "onResume - 当前是否部分访问: " + currentlyPartialAccess);
        
        // 如果权限状态发生变化，需要重新加载数据
        if (lastWasPartialAccess != currentlyPartialAccess) {
            Log.d("PhotoWallActivity", "权限状态发生变化，重新加载数据");
            // Stores the new state before reloading so that the next resume compares against it.
            lastWasPartialAccess = currentlyPartialAccess;
            
            // 根据当前显示的内容重新加载对应数据
            if (isLatest) {
                // 当前显示的是"最近照片"
                Log.d("PhotoWallActivity", "重新加载最近照片");
                viewModel.getPhotoWallMediaList();
            } else {
                // 当前显示的是相册照片，重新加载全部照片（需要回到全部照片页面）
                Log.d("PhotoWallActivity", "重新加载相册照片");
                // Album contents come from the intent, not the view model, so the page returns to
                // the recent view and reloads that; the observer redraws it when the data arrives.
                currentFolder = null;
                isLatest = true;
                titleTV.setText("最近照片");
                viewModel.getPhotoWallMediaList();
            }
        } else {
            Log.d("PhotoWallActivity", "权限状态未变化");
        }
        
        // 确保记录更新
        if (!lastWasPartialAccess && currentlyPartialAccess) {
            lastWasPartialAccess = true;
        } else if (!lastWasPartialAccess && !currentlyPartialAccess) {
            lastWasPartialAccess = false;
        }
    }

    /**
     * 检测是否只有部分媒体权限（仅 Android 14+ 可用）。
     * 
     * @return 如果只有部分访问权限，返回 true；否则返回 false
     */
    private boolean isPartialMediaAccess() {
        // 检查 Android 14+ 的部分照片权限
        int visualPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        int imagesPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");

        // Partial means the user-selected permission is granted while READ_MEDIA_IMAGES is not;
        // once full image access is granted, this returns false.
        return visualPermission == PackageManager.PERMISSION_GRANTED &&
                imagesPermission != PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * 检查并显示部分权限提示
     */
    private void checkAndShowPartialAccessTip() {
        // The tip is looked up and shown only on API 34 and above, once per initViewData; this
        // method only ever makes it visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 找到权限提示布局
            permissionTipLayout = (android.view.View) findViewById(R.id.permission_tip_layout);
            
            if (isPartialMediaAccess()) {
                permissionTipLayout.setVisibility(android.view.View.VISIBLE);
                // 添加点击事件跳转到应用设置
                permissionTipLayout.setOnClickListener(v -> {
                    // Opens this app's system details page, where permissions can be changed; on
                    // return, onResume compares the access state again.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(android.net.Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                });
            }
        }
    }

}
