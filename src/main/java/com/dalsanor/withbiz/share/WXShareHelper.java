/*
 * Builds WeChat share requests and sends them through the Tencent OpenSDK IWXAPI. A request can be
 * a web page link to the timeline or a chat, a mini program card to a chat, or a saved bitmap file
 * as an image. Builder collects the settings, and the constructor copies them, may decode an image
 * file, registers the app and starts an asynchronous Glide load of shareImgURl into mShareImage.
 * share2FriendLine and share2WeiXin load the image again when mShareImage is still null, then call
 * shareToFriendLine or shareToWeixin, which pick the title, scale and JPEG-compress a thumbnail
 * toward a size target and call sendReq. mShareImage is written by the constructor's load, the
 * entry points and the share methods, so a share uses whichever image is set at that moment.
 */
package com.dalsanor.withbiz.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.constants.DayiConstants;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.glideConfig.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.HashMap;

public class WXShareHelper {

    private Context mContext;
    /**
     * Created and registered by the constructor; every send path in this class calls sendReq on
     * it, and getmWeixinAPI hands it out.
     */
    protected IWXAPI mWeixinAPI = null;

    /**
     * Fallback image: passed to setThumbImage on every link or card message, and copied into
     * mShareImage whenever that is still null or a load fails.
     */
    private Bitmap mDetaultShareImage = null;
    /**
     * Source of the compressed thumbData; it may come from the builder, the decoded file, a Glide
     * load or the fallback, and the share methods overwrite it, so a change made by one share
     * carries into the next.
     */
    private Bitmap mShareImage = null;

    private String shareImgURl;
    private String shareTitle;
    /**
     * Selects a title template in shareToFriendLine; only "activity_detail" also changes the chat
     * title in shareToWeixin.
     */
    private String shareType = "";
    private String shareContent;
    private String timelineTitle;

    /**
     * When true and a fallback image exists, the timeline share replaces mShareImage with the
     * fallback before building the thumbnail.
     */
    private boolean is521Activity = false;

    private boolean isShare2MiniProgram = false;
    private int miniProgramType = 0;
    private String share2MiniProgramPath = "";
    private String miniAppId;

    private int mWidth = 0;
    private int mHeight = 0;
    private String shareTitle_ID = "";
    private String shareUrl;

    /**
     * Path of a bitmap file that share2WX decodes and sends as a whole image rather than as a
     * link.
     */
    private String mShareBitmapPath;

    /**
     * Extra key/value pairs copied into each share's analytics event; when null, no event is sent.
     */
    private HashMap<String,String> shareValues;

