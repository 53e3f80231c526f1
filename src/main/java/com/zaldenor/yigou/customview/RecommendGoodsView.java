/*
 * A vertical view that lists "may like" goods in a two-column XRecyclerView under a header with a
 * promotion countdown. bindData renders the goods list from the cached base data, or asks
 * RecommendPresenter to fetch it when the cache lacks it. The fetched data comes back through
 * baseData2View as the RecommendContract view. bindLabelBeanData shows or hides the header and
 * runs its countdown. Pull-to-refresh and header taps are handed to the two callback interfaces
 * set by the host.
 */
package com.zaldenor.yigou.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.bean.ActivityLabelBean;
import com.dalsanor.withbiz.bean.BasisDataBean;
import com.dalsanor.withbiz.bean.SimpleGoodsBean;
import com.dalsanor.withbiz.countdownview.CountdownView;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.SaveObjUtils;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.MayLikeAdapter;
import com.zaldenor.yigou.mvp.contract.RecommendContract;
import com.zaldenor.yigou.mvp.model.RecommendModel;
import com.zaldenor.yigou.mvp.presenter.RecommendPresenter;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.LogUtil;
import com.torvomex.utils.TimeServiceManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsView extends LinearLayout implements XRecyclerView.LoadingListener,
        RecommendContract.View {
    public View shop_car_header_layout;

    /**
     * These values go in the type field. baseData2View only checks for MAYLIKE_CART; any other
     * value lists mayLikeOrder.
     */
    public static final int MAYLIKE_CART = 0;
    public static final int MAYLIKE_ORDER = 1;
    public static final int MAYLIKE_SEARCH = 2;

    public TextView shopCart_recommend_btn;
    public ImageView icon_more;
    public CountdownView countdownView;
    public XRecyclerView recommend_goods_recy;

    private Context mContext;
    private ArrayList<SimpleGoodsBean> mList = new ArrayList<>();
    private MayLikeAdapter adapter;
    private RefreshCallBack callBack;//刷新的接口回调
    private ActivityLabelBeanCallBack labelCallBack;
    private RecommendPresenter presenter;

    private int type = MAYLIKE_CART;

    public RecommendGoodsView(Context context) {
        this(context, null);
    }

    public RecommendGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_goods_layout, this);
        recommend_goods_recy = view.findViewById(R.id.recommend_goods_recy);

        init();
    }

    /**
     * The header view is inflated separately and added as an XRecyclerView header above the grid.
     * Loading more is turned off, so only pull-to-refresh reaches onRefresh.
     */
    public void init() {
        presenter = new RecommendPresenter(new RecommendModel(), this);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.recommend_head_view, null);
        shopCart_recommend_btn = headView.findViewById(R.id.shopCart_recommend_btn);
        icon_more = headView.findViewById(R.id.icon_more);
        countdownView = headView.findViewById(R.id.countdownView);
        countdownView.isAutoStop = false;
        shop_car_header_layout = headView.findViewById(R.id.shop_car_header_layout);
        shopCart_recommend_btn.setBackground(AppUtils.setShape(mContext, 20, 1,
                Color.parseColor("#EC4155"), Color.WHITE));

        shopCart_recommend_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "YiGouFragment").navigation();
            }
        });
        recommend_goods_recy.setLayoutManager(manager);
        // The adapter receives the type value that applies at construction, which is MAYLIKE_CART.
        // A later bindData changes only the field.
        adapter = new MayLikeAdapter(mList, mContext, type);
        recommend_goods_recy.setAdapter(adapter);
        recommend_goods_recy.addHeaderView(headView);

        recommend_goods_recy.setLoadingMoreEnabled(false);
        recommend_goods_recy.setLoadingListener(this);

        // Item spacing is 9 dp and 12 dp, converted to pixels for this context.
        recommend_goods_recy.addItemDecoration(new MyLikeItemDecoration(CommonAppUtils.dip2px(mContext, 9), CommonAppUtils.dip2px(mContext, 12)));
    }

    public void bindData(int type) {
        this.type = type;
        //读取本地 如果没有保存本地就请求一次
        BasisDataBean data = (BasisDataBean) SaveObjUtils.getObjectFromSP(mContext, "baseData");
        if (data != null && data.basicData != null &&
                data.basicData.mayLikeCart != null) {
            baseData2View(data.basicData);
        } else {
            presenter.requestBaseData();
        }
    }

    public void bindLabelBeanData(ActivityLabelBean data) {

        // Any running countdown is stopped before rebinding, so an earlier activity's timer cannot
        // fire its end callback.
        if (countdownView != null) {
            countdownView.stop();
        }
        if (data == null) {
            shop_car_header_layout.setVisibility(View.GONE);
        } else {
            shop_car_header_layout.setVisibility(View.VISIBLE);
            shop_car_header_layout.setOnClickListener((View v) -> {
                // The tap handler uses labelCallBack without a null check, unlike the
                // countdown-end handler below.
                labelCallBack.onCallBack(data.getActivityId());
            });
            icon_more.setColorFilter(ContextCompat.getColor(mContext, R.color.color_666666));
            // Remaining time is the end time minus the server time from TimeServiceManager. For
            // example, an end of 5000 and a server time of 2000 gives 3000, in the same unit both
            // values use.
            long endTime = data.getEndTime() - TimeServiceManager.getInstance().getServiceTime();
            countdownView.start(endTime); // 开始
            adapter.notifyDataSetChanged();
            countdownView.setOnCountdownEndListener((CountdownView cv) -> {
                if (labelCallBack != null) {
                    LogUtil.d("setOnCountdownEndListener", "labelCallBack");
                    // When the countdown ends, the host receives null in place of an activity id.
                    labelCallBack.onCallBack(null);
                }
            });
        }
    }

    @Override
    public void baseData2View(BasisDataBean.BasicDataBean data) {
        // The refresh indicator is cleared first, so a pull-to-refresh finishes even when the data
        // is null.
        recommend_goods_recy.refreshComplete();
        if (data == null) {
            return;
        }
        mList.clear();

        List<? extends SimpleGoodsBean> mayLikeCart = data.mayLikeCart;
        if (mayLikeCart != null) {
            if (type == MAYLIKE_CART) {
                mList.addAll(mayLikeCart);
            } else if (data.mayLikeOrder != null) {
                mList.addAll(data.mayLikeOrder);
            }
        }

        // An odd count is padded with an empty SimpleGoodsBean so the last row of the two-column
        // grid is full. For example, 7 items become 8.
        if (mList.size() % 2 == 1) {
            SimpleGoodsBean simpleGoodsBean = new SimpleGoodsBean();
            mList.add(simpleGoodsBean);
        }
        adapter.setmList(mList);
    }

    public void setLabelCallBack(ActivityLabelBeanCallBack callBack) {
        labelCallBack = callBack;
    }

    public void setCallBack(RefreshCallBack callBack) {
        this.callBack = callBack;
    }

    public interface RefreshCallBack {
        void onCallBack();
    }

    public interface ActivityLabelBeanCallBack {
        void onCallBack(String labelId);
    }

    @Override
    public void onRefresh() {
        callBack.onCallBack();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getDayiContext() {
        return (Activity) mContext;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdownView != null) {
            countdownView.stop();

        }
    }
}
