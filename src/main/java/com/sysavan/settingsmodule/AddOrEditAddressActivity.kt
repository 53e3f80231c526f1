/*
 * Lets the user add or edit a delivery address, or set the address for a box order, and saves it
 * through HandleAddressPresenter. initView reads the intent extras, fills the form from an
 * existing address, adds the input watchers and click handlers, and creates the presenter. The
 * region name/code fields are shared state. They are filled by the BottomDialog picker, by the
 * location lookup (resetAddr) or by the presenter's recognised address (changeAddress), and every
 * submit path reads them. Saving runs btn_submit_address, then checkAddress, then
 * locationDataRecive type 2, then changeAddress, then submitAddress. The presenter's result
 * callbacks then send the user to a next page chosen by fromwhere.
 */
package com.sysavan.settingsmodule

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.bean.City
import com.sysavan.settingsmodule.bean.County
import com.sysavan.settingsmodule.bean.MyAddresses
import com.sysavan.settingsmodule.bean.PICKING_DETAIL
import com.sysavan.settingsmodule.bean.Province
import com.sysavan.settingsmodule.bean.Street
import com.sysavan.settingsmodule.contract.HandleAddressesContract
import com.sysavan.settingsmodule.databinding.ActivityChangeAddressBinding
import com.sysavan.settingsmodule.model.HandleAddressesModel
import com.sysavan.settingsmodule.presenter.HandleAddressPresenter
import com.sysavan.settingsmodule.utils.database.DaYiDBHelper
import com.sysavan.settingsmodule.views.addressDialog.BottomDialog
import com.sysavan.settingsmodule.views.addressDialog.OnAddressSelectedListener
import com.dalsanor.withbiz.baidumap.CityManager
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.LocationBeanNew
import com.dalsanor.withbiz.bean.CustomTextBean
import com.dalsanor.withbiz.bean.HandBuyRefreshBean
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.CityDbUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.ToastUtil
import java.io.File
import java.util.ArrayList
import kotlin.jvm.JvmField

/**
 * ARouter path that other modules build to open this page.
 */
