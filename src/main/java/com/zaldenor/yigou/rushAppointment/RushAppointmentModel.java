/*
 * Wraps the flow's network calls, each passing the observer and params to a BaseModel helper with
 * a service code. Three go through handleNetworkData4Lots with the same three 10L arguments; the
 * address list goes through handleNetworkData4Mall.
 */
package com.zaldenor.yigou.rushAppointment;

import com.dalsanor.withbiz.base.BaseModel;
import com.torvomex.base.BaseResponse;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 秒杀流程 model(申购相关接口)
 */
public class RushAppointmentModel extends BaseModel {

    /**
     * 校验用户是否有资格参与限购
     */
    public void checkQualification(Observer<BaseResponse> observer, Map<String, Object> params) {
        handleNetworkData4Lots(observer, params,
                "E2002", 10L, 10L, 10L);
    }

    /**
     * 获取收货地址列表
     */
    public void getAddress(Observer<BaseResponse> observer, Map<String, Object> params) {
        handleNetworkData4Mall(observer, params,
                "PE1102");
    }

    /**
     * 提交地址
     */
    public void submitAddress(Observer<BaseResponse> observer, Map<String, Object> params) {
        handleNetworkData4Lots(observer, params, "E2003", 10L, 10L, 10L);
    }


    /**
     * 获取搅珠信息
     */
    public void getLotsCodes(Observer<BaseResponse> observer, Map<String, Object> params) {
        handleNetworkData4Lots(observer, params, "E2004", 10L, 10L, 10L);
    }
}
