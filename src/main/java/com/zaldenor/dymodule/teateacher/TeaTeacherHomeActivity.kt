/*
 * Home screen for the route declared here. It sets its content through data binding in onCreate,
 * and it makes the status bar transparent when the base class runs initViewData.
 */
package com.zaldenor.dymodule.teateacher

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.zaldenor.dymodule.teateacher.databinding.ActivityTeaTeacherHomeBinding
import com.torvomex.utils.StatusBarUtil

@Route(path = "/dy_module_teaTeacher/HomePage")
class TeaTeacherHomeActivity : BaseActivity() {
    /**
     * The layout is set by data binding in onCreate rather than through this id, which is -1.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun initViewData(reStore: Bundle?) {
        super.initViewData(reStore)
        StatusBarUtil.setTransparent(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityTeaTeacherHomeBinding>(this,R.layout.activity_tea_teacher_home)
    }
}
