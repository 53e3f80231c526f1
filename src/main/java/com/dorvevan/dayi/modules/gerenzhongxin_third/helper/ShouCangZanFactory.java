/*
 * Turns a tap on a like (赞) or collect (收藏) control for a feed item into the matching network
 * request, choosing add or cancel from the item's current flag. ShouCangZan keeps one request
 * service for each content kind (weibo, rizhi, suishoupai) and a single RequestHandle. Each public
 * entry method checks that handle and ignores the tap while an earlier request is still running.
 * When the server answers with errorcode "0", the callback flips the item's flag, moves the
 * matching count by one and then notifies the optional listener, so the listener reads the updated
 * fields. The server's message goes to showMessage whether or not the code was "0".
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.helper;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class ShouCangZanFactory {

    /**
     * 创建收藏、赞的工厂类
     */
    public static ShouCangZanOnClick createShouCangZanOnClick(Context context) {
        // Same as the two-argument form with no listener, so the item's fields still change on
        // success but nothing is notified.
        return createShouCangZanOnClick(context, null);
    }
    /**
     * 创建收藏、赞的工厂类。
     *
     * @param onClickChangedListener 操作成功后回调，可为null
     */
    public static ShouCangZanOnClick createShouCangZanOnClick(Context context, OnClickChangedListener onClickChangedListener) {
        // Each call builds a new ShouCangZan with its own request services and its own in-flight
        // handle, so two instances never block each other's requests.
        return new ShouCangZan(context, onClickChangedListener);
    }
    /**
     * 收藏，赞的监听类
     */
    public interface OnClickChangedListener {
         /**
          * Called only after a request returns errorcode "0" and the item's flag and count are
          * already updated, so a redraw here reads the new values.
          */
         void onChanged();
    }

    /**
     * 赞收藏点击事件监听类。
     *
     * @see OnClickChangedListener
     */
    final static class ShouCangZan implements ShouCangZanOnClick {
        /**
         * Most recent request started by this instance, or null before the first one. Every entry
         * method starts a request only when this is null or finished, which keeps at most one like
         * or collect request in flight per instance.
         */
        private RequestHandle handle;

        /**
         * Used to build the three request services, to read the current user id on every request,
         * and passed to showMessage.
         */
        final Context context;
        /**
         * May be null; every success path checks it before calling.
         */
        final OnClickChangedListener onClickChangedListener;

        private final SuiShouPai suiShouPai;
        private final RiZhi riZhi;
        private final WeiBo weiBo;

        /**
         * All three request services are created here from the same context and are never
         * replaced.
         */
        public ShouCangZan(Context context, OnClickChangedListener onClickChangedListener) {
            this.context = context;
            this.onClickChangedListener = onClickChangedListener;

            this.riZhi = new RiZhiImpl(context);
            this.suiShouPai = new SuiShouPaiImpl(context);
            this.weiBo = new WeiBoImpl(context);
        }

        @Override
        public void weibo$Zan(DongTaiListInfo listInfo) {
            // A tap while the previous request is still running does nothing: no request, no field
            // change, no message.
            if(handle == null || handle.isFinished()){
                // Any value of 1 or more counts as liked, so isZan 2 also takes the cancel path; 0
                // or a negative value sends a new like.
                if (listInfo.isZan >= 1) {//是否为 已被赞(0为否，其他为是)
                    loadQuxiaoZan$Weibo(listInfo);
                }
                else {
                    loadZan$Weibo(listInfo);
                }
            }
        }

        @Override
        public void weibo$Shoucang(DongTaiListInfo listInfo) {
            if(handle == null || handle.isFinished()){
                // Same threshold as for likes: isCollection 1 cancels the collect, 0 adds one.
                if (listInfo.isCollection >= 1) {//是否被收藏(0为否，其他为是)
                    loadQuxiaoShoucang$Weibo(listInfo);
                } else {
                    loadShouCang$Weibo(listInfo);
                }
            }
        }

        @Override
        public void rizi$Zan(DongTaiListInfo listInfo) {
            // Unlike weibo, rizhi uses one request with a type code. A liked item sends type 1
            // (cancel), any other sends type 0 (like). For isZan 1 and heartnum 5, success leaves
            // isZan 0 and heartnum 4.
            if(handle == null || handle.isFinished()){
                if (listInfo.isZan >= 1) {//是否为 已被赞(0为否，其他为是)
                    loadZan$Rizi(listInfo,1);
                }
                else {
                    loadZan$Rizi(listInfo,0);
                }
            }
        }

        @Override
        public void rizi$Shoucang(DongTaiListInfo listInfo) {
            if(handle == null || handle.isFinished()){
                // Type 1 cancels an existing collect and type 0 adds one, matching the order of
                // the like toggle above.
                if (listInfo.isCollection >= 1) {//是否被收藏(0为否，其他为是)
                    loadShoucang$Rizi(listInfo,1);
                } else {
                    loadShoucang$Rizi(listInfo,0);
                }
            }
        }

        /**
         * Suishoupai has a like toggle only; this interface has no collect entry for it.
         */
        @Override
        public void suishoupai$Zan(DongTaiListInfo listInfo) {
            if(handle == null || handle.isFinished()){
                if (listInfo.isZan >= 1) {//是否为 已被赞(0为否，其他为是)
                    loadQuxiaoZan$Suishoupai(listInfo);
                }
                else {
                    loadZan$Suishoupai(listInfo);
                }
            }

        }

        /**
         * 随手拍的取消赞
         *
         * @param listInfo 随手拍item
         */
        private void loadQuxiaoZan$Suishoupai(final DongTaiListInfo listInfo) {
            // newsId is sent as a string. The request runs asynchronously, and its handle replaces
            // the old one, so further taps are ignored until the server answers.
            handle = suiShouPai.quXiaoZan(User.getInstance().getUserId(context), String.valueOf(listInfo.newsId),
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            // Only an errorcode equal to the string "0" counts as success. A null
                            // or any other code leaves the item unchanged, but the message is
                            // still shown.
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                listInfo.isZan = 0;
                                // The count moves by exactly one to match the flag change;
                                // heartnum 3 becomes 2.
                                listInfo.heartnum--;
                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            // Runs for every successful HTTP response, so the server's text is
                            // shown for rejected requests too.
                            showMessage(context, response.message);
                        }

                        // On a failed request the item's fields stay as they were, and neither the
                        // listener nor showMessage is called.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

        /**
         * 随手拍的赞
         *
         * @param listInfo 随手拍item
         */
        private void loadZan$Suishoupai(final DongTaiListInfo listInfo) {
            // Counterpart of the cancel path: on errorcode "0" the flag becomes 1 and heartnum
            // rises by one, e.g. 3 to 4.
            handle = suiShouPai.zan(User.getInstance().getUserId(context), String.valueOf(listInfo.newsId),
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                listInfo.isZan = 1;
                                listInfo.heartnum++;
                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            showMessage(context, response.message);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

        /**
         * 日志收藏(type为0)、取消收藏(type为1)
         *
         * @param listInfo 日志item
         */
        private void loadShoucang$Rizi(final DongTaiListInfo listInfo,final int type) {
            // Collect and cancel share one rizhi request, told apart by type. The item's newsId is
            // passed unconverted, the item's userid as a string, and two empty strings fill the
            // remaining parameters.
            handle = riZhi.riShouCByTypeM(User.getInstance().getUserId(context), listInfo.newsId, type, "", "",String.valueOf( listInfo.userid),
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                // The callback tests the type captured at the call, so it applies
                                // the change that was requested rather than one read from the
                                // item's flag when the reply arrives.
                                if(type==1){
                                    listInfo.isCollection = 0;
                                    listInfo.collectionnum--;
                                }else{
                                    listInfo.isCollection = 1;
                                    listInfo.collectionnum++;
                                }

                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            showMessage(context, response.message);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

        /**
         * 日志赞(type为0)、取消赞(type为1)
         *
         * @param listInfo 日志item
         */
        private void loadZan$Rizi(final DongTaiListInfo listInfo,final int type) {
            // Like and cancel share one rizhi request, with newsId passed unconverted and type
            // telling them apart.
            handle = riZhi.riZhiZanByTypeM(User.getInstance().getUserId(context), listInfo.newsId, type,
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                // With type 1 and heartnum 4 the result is isZan 0 and heartnum 3;
                                // type 0 instead gives isZan 1 and heartnum 5.
                                if(type==1){
                                    listInfo.isZan = 0;
                                    listInfo.heartnum--;
                                }
                                else{
                                    listInfo.isZan = 1;
                                    listInfo.heartnum++;
                                }
                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            showMessage(context, response.message);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

        /**
         * 微博取消收藏
         *
         * @param listInfo 微博item
         */
        private void loadQuxiaoShoucang$Weibo(final DongTaiListInfo listInfo) {
            // Weibo uses separate requests for collect and cancel, so no type code is sent here.
            handle = weiBo.quXiaoShouCang(User.getInstance().getUserId(context), String.valueOf(listInfo.newsId),
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                // The flag is set to 0 and collectionnum falls by one, e.g. 7
                                // becomes 6.
                                listInfo.isCollection = 0;
                                listInfo.collectionnum--;
                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            showMessage(context, response.message);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

        /**
         * 微博收藏。
         *
         * @param listInfo 微博item
         */
        private void loadShouCang$Weibo(final DongTaiListInfo listInfo) {
            // Counterpart of the cancel path: on success isCollection becomes 1 and collectionnum
            // rises by one.
            handle = weiBo.shouCang(User.getInstance().getUserId(context), String.valueOf(listInfo.newsId),
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                listInfo.isCollection = 1;
                                listInfo.collectionnum++;
                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            showMessage(context, response.message);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

        /**
         * Weibo 赞
         *
         * @param listInfo 微博item
         */
        private void loadZan$Weibo(final DongTaiListInfo listInfo) {
            // On success isZan becomes 1 and heartnum rises by one before the listener runs.
            handle = weiBo.zan(User.getInstance().getUserId(context), String.valueOf(listInfo.newsId),
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                listInfo.isZan = 1;
                                listInfo.heartnum++;
                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            showMessage(context, response.message);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

        /**
         * 微博取消赞
         *
         * @param listInfo 微博item
         */
        private void loadQuxiaoZan$Weibo(final DongTaiListInfo listInfo) {
            // On success isZan becomes 0 and heartnum falls by one before the listener runs.
            handle = weiBo.quXiaoZan(User.getInstance().getUserId(context), String.valueOf(listInfo.newsId),
                    new DaYiHttpJsonResponseHandler<Message>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
                            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                                listInfo.isZan = 0;
                                listInfo.heartnum--;
                                if (onClickChangedListener != null) {
                                    onClickChangedListener.onChanged();
                                }
                            }
                            showMessage(context, response.message);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                        }
                    }
            );
        }

    }
}
