/*
 * Lets the user choose an installed map app and opens it at a destination. openMapSelectDialog
 * converts the coordinates into a geo: view intent, asks the package manager which activities
 * handle it, and getMapAppInfoList keeps only the package names isHasMapAPP accepts. If any
 * remain, a 取消 row is appended and MapDialog is shown. Picking a row calls openMapAPP, which
 * builds an app-specific URI, starts it, and reports the choice through DYAgentUtils when an event
 * code is given. If no accepted app handles the intent, the caller's NoInstallMapAppCallBack is
 * invoked instead.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dalsanor.withbiz.baidumap.WGS_84ToGCJ_02
import com.dalsanor.withbiz.bean.AppInfoBean
import com.dalsanor.withbiz.customview.MapDialog

object ToMapUtil {
    //得到手机中所有安装了的map类型app信息封装的集合
    private fun getMapAppInfoList(context: Context, intent: Intent): MutableList<AppInfoBean> {
        val packageManager = context.packageManager
        // Flags 0 returns every activity that can handle the view intent, which are then narrowed
        // to the accepted map packages.
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        val appInfoList: MutableList<AppInfoBean> = ArrayList()

        //筛选出匹配地图app
        for (i in resolveInfoList.indices) {
            val packageName: String = resolveInfoList[i].activityInfo.packageName
            if (isHasMapAPP(packageName)) {
                val appInfoBean = AppInfoBean()
                // loadLabel gives the app's display name, which is the text the dialog shows for
                // the row.
                appInfoBean.appName = resolveInfoList[i].loadLabel(packageManager).toString()
                appInfoBean.packageName = resolveInfoList[i].activityInfo.packageName
                appInfoList.add(appInfoBean)
            }
        }
        return appInfoList
    }

    /**
     * 检查是否安装了对应地图app
     *
     * @param packageName
     * @return
     */
    private fun isHasMapAPP(packageName: String): Boolean {
        // Exact string match against three package names; any other package, including the 取消 row,
        // returns false.
        return packageName == "com.baidu.BaiduMap" || packageName == "com.tencent.map" || packageName == "com.autonavi.minimap"
    }

    /**
     * 启动地图
     * @param packageName 地图包名
     * @param addressName 地址名称
     * @param eventCode 事件码
     * @param shopId 店铺id
     */
    internal fun openMapAPP(
        context: Context,
        packageName: String?,
        lat: Double,
        lon: Double,
        addressName: String?,
        eventCode: String? = null,
        shopId: String? = null
    ) {
        // Stays empty when the package is not installed and its name does not contain 取消.
        var shopType = ""
        // Checked again at click time; the 取消 row is not a real package, so it always falls
        // through to the else branch.
        if (checkIsHasInstallSomeApp(context, packageName)) {
            val intent: Intent = Intent()

            // Maps the accepted package names to the codes "3", "4" and "1", and any other
            // installed package to "0"; the value is used only as the analytics "type".
            shopType = when (packageName) {
                "com.baidu.BaiduMap" -> {  //百度地图
                    "3"
                }
                "com.tencent.map" -> {  //腾讯地图
                    "4"
                }
                "com.autonavi.minimap" -> {  //高德地图
                    "1"
                }
                else -> {  //其他
                    "0"
                }
            }

            when (packageName) {
                "com.baidu.BaiduMap" -> {  //百度地图

                    // Only this branch converts the input with gcj02_To_Bd09 before building the
                    // URI; the other two branches pass lat and lon unchanged.
                    val blatLng: WGS_84ToGCJ_02.Gps = WGS_84ToGCJ_02.gcj02_To_Bd09(lat, lon)

                    // The name is passed through Uri.encode so characters such as |, & or spaces
                    // cannot split the query string.
                    intent.data = Uri.parse(
                        "baidumap://map/direction?destination=latlng:" + blatLng.wgLat
                            .toString() + "," + blatLng.wgLon
                            .toString() + "|name:" + Uri.encode(addressName) + "&mode=driving"
                    )
                }
                "com.tencent.map" -> {  //腾讯地图
                    // The same encoded name fills both title and addr.
                    intent.data = Uri.parse(
                        "qqmap://map/marker?marker=coord:" + lat.toString() + "," + lon.toString() + ";title:" + Uri.encode(addressName) + ";addr:" + Uri.encode(addressName) + "&referer=示例应用"
                    )
                }
                "com.autonavi.minimap" -> {  //高德地图
                    intent.data = Uri.parse(
                        "androidamap://viewMap?sourceApplication=示例应用&poiname=" + Uri.encode(addressName) + "&lat=" + lat.toString() + "&lon=" + lon.toString() + "&dev=0"
                    )
                }
            }
            context.startActivity(intent)

        } else {
            // Reached for the 取消 row, so a cancelled choice is still reported with type "0".
            if (packageName!!.contains("取消")) {
                shopType = "0"
            }
        }

        // Analytics are sent for both the launch path and the cancel path whenever an event code
        // is given; a missing shopId is sent as an empty string.
        if (eventCode != null){
            DYAgentUtils.sendData(context, eventCode) {
                it.put("type", shopType)
                it.put("shopId", shopId ?: "")
            }
        }
    }

    //检查设备上是否安装了指定包名的应用
    fun checkIsHasInstallSomeApp(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        // Collects every installed package name and tests membership; a null packageName matches
        // none of them and gives false.
        val installPackageList = packageManager.getInstalledPackages(0)
        val newIns = ArrayList<String>()
        for (i in installPackageList.indices) {
            newIns.add(installPackageList[i].packageName)
        }
        return newIns.contains(packageName)
    }

    fun openMapSelectDialog(
        ctx: Context,
        lat: Double,
        lon: Double,
        addressName: String?,
        back: NoInstallMapAppCallBack?,
        eventCode: String? = null,
        shopId: String? = null
    ) {
        // Treats the input as BD-09 and converts it to WGS-84 for the geo: URI only; the
        // unconverted lat and lon are what reach openMapAPP later.
        var gps84LatLng: WGS_84ToGCJ_02.Gps? = WGS_84ToGCJ_02.bd09_To_Gps84(lat, lon)

        var gps84Lat: Double? = gps84LatLng?.wgLat
        var gps84Lon: Double? = gps84LatLng?.wgLon

        val uri = Uri.parse("geo:$gps84Lat,$gps84Lon?q=$addressName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The geo intent is used only to discover handlers here and is never started.
        val appInfoList = getMapAppInfoList(ctx, intent)
        if (appInfoList.size > 0) {
            val bean = AppInfoBean()
            // The 取消 row is always added last, and openMapAPP recognises it by this text.
            bean.appName = "取消"
            bean.packageName = "取消"
            appInfoList.add(bean)
            val mapDialog = MapDialog(ctx, appInfoList)
            mapDialog.mDialog.show()
            // index refers to appInfoList, the same list given to the dialog, so the last index is
            // the 取消 row.
            mapDialog.setOnCallBack { index ->
                mapDialog.dismiss()
                openMapAPP(ctx, appInfoList[index].packageName, lat, lon, addressName, eventCode, shopId)
            }
        } else {
            if (back != null) {
                // Called only when no accepted map app resolves the intent, leaving the fallback
                // to the caller.
                back.noInstallMapAppCallBack()
            }
        }
    }

    interface NoInstallMapAppCallBack {
        fun noInstallMapAppCallBack()
    }
}
