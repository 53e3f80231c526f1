/*
 * Full-screen, read-only preview of one image. The IMAGE_PATH extra is loaded into a
 * TouchImageView with Glide, and the page closes with a fade transition. It uses its own layout
 * and gives the title builder only setLeftImage(0), with no click listener.
 */
package com.dalsanor.withbiz.imagepicker.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.customview.TitleBuilder;
import com.dalsanor.withbiz.customview.TouchImageView;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.StatusBarUtil;

@Route(path = "/dy_module_common_biz/ReviewImage4CertPage")
public class ReviewImage4CertActivity extends BaseActivity {
    public static final String IMAGE_PATH = "image_path";
    private TouchImageView mImage;
    private String mPath;

    @Override
    protected int getLayoutId() {
        return R.layout.scan_review_image_4_cert;
    }

    @Override
    protected boolean getLightMode(){
        return false;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(ReviewImage4CertActivity.this, getResources().getColor(R.color.black), 0);
        new TitleBuilder(ReviewImage4CertActivity.this).setLeftImage(0);
        mImage = findViewById(R.id.review_image);
        mPath = getIntent().getStringExtra(IMAGE_PATH);
        // Null and empty extras are both normalised to an empty string before loading.
        if(TextUtils.isEmpty(mPath)){
            mPath = "";
        }

        mImage.isClickBack(true);

        // default_image covers both the loading state and a failed load.
        GlideApp.with(ReviewImage4CertActivity.this).load(mPath).placeholder(R.mipmap.default_image).dontAnimate().error(R.mipmap.default_image).into(mImage);
    }

    @Override
    public void finish() {
        // The transition is applied after super.finish(), so every call to finish() on this page
        // uses the my_alpha_finish and my_alpha_action fade.
        super.finish();
        overridePendingTransition(R.anim.my_alpha_finish,R.anim.my_alpha_action);
    }

}
