/*
 * Registers a routed service that lazily creates one SelectCityDialog and shows it through the
 * fragment manager of a BaseActivity context. The dialog and context are kept across calls until
 * onFinish clears both. dismissCityDialog expects showCityDialog to have run first.
 */
package com.zaldenor.dyfindmodule.api.bean

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.zaldenor.dyfindmodule.customview.SelectCityDialog

@Route(path = "/dy_module_find/SelectCityDialog")
class SelectCityServiceIml : SelectCityService {
    //弹框
    private var mContext: Context? = null
    private var cityDialog: SelectCityDialog? = null
    override fun init(context: Context?) {

    }

    override fun showCityDialog(context: Context) {
        // The context is stored only when the dialog is first built, so later calls with a
        // different context still show it on the first context's activity.
        if (cityDialog==null) {
            this.mContext = context
            cityDialog =
                SelectCityDialog(
                    mContext,
                    false
                )
        }
        if (mContext is BaseActivity) {
            // The isAdded check stops a second show from adding the same fragment twice.
            if (!cityDialog?.isAdded!!) {
                cityDialog!!.show(
                    (mContext as BaseActivity).supportFragmentManager,
                    "cityDialog"
                )
            }
        }
    }

    override fun onFinish() {
        mContext = null
        cityDialog = null
    }

    override fun dismissCityDialog() {

        cityDialog!!.dismiss()
    }

    override fun getCityDialog() {

    }

}
