/*
 * A bottom bar for a goods detail screen that shows one exchange button, whose colours, label and
 * extra hint views are chosen by bindData. The choice depends on the selected spec's shelf state,
 * stock, coin state, balance, the user's card level and the login flag. A click is dispatched by
 * comparing the button's current label with string resources, so bindData must run before any
 * click. Goods, spec, quantity, product id and presenter are shared fields: setGoodDetailData and
 * bindData fill them, and RxBus events received after initRxBus replace the spec and quantity. The
 * registration is dropped again on detach.
 */
package com.zaldenor.yigou.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.BaseGoodsDetailActivity;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情页底部兑换按钮，控制按钮的各种状态
 */
public class ExchangeByZaldenorCurBottomView extends LinearLayout {

    protected Context mContext;
    LinearLayout ll_exchange_goods_by_yc;
    TextView tv_check_yc_detail, tv_not_enough;
    View view_divider;

    /* 规格选择弹窗 */
    SelectSpecPopup4Exchange popup;

    private GoodDetailPresenter gdp;
    private String googID;
    private int num = 1;
    GoodDetail goods;
    private GoodDetail.Spec spec;
    View bg_popu;
    /**
     * Weak handle used by the click handler; the strong popup field keeps the same popup alive, so
     * get() returns it for as long as this view exists.
     */
    public WeakReference<SelectSpecPopup4Exchange> specPopupWeakReference;
    /**
     * The spec list that handleSelectSpec indexes into, padded by bindData with one trailing
     * itemType 2 entry.
     */
    List<GoodDetail.Spec> goodsSpecs;

