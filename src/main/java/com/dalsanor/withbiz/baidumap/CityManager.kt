/*
 * Finds the device's city with Android's LocationManager and Geocoder, and shows dialogs that send
 * the user to location settings or the app's permission page. getLocation stores the caller's
 * context, listener and message codes in this shared singleton, then registers GPS and network
 * listeners. The first fix to arrive is reverse-geocoded by analysLocation, which saves the city
 * and coordinates with SPUtils, calls the LocationResult and posts an Android Message with the
 * success or fail code on RxBus. Because this state lives in singleton fields, each getLocation
 * call replaces the listener and codes of the one before. checkLocationService, getFirstLocation
 * and showLocationDialog do not touch that state.
 */
package com.dalsanor.withbiz.baidumap

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dalsanor.withbiz.R
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.dalsanor.withbiz.bean.LocationBeanNew
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.google.gson.Gson
import com.torvomex.RxBus.RxBus
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.NetUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor and the lazy instance mean the whole process shares one CityManager, so
 * every field below holds the state of the latest request.
 */
class CityManager private constructor() {


    /**
     * Assigned by getLocation and read later by the listener callbacks and analysLocation.
     */
    private lateinit var mContext: Context
    /**
     * Created on the first getLocation and reused afterwards; startLocation dereferences it with
     * !!, so getLocation must run first.
     */
    var lm: LocationManager? = null
    /**
     * Snapshots of provider state taken by getLocation. If isProviderEnabled throws, they keep
     * their previous values, which start as false.
     */
    var gps_enabled = false
    var network_enabled = false

    /**
     * Last resolved locality, also written to SPUtils under "location_city"; starts as a default
     * city name.
     */
    private var mLocationCity = "北京市"
    /**
     * The Message.what values posted on RxBus. getLocation overwrites them on each call, with
     * defaults 10001 and 10002.
     */
    private var mLocationSucc = 10001
    private var mLocationFail = 10002

    var locationListener: LocationResult? = null

    /**
     * Passed as the minimum time between updates in requestLocationUpdates, with 0 metres as the
     * minimum distance.
     */
    private var timeOutMs = 5000L

    /**
     * Each provider has its own listener instance so both registrations can be removed by name
     * once a fix is accepted.
     */
    var locationListenerGps = MyLocationListener()
    var locationListenerNetwork = MyLocationListener()

    companion object {
        @JvmStatic
        val instance: CityManager by lazy {
            CityManager()
        }

    }

