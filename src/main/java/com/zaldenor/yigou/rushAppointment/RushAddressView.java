/*
 * Shows the delivery address step of a rush appointment dialog, where the user keeps, changes or
 * adds an address, then submits it and requests a lottery code. setViewData chooses the default
 * address, or the first one in the list, and updateSelectAddress renders it. The submit button
 * posts that address, and on success getLotsCodes fetches the code and hands the address and code
 * to the listener given to setNextClickListener. Both requests share one error panel with a retry
 * button, and reTry_FLAG records which of the two requests that button repeats.
 */
package com.zaldenor.yigou.rushAppointment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.google.gson.JsonElement;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.MyAddresses;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.BaseResponse;
import com.torvomex.utils.GsonUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RushAddressView extends LinearLayout {
    /**
     * These values are stored in reTry_FLAG to mark the last request run. SUBMIT_ADDRESS is also
     * the request code used when opening the address pages.
     */
    private final int REQUEST_NEXT_LOTS_CODE = 200;
    private final int SUBMIT_ADDRESS = 100;
    private View include_err;
    private TextView tv_errTxt;
    private LinearLayout ll_content;
    private RushAppointmentModel rushAppointmentModel;
    private Activity ctx;
    private TextView tv_name, tv_phone, tv_defaultTxt, tv_address;
    private RelativeLayout rl_addressLayout;
    private LinearLayout ll_noAddress;
    private Button btn_reSelect, btn_submitAddress, btn_addAddress, btn_reTry;
    private BuyingDetail.Addresses addresses;

    private String activityId, activityName, subActivityId, subActivityName;
    private RushAppointmentDialog dialog;
    private RushPageListener rushPageListener;
    /**
     * Holds the constant set by the most recent request. It starts at 0, which matches neither
     * constant, so retry does nothing before a request has run.
     */
    private int reTry_FLAG;


    public RushAddressView(Activity ctx, String activityId, String subActivityId, String activityName, String subActivityName, RushAppointmentDialog dialog) {
        super(ctx);

        this.ctx = ctx;
        this.activityId = activityId;
        this.activityName = activityName;
        this.subActivityId = subActivityId;
        this.subActivityName = subActivityName;
        this.dialog = dialog;

        // Attaching to this view makes the inflated layout its children, so the findViewById calls
        // in initView must run after this line.
        LayoutInflater.from(ctx).inflate(R.layout.layout_rush_view_address, this, true);

        initView();
    }


    /**
     * Keeps the first address whose isDefault is 1. If none matches, addresses keeps its previous
     * value, which is null unless an address was selected earlier.
     */
    private void filterAddress(MyAddresses myAddress) {
        for (BuyingDetail.Addresses address : myAddress.addresses) {
            if(address.isDefault == 1){
                addresses = address;
                break;
            }
        }

    }

    private void initView() {
        rushAppointmentModel = new RushAppointmentModel();
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_defaultTxt = findViewById(R.id.tv_defaultTxt);
        tv_address = findViewById(R.id.tv_address);
        rl_addressLayout = findViewById(R.id.rl_addressLayout);
        // Hidden until setViewData picks between the address state and the empty state. INVISIBLE
        // still reserves its space in the layout.
        rl_addressLayout.setVisibility(INVISIBLE);
        ll_noAddress = findViewById(R.id.ll_noAddress);
        btn_reSelect = findViewById(R.id.btn_reSelect);
        btn_submitAddress = findViewById(R.id.btn_submitAddress);
        btn_addAddress = findViewById(R.id.btn_addAddress);
        ll_content = findViewById(R.id.ll_content);
        include_err = findViewById(R.id.include_err);
        include_err.setVisibility(GONE);
        tv_errTxt = findViewById(R.id.tv_errTxt);
        btn_reTry = findViewById(R.id.btn_reTry);
        // Repeats only the request recorded in reTry_FLAG. After a failed code request, retry asks
        // for the code again without resubmitting the address.
        btn_reTry.setOnClickListener(v -> {
            if(reTry_FLAG == REQUEST_NEXT_LOTS_CODE){
                getLotsCodes();
            }
            if(reTry_FLAG == SUBMIT_ADDRESS){
                submitAddress();
            }
        });

        // ARouter opens the page for a result with SUBMIT_ADDRESS as the request code, so the
        // result goes to the host Activity.
        btn_addAddress.setOnClickListener(v -> {
            //添加地址
            ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
                    .withString("fromwhere", "fromRushAddressDialog").navigation(ctx, SUBMIT_ADDRESS);
        });

        btn_reSelect.setOnClickListener(v -> {
            //重新选择地址
            DYAgentUtils.sendData(ctx, "cq_cqtjjy_xgdz", map -> {
                 map.put("activityId", activityId);
                 map.put("activityName", activityName);
                 map.put("subActivityId", subActivityId);
                 map.put("subActivityName", subActivityName);
                 return null;
            });
            ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
                    .withString("FROM_WHERE", "FROM_RUSH_DIALOG").navigation(ctx, SUBMIT_ADDRESS);
        });

        btn_submitAddress.setOnClickListener(v -> {
            //提交地址
            submitAddress();

        });
    }

    /**
     * 提交地址，先提交地址，然后请求携带地址再把辉码请求回来
     */
    private void submitAddress() {
        // Set before the request so that a retry after any failure of this call submits the
        // address again.
        reTry_FLAG = SUBMIT_ADDRESS;
        Map<String, Object> map = new LinkedHashMap<>();
        String uCid = YiGouUtils.getUCid(ctx);
        String sid = YiGouUtils.getSid(ctx);
        map.put("uid", uCid);
        map.put("sid", sid);
        map.put("activityId", activityId);
        map.put("subActivityId", subActivityId);
        // addresses must be non-null here. The submit button only becomes visible through
        // updateSelectAddress, which also sets addresses.
        map.put("addressId", addresses.id);
       rushAppointmentModel.submitAddress(new ResponseObserver<BaseResponse>(ctx, true, true, true) {
           @Override
           public void onNetErr(Throwable e) {
               super.onNetErr(e);
               ll_content.setVisibility(GONE);
               include_err.setVisibility(VISIBLE);
               // A transport failure has no server return code, so the fixed code "10000" is
               // passed. The dialog fills the error text and the retry button from that code.
               dialog.setNetErr("10000",tv_errTxt, btn_reTry);
            }

           @Override
           public void handleFailure(BaseResponse response) {
               ll_content.setVisibility(GONE);
               include_err.setVisibility(VISIBLE);
               dialog.setNetErr(response.returnCode,tv_errTxt, btn_reTry);
           }

           @Override
           public void handleSuccess(BaseResponse response) {
               // The code request starts only after a successful submit. It sends the activity ids
               // but no addressId.
               getLotsCodes();
           }
       }, map);

    }

    /**
     * 获取辉码,拿到地址成功后，去请求辉码
     */
    public void getLotsCodes() {
        // From this point on, retry repeats only the code request.
        reTry_FLAG = REQUEST_NEXT_LOTS_CODE;
        Map<String, Object> map = new LinkedHashMap<>();
        String uCid = YiGouUtils.getUCid(ctx);
        String sid = YiGouUtils.getSid(ctx);
        map.put("uid", uCid);
        map.put("sid", sid);
        map.put("activityId", activityId);
        map.put("subActivityId", subActivityId);
        rushAppointmentModel.getLotsCodes(new ResponseObserver<BaseResponse>(ctx, true, true, true) {
            @Override
            public void onNetErr(Throwable e) {
                super.onNetErr(e);
                ll_content.setVisibility(GONE);
                include_err.setVisibility(VISIBLE);
                dialog.setNetErr("10000", tv_errTxt, btn_reTry);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                ll_content.setVisibility(GONE);
                include_err.setVisibility(VISIBLE);
                dialog.setNetErr(response.returnCode, tv_errTxt, btn_reTry);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                // When datas is null, nothing on screen changes and no listener is called.
                JsonElement jsonElement = response.datas;
                if (jsonElement != null) {
                    LotsCodesBean lotsCodesBean = GsonUtils.fromJson(jsonElement.toString(), LotsCodesBean.class);
                    // An unparsed body or a null lotteryCode is shown the same way as a network
                    // error, with "10000", so retry requests the code again.
                    if (lotsCodesBean != null && lotsCodesBean.lotteryCode != null) {
                        ll_content.setVisibility(VISIBLE);
                        include_err.setVisibility(GONE);
                        AppointmentPojo appointmentPojo = new AppointmentPojo();
                        appointmentPojo.setAddress(addresses);
                        appointmentPojo.setLotsCodesBean(lotsCodesBean);
                        // rushPageListener must already be set through setNextClickListener. The
                        // pojo carries the selected address and the parsed code to the next page.
                        rushPageListener.onClickNextPage(appointmentPojo);
                    } else {
                        ll_content.setVisibility(GONE);
                        include_err.setVisibility(VISIBLE);
                        dialog.setNetErr("10000", tv_errTxt, btn_reTry);
                    }
                }
            }
        }, map);

    }

    public void setViewData(MyAddresses myAddresses) {
            // A null object, a null list and an empty list all show the add address state, where
            // only the add button is visible.
            if (myAddresses == null || myAddresses.addresses == null || myAddresses.addresses.size() == 0) {
                rl_addressLayout.setVisibility(GONE);
                btn_reSelect.setVisibility(GONE);
                btn_submitAddress.setVisibility(GONE);
                ll_noAddress.setVisibility(VISIBLE);
                btn_addAddress.setVisibility(VISIBLE);
            } else {
                filterAddress(myAddresses);
                // Example: with a list of [A with isDefault 0, B with isDefault 1], B is chosen.
                // With both at 0 and no earlier selection, A is chosen.
                if(addresses == null){
                    //如果没有默认地址，获取列表第一个
                    addresses = myAddresses.addresses.get(0);
                }
                updateSelectAddress(addresses);
            }
    }

    /**
     * Replaces the selection that submitAddress sends and switches to the address state. The
     * default tag is shown only when isDefault equals 1.
     */
    public void updateSelectAddress(BuyingDetail.Addresses addresses){
        rl_addressLayout.setVisibility(VISIBLE);
        btn_reSelect.setVisibility(VISIBLE);
        btn_submitAddress.setVisibility(VISIBLE);
        ll_noAddress.setVisibility(GONE);
        btn_addAddress.setVisibility(GONE);

        this.addresses = addresses;

        tv_name.setText(addresses.name);
        tv_phone.setText(addresses.mobile);
        tv_address.setText(addresses.getTotalAddress());
        if(addresses.isDefault == 1){
            tv_defaultTxt.setVisibility(VISIBLE);
        }else{
            tv_defaultTxt.setVisibility(GONE);
        }
    }

    /**
     * Must be called before getLotsCodes succeeds, because handleSuccess calls this listener
     * directly.
     */
    public void setNextClickListener(RushPageListener rushPageListener) {
        this.rushPageListener = rushPageListener;
    }
}
