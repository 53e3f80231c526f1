/*
 * Shows a bottom-anchored dialog that lists the usable free-freight coupons for the given goods
 * and freight, and reports the user's pick through selectListener. The constructor does all the
 * setup: init calls initDialog, which inflates and binds the views, sizes the window, creates the
 * presenter, requests the coupons, wires the listeners and then shows the dialog. The presenter
 * answers through fetchTeaTicketResult4Business. That method either appends the coupons to
 * usableCouponList and rebinds the adapter, or switches to the empty view. selectFreightCouponBean
 * holds the current choice and is handed to the adapter on every bind.
 */
package com.zaldenor.yigou.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.TeaCouponAdapter
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.mvp.contract.TeaTicketContract
import com.zaldenor.yigou.mvp.model.TeaTicketModel
import com.zaldenor.yigou.mvp.presenter.TeaTicketPresenter
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil

import java.util.ArrayList

/**
 * @Describe 免运费 dialog
 */
class FreeShippingsDialog(
    var mContext: Context,
    var goods: ArrayList<BuyingDetail.Goods>,
    var selectFreightCouponBean: TeaCouponBean?,
    var freight: Double,
    var type: String,
    var ruleId: String
) : Dialog(
    mContext,
    R.style.dialog
),
    TeaTicketContract.View {
    /**
     * Created in initData, which runs after initView, so fetchTickets cannot be called before that
     * point.
     */
    private lateinit var presenter: TeaTicketPresenter

    private lateinit var mAdapter: TeaCouponAdapter

    private lateinit var rv: XRecyclerView

    private var ivClose: ImageView? = null

    private lateinit var errorView: NetErrorReloadView

    /**
     * Coupons received from the presenter are appended here and the list is never cleared. Its
     * size is the second argument passed to selectListener.
     */
    private val usableCouponList = ArrayList<TeaCouponBean>()

    private lateinit var inflateView: View

    /**
     * Receives the chosen coupon, which may be null, and the current number of usable coupons on
     * each item click. The default does nothing.
     */
    var selectListener: ((couponBean: TeaCouponBean?, size: Int) -> Unit) = { _: TeaCouponBean?, _: Int ->

    }

    init {
        initDialog()
    }

    /**
     * 请求网络 是否有可用的免运费券
     */
    private fun fetchTickets(isRefresh: Boolean) {
        presenter.fetchTicketList4Business(goods, freight, isRefresh)
    }

    private fun initData() {
        presenter = TeaTicketPresenter(TeaTicketModel(), this)
        fetchTickets(true)
    }

    /**
     * The order matters. Views and mAdapter must exist before initData, because the result
     * callback touches rv, errorView and mAdapter. setListener reads ivClose and mAdapter, so it
     * must also run after initView.
     */
    fun initDialog() {
        val inflaterObj = LayoutInflater.from(mContext)
        inflateView = inflaterObj.inflate(R.layout.dialog_fress_shippings, null)
        setContentView(inflateView)
        initView(inflateView)
        initDialogParams()
        initData()
        setListener()
        show()
    }

    /**
     * 初始化Dialog对象
     */
    private fun initDialogParams() {
        val window = window!!
        val layoutParams = window.attributes
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Integer division runs first. For example, a device height of 2400 gives 2400 / 5 * 3 =
        // 1440, and a height of 2404 also gives 1440.
        layoutParams.height = CommonAppUtils.getDeviceHeight(mContext!!) / 5 * 3
        window.setWindowAnimations(R.style.BottomDialog_Animation)
        window.attributes = layoutParams
    }

    private fun initView(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        rv = view.findViewById(R.id.rv)
        errorView = view.findViewById(R.id.netErrorReloadView)
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.addItemDecoration(
            TeaCouponItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL,
                AppUtils.dip2px(mContext, 20f),
                Color.parseColor("#FFF7F9FC"),
            )
        )
        // The list is loaded once, so pull-to-refresh and load-more are both turned off.
        rv.setPullRefreshEnabled(false)
        rv.setLoadingMoreEnabled(false)

        mAdapter = TeaCouponAdapter(mContext)
        rv.adapter = mAdapter
        // Binds the still-empty list first so the adapter already has the current selection before
        // any data arrives.
        mAdapter.setList(usableCouponList, true, selectFreightCouponBean)
        // A click replaces the selection and notifies selectListener. The dialog only closes when
        // the coupon is non-null; a null couponBean leaves it open.
        mAdapter.onItemClickListener = { _, couponBean ->
            selectFreightCouponBean = couponBean
            selectListener.invoke(selectFreightCouponBean, usableCouponList.size)
            if (selectFreightCouponBean != null) {
                dismiss()
            }
        }
    }

    /**
     * 设置emptyView
     */
    private fun setEmptyView() {
        // Reuses the network-error view as the empty state by hiding its button and first text
        // line and showing the no-coupon image.
        errorView.setImgDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.tea_coupon_no_icon))
            .setButoonGone()
            .setTex1Gone()
            .setText2("暂无可用茶票")
        errorView.visibility = View.VISIBLE
    }

    private fun setListener() {
        // ivClose is assigned in initView, so the non-null assertion depends on the layout
        // containing iv_close.
        ivClose!!.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
        mAdapter.onSelectListener = {
        }
    }

    override fun getDayiContext(): Activity {
        // Throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        return mContext as Activity
    }

    override fun showMessage(s: String?) {
        ToastUtil.toastShow(mContext, s);
    }

    override fun fetchTeaTicketResult4Business(teaTicketBean: TeaCouponForOrderBean?, isRefresh: Boolean) {
        // Both a null bean and a null or empty usableFreeFreightList lead to the empty view.
        if (teaTicketBean != null && !teaTicketBean?.usableFreeFreightList.isNullOrEmpty()) {
            errorView.visibility = View.GONE
            rv.visibility = View.VISIBLE
            // Appends to any coupons already in the list and does not replace them.
            usableCouponList.addAll(teaTicketBean!!.usableFreeFreightList!!)
            Log.e("FreeShippingsDialog", "选中的id：" + selectFreightCouponBean?.id)
            mAdapter.setList(usableCouponList, true, selectFreightCouponBean)
        } else {
            setEmptyView()
        }
    }

    companion object {
        /**
         * Not read anywhere in this class.
         */
        var FREE_SHIP_SELECT = "free_ship_select"
    }
}
