/*
 * Shows a user's profile page: a header with avatar, background, counts and a follow button, above
 * a paged list of that user's feeds, with a title bar that changes style once the header scrolls
 * away. onCreate reads the target user id, builds the list and asks HomePageViewModel for the
 * first page. The LiveData observers in setObserver then fill the header, append pages to the
 * shared result list and show errors. Follow and unfollow go through BaseFeedViewModel and come
 * back through setFollowResult, which restyles both follow buttons. On one's own page, a
 * background change runs picker, crop, upload and then a view-model call, with each step passing
 * through onActivityResult. RxBus events keep feeds and follow state in step with other screens.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.mediaGallery.MediaSelectActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FollowResult
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.bean.UserInfo4OtherPage
import com.zaldenor.dy_module_teamoments.customview.TopicItemDecoration
import com.zaldenor.dy_module_teamoments.databinding.ActivityPersonalHomePageLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.PersonHomeHeaderLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.model.HomePageViewModel
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.yalantis.ucrop.UCrop
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.LogUtil
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * The target user arrives in one of two ways, both read in initView: as a JSON string extra "data"
 * holding otherUserId, or as a plain otherUserId extra.
 */
@Route(path = "/dy_module_tea_moments/PersonalHomePage")
class PersonalHomePageActivity : BaseActivity(), XRecyclerView.LoadingListener {
    /**
     * Used as the request code when opening the media picker. onActivityResult accepts a pick only
     * when this request code comes back together with MediaSelectActivity.RESULT_CODE_PHOTO as the
     * result code.
     */
    val RESULT_CODE_PHOTO = 121 //相册
    private lateinit var homePageViewModel: HomePageViewModel
    private lateinit var feedViewModel: FeedViewModel
    /**
     * Stays null until the first user-info response arrives. Until then, the share, follow and
     * fans clicks read null fields, and ifNeedFollowUser does nothing.
     */
    var userDto: UserInfo4OtherPage? = null
    lateinit var binding: ActivityPersonalHomePageLayoutBinding
    private lateinit var headerBinding: PersonHomeHeaderLayoutBinding
    private lateinit var adapter: FeedsAdapter
    /**
     * The list backing the adapter: the same instance goes to FeedsAdapter and HideFeedUtil, so it
     * is changed in place and never reassigned. Each entry wraps one FeedDto with type 1.
     */
    var result: ArrayList<TeaSquareResult> = ArrayList()
    /**
     * Absolute path of the cropped image in the internal image/temp cache. It is set just before
     * UCrop starts and read again on the crop result and by the upload-result observer.
     */
    private var destinationName: String? = null
    /**
     * Created lazily, so it only exists once the first follow or unfollow is sent.
     */
    private val baseFeedViewModel by lazy {
        ViewModelProvider(this).get(BaseFeedViewModel::class.java)
    }
    /**
     * Page number sent to fetchOthersHomePage. Value 1 means the observer replaces the list; any
     * higher value means it appends.
     */
    var index = 1
    /**
     * Cursor for the next page: the publishTime of the last loaded feed, written by the
     * mOtherFeedsPage observer. It becomes null when the last entry has no feedDto.
     */
    var publishTime: Long? = 0
    /**
     * Records which title-bar style is showing, so the scroll listener restyles only when the
     * threshold is crossed and not on every scroll event.
     */
    private var isSetOverState = false
    /**
     * Empty when no id could be read from the intent; it is still passed to every fetch.
     */
    lateinit var fansId: String

