/*
 * ARouter `IProvider` contract for obtaining, showing and dismissing a city-selection dialog and
 * for finishing. The interface itself enforces no call order.
 */
package com.zaldenor.dyfindmodule.api.bean;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SelectCityService extends IProvider {


    public void getCityDialog();


    /**
     * This is the only method that takes a `Context`, which is supplied at the moment of showing.
     */
    public void showCityDialog(Context context);


    public void dismissCityDialog();


    public void onFinish();
}
