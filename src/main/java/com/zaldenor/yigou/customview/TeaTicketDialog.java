/*
 * Shows a popup of tea coupons that back and outside touches cannot close, filled from a
 * TeaCouponListBean. Depending on showImgFlag, the content is either a scrollable stack of coupon
 * views or a one-page image pager. show fills the content through setTeaCouponList and then opens
 * the dialog. Tapping a coupon or the image routes through handleOnclick by a numeric jump type.
 * What the close button does next depends on the rxBusCode given to the constructor: it either
 * refetches coupons, which may reopen this dialog, or posts an RxBus event. Each scroll delta of
 * the list is passed to both BerViewTop and BerViewBottom.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.customview.NoScrollViewPager;
import com.dalsanor.withbiz.utils.ArouterKey;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.GoodsDeatailImagesAdapter;
import com.zaldenor.yigou.api.bean.TeaCouponBean;
import com.zaldenor.yigou.api.bean.TeaCouponListBean;
import com.zaldenor.yigou.mvp.model.PayGoodOrderModel;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.base.BaseResponse;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TeaTicketDialog {

    public Context context;
    public Dialog mDialog;
    View view;
    NestedScrollView scrollView;
    ImageView dialog_bg_image;
    LinearLayout cotent_layout;
    BerViewTop berview_top;
    BerViewBottom berview_bottom;
    View img_dialog_diss;
    View berview_top_empt;
    View berview_bottom_empt;
    /**
     * Compared in the close handler against two RXBusCodeConstants values to choose what happens
     * after closing.
     */
    private int RXBusCode;
    //屏幕高宽
    int mScreenWidth, mScreenHeight;
    /**
     * Set once in the constructor to 92% of the screen width. handleScrollData also uses it to
     * size the spacer views.
     */
    int width;//dialog的宽
    //轮播图
    GoodsDeatailImagesAdapter adapter;
    NoScrollViewPager dialog_ticket_viewpager;
    RelativeLayout dialog_ticket_viewpager_layout;
    /**
     * setTeaCouponList shows exactly one of the two layouts, the coupon scroll layout or the image
     * pager layout.
     */
    RelativeLayout dialog_ticket_ScrollView_layout;

    public TeaTicketDialog(Context context, int rxBusCode) {
        this.context = context;
        RXBusCode = rxBusCode;
        view = LayoutInflater.from(context).inflate(R.layout.tea_ticket_layout, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        // With both flags off, the dialog closes only through dismiss(). That is called by the
        // close button, by a coupon tap, and by a jump of type 1.
        mDialog.setCancelable(false);
        mScreenWidth = CommonAppUtils.getDeviceWith(context);
        mScreenHeight = CommonAppUtils.getDeviceHeight(context);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // A 1080 px wide screen gives a width of 993 and a height of 1401 plus 100dp in pixels.
        // The height is then capped at the screen height.
        width = (int) (mScreenWidth * 0.92);
        attributes.width = width;
        attributes.height = (int) (width * 1.4116) + CommonAppUtils.dip2px(context, 100);
        if (attributes.height > mScreenHeight) {
            attributes.height = mScreenHeight;
        }
        mDialog.getWindow().setAttributes(attributes);
        initView();
    }

    //弹出窗
    public void show(TeaCouponListBean bean) {
        //数据设置
        setTeaCouponList(bean);
        // The guard lets data be refreshed on a dialog that is already open. The content is
        // replaced, but show is not called again.
        if (!mDialog.isShowing()) mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void initView() {
        dialog_bg_image = view.findViewById(R.id.dialog_bg_image);
        berview_top = view.findViewById(R.id.berview_top);
        berview_bottom = view.findViewById(R.id.berview_bottom);
        scrollView = view.findViewById(R.id.scrollView);
        cotent_layout = view.findViewById(R.id.cotent_layout);
        img_dialog_diss = view.findViewById(R.id.img_dialog_diss);
        berview_top_empt = view.findViewById(R.id.berview_top_empt);
        berview_bottom_empt = view.findViewById(R.id.berview_bottom_empt);
        dialog_ticket_viewpager = view.findViewById(R.id.dialog_ticket_viewpager);
        dialog_ticket_viewpager_layout = view.findViewById(R.id.dialog_ticket_viewpager_layout);
        dialog_ticket_ScrollView_layout = view.findViewById(R.id.dialog_ticket_ScrollView_layout);
        // Reports the close through DYAgentUtils with no extra fields, then closes the dialog
        // before any follow-up. Codes other than the two checked below only close it.
        img_dialog_diss.setOnClickListener(view -> {

            DYAgentUtils.sendData(context, "sc_hqcptc_gb", map -> {
                return null;
            });

            dismiss();
            if (RXBusCode == RXBusCodeConstants.TEA_TICKET_LIST_FOR_VAS) {
                // The refetch calls show on this same instance only when usable data returns, so
                // the dialog can reopen with fresh content.
                fetchTeaCoupon();
            } else if (RXBusCode == RXBusCodeConstants.HOME_AGAIN_TEA_TICKET_LIST) {
                RxBus.getRxBus().post(RXBusCodeConstants.HOME_AGAIN_TEA_TICKET_LIST);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The delta is old minus new, so scrolling down 15 px passes -30 to both views and
                // scrolling up passes a positive value.
                berview_bottom.setcontrolPoint(2 * (oldScrollY - scrollY));
                berview_top.setcontrolPoint(2 * (oldScrollY - scrollY));
            }
        });
    }

    private void handleScrollData(ArrayList<TeaCouponBean> couponList, String ticketbackgroundimg) {

        // Removes earlier coupon views so that reshowing does not stack duplicates under the new
        // ones.
        cotent_layout.removeAllViews();

        {//回到顶部
            // Resets the scroll position, so reopened content starts at the top.
            scrollView.smoothScrollTo(0, 0);
        }
        {//瓦片的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) berview_bottom_empt.getLayoutParams();
            // Both spacers are 34.46% of the dialog width, so a width of 993 gives 342 px each.
            params.height = (int) (width * 0.3446);
            berview_bottom_empt.setLayoutParams(params);
            LinearLayout.LayoutParams paramsTop = (LinearLayout.LayoutParams) berview_top_empt.getLayoutParams();
            paramsTop.height = (int) (width * 0.3446);
            berview_top_empt.setLayoutParams(paramsTop);
        }
        {//背景图片
            // Loads the server image, with the bundled background shown while loading and on
            // error. The image is centre-cropped and then rounded by 6dp.
            GlideApp.with(context).load(ticketbackgroundimg)
                    .placeholder(R.mipmap.teaticket_dialog_bg)
                    .error(R.mipmap.teaticket_dialog_bg)
                    .dontAnimate()
                    .transforms(new CenterCrop(), new RoundedCorners(CommonAppUtils.dip2px(context, 6)))
                    .into(dialog_bg_image);
        }
        {//设置数据
            for (TeaCouponBean bean : couponList) {
                DialogTicketView view = new DialogTicketView(context);
                view.setTeaCoupon(bean);
                // Each tap reports the coupon's id, scope, goodsId and tid, closes the dialog,
                // then routes with scope as the jump type. The callback returns null because it
                // must return a value.
                view.setItemOnClickListener(couponBean -> {
                    DYAgentUtils.sendData(context, "sc_hqcptc_qsy", map -> {
                        map.put("bizId", couponBean.id);
                        map.put("scope", couponBean.scope);
                        map.put("goodsId", couponBean.goodsId);
                        map.put("tid", couponBean.tid);
                        return null;
                    });

                    dismiss();
                    handleOnclick(couponBean.scope, couponBean.categoryId, couponBean.goodsId, couponBean.tid);
                    return null;
                });
                // Coupon views are appended in the list's order.
                cotent_layout.addView(view);
            }
        }

    }

    //viewpapger 轮播
    private void handleViewpagerData(ArrayList<TeaCouponListBean.TeaActivityImage> imgList) {
        //   1.跳首页领茶券商品
        //   2.跳全部分类  营销茶券
        //   3.跳商品详情领茶券商品
        //   4.跳指定分类 特卖茶券
        ArrayList<AttachInfo> attachInfos = new ArrayList<AttachInfo>();
        AttachInfo attachInfo = new AttachInfo();
        // Only the first image is used, so the pager always holds one page and scrolling is
        // switched off below. imgList must be non-empty, which setTeaCouponList checks.
        attachInfo.url = imgList.get(0).imgUrl;
        attachInfos.add(attachInfo);
        boolean isNo=attachInfos.size()>1?false:true;
        dialog_ticket_viewpager.setNoScroll(isNo);
        adapter = new GoodsDeatailImagesAdapter(attachInfos, R.mipmap.pushteanonet);
        dialog_ticket_viewpager.setAdapter(adapter);
        adapter.setOnClickListener((position, view) -> {
            // position indexes imgList directly. With a single page, it is always 0.
            handleOnclick(imgList.get(position).type, imgList.get(position).categoryId, imgList.get(position).categoryId, imgList.get(position).tid);
        });
    }

    /**
     * @param type       跳转类型
     * @param categoryId 推茶去新品 id
     * @param goodsId    商品id
     * @param tid         指定分类id
     */
    private void handleOnclick(int type, String categoryId, String goodsId, String tid) {
        // Types 2 and 4 share the category route keyed by tid. Types 2, 3 and 4 do nothing when
        // their id is empty, and any other type does nothing.
        switch (type) {
            case 1://首页
                dismiss();
                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                        .withString("from_where", "YiGouFragment")
                        .withTransition(R.anim.push_right_in, R.anim.push_right_out)
                        .navigation(context);
                // Posts the same code the close button posts for HOME_AGAIN_TEA_TICKET_LIST, after
                // starting the main tab page.
                RxBus.getRxBus().post(RXBusCodeConstants.HOME_AGAIN_TEA_TICKET_LIST);
                break;
            case 3:
                if (!TextUtils.isEmpty(goodsId)) {
                    //跳商详
                    ARouter.getInstance()
                            .build("/dy_module_yigou/GoodsDetailsPage")
                            .withString("goodId", goodsId)
                            .navigation();
                }
                break;
            case 2:
            case 4://指定分类
                if (!TextUtils.isEmpty(tid)) {
                    //跳指定分类
                    ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage").withString("categoryId", tid)
                            .withString(ArouterKey.getINFO_TYPE_CATEGORY(), ArouterKey.getTYPE_TAGGREGATION()).navigation();
                }
                break;
            default:
                break;
        }
    }

    public void setTeaCouponList(TeaCouponListBean bean) {
        //  1是图片，2 是券
        {
            // The coupon layout is checked first and returns, so flag 2 with coupons wins. If
            // neither branch matches, the layouts and content from the previous call stay as they
            // were.
            if (bean.showImgFlag == 2
                    && bean.couponList != null
                    && bean.couponList.size() > 0) {
                {//设置布局
                    dialog_ticket_ScrollView_layout.setVisibility(View.VISIBLE);
                    dialog_ticket_viewpager_layout.setVisibility(View.GONE);
                }
                handleScrollData(bean.couponList, bean.ticketbackgroundimg);
                return;
            }
        }
        {
            if (bean.showImgFlag == 1
                    && bean.imgList != null
                    && bean.imgList.size() > 0
            ) {
                {//设置布局
                    dialog_ticket_ScrollView_layout.setVisibility(View.GONE);
                    dialog_ticket_viewpager_layout.setVisibility(View.VISIBLE);
                }
                handleViewpagerData(bean.imgList);
            }
        }

    }

    //拉取数据
    private void fetchTeaCoupon() {
        // uid and sid are put into a LinkedHashMap, which keeps them in insertion order for the
        // request.
        Map<String, Object> params = new LinkedHashMap<>();
        String uid = YiGouUtils.getUCid(context);
        String sid = YiGouUtils.getSid(context);
        params.put("uid", uid);
        params.put("sid", sid);
        new PayGoodOrderModel().fetchTeaCoupon(new ResponseObserver<BaseResponse>(context, false) {
            @Override
            public void handleSuccess(BaseResponse response) {
                if (response == null || response.datas == null) {
                    return;
                }
                // datas is turned back into text and parsed as a TeaCouponListBean. A null result
                // falls through both checks.
                TeaCouponListBean bean = GsonUtils.fromJson(response.datas.toString(), TeaCouponListBean.class);

                // These checks mirror setTeaCouponList, so the dialog opens only when there is
                // content to render. An empty result leaves it closed.
                if (bean != null
                        && bean.imgList != null
                        && bean.showImgFlag == 1
                        && bean.imgList.size() > 0) {
                    //显示图片
                    TeaTicketDialog.this.show(bean);
                    return;
                }
                if (bean != null
                        && bean.couponList != null
                        && bean.showImgFlag == 2
                        && bean.couponList.size() > 0) {
                    //显示券
                    TeaTicketDialog.this.show(bean);
                    return;
                }
            }

            // Failures are ignored, so the dialog simply stays closed.
            @Override
            public void handleFailure(BaseResponse response) {
            }
        }, params);
    }
}
