/*
 * Bridges a WebView's JavaScript to native screens for an article: it opens a full-screen image
 * viewer, opens a video player at a given position, and routes product clicks to detail pages. The
 * constructor builds the article's numbered image list once, and the image-tap path reads it later
 * to turn the tapped URL into an id and open the viewer there. Each bridge method takes a JSON
 * string or a URL from the page and navigates through ARouter.
 */
package com.zaldenor.dyfindmodule.utils

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.ArouterKey
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.dy_module_teamoments.bean.Links
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.utils.MyOverlayCustomizer
import com.zaldenor.dy_module_teamoments.utils.SimpleImageLoader
import com.torvomex.utils.GsonUtils

import app.photos.PhotoListProvider

class JavascriptInterface4ArticleDetail(
    var context: Context,
    mArticleDto: ArticleDto,
    view: WebView? = null
) {

    /**
     * Holds only the non-null image URLs, so its positions can differ from mList when an image has
     * no URL.
     */
    val images = ArrayList<String>()
    /**
     * Holds one bean per image in article order, with ids 0, 1, 2 and so on. An image with a null
     * URL still takes an id, so each id matches its position in this list.
     */
    val mList = ArrayList<FeedImageBean>()
    init {
        mArticleDto.desc?.images?.let {
            var id: Long = 0
            it.forEach {
                it.url?.let { url -> images.add(url) }
                mList.add(FeedImageBean(id++, it.url, 0, 0))
            }
        }
    }

    @JavascriptInterface
    fun openFullScreen(jsonString: String,progress: Long) {
        val videoBean: VideoBean? = GsonUtils.fromJson(jsonString, VideoBean::class.java)
        // Only the first play entry gets the position, multiplied by 1000, so 12 becomes 12000. If
        // parsing yields null, or there are no play entries, the player still opens with whatever
        // was parsed.
        videoBean?.playInfo?.getOrNull(0)?.progress = progress * 1000
        ARouter.getInstance()
            .build("/dy_module_tea_moments/VideoPlayerActivityPage")
            .withSerializable("videoBean", videoBean).navigation()
    }

    /**
     * Opens the viewer at the given id, which is treated as a position in mList. The overlay
     * customizer needs context to be a FragmentActivity.
     */
    private fun show(index: Long, context: Context) {
        val provider = PhotoListProvider(mList)
        val loader = SimpleImageLoader()
        val viewer = ImageViewerBuilder(context, loader, provider, null, index)
        val customizer = MyOverlayCustomizer(mList)
        customizer.process(context as FragmentActivity, viewer)
        viewer.show()
    }
    @JavascriptInterface
    fun startShowImageActivity(url: String?) {
        (context as Activity).runOnUiThread(Runnable {
            show(getIndex(mList, url), context)
            return@Runnable
        })
    }

    @JavascriptInterface
    fun teaProductClick(jsonString: String) {
        val links: Links? = GsonUtils.fromJson(jsonString, Links::class.java)
        // Unknown or missing content types, and JSON that parses to null, do nothing.
        if ("goods".equals(links?.contentType)) {
            ARouter.getInstance()
                .build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", links?.bizId)
                .navigation()
        } else if ("product".equals(links?.contentType)) {
            ARouter.getInstance()
                .build("/dy_module_find/TeaBookDetailPage")
                .withString(ArouterKey.CHADIAN_DETAIL_PID, links?.bizId).navigation()
        }}

    /**
     * Returns the id of the first image whose URL appears inside the given URL, so a longer URL
     * that contains it still matches. A null URL or no match gives 0, which is the first image. An
     * image with a null URL is compared as an empty string, which every non-null URL contains, so
     * it matches.
     */
    private fun getIndex(list: ArrayList<FeedImageBean>,url: String?): Long {
        list.forEach {
            if(url != null && url.contains(it.url?:"")) return it.id
        }
        return 0
    }
}
