/*
 * Collects stateless helpers for the home module: upkeep of the article image cache, number,
 * distance and file-size formatting, city lookup from a cached list, and access to the signed-in
 * user through an ARouter-provided UserService. createCacheFolder measures the folder with
 * dirSize, then clears it with deleteDir and clears the matching SharedPreferences file as well.
 * Each formatter builds a new DecimalFormat per call.
 */
package com.zaldenor.home.utils

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.api.service.UserService
import com.zaldenor.dyfindmodule.api.bean.CitiesData
import com.zaldenor.home.constants.HomeConstants
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat

object HomeUtils {
	/**
	 * Creates the cache directory when it is missing. Otherwise, once its recursive size exceeds
	 * 50 × 1024 × 1024 = 52,428,800 bytes, it empties the directory and the image-path
	 * preferences. It returns true in every case, even if mkdirs fails.
	 */
	fun createCacheFolder(): Boolean {
		var ARTICLE_IMAGE_CACHE_DIR: String = HomeConstants.TEA_ARTICLE_IMAGE_CACHE_DIR
		val file = File(ARTICLE_IMAGE_CACHE_DIR)
		if (!file.exists()) {
			file.mkdirs()
		} else {
			//总文件夹大于50M，先删除
			if (dirSize(ARTICLE_IMAGE_CACHE_DIR) > 50 * 1024 * 1024) {
				deleteDir(ARTICLE_IMAGE_CACHE_DIR)
				deleteSPTeaArticleImages(CommonApplicationLike.getInstance())
			}
		}
		return true
	}

	/**
	 * 递归删除所有的文件
	 */
	fun deleteDir(dirname: String) {
		val fd = File(dirname)
		val fs = fd.list()
		val count = fs!!.size
		for (i in 0 until count) {
			val ff = File(dirname + "/" + fs[i])
			if (!ff.isDirectory) {
				ff.delete()
			} else {
				// Subdirectories are recursed into but never deleted, so only files are removed
				// and the folder tree stays.
				deleteDir(dirname + "/" + fs[i])
			}
		}
	}

	/**
	 * 删除存储在sp中的地址
	 */
	fun deleteSPTeaArticleImages(context: Context?) {
		SPUtils.clearSPFile(context, "zaldenor_data_article_image")
	}

	/**
	 * 查看文件夹所有文件总大小
	 */
	fun dirSize(dirname: String): Long {
		var result: Long = 0
		val fd = File(dirname)
		val fs = fd.list()
		if (fs == null) return 0
		val count = fs.size
		for (i in 0 until count) {
			val ff = File(dirname + "/" + fs[i])
			if (!ff.isDirectory) result += ff.length() else result += dirSize(dirname + "/" + fs[i])
		}
		return result
	}

	/**
	 * 格式化余额
	 *
	 *
	 * 保留两位
	 */
	fun formatBalance(balance: String?): String {
		// BigDecimal throws on null or non-numeric text. The pattern keeps at least one integer
		// digit and exactly two decimals, so "12.5" gives "12.50".
		val b = BigDecimal(balance)
		return DecimalFormat("#############0.00").format(b)
	}

	/**
	 * 距离
	 */
	fun formatDistance(distance: Long): String {
		var result = ""
		// Only distances above 1000 switch to kilometres: 1500 becomes 1.5 and then "1.50km",
		// while 1000 stays "1000m".
		result = if (distance > 1000) {
			val balance10: Float = distance.toFloat() / 1000
			formatBalance(balance10.toString()) + "km"
		} else {
			distance.toString() + "m"
		}
		return result
	}

