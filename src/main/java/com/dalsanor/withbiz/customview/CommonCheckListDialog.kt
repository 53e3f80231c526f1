/*
 * Bottom-sheet list dialog where the user picks one CommonCheckBean and confirms it. The companion
 * helpers build beans and lists for callers. The init block sets the content view and window
 * attributes, then fills a RecyclerView through CommonCheckAdapter, with entries pre-checked when
 * their title matches selectBean. It attaches the close and confirm listeners last. Confirming
 * passes the first checked entry to confirmCallback and dismisses the dialog. If no entry is
 * checked, nothing happens.
 */
package com.dalsanor.withbiz.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.adapter.CommonCheckAdapter
import com.dalsanor.withbiz.bean.CommonCheckBean
import com.dalsanor.withbiz.databinding.DialogCommonListCheckBinding
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple

/**
 * 通用选择弹窗
 * @param mContext Context 上下文
 * @param mainTitle String 标题
 * @param checkList ArrayList<CommonCheckBean>  弹窗列表数据
 * @param selectBean CommonCheckBean? 默认选中
 * @param confirmCallback Function1<CommonCheckBean, Unit> 点击确定的回调
 * @param itemSpace Float item上下间隔
 */
class CommonCheckListDialog(
    val mContext: Context,
    var mainTitle: String,
    var checkList: ArrayList<CommonCheckBean>,
    var selectBean: CommonCheckBean?,
    var confirmCallback: (CommonCheckBean) -> Unit,
    var itemSpace: Float = 30f,
) : Dialog(mContext, R.style.dialog) {

    private lateinit var mAdapter: CommonCheckAdapter
    /**
     * Initialized before the init block because property initializers run in declaration order, so
     * init can use mBinding.root.
     */
    var mBinding = DialogCommonListCheckBinding.inflate(layoutInflater)

    /**
     * 工具方法：构建一个CommonCheckBean
     * @param title String 标题
     * @param desc String 描述
     * @param type Int 类型
     */
    companion object {
        // Unset fields default to an empty desc and a type of -1.
        fun createCheckBean(
            title: String,
            desc: String = "",
            type: Int = -1,
        ): CommonCheckBean {
            val checkBean = CommonCheckBean()
            checkBean.title = title
            checkBean.desc = desc
            checkBean.type = type
            return checkBean
        }

        // Copies the arguments into a new list in call order. A call with no arguments returns an
        // empty list.
        fun createCheckList(vararg beans: CommonCheckBean): ArrayList<CommonCheckBean> {
            val checkList = ArrayList<CommonCheckBean>()
            beans.forEach {
                checkList.add(it)
            }
            return checkList
        }
    }

    init {
        setContentView(mBinding.root)
        initDialogParams()
        initView()
        setListener()
    }

    private fun initDialogParams() {
        val dialogWindow = this.window
        val lp = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.BOTTOM)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The slide animation is applied to the window together with the bottom gravity and full
        // width.
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        dialogWindow.attributes = lp
    }


    /**
     *列表初始化
     */
    private fun initView() {
        mBinding.tvTitle.text = mainTitle
        checkList.forEach {
            // Matching is by title, not by identity, so every entry whose title equals the
            // selection is checked. Entries that do not match keep their existing check flag. slOk
            // is made clickable only when a match is found.
            if (selectBean != null && it.title == selectBean?.title) {
                it.check = true
                mBinding.slOk.isClickable = true
            }

        }
        // The adapter receives this dialog as well as the same list, so check changes made through
        // it are visible to the confirm listener.
        mAdapter = CommonCheckAdapter(checkList,this)
        mBinding.rvCheckList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvCheckList.adapter = mAdapter
        // itemSpace, 30f by default, goes through AppUtils.dip2px before it is used as the gap
        // between items.
        mBinding.rvCheckList.addItemDecoration(
            CommonCheckItemDecoration(
                AppUtils.dip2px(mContext, itemSpace)
            )
        )
    }

    private fun setListener() {
        // Dismisses only while the dialog is showing.
        mBinding.ivClose.clickNoMultiple { if (this.isShowing) this.dismiss() }
        mBinding.slOk.clickNoMultiple {
            // Entries are scanned in list order. The return leaves the click lambda after the
            // first checked entry, so only one entry is ever passed to confirmCallback.
            checkList.forEach {
                if (it.check) {
                    confirmCallback(it)
                    dismiss()
                    return@clickNoMultiple
                }
            }
        }
    }



}
