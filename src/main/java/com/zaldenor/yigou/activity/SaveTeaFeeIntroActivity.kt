/*
 * Shows the explanatory text for the save-tea fee. The text is taken from the BasisDataBean stored
 * under the key "baseData" when that object holds a non-empty saveTeaFeeInfo1. Only when it does
 * not is a RecommendPresenter created to request the base data, and the answer is shown through
 * baseData2View.
 */
package com.zaldenor.yigou.activity

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ActivitySaveTeaIntroBinding
import com.zaldenor.yigou.mvp.contract.RecommendContract
import com.zaldenor.yigou.mvp.model.RecommendModel
import com.zaldenor.yigou.mvp.presenter.RecommendPresenter

@Route(path = "/dy_module_yigou/SaveTeaFeeIntroPage")
class SaveTeaFeeIntroActivity : BaseActivity(), RecommendContract.View {


    /**
     * Stays null when cached text is found, since no request is made then.
     */
    private var hp: RecommendPresenter? = null
    private lateinit var binding: ActivitySaveTeaIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveTeaIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView, because initView writes to binding.
        initView()
    }

    private fun initView() {
        //初始化沉浸式-Toolbar黑色字体
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        // A single-space title keeps the title bar empty while still showing the back icon.
        TitleBuilder(this).setTitleLevel(1)
            .setTitleText(" ")
            .setLeftImage(R.mipmap.title_finish_gray)
            .setLeftOnClickListener {
                finish()
            }

        // A missing object, missing basicData, or null or empty text all fall through to the
        // network request.
        val objectFromSP = SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
        if (objectFromSP?.basicData != null && !TextUtils.isEmpty(objectFromSP.basicData?.saveTeaFeeInfo1)) {
            binding.saveTeaFeeIntroduce.text = objectFromSP.basicData?.saveTeaFeeInfo1
            // Returning here skips creating the presenter, so no request is sent.
            return
        }

        hp = RecommendPresenter(RecommendModel(), this)
        hp?.requestBaseData()
    }

    override fun baseData2View(value: BasisDataBean.BasicDataBean?) {
        // A null value sets the text to null, which shows as empty.
        binding.saveTeaFeeIntroduce.text = value?.saveTeaFeeInfo1
    }
}