    /**
     * Values are copied first so that the file decode below can override the builder's
     * mShareImage, and a Glide load started afterwards can override both once it completes.
     */
    public WXShareHelper(Builder builder) {
        this.mContext = builder.getContext(builder);
        this.mDetaultShareImage = builder.getDefaultShareImage(builder);
        this.mShareImage = builder.getShareImage(builder);
        this.shareImgURl = builder.getShareImgURl(builder);
        this.shareTitle = builder.getShareTitle(builder);
        this.timelineTitle = builder.getTimelineTitle(builder);
        this.shareType = builder.getShareType(builder);
        this.is521Activity = builder.getIs521Activity(builder);
        this.isShare2MiniProgram = builder.getIsShare2MiniProgram(builder);
        this.miniProgramType = builder.getMiniProgramType(builder);
        this.share2MiniProgramPath = builder.getShare2MiniProgramPath(builder);
        this.shareContent = builder.getShareContent(builder);
        this.shareUrl = builder.getShareUrl(builder);
        this.mWidth = builder.getWidth(builder);
        this.mHeight = builder.getHeight(builder);
        this.shareTitle_ID = builder.getShareTitle_ID(builder);
        this.mShareBitmapPath = builder.getShareBitmapPath(builder);
        this.miniAppId = builder.getMiniAppId(builder);
        this.shareValues = builder.getShareValues(builder);
        // A downloaded image file becomes the shared image, and its thumbnail the fallback thumb.
        if (builder.mDetaultShareImageFile != null) {
            // decodeFile yields null for an unreadable or undecodable file, and then the builder's
            // images stay as they were; the 150x150 thumb is only made when no default image was
            // given.
            Bitmap fileImage = BitmapFactory.decodeFile(builder.mDetaultShareImageFile.getAbsolutePath());
            if (fileImage != null) {
                this.mShareImage = fileImage;
                if (this.mDetaultShareImage == null) {
                    this.mDetaultShareImage = Bitmap.createScaledBitmap(fileImage, 150, 150, true);
                }
            }
        }

        // mWeixinAPI starts as null, so inside the constructor this branch always runs and each
        // helper creates and registers its own API instance.
        if (mWeixinAPI == null) {
            String appId = DayiConstants.WEIXIN_APP_ID;
            mWeixinAPI = WXAPIFactory.createWXAPI(mContext, appId, true);
            // 将该app注册到微信
            mWeixinAPI.registerApp(appId);
        }

        // The load is asynchronous: the constructor returns with mShareImage still at its builder
        // or file value, possibly null, and onResourceReady replaces it later on the main thread.
        if (!TextUtils.isEmpty(shareImgURl)) {
            GlideApp.with(CommonApplicationLike.getInstance().getApplication())
                    .load(shareImgURl)
                    .centerCrop()
                    .error(R.mipmap.icon_defaul_share)
                    .placeholder(R.mipmap.icon_defaul_share)
                    .dontAnimate()
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The cast requires Glide to deliver a BitmapDrawable for this URL.
                            mShareImage = ((BitmapDrawable) resource).getBitmap();
                        }
                    });
        } else {
            // With no URL and no image yet, the default image is used, and that may itself be null.
            if (mShareImage == null) {
                mShareImage = mDetaultShareImage;
            }
        }
    }

    /**
     * Encodes at JPEG quality 100 in a single pass with no size limit, unlike
     * compressBitmapToByteArray, so the result can be large.
     */
    protected static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        byte[] ret = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Re-encodes as JPEG at falling quality until the bytes fit within maxLength KB or quality 5
     * has been tried, and returns the last attempt even if it is still too big. Example: a 2000 KB
     * image with maxLength 32 steps by 15 through 100, 85, 70, 55, 40, 25, 10 and 5, at most eight
     * passes, and stops early once an attempt is at most 32768 bytes.
     */
    private byte[] compressBitmapToByteArray(Bitmap bitmap, int maxLength) {
        int size = getBitmapSizeInKb(bitmap);
        Log.d("compressBitmapArray===", size + "");
        // Images over 1024 KB at full quality drop 15 points per pass instead of 5, cutting the
        // worst case from twenty passes to eight.
        int qualityStep = 5;
        if (size > 1024) {
            qualityStep = 15;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        int usedQuality;
        do {
            usedQuality = quality;
            // Each pass starts from an empty buffer, so output.size() measures only the current
            // attempt.
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);// CompressFormat.JPEG压缩格式
            quality -= qualityStep;
            // Clamping at 5 lets the lowest quality be tried exactly once; usedQuality then equals
            // 5 and the loop ends, whereas 10 minus 15 would otherwise give a negative quality.
            if (quality < 5) {
                quality = 5;
            }
            Log.d("quality===", quality + "");
            // 判断压缩过后的图片大小是否小于最大值，如果大于最大值需要继续压缩；已用最低质量压缩时停止
        } while (output.size() > maxLength * 1024 && usedQuality > 5);
        byte[] ret = output.toByteArray();
        Log.d("compressArray===", ret.length / 1024 + "");
        return ret;
    }

    /**
     * 获取图片按JPEG最高质量压缩后的大小（KB）
     */
    private int getBitmapSizeInKb(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Integer division rounds down, so 1048575 bytes count as 1023 KB and keep the 5-point
        // step.
        return output.toByteArray().length / 1024;
    }

    /**
     * Sends the web page link to the timeline. Title and description get the same chosen text, and
     * the thumbnail is compressed synchronously on the calling thread, which is the main thread
     * when reached from the Glide callbacks.
     */
    private void shareToFriendLine() {

        //统计分享朋友圈
        if(shareValues!=null){
            // The lambda copies every shareValues entry into the map DYAgentUtils supplies and
            // returns null.
            DYAgentUtils.sendData(mContext,"share_pyq",(UMengValue -> {
                UMengValue.putAll(shareValues);
                return null;
            }));
        }

        String title = shareTitle;

        // A non-empty timelineTitle replaces shareTitle, but any matching shareType below
        // overrides it again.
        if (!TextUtils.isEmpty(timelineTitle)) {
            title = timelineTitle;
        }

        // At most one branch matches, and an unknown or empty shareType keeps the title chosen
        // above. Example: "goods_detail" with shareTitle "Tea" yields "好物推荐-Tea", and "teaBook"
        // with content "Intro" yields "Tea：Intro".
        if (!TextUtils.isEmpty(shareType) && "teaBook".equals(shareType)) {
            title = shareTitle + "：" + shareContent;
        } else if (!TextUtils.isEmpty(shareType) && "teaArticle".equals(shareType)) {
            title = shareTitle;
        } else if (!TextUtils.isEmpty(shareType) && "goods_detail".equals(shareType)) {
            title = "好物推荐-" + shareTitle;
        } else if (!TextUtils.isEmpty(shareType) && "homebanner".equals(shareType)) {
            title = shareTitle;
        } else if (!TextUtils.isEmpty(shareType) && "activity_detail".equals(shareType)) {
            title = "“" + shareTitle + "”报名中";
        } else if(!TextUtils.isEmpty(shareType) && "subscribe_activity".equals(shareType)){
            title = shareTitle + " "+ shareContent;
        }

        WXWebpageObject textObj = new WXWebpageObject();
        textObj.webpageUrl = shareUrl;

        WXMediaMessage msg = new WXMediaMessage(textObj);
        // The same text, truncated to 100 characters, also becomes the description below.
        msg.title = subShareContent(title);
        msg.setThumbImage(mDetaultShareImage);

        // thumbData set here overwrites what setThumbImage produced; with no mShareImage, only the
        // setThumbImage result remains.
        if (mShareImage != null) {
            // The assignment persists, so later shares from the same helper also use the fallback
            // image.
            if (is521Activity && mDetaultShareImage != null) {
                mShareImage = mDetaultShareImage;
            }
            // Scaling to a fixed 300x300 ignores the aspect ratio; the scaled copy is then
            // compressed toward 32 KB.
            Bitmap temp = Bitmap.createScaledBitmap(mShareImage, 300, 300, true);
            msg.thumbData = compressBitmapToByteArray(temp, 32);
        }
        msg.description = subShareContent(title);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        mWeixinAPI.sendReq(req);
    }

    /**
     * Sends to a chat session, either as a mini program card with an unscaled image and a 128 KB
     * target, or as a web page link with a 300x300 thumbnail and a 32 KB target. When there is an
     * image, compression runs in CompressBitmapTask and sendReq is called from its onPostExecute,
     * after this method has returned.
     */
    private void shareToWeixin() {

        //统计分享好友
        if(shareValues!=null){
            DYAgentUtils.sendData(mContext,"share_hy",(UMengValue -> {
                UMengValue.putAll(shareValues);
                return null;
            }));
        }

        WXMediaMessage msg = new WXMediaMessage();
        Bitmap temp;
        int size = 32;
        String type = "img";

        if (isShare2MiniProgram) {

            size = 128;
            type = "miniProgram";

            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = shareUrl; // 兼容低版本的网页链接 需要填分享内容的Url
            miniProgram.miniprogramType = miniProgramType;// 正式版:0，测试版:1，体验版:2
            // An empty or null miniAppId falls back to the fixed literal id.
            miniProgram.userName = TextUtils.isEmpty(miniAppId) ? "gh_xxxxxxxxxxxx" : miniAppId; // 小程序原始ID
            miniProgram.path = share2MiniProgramPath; //小程序页面路径
            msg.mediaObject = miniProgram;

            msg.title = subShareContent(shareTitle);
            msg.description = subShareContent(shareContent);
            msg.setThumbImage(mDetaultShareImage);

            // The fallback is stored into mShareImage, so it also serves later shares from this
            // helper.
            if (mShareImage == null) {
                mShareImage = mDetaultShareImage;
            }

            // The mini program thumbnail is the full-size image rather than a scaled copy, so only
            // the quality steps work toward the 128 KB target.
            temp = mShareImage;

        } else {
            WXWebpageObject textObj = new WXWebpageObject();
            textObj.webpageUrl = shareUrl;
            msg.mediaObject = textObj;

            if (!TextUtils.isEmpty(shareType) && "activity_detail".equals(shareType)) {
                msg.title = subShareContent("“" + shareTitle + "”报名中");
            } else {
                msg.title = subShareContent(shareTitle);
            }
            msg.setThumbImage(mDetaultShareImage);
            msg.description = subShareContent(shareContent);

            if (mShareImage == null) {
                mShareImage = mDetaultShareImage;
            }

            // Both images may be null, in which case no thumbData is computed.
            temp = mShareImage == null ? null : Bitmap.createScaledBitmap(mShareImage, 300, 300, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // Without an image, the request goes out at once, carrying only what setThumbImage
        // provided.
        if (temp == null) {
            mWeixinAPI.sendReq(req);
            return;
        }

        // msg and req are captured by the callback, so thumbData is filled in before sending; size
        // is 128 or 32 depending on the branch above.
        new CompressBitmapTask(arrays -> {

            msg.thumbData = arrays;
            req.message = msg;
            mWeixinAPI.sendReq(req);

        }, size).execute(temp);

    }

    /**
     * Runs compressBitmapToByteArray off the main thread and delivers the bytes on the main
     * thread; as an inner class it calls the enclosing helper's method. Only the first bitmap
     * passed to execute is compressed.
     */
    private class CompressBitmapTask extends AsyncTask<Bitmap, Void, byte[]> {

        private CompressCallBack callBack;
        private int targetSizeKb;

        CompressBitmapTask(CompressCallBack call, int size) {  //这个类没有无参构造。所以必须要传参数。
            callBack = call;
            targetSizeKb = size;
        }

        @Override
        protected byte[] doInBackground(Bitmap... bitmaps) {
            Bitmap imageZoom = bitmaps[0];
            return compressBitmapToByteArray(imageZoom, targetSizeKb);
        }

        @Override
        protected void onPostExecute(byte[] arrays) {
            // A null callback drops the result, and then no request is sent.
            if (callBack != null) {
                callBack.onCompressCallBack(arrays);
            }
        }
    }

    private interface CompressCallBack {
        void onCompressCallBack(byte[] bitmapData);
    }

    /**
     * Keeps at most the first 100 characters; null, empty and shorter strings come back unchanged.
     * Example: a 150-character title returns its first 100.
     */
    private String subShareContent(String content) {
        return (!TextUtils.isEmpty(content) && content.length() > 100) ? content.substring(0, 100) : content;

    }

    protected String buildTransaction(final String type) {
        // Makes a per-request id from the type followed by the current millisecond count, such as
        // "img" then the digits; a null type gives just the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Public timeline entry: if no image is set yet, it loads shareImgURl and shares from
     * whichever Glide callback fires; otherwise it shares at once.
     */
    public void share2FriendLine() {
        if (mShareImage == null) {
            GlideApp.with(CommonApplicationLike.getInstance().getApplication())
                    .load(shareImgURl)
                    .centerCrop()
                    .error(R.mipmap.icon_defaul_share)
                    .placeholder(R.mipmap.icon_defaul_share)
                    .dontAnimate()
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load ignores the error drawable and falls back to
                            // mDetaultShareImage, which may be null; shareToFriendLine then sends
                            // without thumbData.
                            mShareImage = mDetaultShareImage;
                            shareToFriendLine();
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mShareImage = ((BitmapDrawable) resource).getBitmap();
                            shareToFriendLine();
                        }
                    });


        } else {
            shareToFriendLine();
        }
    }

    /**
     * Sends the decoded file at mShareBitmapPath as an image object to the scene given by type,
     * such as WXSceneTimeline from shareImage2FriendLine.
     */
    public void share2WX(int type){

        try {
            // A null path makes new File throw NullPointerException, and a missing file throws
            // FileNotFoundException; the catch below swallows both, so nothing is sent.
            File file = new File(mShareBitmapPath);
            Bitmap bmp;
            // try-with-resources closes the stream even if decoding throws.
            try (FileInputStream fis = new FileInputStream(file)) {
                bmp = BitmapFactory.decodeStream(fis);
            }

            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            // type is used directly as the WeChat scene constant.
            req.scene = type;

            mWeixinAPI.sendReq(req);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Chat counterpart of share2FriendLine: the same load-then-share logic, ending in
     * shareToWeixin, with a failed load falling back to mDetaultShareImage.
     */
    public void share2WeiXin() {
        if (mShareImage == null) {
            GlideApp.with(CommonApplicationLike.getInstance().getApplication())
                    .load(shareImgURl)
                    .centerCrop()
                    .error(R.mipmap.icon_defaul_share)
                    .placeholder(R.mipmap.icon_defaul_share)
                    .dontAnimate()
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            mShareImage = mDetaultShareImage;
                            shareToWeixin();
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mShareImage = ((BitmapDrawable) resource).getBitmap();
                            shareToWeixin();
                        }
                    });


        } else {
            shareToWeixin();
        }
    }

    public String getmShareBitmapPath() {
        return this.mShareBitmapPath;
    }

    /**
     * Shares to a chat session as a mini program card, whatever the builder's mini program flag.
     */
    public void share2WeiXinMiniProgram() {
        // The flag stays true on this helper, so a later share2WeiXin call also sends a mini
        // program card.
        isShare2MiniProgram = true;
        share2WeiXin();
    }

    /**
     * Shares the image file at mShareBitmapPath to the timeline. imgDir is the folder the page keeps
     * its downloaded images in; the file has already been saved there.
     */
    public void shareImage2FriendLine(String imgDir) {
        // Delegates to share2WX with the timeline scene, which sends the file at mShareBitmapPath.
        share2WX(SendMessageToWX.Req.WXSceneTimeline);
    }

    public IWXAPI getmWeixinAPI(){
        return this.mWeixinAPI;
    }

    /**
     * Collects share settings through chained setters; build passes the builder to the helper's
     * constructor, which reads each field once through the static getters below.
     */
    public static final class Builder {


        private Bitmap mDetaultShareImage = null;
        private Bitmap mShareImage = null;

        private String shareImgURl;
        private String shareTitle;
        private String shareType = "";
        private String shareContent;
        private String timelineTitle;

        private boolean is521Activity = false;

        private boolean isShare2MiniProgram = false;
        private int miniProgramType = 0;
        private String share2MiniProgramPath = "";
        private String miniAppId;

        private int mWidth = 0;
        private int mHeight = 0;
        private String shareTitle_ID = "";
        private Context mContext;
        private String shareUrl;
        private String mShareBitmapPath;
        private File mDetaultShareImageFile;

        private HashMap<String,String> shareValues;

        /**
         * The file is decoded in the helper's constructor, where a successful decode overrides any
         * image set through setmShareImage.
         */
        public Builder setDeteaultShareImageFile(File file) {
            this.mDetaultShareImageFile = file;
            return this;
        }

        static boolean getIs521Activity(WXShareHelper.Builder builder) {
            return builder.is521Activity;
        }

        static boolean getIsShare2MiniProgram(WXShareHelper.Builder builder) {
            return builder.isShare2MiniProgram;
        }

        static Context getContext(WXShareHelper.Builder builder) {
            return builder.mContext;
        }

        static Bitmap getDefaultShareImage(WXShareHelper.Builder builder) {
            return builder.mDetaultShareImage;
        }

        static int getHeight(WXShareHelper.Builder builder) {
            return builder.mHeight;
        }

        static String getShareBitmapPath(WXShareHelper.Builder builder) {
            return builder.mShareBitmapPath;
        }

        static Bitmap getShareImage(WXShareHelper.Builder builder) {
            return builder.mShareImage;
        }

        static int getWidth(WXShareHelper.Builder builder) {
            return builder.mWidth;
        }

        static String getMiniAppId(WXShareHelper.Builder builder) {
            return builder.miniAppId;
        }

        static int getMiniProgramType(WXShareHelper.Builder builder) {
            return builder.miniProgramType;
        }

        static String getShare2MiniProgramPath(WXShareHelper.Builder builder) {
            return builder.share2MiniProgramPath;
        }

        static String getShareContent(WXShareHelper.Builder builder) {
            return builder.shareContent;
        }

        static String getShareImgURl(WXShareHelper.Builder builder) {
            return builder.shareImgURl;
        }

        static String getShareTitle(WXShareHelper.Builder builder) {
            return builder.shareTitle;
        }

        static String getShareTitle_ID(WXShareHelper.Builder builder) {
            return builder.shareTitle_ID;
        }

        static String getShareType(WXShareHelper.Builder builder) {
            return builder.shareType;
        }

        static String getShareUrl(WXShareHelper.Builder builder) {
            return builder.shareUrl;
        }

        static HashMap getShareValues(WXShareHelper.Builder builder) {
            return builder.shareValues;
        }

        static String getTimelineTitle(WXShareHelper.Builder builder) {
            return builder.timelineTitle;
        }

        /**
         * Each call makes a new helper, which creates and registers its own API instance and may
         * start its own image load.
         */
        protected WXShareHelper build() {
            return new WXShareHelper(this);
        }

        public Builder setShareValues(Serializable serializable) {
            if(serializable!= null){
                // The cast is unchecked: a Serializable that is not a HashMap throws
                // ClassCastException here, and null leaves the previous map in place.
                this.shareValues = (HashMap<String,String>) serializable;
            }

            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setDetaultShareImage(Bitmap detaultShareImage) {
            this.mDetaultShareImage = detaultShareImage;
            return this;
        }

        public Builder setHeight(int height) {
            this.mHeight = height;
            return this;
        }

        public Builder setIs521Activity(boolean is521Activity) {
            this.is521Activity = is521Activity;
            return this;
        }

        public Builder setIsShare2MiniProgram(boolean share2MiniProgram) {
            this.isShare2MiniProgram = share2MiniProgram;
            return this;
        }

        public Builder setMiniAppId(String miniAppId) {
            this.miniAppId = miniAppId;
            return this;
        }

        public Builder setMiniProgramType(int miniProgramType) {
            this.miniProgramType = miniProgramType;
            return this;
        }

        public Builder setShare2MiniProgramPath(String share2MiniProgramPath) {
            this.share2MiniProgramPath = share2MiniProgramPath;
            return this;
        }

        public Builder setShareBitmapPath(String shareBitmapPath) {
            this.mShareBitmapPath = shareBitmapPath;
            return this;
        }

        public Builder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public Builder setShareImgURl(String shareImgURl) {
            this.shareImgURl = shareImgURl;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setShareTitle_ID(String shareTitle_ID) {
            this.shareTitle_ID = shareTitle_ID;
            return this;
        }

        public Builder setShareType(String shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setTimelineTitle(String timelineTitle) {
            this.timelineTitle = timelineTitle;
            return this;
        }

        public Builder setWidth(int width) {
            this.mWidth = width;
            return this;
        }

        public Builder setmShareImage(Bitmap shareImage){
            this.mShareImage = shareImage;
            return this;
        }
    }
}