    /**
     * Returns -1 because the content view comes from the binding inflated in onCreate.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegister check keeps onCreate and onResume from registering the same subscriber
        // twice; onDestroy removes it.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        binding = ActivityPersonalHomePageLayoutBinding.inflate(layoutInflater)
        homePageViewModel = ViewModelProvider(this).get(HomePageViewModel::class.java)
        feedViewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        // The binding and both view models must exist before initView, which uses them at once and
        // starts the first fetch.
        setContentView(binding.root)
        // 获得存储权限后打开图片选择
        storagePermissionRequester = PermissionHelper.createStorage(
            this,
            getString(R.string.permission_storage_title),
            getString(R.string.permission_storage_des),
            onGranted = {
                ARouter.getInstance()
                    .build("/dy_module_common_biz/MediaSelectActivity")
                    .withInt("key_media_size", 1)
                    .withInt("key_media_type", 1)
                    .navigation(this, RESULT_CODE_PHOTO)
            },
            onDenied = {}
        )
        // initView also sets relativelayoutHeight, which the scroll listener compares against.
        initView()
        // The OSS token is requested here, ahead of any background upload in onActivityResult.
        OssManager.getManagerInstance().fetchOssTokenAsync()
    }

    private fun initView() {
        // Full screen with a transparent status bar and light status text, so the header image
        // sits under the status bar. The scroll listener switches to dark text later.
        ImmersionBar.with(this).statusBarDarkFont(false).fullScreen(true)
            .statusBarView(binding.statusView)
            .transparentStatusBar().navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        val dataJson = intent.getStringExtra("data")
        // A JSON extra that fails to parse gives an empty id. A missing otherUserId key also gives
        // an empty string, since optString returns "" for missing keys.
        fansId = if (!TextUtils.isEmpty(dataJson)) {
            try {
                val base64Str = JSONObject(dataJson).optString("otherUserId")
                base64Str ?: ""
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
        } else {
            val otherUserId = intent.getStringExtra("otherUserId")
            otherUserId ?: ""
        }
        // Scroll threshold in pixels for restyling the title bar: 8/15 of the screen width, less
        // 55dp, less the status bar. Example: width 1080, density 3, status bar 72 gives 1080*8/15
        // = 576, then 576 - 165 - 72 = 339.
        relativelayoutHeight =
            CommonAppUtils.getDeviceWith(this) * 8 / 15 - CommonAppUtils.dip2px(
                this, 55f
            ) - StatusBarUtil.getStatusBarHeight(this)
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDistance = getScollYDistance(recyclerView)
                //顶部title item
                if (mDistance >= relativelayoutHeight && !isSetOverState) {
                    ImmersionBar.with(this@PersonalHomePageActivity).statusBarDarkFont(true).init()
                    binding.titleIcon.visibility = View.VISIBLE
                    binding.titleName.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(userDto?.userId) && MomentUtils.getUid(this@PersonalHomePageActivity) != userDto?.userId) {
                        binding.titleFollow.visibility = View.VISIBLE
                    }

                    binding.titleBack.setImageResource(R.mipmap.topic_white_bg_icon)
                    binding.titleShare.setImageResource(R.mipmap.topic_white_bg_share_icon)
                    binding.titleLayout
                        .setShadowColor(Color.parseColor("#1A000000"))
                    binding.titleLayout
                        .setLayoutBackground(
                            ContextCompat.getColor(
                                this@PersonalHomePageActivity,
                                R.color.white
                            )
                        )
                    isSetOverState = true
                } else if (mDistance < relativelayoutHeight && isSetOverState) {
                    ImmersionBar.with(this@PersonalHomePageActivity).statusBarDarkFont(false)
                        .init()
                    binding.titleBack.setImageResource(R.mipmap.topic_black_back_icon)
                    binding.titleShare.setImageResource(R.mipmap.topic_black_share_icon)
                    binding.titleIcon.visibility = View.GONE
                    binding.titleName.visibility = View.GONE
                    binding.titleFollow.visibility = View.GONE
                    binding.titleLayout.setShadowColor(
                        resources
                            .getColor(R.color.transparent)
                    )
                    binding.titleLayout
                        .setLayoutBackground(
                            ContextCompat.getColor(
                                this@PersonalHomePageActivity,
                                R.color.transparent
                            )
                        )
                    isSetOverState = false
                }
            }
        })
        headerBinding = PersonHomeHeaderLayoutBinding.inflate(layoutInflater)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Only the page owner gets the change-background dialog; on other profiles the tap does
        // nothing.
        headerBinding.personHomeBg.clickNoMultiple {
            if (MomentUtils.getUid(this) == userDto?.userId) {
                showSelectBg()
            }
        }
        binding.titleShare.clickNoMultiple {
            // The share target receives a type value and, only on another user's page, that user's
            // id. Each case also sends its own analytics event.
            val dyagentValue: HashMap<String, String?> = HashMap<String, String?>()
            if (MomentUtils.getUid(this) == userDto?.userId) {
                DYAgentUtils.sendData(this, "wd_wdzy_grzy_fxzj")
                dyagentValue["type"] = "12"
            } else {
                DYAgentUtils.sendData(this, "wd_wdzy_grzy_fxtr")
                dyagentValue["type"] = "13"
                dyagentValue["userId"] = userDto?.userId
            }
            // An empty image URL is sent when the user info has no large image.
            val imgUrl: String = userDto?.large ?: ""
            ARouter.getInstance()
                .build("/dy_module_app1/WXEntryActivity")
                .withSerializable("share_dyagent_valuestring", dyagentValue)
                .withString("SHARE_IMG", imgUrl)
                .withString("SHARE_TITLE", "来看看" + userDto?.userName + "在「茶香社」发布的精彩内容；")
                .withString("SHARE_CONTENT", "品味茗香，品味茶生活")
                .withString(
                    "SHARE_URL",
                    CommonUrl.MALL_SHARE_URL + "/share/media/userIndex?userId=" + userDto?.userId
                )
                .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                .navigation(this)
        }
        // The empty listener makes the header layout clickable, so taps on it are consumed there.
        headerBinding.personHomeLayout.setOnClickListener {
        }
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        // Turning off change animations lets notifyItemChanged(i, "feed") in onRefreshItem update
        // a row without the default change animation. The cast assumes the XRecyclerView still has
        // its default animator.
        val defaultItemAnimator = binding.recycleView.itemAnimator as DefaultItemAnimator?
        defaultItemAnimator!!.supportsChangeAnimations = false
        headerBinding.root.layoutParams = layoutParams
        // The header view goes into the XRecyclerView as a header, not into result. Scroll
        // positions in getScollYDistance count it, but adapter data indices do not.
        binding.recycleView.addHeaderView(headerBinding.root)
        binding.recycleView.setLoadingListener(this)
        binding.recycleView.addItemDecoration(
            TopicItemDecoration(
                this,
                R.drawable.feed_itemdecoration
            )
        )
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        adapter = FeedsAdapter(this, result, 1)
        binding.recycleView.adapter = adapter
        // First page request, with index 1 and publishTime 0. The result arrives through the
        // mOtherFeedsPage observer set up below.
        homePageViewModel.fetchOthersHomePage(index, publishTime, fansId)
        setViewListener()
        setObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // User info is fetched on every resume, so counts and follow state changed on other
        // screens show up on return. It runs after onCreate's feed request on first start.
        homePageViewModel.fetchOthersHomePageUserInfo(fansId)
        // Resumes feed media playback; onPause stops it.
        adapter.setPlayStatus(binding.recycleView, true)
    }

    /**
     * 设置观察者
     */
    private fun setObserver() {
        // The view model reports true after changePersonBg succeeds. The header then shows the
        // local cropped file at destinationName, without downloading from the server.
        homePageViewModel.uploadPicResult.observe(this) {
            if (it) {
                GlideApp.with(this).load(destinationName)
                    .centerCrop().placeholder(R.mipmap.default_banner)
                    .error(R.mipmap.default_banner).dontAnimate().into(headerBinding.personHomeBg)
            } else {
                ToastUtil.toastShow(this, "修改背景图失败")
            }
        }
        // Handles every page response. Page 1 clears result first; later pages append. Both finish
        // any pending refresh or load-more animation and hide the error view.
        homePageViewModel.mOtherFeedsPage.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
            binding.titleShare.visibility = View.VISIBLE
            if (index == 1) {
                result.clear()
            }
            binding.recycleView.visibility = View.VISIBLE
            for (item in it.result) {
                val teaSquareResult = TeaSquareResult(type = 1)
                teaSquareResult.feedDto = item
                result.add(teaSquareResult)
            }
            // The next load-more sends this time as its cursor, together with the incremented
            // index.
            publishTime = result.lastOrNull()?.feedDto?.publishTime
            if (index == 1) {
                adapter.notifyDataSetChanged()
            } else {
                // The second argument is the position of the first new item. Example: 10 loaded
                // plus 5 new makes result.size 15, so insertion starts at 15 - 5 = 10.
                binding.recycleView.notifyItemInserted(
                    it.result,
                    result.size - it.result.size
                )
            }
            val paged = it.paged
            // Only next == 1 allows more loading. Any other value, or a missing paged object,
            // marks the list as finished.
            if (paged?.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {
                binding.recycleView.setNoMore(true)
            }
            // With no feeds at all, the footer text is hidden, so an empty profile shows no end
            // marker.
            if (result.size == 0) {
                binding.recycleView.setHideNoMoreTxt(true)
            }
        }
        // Shows error messages from FeedViewModel and stops the refresh and load-more spinners.
        feedViewModel.mShowMessage.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(this, it.msg)
        }
        // Fills the header and title bar each time user info arrives. Counts default to 0 when
        // missing; the IP location row hides when provinceName is empty.
        homePageViewModel.userInfo4OtherPage.observe(this) {
            userDto = it
            headerBinding.root.visibility = View.VISIBLE
            headerBinding.attentionNum.text = (userDto?.followerTotal ?: 0).toString()
            headerBinding.fansNum.text = (userDto?.fansTotal ?: 0).toString()
            headerBinding.userName.text = userDto?.userName
            headerBinding.teaTeacherGrade.text = userDto?.teacLevel
            headerBinding.ipLocation.visibility =
                if (TextUtils.isEmpty(userDto?.provinceName)) View.GONE else View.VISIBLE
            headerBinding.ipLocation.text = userDto?.provinceName
            binding.titleName.text = userDto?.userName
            GlideApp.with(this).load(AppUtils.convertImg2Webp(userDto?.bgUrl)).centerCrop()
                .placeholder(R.mipmap.anyone_headbg).error(R.mipmap.anyone_headbg).dontAnimate()
                .into(headerBinding.personHomeBg)
            GlideApp.with(this).load(AppUtils.convertImg2Webp(userDto?.thumb)).centerCrop()
                .transform(CircleCrop()).placeholder(R.mipmap.e0_head).error(R.mipmap.e0_head)
                .dontAnimate().into(headerBinding.userIcon)
            GlideApp.with(this).load(AppUtils.convertImg2Webp(userDto?.thumb)).centerCrop()
                .transform(CircleCrop()).placeholder(R.mipmap.e0_head).error(R.mipmap.e0_head)
                .dontAnimate().into(binding.titleIcon)
            // The owner's page hides both follow buttons with INVISIBLE, which keeps their layout
            // space. An empty userId leaves the buttons untouched. Otherwise, followerFlag == 1
            // shows the followed style and any other value shows the follow style.
            if (MomentUtils.getUid(this) == userDto?.userId) {
                headerBinding.followBtn.visibility = View.INVISIBLE
                binding.titleFollow.visibility = View.INVISIBLE
            } else if (!TextUtils.isEmpty(userDto?.userId)) {
                headerBinding.followBtn.visibility = View.VISIBLE
                if (userDto?.followerFlag == 1) {
                    handleFollowBtn(true)
                } else {
                    handleFollowBtn(false)
                }
            }
        }
        // Only true is acted on. The list, share icon and title shadow are hidden, and the reload
        // view is shown.
        homePageViewModel.showNetError.observe(this) {
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
                binding.titleShare.visibility = View.GONE
                binding.titleLayout.setShadowHidden(true)
            }
        }
        // Reload refetches user info and restarts paging from page 1, with a null cursor.
        binding.netErrorReloadView.setOnReloadClickListener {
            homePageViewModel.fetchOthersHomePageUserInfo(fansId)
            index = 1
            publishTime = null
            homePageViewModel.fetchOthersHomePage(index, publishTime, fansId)
        }
    }

    /**
     * 设置点击事件
     */
    private fun setViewListener() {
        // Both follow buttons read the title button's text. handleFollowBtn always gives the two
        // buttons the same text, so either text would pick the same action.
        binding.titleFollow.clickNoMultiple {
            ifNeedFollowUser(binding.titleFollow.text.toString())
        }
        headerBinding.followBtn.clickNoMultiple {
            ifNeedFollowUser(binding.titleFollow.text.toString())
        }
        // The owner goes to the profile editor; anyone else gets the large avatar image.
        headerBinding.userIcon.clickNoMultiple {
            if (MomentUtils.getUid(this) == userDto?.userId) {
                ARouter.getInstance().build("/dy_module_mine_personal/EditPersonalPage").navigation()
            } else {
                ARouter.getInstance()
                    .build("/dy_module_find/BigHeadImgPage")
                    .withString("BIGHEADIMG", userDto?.large)
                    .withTransition(R.anim.push_center_in, R.anim.push_center_out)
                    .navigation(this)
            }
        }
        // The number and its label open the same list, with "attentions" for follows and "fans"
        // for followers.
        headerBinding.attentionNum.clickNoMultiple {
            toFansFollowerPage("attentions")
        }
        headerBinding.attentionText.clickNoMultiple {
            toFansFollowerPage("attentions")
        }
        headerBinding.fansNum.clickNoMultiple {
            toFansFollowerPage("fans")
        }
        headerBinding.fansText.clickNoMultiple {
            toFansFollowerPage("fans")
        }
        // Closes the page; onDestroy then unregisters RxBus and clears the temp image folder.
        binding.titleBack.clickNoMultiple {
            this.finish()
        }
    }

    /**
     * 显示更换背景的弹窗
     */
    private fun showSelectBg() {
        // Bottom sheet with two actions. The select action starts the storage permission request;
        // on grant, that request opens the picker.
        val dialog = Dialog(
            this,
            R.style.bottom_dialog
        )
        val dialogView: View = LayoutInflater.from(this)
            .inflate(R.layout.personal_home_change_bg_dialog_layout, null)
        dialog.setContentView(dialogView)
        val cancelView = dialogView.findViewById<TextView>(R.id.tv_sex_cancel)
        val picView = dialogView.findViewById<TextView>(R.id.tv_select_pic)
        picView.setOnClickListener {
            storagePermissionRequester?.request()
            dialog.dismiss()
        }
        cancelView.setOnClickListener {
            dialog.dismiss()
        }
        val dialogLayoutParams = dialogView.layoutParams
        // The sheet spans the full screen width and one fifth of the screen height. Example: a
        // 2400 px tall screen gives 480 px.
        dialogLayoutParams.width = resources.displayMetrics.widthPixels
        dialogLayoutParams.height =
            resources.displayMetrics.heightPixels / 5
        dialogView.layoutParams = dialogLayoutParams
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.Animation_Bottom_Dialog)
        dialog.show()
    }

    /**
     * Opens the followers or follows list for this profile. The user name is added only when the
     * profile is not the viewer's own.
     */
    private fun toFansFollowerPage(type: String) {
        val post = ARouter.getInstance()
            .build("/dy_module_mine_personal/FansAttentionPage")
            .withString("userId", userDto?.userId)
            .withString("type", type)
        if (MomentUtils.getUid(this) == userDto?.userId) {
            post.navigation()
        } else {
            post.withString("userName", userDto?.userName).navigation()
        }
    }

    /**
     * Sets the follow visuals for both buttons from one flag. It also writes the flag into the
     * author of every loaded feed. No notify call is made, so list cards show the new flag only
     * when rebound.
     */
    private fun handleFollowBtn(flag: Boolean) {
        for (item in result) {
            item.feedDto?.userDto?.followerFlag = if (flag) 1 else 0
        }
        // Followed state: grey rounded background, no icon, and the followed text on both buttons.
        if (flag) {
            headerBinding.followBtn.background = AppUtils.setShapeBackground(
                this,
                12f,
                0f,
                Color.parseColor("#B2B2B2"),
                Color.parseColor("#B2B2B2")
            )
            binding.titleFollow.background = AppUtils.setShapeBackground(
                this,
                12f,
                0f,
                Color.parseColor("#B2B2B2"),
                Color.parseColor("#B2B2B2")
            )
            headerBinding.followBtn.text = "已关注"
            binding.titleFollow.text = "已关注"
            headerBinding.followBtn.setCompoundDrawables(null, null, null, null)
            binding.titleFollow.setCompoundDrawables(null, null, null, null)
            binding.titleFollow.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            binding.titleFollow.background = AppUtils.setShapeBackground(
                this,
                12f,
                0f,
                Color.parseColor("#FFFFE3E6"),
                Color.parseColor("#FFFFE3E6")
            )
            headerBinding.followBtn.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.focus_btn__bg
                )
            binding.titleFollow.text = "关注"
            headerBinding.followBtn.text = "关注"
            val titleFollowIcon = ContextCompat.getDrawable(this, R.mipmap.flow_red_icon)
            // A missing drawable gives null, so the icon stays null and setCompoundDrawables
            // clears the title button's icon.
            if (titleFollowIcon != null) {
                titleFollowIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.themColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            titleFollowIcon?.setBounds(
                0, 0, titleFollowIcon.minimumWidth,
                titleFollowIcon.minimumHeight
            )
            binding.titleFollow.setCompoundDrawables(titleFollowIcon, null, null, null)
            val headerFollowIcon = ContextCompat.getDrawable(this, R.mipmap.flow_icon)
            if (headerFollowIcon != null) {
                headerFollowIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            headerFollowIcon?.setBounds(
                0, 0, headerFollowIcon.minimumWidth,
                headerFollowIcon.minimumHeight
            )
            headerBinding.followBtn.setCompoundDrawables(headerFollowIcon, null, null, null)
            headerBinding.followBtn.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.titleFollow.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.themColor
                )
            )
        }
    }


    /**
     * 是否需要关注用户
     */
    private fun ifNeedFollowUser(followText: String?) {
        // Chooses unfollow when the text matches the followed text set by handleFollowBtn(true),
        // and follow otherwise. Does nothing until user info has loaded.
        userDto?.let { user ->
            if ("已关注" == followText) {
                DYAgentUtils.sendData(
                    this,
                    "cy_trzy_qxgz"
                ) { hashMap ->
                    hashMap["attentionUserId"] = user.userId
                }
                // Passes type 1, which setFollowResult checks, along with the target user id and
                // the viewer's id. Success goes to setFollowResult; failure shows the returned
                // message.
                baseFeedViewModel.unFollowOthers(
                    1,
                    user.userId,
                    MomentUtils.getUid(this), null, null, {
                        setFollowResult(it)
                    }, {
                        ToastUtil.toastShow(this, it.msg)
                    }
                )
            } else {
                DYAgentUtils.sendData(
                    this,
                    "cy_trzy_gz"
                ) { hashMap ->
                    hashMap["attentionUserId"] = user.userId
                }
                baseFeedViewModel.followOthers(
                    1,
                    user.userId,
                    MomentUtils.getUid(this), null, null, {
                        setFollowResult(it)
                    }, {
                        ToastUtil.toastShow(this, it.msg)
                    }
                )
            }
        }
    }

    /**
     * Only type 1 is handled, the value passed to followOthers and unFollowOthers from this page.
     * followerFlag and the button both take the server outcome.
     */
    private fun setFollowResult(result: FollowResult) {
        // Example: isFollow false with result true is a successful unfollow, so the flag becomes 0
        // and the buttons show the follow style. With result false, the flag stays 1.
        if (result.type == 1) {
            if (result.isFollow) {
                userDto?.followerFlag = if (result.result) 1 else 0
                handleFollowBtn(result.result)
                ToastUtil.toastShow(this, if (result.result) "关注成功" else "关注失败")
            } else {
                userDto?.followerFlag = if (result.result) 0 else 1
                handleFollowBtn(!result.result)
                ToastUtil.toastShow(this, if (result.result) "已取消关注" else "取消关注失败")
            }
        }
    }

    /**
     * Received when another screen changes a feed. If that feed's author is this profile's user,
     * the header follow state follows the feed's flag; then the matching row is updated.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(feedDto: FeedDto?) {
        feedDto?.let {
            if (userDto?.userId == it.userDto?.userId) {
                handleFollowBtn(it.userDto?.followerFlag == 1)
            }
            onRefreshItem(it)
        }
    }

    /**
     * Copies status, follow, collection and praise fields into the first entry with the same id,
     * then refreshes just that row with the "feed" payload. No match means no change.
     */
    private fun onRefreshItem(feedDto: FeedDto) {
        for (i in 0 until result.size) {
            if (result[i].type == 1) {
                if (result[i].feedDto?.id == feedDto.id) {
                    result[i].feedDto?.status = feedDto.status
                    result[i].feedDto?.userDto?.followerFlag = feedDto.userDto?.followerFlag ?: 0
                    result[i].feedDto?.collectionsFlag = feedDto.collectionsFlag
                    result[i].feedDto?.collectionsTotal = feedDto.collectionsTotal
                    result[i].feedDto?.praiseFlag = feedDto.praiseFlag
                    result[i].feedDto?.praiseTotal = feedDto.praiseTotal
                    binding.recycleView.notifyItemChanged(i, "feed")
                    break
                }
            }
        }
    }

    /**
     * Pull-to-refresh: restarts paging from page 1 with cursor 0, and reloads user info too.
     */
    override fun onRefresh() {
        index = 1
        publishTime = 0
        homePageViewModel.fetchOthersHomePageUserInfo(fansId)
        homePageViewModel.fetchOthersHomePage(index, publishTime, fansId)
    }

    /**
     * index is raised before the request, so the observer sees a value above 1 and appends instead
     * of replacing.
     */
    override fun onLoadMore() {
        index++
        homePageViewModel.fetchOthersHomePage(index, publishTime, fansId)
    }


    /**
     * Set in onCreate and used only by the select action in the background dialog.
     */
    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
        // Removes the temp image folder, which also holds the cropped background written to
        // destinationName.
        AppUtils.deleteFiles(File(CommonAppUtils.getInternalCachePath("image/temp")))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an intent are ignored, even on success, and the crop result is only
        // handled when UCrop returns data.
        if (data == null) {
            return
        }
        // A successful crop uploads the file at destinationName with the "background" tag. On
        // success, the server image URL and id go to changePersonBg, whose outcome reaches the
        // uploadPicResult observer.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            OssManager.getManagerInstance().uploadImage(
                this,
                destinationName!!,
                object : OssManager.OnOssUploadListener {
                    override fun onSuccess(saveResponseMediaBean: SaveResponseMediaBean) {
                        homePageViewModel.changePersonBg(
                            saveResponseMediaBean.image.url,
                            saveResponseMediaBean.id
                        )
                    }
                },
                "background"
            )
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(
                data
            )
            ToastUtil.toastShow(this, "修改背景图失败")
        } else if (requestCode == RESULT_CODE_PHOTO && resultCode == MediaSelectActivity.RESULT_CODE_PHOTO) {
            val photoData: ArrayList<MediaInfo>? =
                data.getParcelableArrayListExtra("result_data_photo")
            // An empty or missing selection ends the flow without cropping.
            if (photoData.isNullOrEmpty()) {
                return
            }
            LogUtil.d(
                "RESULT_CODE_PHOTO",
                photoData.toString()
            )
            val destinationFile =
                File(CommonAppUtils.getInternalCachePath("image/temp"))
            val deviceWith = CommonAppUtils.getDeviceWith(this)
            // The crop is locked to 375:260 and capped at screen width by the matching height.
            // Example: width 1080 gives 1080*260/375 = 748 in integer maths, so the cap is 1080 x
            // 748.
            val minHeight = deviceWith * 260 / 375
            // A new file name is made for each crop inside the image/temp cache. The path must be
            // set now because the crop result only reports success.
            destinationName = destinationFile.absolutePath +
                    File.separator + UserAppConst.imageName()
            val uri = Uri.parse(photoData[0].fileUri)
            UCrop.of(
                uri,
                CommonAppUtils.getUriForFile(
                    this,
                    File(
                        destinationName!!
                    )
                )
            )
                .withAspectRatio(375f, 260f)
                .withMaxResultSize(deviceWith, minHeight)
                .start(this)
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses feed media playback while the page is hidden; onResume restarts it.
        adapter.setPlayStatus(binding.recycleView, false)
    }

    /**
     * Latest value from getScollYDistance, written on each scroll event.
     */
    var mDistance = 0
    /**
     * The threshold computed in initView; it stays 0 until then.
     */
    var relativelayoutHeight = 0

    /**
     * 滚动距离
     *
     * @param recyclerView recyclerView控件
     * @return 滚动距离
     */
    fun getScollYDistance(recyclerView: RecyclerView): Int {
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        return if (position == 1) {
            val firstVisiableChildView = layoutManager.findViewByPosition(position)
            val itemHeight = firstVisiableChildView!!.height
            (position - 1) * itemHeight - firstVisiableChildView.top
        } else if (position > 1) {
            1000
        } else {
            0
        }
    }

    /**
     * Reloads both the user info and the first page.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onRefreshFeedDetail() {
        onRefresh()
    }

    /**
     * HideFeedUtil changes result and the list directly, using the same list and adapter this page
     * shows.
     */
    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER)
    fun hideFeed(hideBean: HideBean) {
        HideFeedUtil.hideFeeds(hideBean, result, binding.recycleView, adapter)
    }

}
