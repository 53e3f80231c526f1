/*
 * Shows a bottom share sheet and also receives callbacks from the WeChat SDK. onCreate copies the
 * intent extras into a WXShareHelper, styles the sheet and wires the click handlers. It then
 * passes the intent to the SDK, which calls onReq or onResp. onResume relabels both share options
 * depending on whether the app is installed, and the click handlers read that label text back to
 * decide whether to act. A click sets shareSuccess. On the next onResume, that flag, together with
 * a goods id, closes the sheet and reports the share. onReq turns a message opened from WeChat
 * into an ARouter navigation, sending the user to the login page first when the target requires
 * it.
 */
package com.dorvevan.dayi.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.databinding.ShareDialogBinding;
import com.dalsanor.withbiz.share.WXShareHelper;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.ShareActivityUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.LogUtil;
import com.torvomex.utils.SPUtils;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信回调类
 */
@Route(path = "/dy_module_app1/WXEntryActivity")
public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate before any other method reads it.
     */
    private ShareDialogBinding binding;
    WXShareHelper wxShareHelper;
    /**
     * Set when a share is started from a click and read in onResume, which runs after the user
     * returns from the other app.
     */
    private boolean shareSuccess = false;
    String shareTitle_ID;
    /**
     * When non-empty, it is reported through ShareActivityUtils.share after a response or a
     * completed share.
     */
    String shareGoodsID;    //商品id

    private void cancel_share() {
        finish();
    }

    @Override
    public void finish() {
        // Every finish, including cancel and the SDK callbacks, applies the push-up animation
        // pair.
        super.finish();
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    String shareUrl;

    private void weiXinOnclick() {
        // onResume writes "未安装" (not installed) into this label when the app is missing, so the
        // click does nothing in that case.
        if ("未安装".equals(binding.weixinText.getText().toString())) {
            return;
        }
        // A local bitmap path selects the image share to the chat session scene; without one, the
        // helper's other share method is used.
        if (!TextUtils.isEmpty(wxShareHelper.getmShareBitmapPath())) {
            wxShareHelper.share2WX(SendMessageToWX.Req.WXSceneSession);
        }else {
            wxShareHelper.share2WeiXin();
        }
        // Marks only that a share was started; it is not a confirmed success.
        shareSuccess = true;
    }

    public void friendLineOnclick() {
        if ("未安装".equals(binding.friendLineText.getText().toString())) {
            return;
        }
        if (!TextUtils.isEmpty(wxShareHelper.getmShareBitmapPath())) {
            wxShareHelper.share2WX(SendMessageToWX.Req.WXSceneTimeline);
        }else {
            wxShareHelper.share2FriendLine();
        }
        shareSuccess = true;
    }


    /**
     * @Description 设置路由跳转的传值数据
     * @param data 传入的json数据
     */
    private Postcard setIntentData(Postcard postcard , String data){
        // Copies each top-level JSON field into the postcard using its own type. For example,
        // {"id":5,"name":"x","ok":true} adds int id=5, string name="x" and boolean ok=true. Longs,
        // nested objects and arrays are only logged. If the data is malformed, the JSONException
        // is printed and the postcard is returned unchanged.
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                Object value = jsonObject.opt(key);
                if (null != value){
                    //参数与Intent的方式相同，当传入的key相同的时候，后者会覆盖前者
                    if (value instanceof Integer){
                        postcard.withInt(key , (Integer) value);
                    }else if (value instanceof String){
                        postcard.withString(key , (String)value);
                    }else if (value instanceof Double) {
                        postcard.withDouble(key , (Double) value);
                    }else if (value instanceof Boolean) {
                        postcard.withBoolean(key ,(Boolean) value);
                    }
                    LogUtil.output("setIntentData == "+key +"   ---------value = "+value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postcard;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width and content height, anchored to the bottom, so the activity appears as a
        // sheet rather than a full screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        shareTitle_ID = getIntent().getStringExtra("share_title_id");
        shareGoodsID = getIntent().getStringExtra("share_goods_id");
        String shareTitle_title = getIntent().getStringExtra("share_timelineTitle_title");

        String shareImgURl = getIntent().getStringExtra("SHARE_IMG");
        String shareType = getIntent().getStringExtra("SHARE_TYPE");
        // Mini-program fields default to not sharing, type 0 and a 150 by 120 size when the caller
        // omits them.
        boolean isShare2MiniProgram = getIntent().getBooleanExtra("SHARE_2_MINI_PROGRAM", false);
        boolean is521Activity = getIntent().getBooleanExtra("ISFOR521", false);
        String shareTitle = getIntent().getStringExtra("SHARE_TITLE");
        String share2MiniProgramPath = getIntent().getStringExtra("SHARE_2_MINI_PROGRAM_PATH");
        int miniType = getIntent().getIntExtra("MINI_PROGRAM_TYPE", 0);
        String shareContent = getIntent().getStringExtra("SHARE_CONTENT"); //描述
        int width = getIntent().getIntExtra("MINI_PROGRAM_WIDTH", 150);
        int height = getIntent().getIntExtra("MINI_PROGRAM_HEIGHT", 120);
        shareUrl = getIntent().getStringExtra("SHARE_URL");
        // Fallback image given to the helper as its default share image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_defaul_share);
        String shareBitmapPath = getIntent().getStringExtra("SHARE_BITMAP");
        String miniAppId = getIntent().getStringExtra("miniAppId");
        Serializable shareValues = getIntent().getSerializableExtra("share_dyagent_valuestring");

        //判断是否支持朋友圈分享
        boolean isSupportFriendsLine = getIntent().getBooleanExtra("IS_SUPPORT_FRIENDS_LINE", true);

        // Friends-line sharing is on unless the caller passes false.
        if (!isSupportFriendsLine) {
            binding.friendLineLayout.setVisibility(View.GONE);
        }

        WXShareHelper.Builder builder = new WXShareHelper.Builder()
                .setContext(this)
                .setWidth(width)
                .setHeight(height)
                .setShareTitle_ID(shareTitle_ID)
                .setTimelineTitle(shareTitle_title)
                .setShareImgURl(shareImgURl)
                .setShareType(shareType)
                .setIsShare2MiniProgram(isShare2MiniProgram)
                .setIs521Activity(is521Activity)
                .setShareTitle(shareTitle)
                .setShare2MiniProgramPath(share2MiniProgramPath)
                .setMiniProgramType(miniType)
                .setMiniAppId(miniAppId)
                .setShareContent(shareContent)
                .setShareUrl(shareUrl)
                .setDetaultShareImage(bmp)
                .setShareBitmapPath(shareBitmapPath)
                .setShareValues(shareValues);
        wxShareHelper = new WXShareHelper(builder);
        // Lets the SDK dispatch any callback carried by the launch intent to onReq or onResp.
        wxShareHelper.getmWeixinAPI().handleIntent(getIntent(), this);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // 25dp corners give the cancel button a pill shape.
        gradientDrawable.setCornerRadius(CommonAppUtils.dip2px(this, 25f));
        gradientDrawable.setColor(Color.parseColor("#ffefefef"));
        binding.cancelShare.setBackground(gradientDrawable);

        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded by 15dp.
        float[] cornerRadii = new float[]{
                AppUtils.dip2px(this, 15f),
                AppUtils.dip2px(this, 15f),
                AppUtils.dip2px(this, 15f),
                AppUtils.dip2px(this, 15f),
                0f, 0f, 0f, 0f
        };
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(cornerRadii);
        drawable.setColor(ContextCompat.getColor(this, R.color.white));

        binding.clShareType.setBackground(drawable);

        //预加载分享的图片
        GlideApp.with(this).load(shareImgURl).preload();
        binding.cancelShare.setOnClickListener(view -> cancel_share());
        binding.weixinText.setOnClickListener(view -> weiXinOnclick());
        binding.weixinIcon.setOnClickListener(view -> weiXinOnclick());
        binding.friendLineIcon.setOnClickListener(view -> friendLineOnclick());
        binding.friendLineText.setOnClickListener(view -> friendLineOnclick());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one, then lets the SDK
        // deliver any callback it carries.
        setIntent(intent);
        if (wxShareHelper.getmWeixinAPI() != null) {
            wxShareHelper.getmWeixinAPI().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        try {
            // Only messages opened from WeChat are handled; every other request just closes the
            // activity in finally.
            if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                if (req instanceof ShowMessageFromWX.Req) {
                    WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) req).message;
                    if (wxMsg.mediaObject instanceof WXAppExtendObject) {
                        WXAppExtendObject extendObject = (WXAppExtendObject) wxMsg.mediaObject;
                        // extInfo must be JSON; a null or malformed value throws, is caught below
                        // and only closes the activity.
                        String jsonStr = extendObject.extInfo;
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String path = jsonObject.optString("path");
                        if (!TextUtils.isEmpty(path)){
                            // data must also be a JSON object. If it is missing, optString gives
                            // "", parsing fails and nothing is opened.
                            String data = jsonObject.optString("data");
                            boolean isLogin = SPUtils.getBoolean(this,"isLogin" , false);
                            JSONObject dataJson = new JSONObject(data);
                            int authType = dataJson.optInt("authType");
                            // authType 1 with no stored login sends the user to the login page.
                            // The target path and the original data, wrapped as {"data": ...}, go
                            // with it so the login page can continue to the target afterwards.
                            if (authType == 1 && !isLogin){
                                //1.路由拦截 -。去登陆
                                JSONObject loginParams = new JSONObject();
                                loginParams.put("data" , data);
                                Postcard loginPostcard = AppUtils.startLoginActivity_getPostcard();
                                setIntentData(loginPostcard , data).withString("LOGIN_TO_ROUTE_PATH" ,path)
                                        .withString("LOGIN_TO_PARAMS" , loginParams.toString()).navigation();
                            }else {
                            //2.直接跳转
                                //主路由
                                ARouter arouter = ARouter.getInstance();
                                // Otherwise the path is opened directly, with each data field as a
                                // typed extra and the raw JSON string under "data".
                                Postcard router = arouter.build(path);
                                //传参
                                setIntentData(router , data).withString("data" , data).navigation();
                            }
                        }else {
                            // Without a path, the message opens the limited goods detail page;
                            // absent ids are passed as empty strings.
                            String goods_id = jsonObject.optString("goodsId");
                            String rule_id = jsonObject.optString("ruleId");
                            String product_id = jsonObject.optString("productId");
                            ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4LimitedPage")
                                    .withString("goodId", goods_id)
                                    .withString("ruleId",rule_id)
                                    .withString("productId", product_id)
                                    .navigation();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the activity on every outcome, including a parse error.
            finish();
        }

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Any SDK response closes the sheet, and a goods id, when present, is reported as shared.
        finish();
        if (!TextUtils.isEmpty(shareGoodsID)) {
            ShareActivityUtils.share(shareGoodsID);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        String weixinText, friendlineText;
        Drawable weixinImage, friendlineImage;
        // Runs on every resume, so the labels reflect whether the app was installed or removed
        // while away.
        if (wxShareHelper.getmWeixinAPI().isWXAppInstalled()) {
            weixinImage = ContextCompat.getDrawable(this, R.mipmap.share_wx_icon);
            friendlineImage = ContextCompat.getDrawable(this, R.mipmap.friend_line);
            weixinText = "分享微信好友";
            friendlineText = "分享朋友圈";
        } else {
            weixinImage = ContextCompat.getDrawable(this, R.mipmap.share_weixin_gray);
            friendlineImage = ContextCompat.getDrawable(this, R.mipmap.share_friends_lin_gray);
            weixinText = "未安装";
            friendlineText = "未安装";
        }
        binding.weixinText.setText(weixinText);
        binding.weixinIcon.setImageDrawable(weixinImage);
        binding.friendLineText.setText(friendlineText);
        binding.friendLineIcon.setImageDrawable(friendlineImage);
        // After returning from a started share, the sheet closes, the flag resets and the goods id
        // is reported; without a goods id the sheet stays open.
        if (shareSuccess && !TextUtils.isEmpty(shareGoodsID)) {
            finish();
            shareSuccess = false;
            ShareActivityUtils.share(shareGoodsID);
        }

    }
}
