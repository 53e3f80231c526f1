/*
 * A payment check dialog with two stages in one view. The first is a sliding stage with an
 * animated image and a swipe button. The second is a verification stage where a code is sent to
 * the user's mobile and checked. Swiping to the true state switches stages and resizes the window.
 * Sending and checking go through ActivityPayPresenter, which reports back via sendCode2View and
 * verificationCode2View, and a successful check dismisses the dialog and calls
 * registrationSuccess. Both network actions first read the isLogin flag from SPUtils and open the
 * login screen instead when it is false.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.SwipeButton
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.contract.ActivityPayContract
import com.zaldenor.dymoduleteaactivity.model.ActivityPayModel
import com.zaldenor.dymoduleteaactivity.presenter.ActivityPayPresenter
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

/**
 * @描述 : 活动支付滑动验证dialog
 */
class PaySlidingDialog : AppCompatDialogFragment() ,ActivityPayContract.View{

    /**
     * Views are nullable and bound in initView, which onCreateDialog runs. The !! uses elsewhere
     * rely on that call having happened first.
     */
    var pay_sliding_layout: ConstraintLayout? = null
    var pay_verifivcation_layout: ConstraintLayout? = null
    var mobile_phone_text: TextView? = null
    var error_message_tv: TextView? = null
    var verification_codeview: VerificationCodeView? = null
    var swipe_btn:SwipeButton? = null
    var sliding_quit_im:ImageView? = null
    var verification_quit_im:ImageView? = null
    var code_send:TextView? = null

    var payPresenter:ActivityPayPresenter? = null
    /**
     * Filled in onResume from the stored user. The send and verify paths assert it is non-null.
     */
    var mobile:String? = null

    /**
     * Created on the first send tap and then reused, so later taps restart the same countdown on
     * code_send.
     */
    var time: TimeCountUtils? = null



    //定义需要传递的监听
    var listener: OnRegistrationListener? = null
    //弹框回调接口
    interface OnRegistrationListener {
        //验证成功
        fun registrationSuccess()
        //弹框消失
        fun dialogDismissCallBack()
    }



    private fun initView(view: View) {
        // The presenter gets this fragment as its view, so results arrive in the ...2View
        // callbacks below.
        payPresenter= ActivityPayPresenter(ActivityPayModel(),this)

        pay_sliding_layout=view.findViewById(R.id.pay_sliding_layout)
        pay_verifivcation_layout=view.findViewById(R.id.pay_verifivcation_layout)
        mobile_phone_text=view.findViewById(R.id.mobile_phone_text)
        error_message_tv=view.findViewById(R.id.error_message_tv)
        verification_codeview=view.findViewById(R.id.verification_codeview)
        code_send=view.findViewById(R.id.code_send)



        var img= view.findViewById<ImageView>(R.id.img)!!
        swipe_btn= view.findViewById(R.id.swipe_btn)

        // The drawable set here must be an AnimationDrawable, or the cast below throws.
        img.setImageResource(R.drawable.sliding_loading)
        var drawable: Drawable =img.drawable
        var anim = drawable as AnimationDrawable
        anim.start()


        // Fires when every box is empty again, for example after resetView on a failed check, and
        // hides the last error message.
        verification_codeview!!.setOnAllClearListener(object  : VerificationCodeView.OnAllClearListener{
            override fun onAllClear() {
                error_message_tv!!.visibility=View.GONE
            }

        })
        //验证码接口回调
        verification_codeview!!.onCodeFinishListener = object :VerificationCodeView.OnCodeFinishListener{
            // Called once all boxes are filled. The typed content goes to the presenter for
            // checking.
            override fun onComplete(content: String?) {
                if (SPUtils.getBoolean(activity, "isLogin", false)) {
                    payPresenter!!.verificationCode(mobile!!,9,content!!)
                } else {
                    AppUtils.startLoginActivity()
                }
            }

        }

        // Only a true state change moves to the verification stage; false is ignored.
        swipe_btn!!.setOnStateChangeListener {
            if (it){
                showVerificationCode()
            }
        }

        sliding_quit_im=view.findViewById(R.id.sliding_quit_im)
        verification_quit_im=view.findViewById(R.id.verification_quit_im)
        sliding_quit_im!!.setOnClickListener {
            dismiss()
        }
        verification_quit_im!!.setOnClickListener {
            dismiss()
        }

        code_send!!.setOnClickListener {
            if (SPUtils.getBoolean(activity, "isLogin", false)){
                if (null == time) {
                    time = TimeCountUtils(requireContext(), UserAppConst.COUNT_DOWN, UserAppConst.COUNT_DOWN_INTERVAL, code_send!!)
                }
                // The countdown starts on every tap, before the send request is made and
                // regardless of its later result.
                time!!.start()
                payPresenter!!.sendActivityCode(mobile!!,9)
            } else {
                AppUtils.startLoginActivity()
            }


        }


    }