    inner class MyLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            try {
                // Provider state is checked again when the fix arrives. If both providers are now
                // off, only locateFail is called and no Message is posted.
                if (locationServiceEnable(mContext)) {
                    analysLocation(location)
                    // Removing both listeners makes the request one-shot: whichever provider
                    // reports first wins and later fixes are not delivered.
                    lm!!.removeUpdates(locationListenerGps)
                    lm!!.removeUpdates(locationListenerNetwork)
                } else {
                    locationListener?.locateFail()
                }
            } catch (e: Exception) {
                // Errors from locationServiceEnable or removeUpdates end up here as a fail
                // callback plus a fail Message.
                sendErrorMsg()
            }
        }

        /**
         * These overrides only delegate to the LocationListener defaults, so a provider being
         * switched on or off does not end a request.
         */
        override fun onProviderDisabled(provider: String) {
            super.onProviderDisabled(provider)
        }

        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            super.onStatusChanged(provider, status, extras)
        }
    }


    /**
     * Geocoding runs synchronously on the thread that delivered the fix, and only the result
     * handling is moved to the main dispatcher. At most one address is requested.
     */
    private fun analysLocation(location: Location) {
        try {
            val geocoder = Geocoder(CommonApplicationLike.getInstance())
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            CoroutineScope(Dispatchers.Main).launch {
                val message = Message()
                val bean = addresses?.firstOrNull()
                // Only a non-blank locality counts as success. For example, an address with a
                // thoroughfare but a null locality takes the fail branch.
                if (bean != null && bean.locality.isNullOrBlank().not()) {
                    val locationBean =
                        LocationBeanNew(
                            location.latitude,
                            location.longitude,
                            bean.locality,
                            if (!bean.thoroughfare.isNullOrBlank()) bean.thoroughfare else ""
                        )
                    mLocationCity = bean.locality ?: "北京市"
                    SPUtils.putString(mContext, "location_city", mLocationCity)
                    // Only latitude and longitude are saved, as Gson JSON of LocationBean. The
                    // city is stored separately under "location_city".
                    SPUtils.putString(
                        mContext, "location_data",
                        Gson().toJson(
                            LocationBean(
                                location.latitude,
                                location.longitude
                            )
                        )
                    )
                    message.what = mLocationSucc
                    // Only the success Message carries the city in obj; the fail Message leaves
                    // obj null.
                    message.obj = mLocationCity
                    locationListener?.locateSuccess(locationBean)
                } else {
                    message.what = mLocationFail
                    locationListener?.locateFail()
                }
                // The RxBus post always comes after the listener callback, in both branches.
                RxBus.getRxBus().post(message)
            }
        } catch (e: Exception) {
            // This catch covers Geocoder and setup errors only, because the launched block runs
            // after the try has exited.
            sendErrorMsg()
        }
    }

    private fun sendErrorMsg() {
        locationListener?.locateFail()
        val message = Message()
        message.what = mLocationFail
        RxBus.getRxBus().post(message)

    }

    /**
     * Returns true if either the GPS or the network provider is enabled. Otherwise it returns
     * false, showing a settings dialog first when show is true. For example, with both providers
     * off and show false, it returns false with no UI.
     */
    fun checkLocationService(context: Context, show: Boolean): Boolean {
        val gpsStatus = locationServiceEnable(context)
        if (!gpsStatus) {
            return if (show) {
                val dialog = RefuseDialog(context, "定位服务未开启", "请在系统设置中开启定位服务")
                dialog.setYesText("前往设置").setNoText("取消设置")
                    .setNoTextColor(context.resources.getColor(R.color.color_777675))
                    .setYesTextColor(context.resources.getColor(R.color.themColor))
                    .show()

                dialog.positive.setOnClickListener {
                    dialog.dismiss()
                    // 前往设置
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Settings is opened through startActivityForResult with request code 1100, so
                    // context must be an Activity. The resolveActivity check covers devices with
                    // no location settings screen.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        (context as Activity).startActivityForResult(intent, 1100)
                    } else {
                        ToastUtil.toastShow(context, "该设备不支持位置服务")
                    }
                }
                dialog.negative.setOnClickListener {
                    dialog.dismiss()
                }
                false
            } else {
                false
            }
        }
        return true
    }

    /**
     * Returns false whenever fine or coarse location permission is already granted. Otherwise it
     * returns the stored "isFirstLocation" flag, which defaults to true. This method only reads
     * the flag.
     */
    fun getFirstLocation(context: Context): Boolean {
        val isFirst = SPUtils.getBoolean(context, "isFirstLocation", true)
        if (ContextCompat.checkSelfPermission(
                CommonApplicationLike.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                CommonApplicationLike.getInstance(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return isFirst

    }


    fun getLocation(
        context: Context,
        resultListener: LocationResult?,
        successMsgCode: Int = 10001,
        failMsgCode: Int = 10002
    ) {
        // Running on Dispatchers.Main gives requestLocationUpdates a Looper thread, which this
        // overload without a Looper argument needs, so fixes are delivered on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            mContext = context
            mLocationSucc = successMsgCode
            mLocationFail = failMsgCode
            locationListener = resultListener
            if (lm == null) {
                lm = context.getSystemService(Service.LOCATION_SERVICE) as LocationManager
            }
            // isProviderEnabled for GPS runs first, so if it throws, neither flag is updated.
            try {
                gps_enabled = lm!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                network_enabled = lm!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
            }

            // Fails unless at least one of the GPS and network providers is enabled and the device
            // has a network connection.
            if ((!gps_enabled && !network_enabled) || !NetUtil.checkNet(context)) {
                locationListener?.locateFail()
                return@launch
            } else {
                if (ContextCompat.checkSelfPermission(
                        CommonApplicationLike.getInstance(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        CommonApplicationLike.getInstance(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                } else {
                    // With no location permission this reports locateFail and returns.
                    locationListener?.locateFail()
                    return@launch
                }
                // With both providers enabled, two registrations exist at once until the first fix
                // removes them both.
                if (gps_enabled) {
                    lm!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        timeOutMs,
                        0f,
                        locationListenerGps
                    )
                }
                if (network_enabled) {
                    lm!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        timeOutMs,
                        0f,
                        locationListenerNetwork
                    )
                }
            }
        }

    }

    /**
     * Enabled means either provider is on. A null context makes the cast to LocationManager throw.
     */
    fun locationServiceEnable(context: Context?): Boolean {
        val mLocationManager = context?.getSystemService(Service.LOCATION_SERVICE) as LocationManager
        //GPS定位
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                //网络定位
                || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * With enablePermission true the right button opens this app's details page; with false it
     * opens the system location settings. clickFun runs on every dismissal, whether from either
     * button or any other cause.
     */
    fun showLocationDialog(
        mContext: Context,
        enablePermission: Boolean = true,
        clickFun: (() -> Unit)? = null
    ) {
        val locationDialog: PopRoundDialog
        var title = "示例应用申请获取位置权限"
        var contentText = "请在「设置-应用-示例应用-权限」中开启位置信息权限，以正常使用相关服务及功能"
        if (!enablePermission) {
            title = "提示"
            contentText = "示例应用不能确定您的位置，您可以通过以下操作提高定位精确度：设置-位置信息-打开使用位置信息开关"
        }
        locationDialog = PopRoundDialog(mContext)
        locationDialog.setTitleText(title)
        locationDialog.setMessageText(contentText)
        locationDialog.setLeftText("返回")
        locationDialog.setRigthText("去设置")
        locationDialog.show()
        locationDialog.mDialog.setOnDismissListener { clickFun?.invoke() }

        locationDialog.left_tv.clickNoMultiple {
            locationDialog.dismiss()
        }
        locationDialog.right_tv.clickNoMultiple {
            locationDialog.dismiss()
            if (enablePermission) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // The "package:" URI selects this app's own entry in the application details
                // screen.
                intent.data = Uri.parse("package:${mContext.packageName}")
                (mContext as Activity).startActivity(intent)
            } else {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    (mContext as Activity).startActivity(intent)
                } else {
                    ToastUtil.toastShow(mContext, "该设备不支持位置服务")
                }
            }

        }
    }

    /**
     * Runs on the IO dispatcher: it waits 3 seconds, removes both listeners, then reads the last
     * known location of each enabled provider.
     */
    @SuppressLint("MissingPermission")
    suspend fun startLocation() {
        withContext(Dispatchers.IO) {
            delay(3000)
            lm!!.removeUpdates(locationListenerGps)
            lm!!.removeUpdates(locationListenerNetwork)
            var net_loc: Location? = null
            var gps_loc: Location? = null
            if (gps_enabled) {
                gps_loc = lm!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }
            if (network_enabled) {
                net_loc = lm!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }

            if (gps_loc != null && net_loc != null) {
                if (gps_loc.time > net_loc.time) {
                } else {
                }
            } else if (gps_loc != null) {
            } else if (net_loc != null) {
            } else {
                // This callback runs on an IO thread, not the main thread.
                locationListener?.locateFail()
            }
        }
    }

    /**
     * Callbacks for one request. locateSuccess receives latitude, longitude, locality, and the
     * thoroughfare or an empty string; locateFail carries no reason, and several of the paths
     * above call it.
     */
    abstract class LocationResult {

        abstract fun locateSuccess(bean: LocationBeanNew)

        abstract fun locateFail()
    }


}
