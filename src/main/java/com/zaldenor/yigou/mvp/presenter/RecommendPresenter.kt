/*
 * Loads the app's base data and keeps the local city database in step with the server.
 * requestBaseData sends uid and sid through the model. On success it parses the reply into
 * basisDataBean, hands basicData to the view and saves the bean to preferences. It then compares
 * the MD5 of the local city database with the server's value and calls downLoadCityDB when they
 * differ. The download's completion check reads basisDataBean, so that field must already be set
 * when the download finishes.
 */
package com.zaldenor.yigou.mvp.presenter

import android.util.Log
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.utils.DaYiDBHelper
import com.dalsanor.withbiz.utils.DownLoadFileTask
import com.dalsanor.withbiz.utils.FileUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.zaldenor.yigou.mvp.contract.RecommendContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.LogUtil
import java.io.File
import java.io.FileNotFoundException

class RecommendPresenter(model: RecommendContract.Model?, view: RecommendContract.View?) : BasePresenter<RecommendContract.Model, RecommendContract.View>(model, view)  {

    /**
     * Set only by the success handler in requestBaseData; the download listener reads cityFileMD5
     * from it as the expected hash.
     */
    var basisDataBean: BasisDataBean? = null
    /**
     * Keeps its previous value when the local database file is missing, so on a first run it stays
     * null.
     */
    var cityMd5: String? = null

    /**
     * 下载 最新城市数据库并重命名
     * @param path
     */
    fun downLoadCityDB(path: String?) {
        // Downloads to a separate temporary name so the existing database is replaced only after
        // the hash check passes.
        val file = File(DaYiDBHelper.DB_BASE_PATH + "citydb_re.db")
        val downLoadFileTask = DownLoadFileTask(path, file)
        downLoadFileTask.setOnPostExecuteFileListener {
            try {
                val cityFileMD5 = basisDataBean?.basicData?.cityFileMD5

                // On a mismatch the temporary file stays on disk and the current database is left
                // untouched.
                if (cityFileMD5 == FileUtils.getMd5FormFile(it)) {// 校验下载文件的正确性
                    Log.i("下载", "下载完成")
                    // renameTo reports failure by returning false rather than throwing, and that
                    // case is only logged.
                    if (it.renameTo(File(DaYiDBHelper.DB_BASE_PATH + DaYiDBHelper.DB_NAME))) {// 重命名
                        Log.i("下载", "重命名成功 ")
                    } else {
                        Log.e("下载", "重命名失败 ")
                    }
                } else {
                    Log.e("下载", "下载失败,md5不一致")
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        downLoadFileTask.execute()
    }

    fun requestBaseData() {
        val map = HashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)

        mModel?.requestLike(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, false) {
            override fun handleSuccess(t: BaseResponse) {
                // The datas element is turned back into a string and parsed again as a
                // BasisDataBean.
                basisDataBean = GsonUtils.fromJson(t.datas.toString(), BasisDataBean::class.java)
                // A reply without basicData ends here, so the view receives no callback and no
                // download starts.
                if (basisDataBean != null && basisDataBean?.basicData != null) {


                    Log.i("基础数据", basisDataBean.toString())
                    mRootView?.let {
                        it?.baseData2View(basisDataBean?.basicData)
                    }
                    //保存基础数据
                    val isSucess = SaveObjUtils.setObjectToSP(mRootView?.dayiContext, basisDataBean, "baseData")
                    if (isSucess) {
                        Log.i("基础数据", "基础数据保存成功！")
                    } else {
                        Log.w("基础数据", "基础数据保存失败！")
                    }
                    //城市数据库文件
                    var cityFile = File(DaYiDBHelper.DB_BASE_PATH + DaYiDBHelper.DB_NAME)
                    try {
                        // A missing file throws FileNotFoundException, which is caught, so cityMd5
                        // keeps its old value.
                        cityMd5 = FileUtils.getMd5FormFile(cityFile)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    // Example: with no local file cityMd5 is null, and a non-null server hash
                    // differs from it, so cityFilePath is downloaded.
                    if (basisDataBean?.basicData?.cityFileMD5 != cityMd5) {
                        LogUtil.output("下载数据 citydb.db正在下载,本地md5" + cityMd5 + ",服务器md5" + basisDataBean?.basicData?.cityFileMD5)
                        // 下载 最新城市数据库
                        downLoadCityDB(basisDataBean?.basicData?.cityFilePath)

                    } else {
                        LogUtil.output("下载数据 citydb.db校验正常,本地md5" + cityMd5 + ",服务器md5" + basisDataBean?.basicData?.cityFileMD5)
                    }
                }
            }

            override fun handleFailure(t: BaseResponse?) {
                mRootView?.let {
                    // Failure passes null to the view in place of basic data.
                    it?.baseData2View(null)

                }
            }

        }, map)
    }
}
