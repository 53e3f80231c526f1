/*
 * Shows one image full screen and lets the user confirm it. The path or URI comes from the
 * IMAGE_PATH extra and is loaded with Glide. The left title button only closes the page. The right
 * "完成" button posts the path on RxBus under SELECTED_SCAND_PHOTO and then closes, so the choice
 * reaches a bus subscriber rather than coming back as an activity result.
 */
package com.dalsanor.withbiz.imagepicker.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.customview.TitleBuilder;
import com.dalsanor.withbiz.customview.TouchImageView;
import com.torvomex.RxBus.RxBus;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.StatusBarUtil;

@Route(path = "/dy_module_common_biz/PhotoViewPage")
public class PhotoViewActivity extends BaseActivity {
    public static final String IMAGE_PATH = "image_path";
    private TouchImageView mImage;
    private String mPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.scan_review_image;
    }

    @Override
    protected boolean getLightMode(){
        return false;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(PhotoViewActivity.this, Color.BLACK);//设置状态栏黑色
        mImage = findViewById(R.id.review_image);
        mPath = getIntent().getStringExtra(IMAGE_PATH);
        new TitleBuilder(PhotoViewActivity.this).setLeftImage(R.mipmap.title_back_white).setRightText("完成").
                setRightTextColor(R.color.white).setRightTextSize(16).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewActivity.this.finish();
            }
        }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries the extra exactly as received, which is null when the caller
                // passed no path; only the Glide load below substitutes an empty string.
                Message message = new Message();
                message.what = RXBusCodeConstants.SELECTED_SCAND_PHOTO;
                message.obj = mPath;
                RxBus.getRxBus().post(message);

                PhotoViewActivity.this.finish();
            }
        }).build();

        mImage.isClickBack(true);
        // A null path becomes an empty string before loading. default_image is shown while loading
        // and on error, and dontAnimate skips the transition when the image arrives.
        GlideApp.with(PhotoViewActivity.this).load(mPath == null ? "" : mPath).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).dontAnimate().into(mImage);
    }


}