    /**
     * Chains to the two-argument constructor, which inflates the layout and creates the popup.
     */
    public ExchangeByZaldenorCurBottomView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * Only the one- and two-argument constructors inflate the child views and build the popup; the
     * three-argument one only stores the context.
     */
    public ExchangeByZaldenorCurBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        // Inflates with this view as root, so the bar's children attach directly to this
        // LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.goods_details_exchange_zaldenor_bottom, this);
        ll_exchange_goods_by_yc = inflate.findViewById(R.id.ll_exchange_goods_by_yc);
        tv_not_enough = inflate.findViewById(R.id.tv_not_enough);
        view_divider = inflate.findViewById(R.id.view_divider);
        tv_check_yc_detail = inflate.findViewById(R.id.tv_check_yc_detail);
        // Starts with no drawables; the right arrow is added only in the insufficient-balance
        // state of bindData.
        tv_check_yc_detail.setCompoundDrawables(null, null, null, null);
        tv_check_yc_detail.setOnClickListener(v -> exchange_by_zaldenor_cur());
        // The text and its container both route to the same handler, so the whole bar is tappable.
        ll_exchange_goods_by_yc.setOnClickListener(v -> exchange_by_zaldenor_cur());
        popup = new SelectSpecPopup4Exchange(mContext);
        //软键盘弹出时弹窗平移
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        specPopupWeakReference = new WeakReference<>(popup);
    }

    public ExchangeByZaldenorCurBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * 点击兑换按钮的处理，按当前按钮文案分别处理
     */
    private void exchange_by_zaldenor_cur() {
    /* 未登录先提示登录 */
        if (!((boolean) (SPUtils.getBoolean(mContext, "isLogin", false)))) {
            // A logged-out user only gets a toast and the login screen, whatever the label says.
            ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
            AppUtils.startLoginActivity();
            return;
        }
        if (mContext.getString(R.string.immediately_buy).equals(tv_check_yc_detail.getText())) {
            // Analytics event carrying goods id, name, product id and product number, plus any
            // scene tags the host detail activity supplies.
            DYAgentUtils.sendData(getContext(), "sc_spxq_ljgm", map -> {
                map.put("goodsId", goods.id);
                map.put("goodsName", goods.goodsName);
                map.put("productId", googID);
                map.put("productNo", spec.productNo);
                if (getSenceTagMap() != null && !getSenceTagMap().isEmpty()) {
                    map.putAll(getSenceTagMap());
                }
                return null;
            });
            /*显示规格选择弹窗*/
            specPopupWeakReference.get().setInitData(goods, num, spec);
            YiGouUtils.setPopupWindowTouchModal(specPopupWeakReference.get(), false);
            specPopupWeakReference.get().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            bg_popu.setVisibility(GONE);
            specPopupWeakReference.get().setSpecBgView(bg_popu);
            specPopupWeakReference.get().setCallBack(new SelectSpecPopupBase.OnCallBack() {
                @Override
                public void onCallBack(int selectId, int num, boolean isAddCart) {
                    bg_popu.setVisibility(GONE);
                    if (isAddCart) {
                        DYAgentUtils.sendData(getContext(), "sc_spxq_ljgm_qd", map -> {
                            map.put("goodsId", goods.id);
                            map.put("goodsName", goods.goodsName);
                            map.put("productId", googID);
                            map.put("productNo", spec.productNo);
                            map.put("goodsNum", num);
                            map.put("goodsSgg", spec.content);
                            return null;
                        });
                        // Uses the field num, which handleSelectSpec updates, rather than the
                        // callback's num; the callback value only goes into the analytics map.
                        gdp.exchangeGoods(googID, ExchangeByZaldenorCurBottomView.this.num);
                        bg_popu.setVisibility(GONE);
                        specPopupWeakReference.get().dismiss();
                    }
                }
            });
        } else if (mContext.getString(R.string.limited_good_buy_var_privilege).equals(tv_check_yc_detail.getText())) {
                /*特权*/
            String varUrl = CommonUrl.GOLD_CARD_SERVE_WEB + SPUtils.getString(mContext, "VAS_ID", "") + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication()) + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication());
            // Privilege label: opens the web page at GOLD_CARD_SERVE_WEB, followed by the stored
            // VAS_ID and the uid and sid query values.
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", varUrl)
                    .navigation();
        } else if (mContext.getString(R.string.limited_good_just_gold_card).equals(tv_check_yc_detail.getText())) {
                /*只有金卡可换*/
            String goldCradUrl = CommonUrl.MEMBER_SERVICE_H5;
            // Gold-card-only label: opens the member service page with no extra parameters.
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", goldCradUrl)
                    .navigation();
        } else if (mContext.getString(R.string.yc_detail_check).equals(tv_check_yc_detail.getText())) {
            // Insufficient-balance label: opens the benefit ticket page, then logs an event keyed
            // by the product id.
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.BENEFIT_TICKET).navigation();
            DYAgentUtils.sendData(getContext(), "sc_spxq_wdsyq", map -> {
                map.put("goodsId", googID);
                map.put("goodsName", goods.goodsName);
                return null;
            });
        }
    }

    /**
     * Supplies the presenter, product id and quantity used by the exchange call; num stays 1 until
     * this or a SELECT_GOOD_SPEC event changes it.
     */
    public void setGoodDetailData(GoodDetailPresenter goodDetailPresenter, String googID, int num) {
        this.gdp = goodDetailPresenter;
        this.googID = googID;
        this.num = num;
    }

    /**
     * 决定使用何种状态展示
     *
     * @param goods
     * @param spec
     */
    public void bindData(GoodDetail goods, GoodDetail.Spec spec) {
        // goods.spec must be non-empty, since both get(lastIndex) and get(0) are read.
        int lastIndex = goods.spec.size() - 1;

        // A list counts as single-spec when it has one entry, or two where the second is the
        // padding entry. Example: the first call with [A] picks A and appends padding, giving [A,
        // pad]. A second call then sees size 2 with itemType 2, so it still picks A and appends
        // nothing.
        goodsSpecs = new ArrayList<>();
        //单规格时直接使用第一个规格
        if (goods.spec.size() == 1 || (goods.spec.size() == 2 && goods.spec.get(1).itemType == 2)) {
            this.spec = goods.spec.get(0);
            // goodsSpecs aliases goods.spec, so the padding added below also lands in the goods
            // object's own list.
            goodsSpecs = goods.spec;
        } else {
            // With several specs the passed spec is used and must be non-null, because its state
            // is read below.
            this.spec = spec;
            goodsSpecs = goods.spec;
        }

        //规格列表末尾补一个 itemType 为 2 的项
        if (goods.spec.get(lastIndex).itemType != 2) {
            // Appended only when the last entry is not already padding, so repeated binds never
            // add a second one.
            GoodDetail.Spec spec1 = new GoodDetail.Spec();
            spec1.itemType = 2;
            goodsSpecs.add(spec1);
        }
        this.goods = goods;
        // Checked in priority order: state 0 (shelved), state 2 (coming soon), out of stock, then
        // the login-dependent coin checks. A logged-out user falls through to the buy label.
        if (this.spec.state == 0) {
            setShapeAndColor(ContextCompat.getColor(mContext, R.color.base_line_color), ContextCompat.getColor(mContext, R.color.color_ACACAC), mContext.getString(R.string.has_been_shelved));
        } else if (this.spec.state == 2) {
            // Coming-soon uses an outlined theme-colour shape and theme-colour text instead of a
            // filled background.
            ll_exchange_goods_by_yc.setBackground(AppUtils.setShape(mContext, 23, 0.5f, ContextCompat.getColor(mContext, R.color.themColor), -1));
            tv_check_yc_detail.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
            tv_not_enough.setVisibility(GONE);
            view_divider.setVisibility(GONE);
            tv_check_yc_detail.setVisibility(VISIBLE);
            tv_check_yc_detail.setText(mContext.getString(R.string.be_will_sell));
        } else if (this.spec.isOutStore == 1) {
            setShapeAndColor(ContextCompat.getColor(mContext, R.color.base_line_color), ContextCompat.getColor(mContext, R.color.color_ACACAC), mContext.getString(R.string.sold_out));
        } else if (((boolean) (SPUtils.getBoolean(mContext, "isLogin", false)))) {
            // Only coinState 2 or 3 go through the balance and privilege checks; any other value
            // shows the buy label.
            int coinState = this.spec.coinState;
            if (coinState == 2 || coinState == 3) {
                if (this.spec.ycBalanceEnough == 1) {
                    // Level 2 for gold card holders, 1 otherwise, passed to the privilege check.
                    int lvType = YiGouUtils.isGoldCard(mContext) ? 2 : 1;
                    // If none of the three branches below matches, no setter runs, so the button
                    // keeps the state from the previous bind.
                    if (BaseGoodsDetailActivity.isHasPrivilege(this.goods, lvType, this.spec.isOpenUPVas)) {
                        setShapeAndColor(ContextCompat.getColor(mContext, R.color.themColor), ContextCompat.getColor(mContext, R.color.white), mContext.getString(R.string.immediately_buy));
                    } else if (this.goods.levelRuleList != null && this.goods.levelRuleList.contains(3) && this.spec.isOpenUPVas != 1) {
                        //特权兑换
                        setShapeAndColor(ContextCompat.getColor(mContext, R.color.color_BBA875), ContextCompat.getColor(mContext, R.color.white), mContext.getString(R.string.limited_good_buy_var_privilege));
                    } else if (this.goods.levelRuleList != null && this.goods.levelRuleList.contains(2) && !YiGouUtils.isGoldCard(mContext)/*只有金卡用户*/) {
                        setShapeAndColor(ContextCompat.getColor(mContext, R.color.color_BBA875), ContextCompat.getColor(mContext, R.color.white), mContext.getString(R.string.limited_good_just_gold_card));
                    }
                } else {
                    // Insufficient balance: grey background, the not-enough hint and divider are
                    // shown, and the label leads to the benefit ticket page.
                    ll_exchange_goods_by_yc.setBackground(AppUtils.setShape(mContext, 23, 0, 0, ContextCompat.getColor(mContext, R.color.colo_F0F0F0)));
                    tv_check_yc_detail.setTextColor(ContextCompat.getColor(mContext, R.color.color_new_7E7E7E));
                    tv_not_enough.setVisibility(VISIBLE);
                    view_divider.setVisibility(VISIBLE);
                    tv_check_yc_detail.setVisibility(VISIBLE);
                    tv_check_yc_detail.setText(mContext.getString(R.string.yc_detail_check));
                    Drawable right = getResources().getDrawable(R.mipmap.order_comfirm_right_icon);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size first.
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tv_check_yc_detail.setCompoundDrawables(null, null, right, null);
                }
            } else {
                setShapeAndColor(ContextCompat.getColor(mContext, R.color.themColor), ContextCompat.getColor(mContext, R.color.white), mContext.getString(R.string.immediately_buy));
            }
        } else {
            setShapeAndColor(ContextCompat.getColor(mContext, R.color.themColor), ContextCompat.getColor(mContext, R.color.white), mContext.getString(R.string.immediately_buy));
        }
    }

    /**
     * Common filled-button state: background and text colour as given, hint and divider hidden,
     * label shown.
     */
    private void setShapeAndColor(int bgColor, int textColor, String text) {
        ll_exchange_goods_by_yc.setBackground(AppUtils.setShape(mContext, 23, 0, 0, bgColor));
        tv_check_yc_detail.setTextColor(textColor);
        tv_not_enough.setVisibility(GONE);
        view_divider.setVisibility(GONE);
        tv_check_yc_detail.setVisibility(VISIBLE);
        tv_check_yc_detail.setText(text);
    }


    public String getSenceTag() {
        // mContext must be an Activity, or the cast throws ClassCastException; any activity other
        // than a goods detail one yields an empty string.
        Context context = (Activity) mContext;
        if (context instanceof BaseGoodsDetailActivity) {
            return ((BaseGoodsDetailActivity) mContext).getSenceTag();
        }
        return "";
    }

    /**
     * Returns null outside a goods detail activity, which the analytics callback checks before
     * merging.
     */
    public HashMap<String, String> getSenceTagMap() {
        Context context = (Activity) mContext;
        if (context instanceof BaseGoodsDetailActivity) {
            return ((BaseGoodsDetailActivity) mContext).getSenceTagData();
        }
        return null;
    }

    /**
     * 初始化Rxbus
     */
    public void initRxBus() {
        // Checked first so that repeated calls register only once.
        boolean register = RxBus.getRxBus().isRegister(this);
        if (!register) {
            RxBus.getRxBus().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so that bus events stop reaching a view no longer on screen.
        unRegisterRxBus();
    }

    /**
     * 解除注册
     */
    public void unRegisterRxBus() {
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this);
        }
    }

    /**
     * 接收选中的规格
     *
     * @param spec
     */
    @RxSubscribe(code = RXBusCodeConstants.SET_EXCHANGE_PRODUCT_ID)
    public void setSpec(GoodDetail.Spec spec) {
        // Replaces the spec used by the click handler and analytics; bindData is not rerun, so the
        // button state does not change.
        this.spec = spec;
    }


    /**
     * 规格选择变更时更新规格或数量
     *
     * @param message
     */
    @RxSubscribe(code = RXBusCodeConstants.SELECT_GOOD_SPEC)
    public void handleSelectSpec(Message message) {
        // arg1 is an index into goodsSpecs and arg2 the quantity; bindData must have filled
        // goodsSpecs and the index must be in range.
        int selectId = message.arg1;
        this.num = message.arg2;
        spec = goodsSpecs.get(selectId);
    }


    /**
     * Must be set before a buy-label click, since the click handler and popup callback hide this
     * view.
     */
    public void setbackgroundView(View bg_popu) {
        this.bg_popu = bg_popu;
    }


}
