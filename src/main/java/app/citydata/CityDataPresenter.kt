/*
 * Fetches a startup advert, the city list, a subscribed-goods resource and base data, and keeps
 * the local city database in step with the server. Advert results go to the view through
 * showStartAdv or handleResponse, while the city list and goods fields are stored with SPUtils.
 * requestBaseData parses the response into basisDataBean, records the local database MD5 in
 * cityMd5, and calls downLoadCityDB when the server MD5 differs. The finished download is checked
 * in onCityFileDownloaded against basisDataBean, so basisDataBean must be set before any download
 * completes.
 */
package app.citydata

import android.app.Activity
import android.util.Log
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DaYiDBHelper
import com.dalsanor.withbiz.utils.DownLoadFileTask
import com.dalsanor.withbiz.utils.FileUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.google.gson.Gson
import com.dorvevan.dayi.contract.CityContract
import com.zaldenor.home.api.bean.StartAdvBean
import com.zaldenor.yigou.bean.GoodRushStaticResource
import com.zaldenor.yigou.mvp.model.GoodSubscribeModel
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.Utils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.util.HashMap

class CityDataPresenter(model: CityContract.Model?,view: CityContract.View?): BasePresenter<CityContract.Model, CityContract.View>(model, view) {
    /**
     * MD5 of the live city database file, set only in requestBaseData when that file exists. If
     * the file is absent it stays null or keeps the value from an earlier call.
     */
    var cityMd5: String? = null
    /**
     * Last parsed base data. onCityFileDownloaded reads it with !!, so it has to be set before a
     * download finishes, as requestBaseData does before it calls downLoadCityDB.
     */
    var basisDataBean: BasisDataBean? = null