@Route(path = "/dy_module_mine_address/AddOrEditAddressPage")
class AddOrEditAddressActivity : BaseActivity(), HandleAddressesContract.View, OnAddressSelectedListener {
    /**
     * Inflated in onCreate; being lateinit, any access before that throws.
     */
    lateinit var binding: ActivityChangeAddressBinding
    var act: Activity? = null
    /**
     * Address being edited. A non-null value puts the page in edit mode (bizType 2). changeAddress
     * can replace it, and submitAddress builds a new one when adding.
     */
    var add: BuyingDetail.Addresses? = null
    /**
     * Created at the end of initView, so any hap?. call made before then is skipped.
     */
    var hap: HandleAddressPresenter? = null
    var isFocuse = false // 详细地址获取焦点
    /**
     * goodId and code are read from the intent only in box mode and are passed on to costTreaSure.
     */
    var goodId: String? = null
    var code: String? = null
    /**
     * Mirrors rbDefault and is sent to the server as 1 or 0 in the address's isDefault.
     */
    var isDefault = false // 是否为默认地址
    /**
     * Caller tag from the FROMWHERE extra. It picks the page mode and decides where the user goes
     * after a successful save.
     */
    private var fromwhere: String? = ""
    /**
     * Region names and codes are kept in pairs; an empty string means nothing has been chosen yet.
     */
    private var province = "" // 省份
    private var province_code = ""
    private var city = "" // 城市
    private var city_code = ""
    private var area = "" // 地区
    private var area_code = ""
    /**
     * The street may stay empty, because the picker lets the user choose NONE_STREET_SELECT.
     */
    private var streetName: String = "" // 街道
    private var street_code: String = ""
    /**
     * initView sets this in order: 4 for the subscribe caller, then 2 if an address was passed
     * (this overrides 4), else 3 for "fromBox". Otherwise it stays 1.
     */
    private var bizType = 1 // 1新增收货地址 2 修改收货地址 3 设置宝盒地址 4 新增收货地址(FROM_SUBSCRIBE_ADDRESS_NEW)
    /**
     * order_type, refreshBean, customList, ruleId and productId are only forwarded unchanged to
     * the settlement pages in changeAddress2View.
     */
    private var order_type = 0
    private var refreshBean: HandBuyRefreshBean? = null
    private var customList: ArrayList<CustomTextBean>? = null
    private var ruleId: String? = ""
    private var productId: String? = ""
    /**
     * Detail text captured at submit with newlines removed; it is trimmed again wherever it is
     * sent.
     */
    var addressDetail = ""
    /**
     * Region picker, rebuilt on each showAddressSelector call and dismissed in onAddressSelected.
     */
    var dialog: BottomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //界面加载完成后初始化数据
        initView()
    }

    /**
     * Order matters here. getIntentData must run before any fromwhere check. initDefaultAddr runs
     * while isDefault is still false, so the box starts unchecked and the prefill below may check
     * it.
     */
    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true).statusBarColor(R.color.white)
            .fitsSystemWindows(true).navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
        setMyProgress(MyProgressDialog(this, ""))
        act = this
        getIntentData()
        initDefaultAddr()
        // Makes sure the city database file exists at the helper's path before the picker or
        // CityDbUtil need it; a missing file is passed to FileUtils.copyCityDB.
        val path = DaYiDBHelper.get_DB_BASE_PATH(this) + DaYiDBHelper.DB_NAME
        val file = File(path)
        if (!file.exists()) {
            FileUtils.copyCityDB(file, null)
        }
        TitleBuilder(this).setLeftImage(R.mipmap.title_back_gray).setLeftOnClickListener {
            finish()
        }
        // Sets subscribe mode early; the edit branch below may still replace it with 2.
        if (fromwhere != null && fromwhere == ChangeAddressListActivity.FROM_SUBSCRIBE_ADDRESS_NEW) {
            bizType = 4
        }

        if (intent.getSerializableExtra(ChangeAddressListActivity.ADDRESS) != null) {
            add = intent.getSerializableExtra(ChangeAddressListActivity.ADDRESS) as BuyingDetail.Addresses
        }
        // When the custom layout reports state -3, the scroll view jumps to its bottom. post
        // defers the jump until after the pending layout pass.
        binding.rl.setOnkeyboarddStateListener { state ->
            if (state == -3) {
                binding.scrollview.post { binding.scrollview.fullScroll(View.FOCUS_DOWN) }
            }
        }
        if (add != null) {
            //名字大于10的给到实际的名字长度
            if (!TextUtils.isEmpty(add!!.name) && add!!.name.length > 10) {
                // The widened filter lets the full stored name show. For example, a 12-character
                // name gets LengthFilter(12) instead of being cut to 10; the detail watcher's
                // afterTextChanged puts the 10 limit back once the name is 10 or fewer.
                val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(add!!.name.length))
                binding.changeAddPerson.filters = filters
            }
            binding.changeAddPerson.setText(add!!.name)
            if (!TextUtils.isEmpty(add!!.name)) {
                //将光标移到当前输入字符串的最后面一位
                binding.changeAddPerson.setSelection(binding.changeAddPerson.text.toString().length)
            }
            // changeAdd only shows the combined region text; it opens the picker and is never
            // typed into.
            binding.changeAdd.setText(add!!.fourthAddress)
            // Copies the stored region so an edit can be submitted without reopening the picker;
            // the street comes from town and townCode.
            province = add!!.province
            province_code = add!!.provinceCode
            city = add!!.city
            city_code = add!!.cityCode
            area = add!!.area
            area_code = add!!.areaCode
            street_code = add!!.townCode
            streetName = add!!.town
            binding.changeAddPhone.setText(add!!.mobile)
            binding.changeAddDetail.setText(add!!.address)
            // Consumes Enter key events so the detail field gets no typed line breaks; pasted
            // newlines are stripped in btn_submit_address.
            binding.changeAddDetail.setOnEditorActionListener { v, actionId, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    return@setOnEditorActionListener true
                }
                false
            }
            // Editing always ends in mode 2, whatever fromwhere set earlier.
            bizType = 2
            // isDefault 1 marks the stored address as the default; both the flag and the checkbox
            // follow it.
            if (add!!.isDefault == 1) {
                val drawable: Drawable = resources.getDrawable(R.mipmap.icon_checked)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                isDefault = true
                binding.rbDefault.isChecked = true
            } else {
                val drawable: Drawable = resources.getDrawable(R.mipmap.icon_unchech)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                isDefault = false
                binding.rbDefault.isChecked = false
            }
        } else {
            // Box mode hides the default-address controls, because costTreaSure takes no default
            // flag.
            if ("fromBox" == fromwhere) { //从宝盒跳转过来的设置宝盒地址
                goodId = intent.getStringExtra("goodId")
                code = intent.getStringExtra("code")
                bizType = 3
                binding.tvDefaultAddr.visibility = View.GONE
                binding.llDefault.visibility = View.GONE
                binding.viewLine6.visibility = View.GONE
            }
        }

        // Modes 1 and 4 share the same title.
        when (bizType) {
            1 -> binding.tvTitle.text = "新增收货信息"
            2 -> binding.tvTitle.text = "修改收货信息"
            3 -> binding.tvTitle.text = "设置宝盒收货信息"
            4 -> binding.tvTitle.text = "新增收货信息"
        }


        binding.changeAddPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Formats landlines and caps the length by prefix. Typing "0101" (4 chars, prefix 01)
            // becomes "010-1", and "05711" becomes "0571-1". The setText call re-enters this
            // watcher, but the "-" now present stops a second insert. Landlines may reach 14 chars
            // including the dash; numbers starting with 1 are capped at 11.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val number = s.toString()
                //以固定电话 0 开头自动增加格式 -
                if (number.startsWith("0")) {
                    binding.changeAddPhone.filters = arrayOf(InputFilter.LengthFilter(14))
                    // Prefixes 01 and 02 get a 3-digit area code before the dash; other 0 prefixes
                    // get 4 digits.
                    if (s.toString().startsWith("01") || s.toString().startsWith("02")) {
                        if (s.length == 4 && !s.toString().contains("-")) {
                            val encrypttel2 = s.toString().substring(0, 3)
                            val encrypttel3 = s.toString().substring(3, 4)
                            binding.changeAddPhone.setText("$encrypttel2-$encrypttel3")
                        }
                    } else {
                        if (s.length == 5 && !s.toString().contains("-")) {
                            val encrypttel2 = s.toString().substring(0, 4)
                            val encrypttel3 = s.toString().substring(4, 5)
                            binding.changeAddPhone.setText("$encrypttel2-$encrypttel3")
                        }
                    }
                }
                if (number.startsWith("1")) {
                    //手机号最多11位
                    binding.changeAddPhone.filters = arrayOf(InputFilter.LengthFilter(11))
                }
                // After a possible setText, the cursor is moved to the end and focus stays on the
                // phone field.
                val charSequence = binding.changeAddPhone.text
                if (charSequence != null) {
                    //将光标移到当前输入字符串的最后面一位
                    binding.changeAddPhone.setSelection(charSequence.length)
                }
                binding.changeAddPhone.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
        )

        //过滤特殊字符
        binding.changeAddPerson.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Strips characters that AppUtils.specileCharFilter removes. The setText re-enters
            // this watcher, but the second pass finds nothing to change, so the loop stops.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val inputName = binding.changeAddPerson.text.toString()
                val newOne = AppUtils.specileCharFilter(inputName)
                if (inputName != newOne) {
                    binding.changeAddPerson.setText(newOne)
                    binding.changeAddPerson.setSelection(newOne.length)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
        )

        binding.changeAddDetail.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> isFocuse = hasFocus }

        binding.changeAddDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same filtering as the name field, applied to the detail text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val inputValue = binding.changeAddDetail.text.toString()
                val newOne = AppUtils.specileCharFilter(inputValue)
                if (inputValue != newOne) {
                    binding.changeAddDetail.setText(newOne)
                    binding.changeAddDetail.setSelection(newOne.length)
                }
            }

            // Runs on detail edits, not name edits. It brings back the 10-character name limit
            // once a widened prefilled name has been shortened to 10 or fewer.
            override fun afterTextChanged(s: Editable) {
                if (binding.changeAddPerson.text.toString().length <= 10) {
                    binding.changeAddPerson.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            10
                        )
                    )
                }
            }
        }
        )

        // The presenter holds this activity as its view, so its answers arrive through the
        // overrides below.
        val hapModel = HandleAddressesModel()
        hap = HandleAddressPresenter(hapModel, this)

        // The label and the checkbox share one toggle, and both the region row and the region text
        // open the same picker.
        binding.btnSubmitAddress.setOnClickListener { btn_submit_address() } // 保存收货地址
        binding.tvDefaultAddr.setOnClickListener { tv_default_addr() }
        binding.rbDefault.setOnClickListener { tv_default_addr() }
        binding.changeAdd.setOnClickListener { showAddressSelector() } // 地址EditText(假的)
        //收货人姓名 弹起键盘
        binding.rlReceiver.setOnClickListener { showSoftInput(binding.changeAddPerson) }
        //收货电话 弹起键盘
        binding.rlReceiverPhone.setOnClickListener { showSoftInput(binding.changeAddPhone) }
        //详细地址 弹起键盘
        binding.rlReceiverDetailsAdd.setOnClickListener { showSoftInput(binding.changeAddDetail) }
        //所在地区，弹框
        binding.rlReceiverArea.setOnClickListener { showAddressSelector() }
        //位置信息
        binding.locationLayout.clickNoMultiple { locationAddress() } // 点击定位图标自动填写地址


    }

    /**
     * Makes the field focusable, focuses it, moves the cursor to the end and toggles the soft
     * keyboard. A null field throws at the !!.
     */
    fun showSoftInput(et: EditText?) {
        et!!.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        et.setSelection(et.text.length)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Gives the presenter this activity as its context.
     */
    override fun getDayiContext(): Activity {
        return this;
    }


    /**
     * Opens an empty picker when province, city and area names are all empty; otherwise it
     * preselects the current region.
     */
    private fun showAddressSelector() {
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(area)) {
            dialog = BottomDialog(this)
        } else {
            val thProvince = Province()
            thProvince.name = province
            thProvince.city_code_id = province_code

            val city2 = City()
            city2.name = city
            city2.city_code_id = city_code

            val th_area = County()
            th_area.name = area
            th_area.city_code_id = area_code

            var th_street: Street? = null
            // A street is preselected only when both its name and code are non-blank and the name
            // is not the "none" placeholder.
            if (!(streetName.isBlank() || street_code.isBlank() || streetName == NONE_STREET_SELECT)) {
                th_street = Street()
                th_street.name = streetName
                th_street.city_code_id = street_code
            }

            dialog = BottomDialog(this, thProvince, city2, th_area, th_street)
        }
        dialog?.setOnAddressSelectedListener(this)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }


    /**
     * The region is applied only when province, city and county are all non-null; otherwise the
     * state is left as it was, but the dialog is still dismissed.
     */
    override fun onAddressSelected(province: Province?, city: City?, county: County?, street: Street?) {
        if (province != null && city != null && county != null) {
            this.province = "${province?.name}"
            this.province_code = "${province?.city_code_id}"
            this.city = city.name!!
            this.city_code = "${city?.city_code_id}"
            this.area = "${county?.name}"
            this.area_code = "${county.city_code_id}"
            var s_address = ""
            // The street is cleared when it is missing, has a blank code or is the "none"
            // placeholder, so a later submit sends no street.
            if (street == null || street.city_code_id.isBlank() || street.name == NONE_STREET_SELECT) {
                street_code = ""
                streetName = ""
            } else {
                street_code = street.city_code_id
                streetName = street.name ?: ""
            }

            // Builds the display text from the chosen names. Province "P", city "C", area "A" and
            // street "S" give "PCAS". When CityDbUtil.checkDirectCity(province_code) is true, the
            // province is dropped and the text is "CAS".
            if (!TextUtils.isEmpty(this.province) || !TextUtils.isEmpty(this.city) || !TextUtils.isEmpty(this.area)) {

                var address = this.province + this.city + this.area

                if (streetName != NONE_STREET_SELECT) {
                    s_address = streetName
                }
                if (CityDbUtil.checkDirectCity(province_code)) {
                    address = this.city + this.area
                }
                binding.changeAdd.setText("$address$s_address")
            }
        }
        dialog?.dismiss()
    }


    @SuppressLint("CheckResult")
    private fun locationAddress() {
        if (!CityManager.instance.checkLocationService(this, true)) {
            return
        }
        getRxPermissions(this)?.requestEach(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            ?.buffer(2)
            ?.subscribe {
                val fine = it.find { item -> item.name == Manifest.permission.ACCESS_FINE_LOCATION }
                val coarse = it.find { item -> item.name == Manifest.permission.ACCESS_COARSE_LOCATION }
                if (fine?.granted == true || coarse?.granted == true) {
                    myProgressDialog?.show()
                    CityManager.instance.getLocation(
                        this,
                        object : CityManager.LocationResult() {
                            override fun locateSuccess(bean: LocationBeanNew) {
                                hap?.fetchLocationAddress(bean.lat, bean.long)
                            }

                            // A failed fix closes the progress dialog and shows the
                            // location-accuracy version of the prompt.
                            override fun locateFail() {
                                myProgressDialog?.dismiss()
                                showLocationDialog(false)
                            }
                        }
                    )
                } else {
                    // Both permissions denied: shows the permission version of the prompt.
                    showLocationDialog()
                }
            }
    }

    /**
     * isNormal true means a permission prompt whose right button opens this app's details
     * settings. False means the location prompt, whose button opens the system location settings.
     */
    private fun showLocationDialog(isNormal: Boolean = true) {
        var titleStr = "益友会申请获取位置权限"
        var messageStr = "请在「设置-应用-益友会-权限」中开启位置信息权限，以正常使用相关服务及功能"
        if (!isNormal) {
            titleStr = "提示"
            messageStr = "益友会不能确定您的位置，您可以通过以下操作提高定位精确度：设置-位置信息-打开使用位置信息开关"
        }


        // A local PopRoundDialog, separate from the picker field of the same name.
        val dialog = PopRoundDialog(this)
        dialog.setTitleText(titleStr)
        dialog.setMessageText(messageStr)
        dialog.setLeftText("返回")
        dialog.setRigthText("去设置")
        dialog.show()
        dialog.left_tv.clickNoMultiple {
            dialog.dismiss()
        }
        dialog.right_tv.clickNoMultiple {
            dialog.dismiss()
            if (isNormal) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            } else {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        }
    }

    /**
     * Flips isDefault and keeps rbDefault's checked state in step with it.
     */
    fun tv_default_addr() {
        if (isDefault) {
            val drawable: Drawable = resources.getDrawable(R.mipmap.icon_unchech)
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            this.isDefault = false
            binding.rbDefault.isChecked = false
        } else {
            val drawable: Drawable = resources.getDrawable(R.mipmap.icon_checked)
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            this.isDefault = true
            binding.rbDefault.isChecked = true
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. For example,
     * "13812345678" passes, "0571-1234567" passes (starts with 0, length 12 ≥ 8), "0012345678"
     * fails the 00 rule, and "2123" fails the prefix rule. A region is required only when adding,
     * since an edited address already carries one.
     */
    private fun btn_submit_address() {
        if (TextUtils.isEmpty(binding.changeAddPerson.text)) {
            ToastUtil.toastShow(this, "请输入收货人姓名")
            return
        }
        if (TextUtils.isEmpty(binding.changeAddPhone.text)) {
            ToastUtil.toastShow(this, "请输入收货电话")
            return
        }
        // Trims every character at or below the space code, not only spaces.
        val phone = binding.changeAddPhone.text.toString().trim { it <= ' ' }

        if (!phone.startsWith("0") && !phone.startsWith("1")) {
            ToastUtil.toastShow(this, "请输入正确的收货电话，仅支持中国大陆地区配送")
            return
        }

        if (phone.startsWith("0")) {
            if (phone.length < 8) {
                ToastUtil.toastShow(this, "请输入正确的收货电话，仅支持中国大陆地区配送")
                return
            }
        }

        if (phone.startsWith("1")) {
            if (phone.length != 11) {
                ToastUtil.toastShow(this, "请输入正确的手机号")
                return
            }
        }

        // A number starting with 00 gets past the landline length check when it has 8 or more
        // chars, so it is rejected here.
        if (phone.startsWith("00")) {
            ToastUtil.toastShow(this, "请输入正确的手机号")
            return
        }

        if (null == add && "" == province) {
            ToastUtil.toastShow(this, "请选择收货区域")
            return
        }

        if (TextUtils.isEmpty(binding.changeAddDetail.text)) {
            ToastUtil.toastShow(this, "请输入详细地址")
            return
        }
        addressDetail = binding.changeAddDetail.text.toString()
        if (addressDetail.contains("\n")) {
            addressDetail = addressDetail.replace("\n", "")
        }
        // Sends the analytics event, then starts the server check; nothing is saved until the
        // presenter answers.
        DYAgentUtils.sendData(this, "sc_js_tjdz")
        checkAddress()
    }

    /**
     * On success the next step depends on fromwhere. The three buying sources fetch freight, and
     * fromLimitgood wraps its single buyingGoods in a list. Subscribe opens the address list,
     * extract-tea opens the extract page, rush-dialog and shopping-cart return the address under
     * SELECT_ADDRESS_KEY with RESULT_OK, and any other caller just closes. On failure only a toast
     * is shown and the page stays open.
     */
    override fun addEditAddressResult(msg: String?, isSuccess: Boolean, addr: BuyingDetail.Addresses?) {
        if (isSuccess) {
            ToastUtil.toastShow(this, msg)
            if (fromwhere == "fromgood" || fromwhere == "fromExchangeGoods" || fromwhere == "fromLimitgood") {
                val orderDetail =
                    intent.getSerializableExtra("orderDetail") as BuyingDetail
                //分别在为提交订单 刷新页面 添加地址来源于 立即购买  兑换地址来源于 直接兑换和我的兑换  限时购
                if (fromwhere == "fromLimitgood") {
                    val goods = ArrayList<BuyingDetail.Goods>()
                    goods.add(orderDetail.buyingGoods)
                    hap?.fetchAddressFreight(addr!!, goods)
                } else {
                    hap?.fetchAddressFreight(addr!!, orderDetail.goods)
                }
            } else if (fromwhere == ChangeAddressListActivity.FROM_SUBSCRIBE_ADDRESS_NEW) {//从模块化预定商品过来的
                val intent = Intent(this, ChangeAddressListActivity::class.java)
                intent.putExtra(
                    ChangeAddressListActivity.FROM_WHERE,
                    ChangeAddressListActivity.FROM_SUBSCRIBE
                )
                startActivity(intent)
                finish()
            } else if (fromwhere == "fromExtractTea") {//从提茶规格跳转添加收货地址
                val pickingDetail = intent.getSerializableExtra(
                    "picking_detail"
                ) as PICKING_DETAIL
                pickingDetail.addresses = addr
                //跳转提茶
                ARouter.getInstance()
                    .build("/dy_module_yigou/ExtractTeaPage")
                    .withSerializable("picking_detail", intent.getSerializableExtra("picking_detail"))
                    .withSerializable("address", addr)
                    .navigation()
                finish()
            } else if (fromwhere == "fromRushAddressDialog") {
                val intent = Intent()
                intent.putExtra(ChangeAddressListActivity.SELECT_ADDRESS_KEY, addr)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (fromwhere == "FROM_SHOPPINGCART") {
                val intent = Intent()
                intent.putExtra(ChangeAddressListActivity.SELECT_ADDRESS_KEY, addr)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                finish()
            }
        } else {
            ToastUtil.toastShow(this, msg)
        }
    }

    /**
     * initAddressData, setNetErrorView, killMyself, submitSubscribeAddrResult, showLoading and
     * hideLoading are contract callbacks that do nothing on this page.
     */
    override fun initAddressData(addrdata: MyAddresses?) {
    }

    /**
     * Freight answer for the buying sources. It writes the address, freight and freight text into
     * the intent's orderDetail, opens the matching settlement page, and closes this page in every
     * case.
     */
    override fun changeAddress2View(
        freight: Double,
        content: String?,
        addresses: BuyingDetail.Addresses?
    ) {
        val orderDetail = intent.getSerializableExtra("orderDetail") as BuyingDetail
        orderDetail.addresses = addresses
        orderDetail.freight = freight
        orderDetail.freightContent = content
        if (fromwhere == "fromgood") {
            ARouter.getInstance()
                .build("/dy_module_yigou/OrderSettlementPage")
                .withSerializable("orderDetail", orderDetail)
                .withInt("order_type", order_type)
                .withSerializable("refreshBean", refreshBean)
                .withSerializable("customList", customList)
                .navigation()
        } else if (fromwhere == "fromExchangeGoods") {
            ARouter.getInstance()
                .build("/dy_module_yigou/ExchangeOrderSettlementPage")
                .withSerializable("orderDetail", orderDetail)
                .navigation()
        } else if (fromwhere == "fromLimitgood") {
            ARouter.getInstance()
                .build("/dy_module_yigou/LimitOrderSettlementPage")
                .withSerializable("orderDetail", orderDetail)
                .withString("ruleId", ruleId)
                .withString("productId", productId)
                .navigation()
        }
        finish()
    }

    override fun setNetErrorView(errorCode: Int) {
    }

    override fun killMyself() {
    }

    override fun submitSubscribeAddrResult(isSuccess: Boolean, msg: String?) {

    }

    /**
     * Box-address save failed; the page stays open so the user can retry.
     */
    override fun costTreaSureFaild(failMsg: String?) {
        ToastUtil.toastShow(this, failMsg)
    }

    /**
     * Box address saved; the page opens the box page and closes itself.
     */
    override fun costTreaSureSuccess(cost: String?) {
        ToastUtil.toastShow(this, "设置成功")
        val intent = ARouter.getInstance().build("/dy_module_yigou/TreasureBoxPage")
        intent.navigation()
        finish()
    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    /**核对地址是否正确
     */
    private fun checkAddress() {
        // Sends the current region and the trimmed detail to the presenter; locationDataRecive
        // handles the answer as type 2.
        hap?.checkAddrCorrect(
            province,
            province_code,
            city,
            city_code,
            area,
            area_code,
            streetName,
            street_code,
            addressDetail.trim { it <= ' ' }
        )
    }

    /**
     * An address counts as complete when its province, city and district codes are non-blank; the
     * town code is optional.
     */
    private fun checkAddressCorrect(addr: BuyingDetail.Addresses): Boolean {
        if (addr.provinceCode.isNullOrBlank() || addr.cityCode.isNullOrBlank() || addr.districtCode.isNullOrBlank()) {
            return false
        }
        return true
    }

    /**
     * Must run before any read of fromwhere. The nullable casts let absent extras stay null.
     */
    private fun getIntentData() {
        fromwhere = intent.getStringExtra(FROMWHERE)
        ruleId = intent.getStringExtra("ruleId")
        productId = intent.getStringExtra("productId")
        order_type = intent.getIntExtra("order_type", 0)
        refreshBean = intent.getSerializableExtra("refreshBean") as HandBuyRefreshBean?
        customList = intent.getSerializableExtra("customList") as ArrayList<CustomTextBean>?
    }

    /**
     * Returns true to submit right away, or false when a dialog now decides. An incomplete addr
     * returns true, so the user's own region is kept. A district mismatch is checked before a town
     * mismatch, and the town is compared only when addr has a town code. For example, area_code
     * "X" against districtCode "Y" asks to switch to addr's district.
     */
    private fun changeAddress(addr: BuyingDetail.Addresses): Boolean {
        if (!checkAddressCorrect(addr)) {
            return true
        }
        var msg = ""
        if (addr.districtCode != area_code) {
            msg = "识别到您的详细地址应属于<font color='#EC4155'>" + addr.district + "</font>，是否帮您更换？"
        } else if (!addr.townCode.isNullOrBlank() && addr.townCode != street_code) {
            msg = "根据国家行政区域划分，识别到您的地址为<font color='#EC4155'>" + addr.town + "</font>，为了更快配送，是否帮您更换？"
        }
        if (msg.isEmpty()) {
            return true
        }

        val refuseDialog = RefuseDialog(this@AddOrEditAddressActivity, "", "")
        // Html.fromHtml renders the font tag, so the suggested place shows in colour.
        refuseDialog.dialog_title.text = Html.fromHtml(msg)
        refuseDialog.dialog_message.visibility = View.GONE
        refuseDialog.setYesText("确认更换").setNoText("暂不更换").show()
        // On confirm, the region is copied from addr and the user's default choice is kept, then
        // the save runs. In edit mode the object submitted becomes addr itself; declining leaves
        // everything unsaved.
        refuseDialog.positive.clickNoMultiple {
            refuseDialog.dismiss()
            addr.isDefault = if (isDefault) 1 else 0
            add = addr
            province = addr.province
            province_code = addr.provinceCode
            city = addr.city
            city_code = addr.cityCode
            area = addr.district
            area_code = addr.districtCode
            streetName = addr.town
            street_code = addr.townCode
            binding.changeAdd.setText(addr.fourthAddress)

            submitAddress()
        }
        refuseDialog.negative.clickNoMultiple {
            refuseDialog.dismiss()
        }
        return false
    }

    /**
     * Type 1 is the location lookup result and type 2 is the pre-save check; other types are
     * ignored here.
     */
    override fun locationDataRecive(type: Int, addr: BuyingDetail.Addresses) {
        super.locationDataRecive(type, addr)

        when (type) {
            1 -> {
                resetAddr(addr)
            }
            2 -> {
                val result = changeAddress(addr)
                if (result) {
                    submitAddress()
                }
            }
        }
    }

    /**
     * Closes the progress dialog opened by locationAddress and refuses incomplete data with a
     * toast. Otherwise it copies the region, taking the area from district, writes the area back
     * onto addr and shows addr's fourthAddress.
     */
    fun resetAddr(addr: BuyingDetail.Addresses) {
        myProgressDialog?.dismiss()
        if (!checkAddressCorrect(addr)) {
            ToastUtil.toastShow(this, "数据缺失！")
            return
        }

        province_code = addr.provinceCode
        province = addr.province
        city_code = addr.cityCode
        city = addr.city
        area_code = addr.districtCode
        area = addr.district

        street_code = addr.townCode
        streetName = addr.town
        addr.area = area
        binding.changeAdd.setText(addr.fourthAddress)
    }

    /**
     * Sets the checkbox from isDefault when the page opens.
     */
    private fun initDefaultAddr() {
        if (isDefault) {
            val drawable: Drawable = resources.getDrawable(R.mipmap.icon_checked)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.rbDefault.isChecked = true
        } else {
            val drawable: Drawable = resources.getDrawable(R.mipmap.icon_unchech)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.rbDefault.isChecked = false
        }
    }

    /**
     * [add] 根据不同类型提交不同接口，如果当前地址增加，则new BuyingDetail.Addresses()
     * [bizType]
    //1新增收货地址
    //2 修改收货地址
    //3 设置宝盒地址
    //4 新增收货地址(FROM_SUBSCRIBE_ADDRESS_NEW)，按新增提交
     *
     * */
    fun submitAddress() {

        // Box mode sends the fields straight to costTreaSure and skips insertOrUpdateAddr. The
        // "none" street name and the street code "-1" are both sent as empty strings.
        if(bizType==3){//设置宝盒地址
            hap?.costTreaSure(code, goodId, province, province_code, city, city_code, area, area_code,
                binding.changeAddPhone.text.toString().trim { it <= ' ' },
                addressDetail.trim { it <= ' ' },
                binding.changeAddPerson.text.toString().trim { it <= ' ' },
                if (streetName == NONE_STREET_SELECT) "" else streetName,
                if (street_code == "-1") "" else street_code)
            return
        } else if (bizType == 1 || bizType == 4) {//新增
            // Adding builds a fresh address, so only the shared state below is sent; editing
            // reuses add and keeps its other fields.
            add = BuyingDetail.Addresses()
        }


        add?.let {
            it.province = province
            it.provinceCode = province_code
            it.city = city
            it.cityCode = city_code
            it.area = area
            it.areaCode = area_code
            it.town = if (streetName == NONE_STREET_SELECT) "" else streetName
            it.townCode = if (street_code == "-1") "" else street_code
            // Name and mobile are sent as typed, while the detail is trimmed.
            it.name = binding.changeAddPerson.text.toString()
            it.mobile = binding.changeAddPhone.text.toString()
            it.address = addressDetail.trim { ch -> ch <= ' ' }
            it.isDefault = if (isDefault) 1 else 0
        }

        // Mode 4 is saved as an insert (1); the subscribe handling happens afterwards in
        // addEditAddressResult.
        if (bizType == 4) {
            hap?.insertOrUpdateAddr(1, add)
        } else {
            hap?.insertOrUpdateAddr(bizType, add)
        }

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    companion object {
        val FROMWHERE = "fromwhere"
        @JvmField
        val NONE_STREET_SELECT = "暂不选择"
    }
}
