/*
 * Shows the user's lottery codes in a list. onCreate inflates the binding and calls initView,
 * which styles the system bars, wires the title buttons, sets up the list and asks the presenter
 * for the first load. The presenter answers through one of two callbacks. fetchLotsResult flattens
 * the response into rows for the adapter. setNetErrorView hides the list and shows a reload view
 * whose click fetches again. onNewIntent keeps the same presenter but swaps in a new adapter
 * before refetching.
 */
package com.zaldenor.yigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.MyLotsCodeAdapter;
import com.zaldenor.yigou.bean.LotteryCodes;
import com.zaldenor.yigou.customview.TeaCouponListItemDecoration;
import com.zaldenor.yigou.databinding.ActivityMyLotsCodeBinding;
import com.zaldenor.yigou.mvp.contract.MyLotsContract;
import com.zaldenor.yigou.mvp.model.MyLotsModel;
import com.zaldenor.yigou.mvp.presenter.MyLotsPresenter;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * ARouter registers the page under this path, so other modules open it by this string rather than
 * by class.
 */
@Route(path = "/dy_module_yigou/MyLotsListPage")
public class MyLotsCodeActivity extends BaseActivity implements MyLotsContract.View {
    private ActivityMyLotsCodeBinding binding;
    MyLotsCodeAdapter myLotsCodeAdapter;
    MyLotsPresenter myLotsPresenter;
    /**
     * Must run after binding is assigned in onCreate, because every step reads it; the last step
     * starts the first fetch.
     */
    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true,0.2f).init();
        binding.titlebarIvLeft.setImageResource(R.mipmap.title_back_gray);
        binding.titlebarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right title icon opens the help page for these codes in the shared web-view route,
        // with a full-screen flag appended to the URL.
        binding.titlebarIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", CommonUrl.DRAWLOTS_ABOUT_CODE_H5+"?_isFullScreen_=true").navigation();
            }
        });
        binding.titlebarTv.setText("我的抽签码");
        myLotsCodeAdapter=new MyLotsCodeAdapter(this);
        // The 15 dp spacing is converted to pixels before it is passed to the decoration.
        binding.rvData.addItemDecoration(new TeaCouponListItemDecoration(this, AppUtils.dip2px(this,15),-1));
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the list is filled by a single fetch each
        // time.
        binding.rvData.setPullRefreshEnabled(false);
        binding.rvData.setLoadingMoreEnabled(false);
        binding.rvData.setAdapter(myLotsCodeAdapter);

        // The presenter holds this activity as its view and reports back through fetchLotsResult
        // or setNetErrorView.
        myLotsPresenter=new MyLotsPresenter(new MyLotsModel(),this);
        myLotsPresenter.fetchLotsList();

    }


    @Override
    public void fetchLotsResult(String message, boolean success, LotteryCodes data) {
        // Resets to the list state first, so an earlier error or empty view does not stay on
        // screen.
        binding.ivNoData.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);
        binding.netErrorReloadView.setVisibility(View.GONE);
        binding.rvData.setVisibility(View.VISIBLE);
        // With a null payload the empty hint shows, but rvData stays visible and keeps whatever
        // the adapter already holds.
        if(data==null){
            binding.ivNoData.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            return ;
        }
        // Rows keep a fixed order: one grouped row for unused codes, then each used-code entry as
        // received, then one row labelled invalid that carries inviteCode. For example, 3 unused,
        // 2 used and 1 invite code give 4 rows (1 + 2 + 1).
        ArrayList<LotteryCodes.UseCodeBean> lotsList=new ArrayList<>();
        if(data.unUseCode!=null&&data.unUseCode.size()>0){
            //未使用的抽签码
            LotteryCodes.UseCodeBean notUsedCode=new LotteryCodes.UseCodeBean();
            // Type 1 marks the grouped unused-codes row; used-code rows keep whatever type they
            // arrived with.
            notUsedCode.type=1;
            notUsedCode.code=data.unUseCode;
            lotsList.add(notUsedCode);
        }

        if(data.useCode!=null&&data.useCode.size()>0){
            lotsList.addAll(data.useCode);
        }

        if(data.inviteCode!=null&&data.inviteCode.size()>0){
            LotteryCodes.UseCodeBean invalidCode=new LotteryCodes.UseCodeBean();
            invalidCode.productName="已失效";
            invalidCode.code=data.inviteCode;
            lotsList.add(invalidCode);
        }
        // Reached with zero rows only when all three lists are null or empty; the list is then
        // hidden in favour of the empty state.
        if(lotsList.size()==0){
            binding.ivNoData.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvData.setVisibility(View.GONE);
        }else{
            binding.ivNoData.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.GONE);
            myLotsCodeAdapter.setData(lotsList);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityMyLotsCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh adapter drops the rows shown before, so the screen starts clean before the new
        // result arrives.
        myLotsCodeAdapter=new MyLotsCodeAdapter(this);
        binding.rvData.setAdapter(myLotsCodeAdapter);
        myLotsPresenter.fetchLotsList();
    }



    @Override
    public void setNetErrorView(int visibility) {
        // Ends the list's refresh state before the list is hidden.
        binding.rvData.refreshComplete();
        binding.rvData.setVisibility(View.GONE);
        binding.ivNoData.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);
        binding.netErrorReloadView.setVisibility(visibility);
        // Each reload click runs a new fetch, and fetchLotsResult then resets the visibility of
        // every view, including this one.
        binding.netErrorReloadView.setOnReloadClickListener(new NetErrorReloadView.ReloadClickListener() {
            @Override
            public void onClick(View v) {
                myLotsPresenter.fetchLotsList();
            }
        });
    }

}