    /**
     * 校验下载的数据库文件MD5值，与接口返回的一致时替换城市数据库
     */
    private fun onCityFileDownloaded(file: File) {
        try {
            // The replacement runs only when the downloaded file hashes to the server's
            // cityFileMD5. A partial or corrupt download therefore leaves the existing database
            // untouched and is only logged.
            if (basisDataBean!!.basicData?.cityFileMD5 == FileUtils.getMd5FormFile(file)) {
                val newFile = File(DaYiDBHelper.DB_BASE_PATH + DaYiDBHelper.DB_NAME)
                file.renameTo(newFile)
            } else
                Log.e("下载", "下载解析出的md5与接口返回的md5不一致！ 新文件md5=" + FileUtils.getMd5FormFile(file))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * 请求启动页广告的数据
     */
    fun fetchAdvert(height:Int,width:Int) {
        // The requested advert size is sent as height and width entries.
        val params = HashMap<String, Any>()
        params["height"] = height
        params["width"] = width
        this.mModel.startAdvInfo(object :
            NewResponseObserver<NewResponse>(
                this.mRootView.dayiContext,
                false,
                false
            ) {

            //请求异常
            override fun handleError(e: Throwable?) {
                // Errors reach the view as handleResponse(null), while failures pass the server
                // response itself, so the view can tell the two apart.
                super.handleError(e)
                this@CityDataPresenter.mRootView.handleResponse(null)
            }

            override fun handleSuccess(o: NewResponse) {
                Log.i("广告json数据", "" + o.datas)
                // datas is serialised to text and parsed into StartAdvBean with a plain Gson
                // instance before it is shown.
                val bean = Gson().fromJson(o.datas.toString(), StartAdvBean::class.java)
                this@CityDataPresenter.mRootView.showStartAdv(bean)
            }

            override fun handleFailure(response: NewResponse?) {
                this@CityDataPresenter.mRootView.handleResponse(response)
            }

        }, params)
    }

    /**
     * 下载城市数据库文件
     */
    fun downLoadCityDB(czUrl: String?) {
        // The download goes to a separate citydb_re.db beside the live database, so the live file
        // is replaced only after the MD5 check in onCityFileDownloaded.
        val downloadFile = File(DaYiDBHelper.DB_BASE_PATH + "citydb_re.db")
        val task = DownLoadFileTask(czUrl, downloadFile)
        // The listener receives the file produced by the task and hands it to the MD5 check and
        // rename.
        task.setOnPostExecuteFileListener { file -> onCityFileDownloaded(file) }
        task.execute()
    }

    /**
     * Caches the raw city list text under the CITYLIST preference key.
     */
    fun fetchCities() {
        this.mModel.retrieveCitiesData(object :
            NewResponseObserver<NewResponse>(
                this.mRootView.dayiContext,
                false,
                false
            ) {

            // Nothing happens on failure, so any CITYLIST value stored earlier stays in place.
            override fun handleFailure(response: NewResponse?) {

            }

            override fun handleSuccess(o: NewResponse) {
                val result = o.datas
                // The string template stores the literal text "null" when datas is null.
                SPUtils.putString(this@CityDataPresenter.mRootView.dayiContext, "CITYLIST", "$result")
            }



        }, HashMap())
    }

    /**
     * 加载订阅商品的静态资源
     */
    fun fetchSubscribeStaticResource(activity:Activity?) {
        val params = HashMap<String, Any>()
        params["sid"] = AppUtils.getSid(this.mRootView.dayiContext)
        params["uid"] = AppUtils.getUCid(this.mRootView.dayiContext)
        params["h"] = CommonAppUtils.getDeviceHeight(this.mRootView.dayiContext)
        params["w"] = CommonAppUtils.getDeviceWith(this.mRootView.dayiContext)
        // A new GoodSubscribeModel is created for this request instead of going through mModel.
        val model = GoodSubscribeModel()
        model.fetchStaticResource(object : ResponseObserver<BaseResponse>(
            this.mRootView.dayiContext,
            false,
            false
        ) {
            
            //请求成功
            override fun handleSuccess(baseResponse: BaseResponse) {
                val datas = baseResponse.datas
                // An absent or JSON-null rushGoodsStatic returns without touching the stored goods
                // values; only handleFailure clears them.
                if (datas == null || datas["rushGoodsStatic"] == null || datas["rushGoodsStatic"].isJsonNull)
                    return
                val resource = GsonUtils.fromJson(datas["rushGoodsStatic"].asJsonObject, GoodRushStaticResource::class.java)
                if (resource != null) {
                    YiGouUtils.handleDownloadPic(
                            resource,
                            this@CityDataPresenter.mRootView.dayiContext
                        )
                    // The price is formatted with formatDouble2 and then parsed back, and it is
                    // stored only when that number is positive. For example, a price of 0 stores
                    // an empty string.
                    val goodsPrice = "" + Utils.formatDouble2(resource.goodsPrice)

                    SPUtils.putString(
                            this@CityDataPresenter.mRootView.dayiContext,
                            "goodsName",
                            resource.goodsName
                        )
                    SPUtils.putString(
                            this@CityDataPresenter.mRootView.dayiContext,
                            "goodsPrice",
                            if (java.lang.Double.parseDouble(goodsPrice) > 0) goodsPrice else ""
                        )
                    SPUtils.putString(
                            this@CityDataPresenter.mRootView.dayiContext,
                            "goodsUnit",
                            resource.goodsUnit
                        )
                    SPUtils.putString(
                            this@CityDataPresenter.mRootView.dayiContext,
                            "goodsPackage",
                            resource.goodsPackage
                        )

                    //保存商品币值
                    if (resource.coinValue > 0) {
                        val goodsCoin = "" + Utils.formatDouble2(resource.coinValue)
                        SPUtils.putString(
                                this@CityDataPresenter.mRootView.dayiContext,
                                "coinValue",
                                goodsCoin
                            )
                    } else {
                        SPUtils.putString(
                            this@CityDataPresenter.mRootView.dayiContext,
                            "coinValue",
                            ""
                        )
                    }
                }
            }

            //请求失败
            override fun handleFailure(baseResponse: BaseResponse?) {
                // On failure all five goods keys are removed, so no values from an earlier
                // response are shown.
                SPUtils.remove(this@CityDataPresenter.mRootView.dayiContext, "goodsName")
                SPUtils.remove(this@CityDataPresenter.mRootView.dayiContext, "goodsPrice")
                SPUtils.remove(this@CityDataPresenter.mRootView.dayiContext, "goodsUnit")
                SPUtils.remove(this@CityDataPresenter.mRootView.dayiContext, "coinValue")
                SPUtils.remove(this@CityDataPresenter.mRootView.dayiContext, "goodsPackage")
            }

        }, params)
    }

    /**
     * 同步基础数据
     */
    fun requestBaseData() {
        val params = HashMap<String, Any>()
        params["uid"] = AppUtils.getUCid(this.mRootView.dayiContext)
        params["sid"] = AppUtils.getSid(this.mRootView.dayiContext)
        // This plain Observer leaves onSubscribe, onError and onComplete empty. Errors are dropped
        // and the Disposable is not kept.
        this.mModel.requestLike(object : Observer<BaseResponse> {
            fun handleBaseData(baseResponse: BaseResponse) {
                val datas = baseResponse.datas
                if (datas != null) {
                    // Each response replaces basisDataBean. If parsing yields null, later !! reads
                    // of it in onCityFileDownloaded fail.
                    basisDataBean = GsonUtils.fromJson<BasisDataBean>(datas.toString(), BasisDataBean::class.java)
                    if (basisDataBean != null && basisDataBean!!.basicData != null) {
                        Log.i("基础数据", "" + basisDataBean)
                        // 保存基础数据
                        if (SaveObjUtils.setObjectToSP(this@CityDataPresenter.mRootView.dayiContext, basisDataBean, "baseData")) {
                            Log.i("基础数据", "基础数据保存成功！")
                        } else {
                            Log.w("基础数据", "基础数据保存失败！")
                        }
                        val file = File(DaYiDBHelper.DB_BASE_PATH + DaYiDBHelper.DB_NAME)
                        try {
                            if (file.exists()) {
                                    //记录本地数据库文件的MD5值
                                    cityMd5 = FileUtils.getMd5FormFile(file)
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        // A download starts only when the server sends an MD5 that differs from
                        // the local one. For example, a server value "abc" against a null cityMd5
                        // (no local file) triggers downLoadCityDB with cityFilePath.
                        if (basisDataBean!!.basicData!!.cityFileMD5 != null && basisDataBean!!.basicData!!.cityFileMD5 != cityMd5)
                            downLoadCityDB(basisDataBean!!.basicData!!.cityFilePath)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(o: BaseResponse) {
                // Each emission must be a non-null BaseResponse.
                handleBaseData(o)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }, params)
    }
}
