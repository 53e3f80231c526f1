/*
 * Feeds a ViewPager with banner pages built from BannerInfoBean entries. instantiateItem inflates
 * a page, hides its three LimitGoodsView slots, then shows them according to the banner.
 * Flash-sale banners with one or two goods get KillGoodsBean data from createKillGoods. Other
 * banners show a single image and report clicks through the listener set by setOnClickListener.
 * Each page's root view is added to the container and also returned as its key, which
 * isViewFromObject and destroyItem depend on.
 */
package com.zaldenor.yigou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.bean.BannerInfoBean
import com.zaldenor.yigou.bean.KillGoodsBean
import com.zaldenor.yigou.bean.RotationLimitBean
import com.zaldenor.yigou.customview.LimitGoodsView
import com.zaldenor.yigou.databinding.ItemShopBannerImgBinding
import androidx.viewpager.widget.PagerAdapter

class ShopGoodsImagesAdapter(private val bannerList: List<BannerInfoBean>) : PagerAdapter() {
    /**
     * Starts as a no-op, so clicks before setOnClickListener do nothing.
     */
    private var listener: (Int)->Unit = {}

    override fun getCount(): Int {
        return bannerList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and recreate every page on notifyDataSetChanged
     * instead of reusing them.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Copies one goods entry plus the shared rule and time window into a new KillGoodsBean, with a
     * null start or end time stored as 0.
     */
    private fun createKillGoods(
        rotationLimitedGoods: RotationLimitBean.RotationLimitedGoods,
        ruleId: String?,
        startTime: Long?,
        endTime: Long?
    ): KillGoodsBean {
        val killGoodsBean = KillGoodsBean()

        if (startTime == null) {
            killGoodsBean.startTime = 0
        } else {
            killGoodsBean.startTime = startTime
        }

        if (endTime == null) {
            killGoodsBean.endTime = 0
        } else {
            killGoodsBean.endTime = endTime
        }

        // In the one-goods case this is the background picture that was written into attachments
        // just before the call.
        killGoodsBean.img = rotationLimitedGoods.attachments
        killGoodsBean.productId = rotationLimitedGoods.productId
        killGoodsBean.realProductId = rotationLimitedGoods.realProductId
        killGoodsBean.ruleId = ruleId

        return killGoodsBean
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = container
        val context = inflate.context
        // All three slots start invisible, so each branch below only reveals the ones it fills.
        val binding = ItemShopBannerImgBinding.inflate(LayoutInflater.from(inflate.context), container, false).apply {
            limitviewTotal.visibility = View.INVISIBLE
            limitview1.visibility = View.INVISIBLE
            limitview2.visibility = View.INVISIBLE
        }
        val bannerBean: BannerInfoBean = bannerList[position]
        // 秒杀类型的处理
        if (bannerBean.jumpType == 9) {
            // 秒杀
            val ruleId: String? = bannerBean?.rotationLimited?.ruleId
            val startTime: Long? = bannerBean?.rotationLimited?.startTime
            val endTime: Long? = bannerBean?.rotationLimited?.endTime

            // A null rotationLimited or goods list gives a null size, which, like 0 or three and
            // more, falls to the else branch.
            when(bannerBean?.rotationLimited?.rotationLimitedGoodsList?.size) {
                // 1组：以背景图作为商品图，在整图上展示
                1 -> {
                    binding.limitviewTotal.visibility = View.VISIBLE
                    val rotationLimitedGoods: RotationLimitBean.RotationLimitedGoods = bannerBean?.rotationLimited?.rotationLimitedGoodsList!![0]
                    val attachInfo = AttachInfo()
                    attachInfo.url = bannerBean?.rotationLimited?.backgroundPic?.url
                    // This overwrites attachments on the goods object held in bannerList itself,
                    // so the change stays after the page is gone.
                    rotationLimitedGoods.attachments = attachInfo

                    val killGoodsBean = createKillGoods(rotationLimitedGoods, ruleId, startTime, endTime)
                    binding.limitviewTotal.bindData(killGoodsBean, true)
                }
                // 2组：分别展示两个商品，整图显示背景图
                2 -> {
                    binding.limitview1.visibility = View.VISIBLE
                    binding.limitview2.visibility = View.VISIBLE
                    // The whole-banner slot shows the background picture behind the two goods
                    // slots.
                    binding.limitviewTotal.visibility = View.VISIBLE
                    val rotationLimitedGoods1: RotationLimitBean.RotationLimitedGoods = bannerBean?.rotationLimited?.rotationLimitedGoodsList!![0]
                    val rotationLimitedGoods2: RotationLimitBean.RotationLimitedGoods = bannerBean?.rotationLimited?.rotationLimitedGoodsList!![1]

                    val killGoodsBean1 = createKillGoods(rotationLimitedGoods1, ruleId, startTime, endTime)
                    val killGoodsBean2 = createKillGoods(rotationLimitedGoods2, ruleId, startTime, endTime)

                    binding.limitview1.bindData(killGoodsBean1)
                    binding.limitview2.bindData(killGoodsBean2)
                    // A null backgroundPic passes a null url.
                    binding.limitviewTotal.showNormalImg(bannerBean.rotationLimited?.backgroundPic?.url)
                }
                // 不符合上面的就直接显示一张图片就可以了
                else -> {
                    binding.limitviewTotal.visibility = View.VISIBLE
                    // The fallback gets an empty url, not the banner's attachments, and gets no
                    // click handler.
                    binding.limitviewTotal.showNormalImg("")
                }
            }
        } else {
            // 普通的
            binding.limitviewTotal.visibility = View.VISIBLE
            binding.limitviewTotal.showNormalImg(bannerBean.attachments?.url)
            // Only non-flash-sale pages get a click handler; the lambda reads the listener field
            // at click time, so a listener set later still applies.
            binding.limitviewTotal.clickNoMultiple {
                listener.invoke(position)
            }
        }

        // The page must be added to the container before returning, and the same root is returned
        // so the identity check in isViewFromObject matches it.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem always returns the page's root View.
        container.removeView(obj as View) //删除页卡
    }

    /**
     * Replaces any earlier listener; it receives the banner's position in bannerList.
     */
    fun setOnClickListener(listener: (Int)->Unit) {
        this.listener = listener
    }
}