	/**
	 * post:去掉小数后多余的0
	 * eg:7.0—>7 7.1—>7.1 7.22->7.22
	 */
	fun formatDouble(d: Double): String {
		var DataTemp: String = ""
		var DataNew: String = ""
		DataNew = d.toString()
		var DataLength = 0 // 末尾下标
		var ZeroCount = 0 // 是否空白字符
		var TwoCount = 0 // 是否已找到开头
		val a = DataNew.indexOf(".")
		if (a != -1) {
			DataTemp = DataNew.substring(a + 1) // 小数部分
			DataLength = DataTemp.length - 1
			var Codeb: Int
			var j = 0
			var i = j
			// 去掉首尾空白字符
			while (i <= DataLength) {
				if (0 == TwoCount) j = i else j = DataLength
				Codeb = DataTemp[j].code
				if (Codeb <= 32) ZeroCount = 1 else ZeroCount = 0
				if (0 == TwoCount) {
					if (0 == ZeroCount) {
						TwoCount = 1
					} else {
						i++
					}
				} else if (0 == ZeroCount) {
					break
				} else {
					DataLength--
				}
			}
			DataTemp = DataTemp.subSequence(i, DataLength + 1).toString()
		}
		val df: DecimalFormat
		// The pattern depends on the trimmed fraction length: 7.0 leaves "0" and prints "7", 7.1
		// keeps one decimal, and 3.14159 has five digits so it prints "3.14".
		df = if (DataTemp.length >= 2 && DataTemp != "00") {
			DecimalFormat("######0.00")
		} else if (DataTemp.length == 1 && DataTemp != "0") {
			DecimalFormat("######0.0")
		} else {
			DecimalFormat("######0")
		}
		return df.format(d)
	}

	/**
	 * 保留两位小数
	 */
	fun formatMoneyDouble(number: Double): String {
		val decim = DecimalFormat("#######0.00")
		return decim.format(number)
	}

	fun formetFileSize(fileS: Long): String {
		// "#.00" requires no integer digit, so 0 prints as ".00B". 1536 bytes are divided by 1024
		// and print as "1.50K".
		val df = DecimalFormat("#.00")
		var fileSizeString = ""
		fileSizeString = if (fileS < 1024) {
			df.format(fileS.toDouble()) + "B"
		} else if (fileS < 1048576) {
			df.format((fileS.toDouble() / 1024)) + "K"
		} else if (fileS < 1073741824) {
			df.format((fileS.toDouble() / 1048576)) + "M"
		} else {
			df.format((fileS.toDouble() / 1073741824)) + "G"
		}
		return fileSizeString
	}

	fun getDayiCity(context: Context?,city: String?): CitiesData.CityInfo{
		val data: CitiesData? = GsonUtils.fromJson(SPUtils.getString(context, "CITYLIST", ""), CitiesData::class.java)
		// The first cached city whose name contains the given text is returned. A null city, a
		// missing list or a missing name throws through !!.
		for (info: CitiesData.CityInfo in data?.result!!){
			if(info.cityName!!.contains(city!!)) return  info
		}
		// Without a match, the stored current city code and name are used, with the defaults shown
		// when they are not stored.
		return CitiesData.CityInfo().apply {
			this.cityId = SPUtils.getString(context,"current_citycode_new", "110100")
			this.cityName = SPUtils.getString(context,"current_city_new", "北京市")
		}
	}

	fun getSid(context: Context?): String{
		// Each user accessor routes to the same ARouter path and casts the result to UserService
		// before delegating.
		return  (ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService).getSid(context)
	}

	fun getUCid(context: Context?): String{
		return  (ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService).getUCid(context)
	}
	fun getUid(context: Context?): String{
		return  (ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService).getUid(context)
	}
	fun getUser(context: Context?): UserInfo{
		return  (ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService).getUser(context)
	}
	/**
	 * 判断用户是否金卡
	 */
	fun isGoldCard(context: Context?): Boolean {
		val user: UserInfo? =
			ARouter.getInstance().navigation(UserService::class.java).getUser(context)
		// Returns true only for a non-null user whose type equals 2.
		return user != null && user.type == 2
	}


	fun getCityHouseType(index: Int): String {
		return when (index) {
			1 -> "集团成员企业"
			2 -> "专营店"
			3 -> "第三方"
			else -> "其它"
		}
	}

}
