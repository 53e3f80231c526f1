/*
 * A stepper widget for choosing a count between 1 and the smaller of mBuyMax and a fixed stock of
 * 50. The minus and plus buttons move the count by one and then run onNumberInput. onNumberInput
 * clamps the value, warns the OnWarnListener when the value is out of range, and passes accepted
 * values with the row position to OnChangeValueListener. Tapping the number opens an AddSubDialog,
 * whose result goes through the same check. Button icons turn grey at the bounds.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsanor.withbiz.customview.AddSubDialog
import com.zaldenor.dymoduleteaactivity.R
import kotlin.math.min

class ItemAddSubView4Activity : LinearLayout, View.OnClickListener {

    /**
     * When false, tapping the number does not open the edit dialog.
     */
    var showDialog: Boolean=true
    /**
     * Never changes, so the effective upper bound is min(mBuyMax, 50) whatever setMaxBuyNum sets.
     */
    private val inventory: Int = 50//库存
    private val mBuyMin: Int = 1//最小购买数量
    private val mStep: Int = 1//加减步长
    private var mContext: Context? = null
    private var subImage: ImageView? = null
    private var addImage: ImageView? = null
    private var etInput: TextView? = null
    /**
     * Last accepted count. onNumberInput restores the text to this value when a new value is above
     * the upper bound.
     */
    private var inputValue = 1    // 记录输入数量
    private var mOnWarnListener: OnWarnListener? = null
    private var mOnChangeValueListener: OnChangeValueListener? = null
    private var dialog: AddSubDialog? = null
    /**
     * Changed only by setMaxBuyNum, which also copies it to the dialog.
     */
    private var mBuyMax = 50//最大购买数量
    /**
     * Passed back unchanged in onChangeValue, so a list can tell which row changed.
     */
    private var mPosition: Int = 0

    // 超出库存警告
    private fun warningForInventory() {
        if (mOnWarnListener != null) {
            mOnWarnListener!!.onWarningForInventory(inventory)
        }
    }

    // 超出最大购买数量警告
    private fun warningForBuyMax() {
        if (mOnWarnListener != null) {
            mOnWarnListener!!.onWarningForBuyMax(mBuyMax)
        }
    }

    // 少于最小购买数量警告
    private fun warningForBuyMin() {
        if (mOnWarnListener != null) {
            mOnWarnListener!!.onWarningForBuyMin(mBuyMin)
        }
    }

    /**
     * The setters return this so calls can be chained.
     */
    fun setOnMyChangeValueListener(onMyChangeValueListener: OnChangeValueListener?): ItemAddSubView4Activity {
        this.mOnChangeValueListener = onMyChangeValueListener
        return this
    }

    fun setOnWarnListener(onWarnListener: OnWarnListener?): ItemAddSubView4Activity {
        this.mOnWarnListener = onWarnListener
        return this
    }

    fun setPosition(position: Int): ItemAddSubView4Activity {
        this.mPosition = position
        return this
    }

    interface OnChangeValueListener {
        fun onChangeValue(value: Int, position: Int)
    }

    interface OnWarnListener {
        fun onWarningForInventory(inventory: Int)
        fun onWarningForBuyMax(buyMax: Int)
        fun onWarningForBuyMin(buyMin: Int)
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    /**
     * Inflates the layout into this view, routes clicks from all three children to onClick, and
     * builds the dialog. The !! calls expect the layout to contain all three ids.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        mContext = context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.my_add_sub_layout4activity, this)
        subImage = view.findViewById<ImageView>(R.id.add_sub_view_sub)
        addImage = view.findViewById<ImageView>(R.id.add_sub_view_add)
        etInput = view.findViewById<TextView>(R.id.add_sub_view_number)
        subImage!!.setOnClickListener(this)
        addImage!!.setOnClickListener(this)
        etInput!!.setOnClickListener(this)
        initAdialog()
    }

    private fun initAdialog() {
        dialog = AddSubDialog(mContext)
        dialog!!.maxPromo = "超出最大报名人数"
        dialog!!.setTitlePromoStr("修改数量")
        // The dialog's number is written to the text and then checked like any other input. The
        // callback's position argument is ignored in favour of mPosition.
        dialog!!.setListener { prompt2numMap, position ->
            etInput!!.text = "" + prompt2numMap
            onNumberInput()
        }
    }

    /**
     * Example with mBuyMax 10: text 12 fails the upper check, warns for buy max because stock 50
     * is not below 10, and restores the previous count without notifying the listener. Text 0
     * becomes 1 and is reported.
     */
    private fun onNumberInput() {
        val number = inputNumber
        if (number < mBuyMin) {
            // 少于最小购买数
            inputValue = mBuyMin
            etInput!!.text = "" + inputValue
            if (mOnChangeValueListener != null) {
                mOnChangeValueListener!!.onChangeValue(inputValue, mPosition)
            }
        } else if (number > min(mBuyMax, inventory)) {
            // 大于最大购买数或超出库存
            if (inventory < mBuyMax) {
                warningForInventory()
            } else {
                warningForBuyMax()
            }
            etInput!!.text = "" + inputValue
        } else {
            inputValue = number
            if (mOnChangeValueListener != null) {
                mOnChangeValueListener!!.onChangeValue(inputValue, mPosition)
            }
        }
    }

    // 获得输入框的数值
    val inputNumber: Int
        get() = try {
            etInput!!.text.toString().trim { it <= ' ' }.toInt()
        } catch (e: NumberFormatException) {
            etInput!!.text = "" + mBuyMin
            mBuyMin
        }

    override fun onClick(v: View) {
        if (v.id == R.id.add_sub_view_sub) {
            // 减号
            if (inputValue > mBuyMin) {
                inputValue -= mStep
                etInput!!.text = "" + inputValue
                // The text already matches the count, so this call only re-checks the range and
                // notifies the listener.
                onNumberInput()
                if (inputValue == 1) {
                    subImage!!.setImageResource(R.mipmap.icon_sub_un)//减号为灰色
                }
            } else {
                warningForBuyMin()
            }
            // The plus icon turns grey only at mBuyMax, not at the stock limit. With mBuyMax 80,
            // plus stays active at 50 and further taps only warn.
            if (inputValue >= mBuyMax) {
                addImage!!.setImageResource(R.mipmap.icon_add_un)
            } else {
                addImage!!.setImageResource(R.mipmap.icon_add)
            }
        } else if (v.id == R.id.add_sub_view_add) {
            // 加号
            if (inputValue == 1) {
                subImage!!.setImageResource(R.mipmap.icon_sub)
            }
            if (inputValue < min(mBuyMax, inventory)) {
                inputValue += mStep
                etInput!!.text = "" + inputValue
                onNumberInput()
            } else {
                // Above the bound this uses the buy-max warning even when stock is the binding
                // limit.
                warningForBuyMax()
            }
            if (inputValue >= mBuyMax) {
                addImage!!.setImageResource(R.mipmap.icon_add_un)
            } else {
                addImage!!.setImageResource(R.mipmap.icon_add)
            }
        }  else if (v.id == R.id.add_sub_view_number) {
            if(showDialog&&dialog != null){
                // Opens the dialog with the row position and the currently shown count as its
                // starting number.
                dialog?.show(mPosition, etInput!!.text.toString().trim { it <= ' ' }.toInt())
            }
        }
    }

    //初始化当前数量
    fun setCurrentNumber(number: Int): ItemAddSubView4Activity {
        // Clamps into the range 1 to min(mBuyMax, 50) with no warnings or listener calls. For
        // example, 70 with mBuyMax 60 becomes 50, and 0 becomes 1.
        inputValue = if (number < mBuyMin) mBuyMin else min(min(mBuyMax, inventory), number)//最大限制为最大购买数量和库存中小的一个为最大
        if (inputValue == 1) {
            subImage!!.setImageResource(R.mipmap.icon_sub_un)
        } else {
            subImage!!.setImageResource(R.mipmap.icon_sub)
        }
        if (inputValue >= mBuyMax) {
            addImage!!.setImageResource(R.mipmap.icon_add_un)
        } else {
            addImage!!.setImageResource(R.mipmap.icon_add)
        }
        etInput!!.text = "" + inputValue
        return this
    }

    /**
     * Call this before setCurrentNumber so the clamp uses the new maximum. It does not re-clamp or
     * redraw the current count.
     */
    fun setMaxBuyNum(maxNum:Int):ItemAddSubView4Activity{
        mBuyMax=maxNum
        dialog?.mBuyMax = mBuyMax
        return this
    }

    fun setShowDialog4Activity(show:Boolean){
        showDialog=show
    }
}