    /**
     * 验证码框
     */
    private fun showVerificationCode() {
        pay_sliding_layout!!.visibility=View.GONE
        pay_verifivcation_layout!!.visibility=View.VISIBLE

        // Width is 0.875 of the device width and height is 0.5884 of that width. On a
        // 1080-pixel-wide device this gives 945 by 556 (945 × 0.5884 = 556.04, truncated).
        val window = this.dialog?.window
        val wLayoutParams = this.dialog?.window?.attributes
        wLayoutParams?.width = (TeaActivityUtil.getDeviceWith(requireContext())*0.875).toInt()
        if (wLayoutParams != null) {
            wLayoutParams.height = (wLayoutParams.width * 0.5884).toInt()
        }
        // If the dialog or its window is null, the safe call skips setLayout along with its
        // arguments, so the !! on the attributes is not evaluated.
        window?.setLayout(wLayoutParams!!.width,wLayoutParams.height)
    }

    /**
     * 重置弹框大小
     */
    private fun resizeDialogFragment(){
        // Restores the sliding stage with the same 0.875 width but a 0.573 ratio. For a 945-pixel
        // width the height is 541.
        pay_sliding_layout!!.visibility=View.VISIBLE
        pay_verifivcation_layout!!.visibility=View.GONE

        val window = this.dialog?.window
        val wLayoutParams = this.dialog?.window?.attributes
        wLayoutParams?.width = (TeaActivityUtil.getDeviceWith(requireContext())*0.875).toInt()
        if (wLayoutParams != null) {
            wLayoutParams.height = (wLayoutParams.width * 0.573).toInt()
        }
        window?.setLayout(wLayoutParams!!.width,wLayoutParams.height)
    }


    companion object {
        fun newInstance(): PaySlidingDialog {
            // The arguments bundle is empty and nothing reads it back.
            val args = Bundle()
            val fragment = PaySlidingDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val factory = requireActivity().layoutInflater

        // Inflating and binding here, before the Dialog is built, sets every view field and the
        // presenter by the time the dialog is returned.
        val mainView = factory.inflate(R.layout.pay_sliding_dialog_layout, null)
        initView(mainView)



        val mBuilder = Dialog(requireActivity(), R.style.dialog)
        mBuilder.requestWindowFeature(1)
        mBuilder.setContentView(mainView)
        // Outside touches do not close it. The quit icons and a successful check call dismiss.
        mBuilder.setCanceledOnTouchOutside(false)

        resizeDialogFragment()
        return mBuilder

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs the sliding-stage sizing again at view creation, then lets the base class supply
        // the view.
        resizeDialogFragment()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dismiss callback fires on every dismissal, including the one after a successful
        // check.
        listener?.dialogDismissCallBack()
    }

    override fun onResume() {
        super.onResume()

        // Re-read on each resume. A null user keeps whatever mobile was held before.
        val user: UserInfo? = TeaActivityUtil.getUser(dayiContext)

        if (user!=null)mobile=user.mobile

        // Masks characters 3 to 6, so an 11-character abcdefghijk shows as abc****hijk. A null
        // mobile, or one of 7 characters or fewer, shows as empty.
        val phoneStr= if (mobile==null) "" else if (mobile!!.length > 7){
            mobile!!.substring(0,3)+"****"+mobile!!.substring(7)
        }else {
            ""
        }
        mobile_phone_text!!.text=phoneStr
    }


    override fun getDayiContext(): Activity = activity as Activity

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String?) {

    }

    //发送验证码接口回调
    override fun sendCode2View(isSuccess: Boolean, errMessage: String?) {
        // Focus returns to the first box and errMessage is toasted whatever isSuccess is.
        verification_codeview!!.setEditTextRequestFocus(0)
        ToastUtil.toastShow(dayiContext, errMessage)
    }

    //验证验证码接口回调
    override fun verificationCode2View(isSuccess: Boolean, errMessage: String?) {
        // A failure recolours and resets the boxes and shows the message until onAllClear hides
        // it. Success dismisses first, then notifies the listener.
        if (!isSuccess){
            verification_codeview!!.setmEtTextColor(ContextCompat.getColor(requireContext(), R.color.color_EC4155))
            verification_codeview!!.setmEtTextBg(R.drawable.et_login_error_code)
            verification_codeview!!.resetView()
            error_message_tv!!.text=errMessage
            error_message_tv!!.visibility = View.VISIBLE
        }else {
            dismiss()
            listener?.registrationSuccess()
        }
    }

    override fun killMyself() {

    }
    fun setListener2(listener: OnRegistrationListener?) {
        // Same effect as assigning listener directly. It must be set before a dismissal or success
        // for the callbacks to reach the caller.
        this.listener = listener
    }

}
