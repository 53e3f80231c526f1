/*
 * Shows a full-screen popup that lists a product's specs, lets the user pick one, and reports the
 * chosen index and quantity through OnCallBack. The constructor inflates the layout, asks the
 * subclass for its adapter through initSpcAdapter before attaching it, and wires the close,
 * background and confirm clicks. setInitData must run before the popup is used: it loads the spec
 * list, picks the current spec, fills price, text and image, scrolls to the checked spec and sets
 * the confirm button. A row tap repeats that refresh for the new spec. The confirm tap only
 * reports a choice while the button's label equals the ok string, so handleEnsure's label also
 * serves as the enabled flag.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.GoodsSpecAdapter;
import com.zaldenor.yigou.bean.GoodDetail;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description : 商品规格选择引导页面基类
 */
public abstract class SelectSpecPopupBase extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    
    protected View view;
    /**
     * External dimming view supplied by setSpecBgView; it is hidden in onDismiss.
     */
    View bgPup;
    ImageView item_goodsSpec_Img;
    TextView item_goodsSpec_price, item_goodsSpec_zaldenor_cur;
    // 商品说明
    TextView item_goodsSpec_tv;
    // 关闭按钮
    ImageView item_goodsSpec_finish;
    RecyclerView recyclerView;
    protected List<GoodDetail.Spec> mList;
    /**
     * Index into mList reported on confirm; setInitData sets it with indexOf (so it is -1 if the
     * given spec is not in the list), and a row tap sets it to the tapped position.
     */
    protected int mSelectedPosition = 0;
    GoodDetail.Spec currentSpec = null;
    /**
     * Quantity passed to the adapter and reported on confirm; setInitData takes it from the caller
     * and a row tap resets it to 1.
     */
    int number = 1;
    protected GoodsSpecAdapter adapter;
    WeakReference<Context> contextWeakReference;
    LinearLayoutManager layoutManager;
    /**
     * Pending scroll correction: moveToPosition sets move and mIndex when the target lies below
     * the visible rows, and the next onScrolled uses them once.
     */
    boolean move = false;
    private int mIndex = 0;
    private OnCallBack callBack;
    GoodDetail gd;
    // 背景
    View bgView;
    // 确认
    TextView tv_ensure;

    /**
     * Instantiates a new Select spec popup base.
     *
     * @param context the context
     */
    public SelectSpecPopupBase(final Context context) {
        contextWeakReference = new WeakReference<>(context);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);

        // 设置窗口大小
        this.setWidth(CommonAppUtils.getDeviceWith(contextWeakReference.get()));
        // The window covers the whole device so background_view can catch taps anywhere outside
        // the card.
        this.setHeight(CommonAppUtils.getDeviceHeight(contextWeakReference.get()));

        // 设置布局
        view = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.goods_spec_layout, null);
        // 设置布局不挤压背景中的布局
        this.setClippingEnabled(false);
        // 设置透明背景
        view.setBackground(new ColorDrawable(0));
        // The view is transparent (ARGB 0), so only the layout's own views are drawn over the
        // screen behind.
        this.setContentView(view);

        // 设置监听消失事件
        this.setOnDismissListener(this);

        item_goodsSpec_Img = view.findViewById(R.id.item_goodsSpec_Img);
        item_goodsSpec_price = view.findViewById(R.id.item_goodsSpec_price);
        item_goodsSpec_zaldenor_cur = view.findViewById(R.id.item_goodsSpec_zaldenor_cur);
        item_goodsSpec_tv = view.findViewById(R.id.item_goodsSpec_tv);
        item_goodsSpec_finish = view.findViewById(R.id.item_goodsSpec_finish);

        recyclerView = view.findViewById(R.id.item_goodsSpec_recy);

        bgView = view.findViewById(R.id.background_view);
        tv_ensure = view.findViewById(R.id.tv_ensure);

        tv_ensure.setBackground(AppUtils.setShape(context, 23f, 0f, 0,
                ContextCompat.getColor(context, R.color.themColor)));

        // Runs from the superclass constructor, before the subclass's own field initializers, so
        // an override can only rely on base-class fields; it must create adapter here because the
        // lines below attach it and set its click listener.
        initSpcAdapter();
        item_goodsSpec_finish.setOnClickListener(this);
        tv_ensure.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(contextWeakReference.get());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        this.setOnDismissListener(this);

        // 设置背景点击
        bgView.setOnClickListener(this);

        // Row tap: switches currentSpec to the tapped spec and refreshes description, price, image
        // and confirm button for it.
        adapter.setOnItemClickListener(new GoodsSpecAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                number = 1;
                currentSpec = mList.get(pos);

                item_goodsSpec_tv.setText(currentSpec.content);
                // 刷新当前商品信息
                handleGoodsValue();
                mSelectedPosition = pos;
                adapter.setNumber(number);

                // 加载规格图片
                AttachInfo auxiliaryImg = currentSpec.img;
                // With no spec image the empty URL makes Glide fall back to default_image, which
                // is both placeholder and error drawable.
                String url = "";
                if (auxiliaryImg != null) {
                    url = auxiliaryImg.getURL();
                }
                GlideApp.with(contextWeakReference.get())
                        .load(url)
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                        .into(item_goodsSpec_Img);
                // Re-evaluated because the new spec may be off the shelf or sold out.
                handleEnsure();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 需要移动的是时候
                if (move) {
                    move = false;
                    // 获取要滚动到位置范围内的indx
                    int n = mIndex - layoutManager.findFirstVisibleItemPosition();
                    if (n >= 0 && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * Init spc adapter.
     */
    protected abstract void initSpcAdapter();

    /**
     * Returns the first spec flagged isChecked, or null when none is.
     */
    private GoodDetail.Spec getDefaultSpec(List<GoodDetail.Spec> mList) {
        for (GoodDetail.Spec gds : mList) {
            if (gds.isChecked) {
                return gds;
            }
        }
        return null;
    }

    /**
     * coinState 2 shows only the coupon amount, 3 shows coupon amount plus "+¥" and the final
     * price in the coupon field, and any other value shows only the price field.
     */
    private void handleGoodsValue() {
        // 规格商品销售方式
        int coinState = currentSpec.coinState;
        // 兑换模式  兑换+受益券模式
        if (coinState == 2 || coinState == 3) {
            item_goodsSpec_zaldenor_cur.setVisibility(View.VISIBLE);
            item_goodsSpec_price.setVisibility(View.GONE);
        } else {
            item_goodsSpec_zaldenor_cur.setVisibility(View.GONE);
            item_goodsSpec_price.setVisibility(View.VISIBLE);
        }

        if (coinState == 2) {
            item_goodsSpec_zaldenor_cur.setText(Utils.formatDouble(currentSpec.zaldenorCurrencyCount) + "受益券");
        } else if (coinState == 3) {
            item_goodsSpec_zaldenor_cur.setText(Utils.formatDouble(currentSpec.zaldenorCurrencyCount) + "受益券" + "+" + "¥" + Utils.formatDouble(currentSpec.getFinalPrice()));
        } else {
            item_goodsSpec_price.setText("¥" + Utils.formatDouble(currentSpec.getFinalPrice()));
        }
    }

    /**
     * A single spec is the current one regardless of flags; with several, the first whose
     * isDefault is 1 wins; null when none matches or the list is null.
     */
    private GoodDetail.Spec handleSpec(List<GoodDetail.Spec> mList) {
        // 处理spec<只有一个的时候默认是当前规格><构多个的时候默认显示为吧当前为IsDefault为1的为当前显示规格>
        if (mList != null && mList.size() == 1) return mList.get(0);
        else if (mList != null) {
            for (GoodDetail.Spec inc : mList) {
                if (inc.isDefault == 1)
                    return inc;
            }
        }
        return null;
    }

    /**
     * Three cases: at or above the first visible row a plain scrollToPosition already puts it at
     * the top; inside the visible range (e.g. rows 3 to 7 visible, position 5) child 2's top is
     * scrolled by; below the range scrollToPosition only brings it into view at the bottom, so
     * onScrolled finishes the alignment.
     */
    private void moveToPosition(int position) {
        int item_Start = layoutManager.findFirstVisibleItemPosition();
        int item_End = layoutManager.findLastVisibleItemPosition();
        // 如果要滚动的项在顶部
        if (position <= item_Start) {
            recyclerView.scrollToPosition(position);
        } else if (position <= item_End) {
            // 要滚动的项已在可见范围内
            int top = recyclerView.getChildAt(position - item_Start).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // 如果项超出了当前的可见项
            // < 首先调用scrollToPosition滚动到要显示的项
            // < 再在onScrolled中使用滚动偏移量校正
            recyclerView.scrollToPosition(position);
            mIndex = position;
            move = true;
        }
    }

    /**
     * Handle ensure.
     */
    protected void handleEnsure() {

        // Checks run in order: off-shelf (state 0) first, skipped for limited popups; then sold
        // out unless state is 2; otherwise enabled. E.g. a limited popup with state 0 and
        // isOutStore 1 shows sold out.
        if (currentSpec.state == 0 && !isLimited()) {
            tv_ensure.setBackground(AppUtils.setShape(contextWeakReference.get(), 23f, 0f, 0,
                    ContextCompat.getColor(contextWeakReference.get(), R.color.base_line_color)));
            tv_ensure.setTextColor(ContextCompat.getColor(contextWeakReference.get(), R.color.color_ACACAC));
            tv_ensure.setText(contextWeakReference.get().getResources().getString(R.string.has_been_shelved));
        } else if (currentSpec.isOutStore == 1 && currentSpec.state != 2) {
            // 售完
            tv_ensure.setBackground(AppUtils.setShape(contextWeakReference.get(), 23f, 0f, 0,
                    ContextCompat.getColor(contextWeakReference.get(), R.color.base_line_color)));
            tv_ensure.setTextColor(ContextCompat.getColor(contextWeakReference.get(), R.color.color_ACACAC));
            tv_ensure.setText(contextWeakReference.get().getResources().getString(R.string.sold_out));
        } else {
            tv_ensure.setBackground(AppUtils.setShape(contextWeakReference.get(), 23f, 0f, 0,
                    ContextCompat.getColor(contextWeakReference.get(), R.color.themColor)));
            tv_ensure.setTextColor(ContextCompat.getColor(contextWeakReference.get(), R.color.white));
            tv_ensure.setText(contextWeakReference.get().getResources().getString(R.string.ok));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_goodsSpec_finish) {
            // 点击关闭按钮
            dismiss();
            // 关闭
        } else if (v.getId() == R.id.background_view) {
            // 点击背景空白区域
            dismiss();
        } else if (v.getId() == R.id.tv_ensure && tv_ensure.getText().equals(contextWeakReference.get().getResources().getString(R.string.ok))) {
            // Dismiss runs before the callback, so bgPup is already hidden when the caller handles
            // the choice.
            dismiss();
            if (callBack != null) {
                callBack.onCallBack(mSelectedPosition, number, true);
            }
        }
    }

    /**
     * Limited subclasses return true so a spec with state 0 is not shown as off the shelf.
     */
    protected boolean isLimited() {
        return false;
    }

    /**
     * On dismiss.
     */
    @Override
    public void onDismiss() {
        // Runs on every dismissal, including close button, background tap and confirm.
        if (bgPup != null) {
            bgPup.setVisibility(View.GONE);
        }
    }

    /**
     * The interface On call back.
     */
    public interface OnCallBack {
        /**
         * On call back.
         *
         * @param index    the index
         * @param number   the number
         * @param isChange the change
         */
        void onCallBack(int index, int number, boolean isChange);
    }

    /**
     * Set init data.
     *
     * @param gd          the gd
     * @param number      the number
     * @param currentSpec the current spec
     */
    public void setInitData(GoodDetail gd, int number, GoodDetail.Spec currentSpec) {
        // Requires gd.spec to be non-null, and either currentSpec or handleSpec must yield a spec,
        // since its fields are read below.
        recyclerView.setVisibility(View.VISIBLE);
        this.mList = gd.spec;
        this.number = number;
        this.gd = gd;

        adapter.setGoodsDetail(gd);

        this.currentSpec = currentSpec;
        adapter.setNumber(this.number);
        if (this.currentSpec == null) {
            this.currentSpec = handleSpec(mList);
        }
        mSelectedPosition = mList.indexOf(this.currentSpec);
        item_goodsSpec_tv.setText(this.currentSpec.content);
        // 处理规格商品此时规格商品信息
        handleGoodsValue();

        // Without a spec image the ImageView keeps whatever it showed before.
        if (this.currentSpec.img != null) {
            GlideApp.with(contextWeakReference.get())
                    .load(this.currentSpec.img.getURL())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(item_goodsSpec_Img);
        }

        // Scrolls to the isChecked spec, which may differ from currentSpec chosen above.
        if (getDefaultSpec(mList) != null) {
            moveToPosition(mList.indexOf(getDefaultSpec(mList)));
        }

        // Done last so the button reflects the spec settled above.
        handleEnsure();
    }

    /**
     * Sets call back.
     *
     * @param callBack the call back
     */
    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sets spec bg view.
     *
     * @param bgPup the bg pup
     */
    public void setSpecBgView(View bgPup) {
        this.bgPup = bgPup;
    }
}
