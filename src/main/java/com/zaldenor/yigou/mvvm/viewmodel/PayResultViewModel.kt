/*
 * Loads data for the pay result screen: base data with a city database check, a lucky-draw popup
 * and a post-payment ticket list. The three LiveData holders are created lazily by their getters,
 * and the success handlers that write to _basisData and _payResultData dereference them with !!.
 * So the matching getter must run before requestBaseData or fetchTicketListAfterPay; otherwise the
 * thrown exception is caught and the value is dropped. Each request carries uid and sid read from
 * the context through YiGouUtils. When the server's city file MD5 differs from the local database
 * file's MD5, downLoadCityDB fetches a new copy and replaces the local file only if the download's
 * MD5 matches.
 */
package com.zaldenor.yigou.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.PopupResultDto
import com.dalsanor.withbiz.mvp.model.ShareActivityModel
import com.dalsanor.withbiz.utils.DaYiDBHelper
import com.dalsanor.withbiz.utils.DownLoadFileTask
import com.dalsanor.withbiz.utils.FileUtils
import com.zaldenor.yigou.mvvm.viewmodel.bean.PayResult
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.api.service.CommonService
import com.torvomex.api.service.RetrofitService
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException

class PayResultViewModel : ViewModel() {
    /**
     * Stays null until getBasisData runs; later getter calls return the same instance.
     */
    private var _basisData: MutableLiveData<BasisDataBean>? = null
    private var _luckyDraw: MutableLiveData<PopupResultDto>? = null
    private var _payResultData: MutableLiveData<PayResult>? = null

    fun getBasisData(): LiveData<BasisDataBean>? {
        if (_basisData == null) {
            _basisData = MutableLiveData<BasisDataBean>()
        }
        return _basisData
    }

    fun getLuckyDraw(): LiveData<PopupResultDto>? {
        if (_luckyDraw == null) {
            _luckyDraw = MutableLiveData<PopupResultDto>()
        }
        return _luckyDraw
    }

    fun getPayResultData(): LiveData<PayResult>? {
        if (_payResultData == null) {
            _payResultData = MutableLiveData<PayResult>()
        }
        return _payResultData
    }

    /**
     * @description: 执行基础数据请求
     */
    fun requestBaseData(context: Context?) {
        val baseDataParam = HashMap<String, Any>()
        val uid = YiGouUtils.getUCid(context)
        baseDataParam["uid"] = uid
        val sid = YiGouUtils.getSid(context)
        baseDataParam["sid"] = sid
        // Posts uid and sid under operation code PE1301 through a form service built on the
        // gateway URL plus /api/.
        val orderBaseDataObservable = RetrofitService.createFormRetrofitService4NewGateway(
            CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/",
            30,
            30,
            2L
        )
            .executePost("PE1301", baseDataParam)
        orderBaseDataObservable.subscribeOn(Schedulers.io()) //在异步线程请求数据
            .unsubscribeOn(Schedulers.io()) //在异步线程取消订阅
            .observeOn(AndroidSchedulers.mainThread()) //回到主线程显示结果
            .subscribe(object : ResponseObserver<BaseResponse>(context, false, false, true) {
                override fun handleFailure(response: BaseResponse?) {

                }

                override fun handleSuccess(response: BaseResponse) {
                    try {
                        val baseDataBean = GsonUtils.fromJson(
                            response.datas,
                            BasisDataBean::class.java
                        )
                        _basisData!!.value = baseDataBean
                        //获取本地DB MD5
                        val mLocalCityFile = File(DaYiDBHelper.DB_BASE_PATH + DaYiDBHelper.DB_NAME)
                        // Keeps its initial value when reading the local file throws
                        // FileNotFoundException, so a missing database still reaches the MD5
                        // comparison below instead of aborting the handler.
                        var localMD5 = ""
                        try {
                            localMD5 = FileUtils.getMd5FormFile(mLocalCityFile)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        // A null basicData throws a NullPointerException here, which the outer
                        // catch logs, so no download starts.
                        if (baseDataBean?.basicData!!.cityFileMD5 != localMD5) {
                            downLoadCityDB(baseDataBean?.basicData!!.cityFilePath, baseDataBean)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * @param: url ：city库的下载地址
     * @param: baseDataBean ：服务器返回的 baseDataBean
     * @description: 下载city库
     */
    fun downLoadCityDB(url: String?, baseDataBean: BasisDataBean) {
        // The download goes to a separate file name, so the current database stays in place until
        // the MD5 check below passes.
        val mCityFile = File(DaYiDBHelper.DB_BASE_PATH + "citydb_re.db")
        val asyncTask = DownLoadFileTask(url, mCityFile)
        // Runs after the download finishes. The file is renamed over the database name only when
        // its MD5 equals the server's cityFileMD5; otherwise it stays as citydb_re.db.
        asyncTask.setOnPostExecuteFileListener { file ->
            try {
                //下载的File 的md5 跟服务器返回的md5 进行对比
                if (baseDataBean.basicData!!.cityFileMD5 == FileUtils.getMd5FormFile(file)) {
                    //执行文件重命名
                    file.renameTo(File(DaYiDBHelper.DB_BASE_PATH + DaYiDBHelper.DB_NAME))
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        asyncTask.execute()
    }

    /**
     * Asks ShareActivityModel for a lucky draw tied to orderId. It sets _luckyDraw only for a
     * parsed result with num above zero and a non-blank url. Because the value is written through
     * ?.let, nothing is set unless getLuckyDraw ran first.
     */
    fun fetchLuckyDraw(context: Context?, orderId:String) {
        val params = mutableMapOf<String, String>()
        val uid = YiGouUtils.getUCid(context)
        val sid = YiGouUtils.getSid(context)
        params["uid"] = uid
        params["sid"] = sid
        params["orderId"] = orderId

        ShareActivityModel().fetchPayResultLucky(object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResponse) {
                val luckyDraw =
                    GsonUtils.fromJson(t.datas, PopupResultDto::class.java)

                if(luckyDraw == null) return

                if(luckyDraw.num <= 0) return

                if(luckyDraw.url == null || luckyDraw.url.isBlank()) return

                _luckyDraw?.let {
                    it.value = luckyDraw
                }

            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {

            }

        },params)
    }

    /**
     * Posts uid, sid and orderId under operation code PE1008 and publishes the parsed PayResult to
     * _payResultData on the main thread. A parse exception is logged, and then nothing is set.
     */
    fun fetchTicketListAfterPay(orderId:String, context: Context?){
        val baseDataParam = HashMap<String, Any>()
        val uid = YiGouUtils.getUCid(context)
        baseDataParam["uid"] = uid
        val sid = YiGouUtils.getSid(context)
        baseDataParam["sid"] = sid
        baseDataParam["orderId"] = orderId
        val orderBaseDataObservable = RetrofitService.createFormRetrofitService4NewGateway(
            CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/",
            30,
            30,
            2L
        )
            .executePost("PE1008", baseDataParam)
        orderBaseDataObservable.subscribeOn(Schedulers.io()) //在异步线程请求数据
            .unsubscribeOn(Schedulers.io()) //在异步线程取消订阅
            .observeOn(AndroidSchedulers.mainThread()) //回到主线程显示结果
            .subscribe(object : ResponseObserver<BaseResponse>(context, false, true, true) {
                override fun handleFailure(response: BaseResponse?) {

                }

                override fun handleSuccess(response: BaseResponse) {
                    try {
                        val payResult = GsonUtils.fromJson(
                            response.datas,
                            PayResult::class.java
                        )
                        _payResultData!!.value = payResult
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
