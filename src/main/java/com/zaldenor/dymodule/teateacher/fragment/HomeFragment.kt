/*
 * Runs a home screen that shows a tea master's profile as level tabs, with a detail list for the
 * selected level, inside a scrolling page. onCreate registers with RxBus and gets the models,
 * onCreateView inflates the binding, and onActivityCreated then runs initViews, setListener and
 * loadData in that order. loadData attaches observers and asks TeaMasterInfoModel to fetch. Each
 * non-null result is stored in teaMasterInfo, which builds two tab rows (the in-page row and a
 * copy that slides in under the title bar) and refills the list the adapter holds. Scroll events
 * fade the title bar and move the copied tab row, and ClickProxy handles tab and button clicks.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.adapter.LevelContentAdapter
import com.zaldenor.dymodule.teateacher.bean.LevelBean
import com.zaldenor.dymodule.teateacher.bean.LevelDescription
import com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo
import com.zaldenor.dymodule.teateacher.databinding.FragmentHomeBinding
import com.zaldenor.dymodule.teateacher.databinding.ItemTabBinding
import com.zaldenor.dymodule.teateacher.model.ClassConsultModel
import com.zaldenor.dymodule.teateacher.model.TeaMasterInfoModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil

class HomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to the host activity, so the same instance and its liveTeaMasterInfo outlive this
     * fragment's view.
     */
    lateinit var masterModel: TeaMasterInfoModel
    /**
     * Scoped to this fragment; its liveConsult result opens the consult dialog.
     */
    lateinit var classConsultModel: ClassConsultModel
    val TAG = HomeFragment::class.java.simpleName
    /**
     * Replaced by each non-null value of liveTeaMasterInfo; its home list backs both tab rows and
     * tabClick.
     */
    var teaMasterInfo = TeaMasterInfo()
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    var levelDescriptions = mutableListOf<LevelDescription>()
    lateinit var adapter: LevelContentAdapter
    private var consultDialog: ConsultDialogFragment? = null
    var isDark = false
    /**
     * Pixel height of the title bar area: 45dp plus the status bar. It is the scroll distance for
     * the fade and the offset for the copied tab row.
     */
    var ll_back_height = 0
    /**
     * Becomes true after the first non-null info. Later unforced results then only rebuild the
     * tabs and keep the current selection.
     */
    var isLoaded = false
    /**
     * Measured after layout in setListener; they stay 0 until that post runs.
     */
    var tabBottom = 0
    var tabTop = 0
    /**
     * Last scroll offset, reapplied in onStart.
     */
    private var currentScrollY = 0
    /**
     * Set by each loadData call and read later by the info observer to choose between a full reset
     * and a tab rebuild.
     */
    private var isFourceUpdate = false
    /**
     * Time of the last consult fetch, used for a one-second tap throttle. Starting at 0 lets the
     * first tap through.
     */
    private var currentMillis: Long = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The non-null assertion throws if the layout is not a data binding layout.
        binding = DataBindingUtil.bind<FragmentHomeBinding>(
            inflater.inflate(R.layout.fragment_home, container, false)
        )!!
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must run first: it creates the adapter that setViewsWithData notifies once
        // data arrives.
        initViews()
        setListener()
        loadData(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegister check keeps the instance from being registered twice; onDestroy
        // unregisters it.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // Requires the host context to be an AppCompatActivity, or the cast throws.
        masterModel = ViewModelProvider(context as AppCompatActivity).get(TeaMasterInfoModel::class.java)
        classConsultModel = ViewModelProvider(this).get(ClassConsultModel::class.java)
    }

    private fun initViews() {
        ll_back_height = AppUtils.dip2px(context, 45f) + StatusBarUtil.getStatusBarHeight(context)
        val height = StatusBarUtil.getStatusBarHeight(binding.viewEmpty.context)
        // Spacer sized to the status bar, so the content below it starts under the status bar.
        binding.viewEmpty.layoutParams.height = height
        binding.viewEmpty.layoutParams.width =ViewGroup.LayoutParams.MATCH_PARENT
        // mutate gives this view its own drawable state, so the alpha change stays local. The bar
        // starts fully transparent.
        binding.llBack.background.mutate().alpha=0
        // Tag 0 means the copied tab row is hidden. setCopyTabState casts the tag to Int, so it
        // must be set before the first scroll.
        binding.llTabLevelCopy.tag = 0
        binding.mClick=ClickProxy()
        adapter = LevelContentAdapter(levelDescriptions)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun setListener() {
        // post runs after layout, when the tab row's top and bottom are measured.
        binding.llTabLevel.post {
            tabBottom = binding.llTabLevel.bottom
            tabTop = binding.llTabLevel.top
        }
        binding.nsContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener
        { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            setStatusState(scrollY)
            setCopyTabState(scrollY)
        })
        // Reload after an error always fetches, whatever isLoaded says.
        binding.layoutError.setOnReloadClickListener { loadData(true) }

    }

    /**
     * 更新显示标签布局 selectFist 是否选择第一个
     */
    private fun initTabViews(group: ViewGroup, selectFirst: Boolean) {
        // Rebuilds the row from scratch. Each tab view is tagged with its index, which tabClick
        // reads back. Both rows bind the same LevelBean objects, so selection flags are shared
        // between them. Views are inflated against llTabLevel for layout params even when filling
        // the copy. The non-null assertion on home throws if the list is absent.
        group.removeAllViews()
        for (i in teaMasterInfo.home?.indices!!) {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_tab, binding.llTabLevel, false)
                val tabBinding = DataBindingUtil.bind<ItemTabBinding>(view)
                val levelBean = teaMasterInfo.home?.get(i)!!
                if (i == teaMasterInfo.home?.indices?.last) {
                    levelBean.isLast = true
                }
            if (i==0&&selectFirst){
                levelBean.isSelected=true
            }
                // The selected bean becomes the page's current level; if several are flagged, the
                // last one wins.
                if (levelBean.isSelected) {
                    binding.currentLevelBean = levelBean
                }

                tabBinding?.root?.tag = i
                tabBinding?.levelBean = levelBean
                tabBinding?.mClick=ClickProxy()
                group.addView(tabBinding?.root)
        }

    }
    private fun setViewsWithData() {
            // Both rows get selectFirst true. When the copy row is built, index 0 is already
            // selected from the first call.
            initTabViews(binding.llTabLevel,true)
            initTabViews(binding.llTabLevelCopy,true)

            levelDescriptions.clear()  //加载标签页0的详情数据
            // The list is refilled in place because the adapter holds this exact instance.
            teaMasterInfo.home?.get(0)?.homeDetailDtos?.let {
                levelDescriptions.addAll(it)
            }
        adapter.notifyDataSetChanged()
        binding.isLogin = SPUtils.getBoolean(context, "isLogin", false)
        // Posted so the jump to the top happens after the new content is laid out.
        binding.nsContainer.post {
            binding.nsContainer.fullScroll(View.FOCUS_UP)
        }

    }

    /**
     * Calling it again is harmless: addObserver skips existing observers. A fetch starts only on
     * the first load or when forced; for example, loadData(false) after data is loaded fetches
     * nothing.
     */
    fun loadData(isFourceUpdate: Boolean) {
        this.isFourceUpdate = isFourceUpdate
        addObserver()
        if (!isLoaded || isFourceUpdate) {
            // No fetch happens while the fragment is detached and context is null.
            context?.let { masterModel.fetchInfo(it) }
        }
    }

    private fun addObserver() {
        // The hasObservers checks stop repeated loadData calls from stacking observers. The
        // consult observer is tied to the fragment, and the info observer to the fragment's view
        // lifecycle.
        if (!classConsultModel.liveConsult.hasObservers()) {
            classConsultModel.liveConsult.observe(this) {
                consultTotalBean ->
                consultTotalBean?.let {
                Bundle().putSerializable(
                        "CLASS_CONSULT_PARA",
                    consultTotalBean
                    )
                    // A new dialog is built for each emitted consult result and shown with a fade
                    // transition under the tag "cancel_apply".
                    consultDialog = ConsultDialogFragment(consultTotalBean)
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)?.let {
                        consultDialog?.show(it, "cancel_apply")
                    }
                }
            }
        }


        if (!masterModel.liveTeaMasterInfo.hasObservers()) {
            masterModel.liveTeaMasterInfo
                    .observe(viewLifecycleOwner) {
                // The container is shown for both null and non-null results.
                binding.rlTotalContainer.visibility = View.VISIBLE
                if (it != null) {
                    teaMasterInfo = it
                    binding.masterBean = it
                    // The first level is used for now; on an unforced rebuild, initTabViews then
                    // overwrites it with the bean still flagged as selected. This throws if home
                    // is null or empty.
                    var currentLevelBean = it.home!![0]
                    binding.currentLevelBean = currentLevelBean
                    // At the top of the page the title bar is transparent over the banner, so the
                    // status bar uses light text and the back icon is white.
                    StatusBarUtil.setStatusTextColor(context as AppCompatActivity, false)
                    binding.ivBack.setImageResource(R.mipmap.title_back_white)
                    binding.llBack.background.mutate().alpha = 0
                    // For example, the user-change event calls loadData(true), which takes the
                    // else branch: tab 0 is selected and the page scrolls to the top. An unforced
                    // result after the first load only rebuilds the tabs and refreshes isLogin.
                    if (isLoaded && !isFourceUpdate) {
                        initTabViews(binding.llTabLevel,false)
                        initTabViews(binding.llTabLevelCopy,false)
                        binding.isLogin = SPUtils.getBoolean(context, "isLogin", false)
                    } else {
                        setViewsWithData()
                    }

                    // Set after the branch, so the first result always goes through
                    // setViewsWithData.
                    isLoaded = true
                    loadImage(binding.ivTopBanner,teaMasterInfo.headImage)
                    // Needs binding.currentLevelBean and binding.isLogin; both are set above on
                    // every path.
                    updateBtVisbility()
                }else{
                    // With no data, the title bar is made opaque with dark status text and a gray
                    // back icon.
                    StatusBarUtil.setStatusTextColor(context as AppCompatActivity, true)
                    binding.ivBack.setImageResource(R.mipmap.title_back_gray)
                    binding.llBack.background.mutate().alpha=255
                }


            }


        }
    }
/**
 * The banner placeholder doubles as the error image. Nothing loads while the fragment has no
 * context.
 */
fun loadImage(imageView: ImageView,imageUrl:String?){
 context?.let {
                Glide.with(it).load(imageUrl).placeholder(R.mipmap.tea_shouye_banner).error(R.mipmap.tea_shouye_banner).into(imageView)
            }
}
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * A user change forces a reload, which resets the tabs to the first level.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onrefrshData() {
        loadData(true)
    }

    inner class ClickProxy {
        fun btClick(view: View) {
            when (view.id) {
                R.id.tv_top_content -> {
                    // The view's tag must be an Int. For 1, navigate to the image page with the
                    // current level. For 0, fetch consult info; the dialog then opens from the
                    // liveConsult observer. For -1, start login.
                    when (view.tag as Int) {
                        1 -> {
                                val bundle = bundleOf("level" to binding.currentLevelBean?.level
                                )
                                Navigation.findNavController(view).navigate(R.id.action_to_showImgFragment,
                                    bundle)
                        }
                        0 -> {
                            // For example, taps at 0 ms and 600 ms fetch once, and a further tap
                            // at 1200 ms fetches again.
                            if (System.currentTimeMillis() - currentMillis > 1000) {
                                classConsultModel.fetchConsultInfo(context)
                                currentMillis = System.currentTimeMillis()
                            }
                        }
                        -1 -> {
                            AppUtils.startLoginActivity()
                        }
                    }
                }
                R.id.rl_search -> {
                    Navigation.findNavController(view)
                        .navigate(R.id.action_home_to_search_fragment)
                }
                R.id.iv_fb, R.id.tv_fb -> {
                    // isLogin is set only once data has loaded; the cast throws if it is still
                    // null.
                    if (binding.isLogin as Boolean) {
                        Navigation.findNavController(view)
                            .navigate(R.id.action_home_to_gradeFeedbackFragment)
                    } else {
                        AppUtils.startLoginActivity()
                    }
                }
                R.id.iv_back->{
                    (context as AppCompatActivity).finish()
                }
            }

        }
        fun tabClick(tabView: View){
            // The tab's index as tagged in initTabViews.
            var tag = tabView.tag as Int
            teaMasterInfo.home!!.indices.forEach { it2->
                val levelBean = teaMasterInfo.home!![it2]
                if (levelBean.isSelected) {
                    // This return leaves tabClick entirely, so tapping the already selected tab
                    // changes nothing and the list is not refreshed.
                    if (it2 == tag) return
                }
                when {
                    it2 == tag -> {
                        levelBean.isSelected = true
                        binding.currentLevelBean = levelBean

                    }
                    else -> {
                        levelBean.isSelected = false
                    }
                }
            }
            // By now currentLevelBean is the tapped level, which the button rules read.
            updateBtVisbility()
            levelDescriptions.clear()  //加载所选标签页的详情数据

            levelDescriptions.addAll(teaMasterInfo.home!![tag].homeDetailDtos)
            adapter.notifyDataSetChanged()
        }
    }
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onStart() {
        super.onStart()
        // Status bar text color belongs to the window, so the look for the last scroll position is
        // reapplied each time the fragment starts.
        setStatusState(currentScrollY)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun setStatusState(scrollY: Int) {
        // For example, with ll_back_height 200, scrollY 100 gives alpha 0.5: background alpha 127,
        // title alpha 0.5 and light text. scrollY 300 gives a fully opaque bar with dark text.
        if (scrollY > ll_back_height) {
            // The drawable and title are written only when they are not already opaque, which
            // skips repeat writes on every scroll event.
            if (binding.llBack.background.mutate().alpha < 255 || binding.tvTitle.alpha < 1f) {
                binding.llBack.background.mutate().alpha = 255
                binding.tvTitle.alpha = 1f
            }
            setStatusTextColor(true)
        } else {
            val alpha: Float = scrollY.toFloat() / ll_back_height      //1、滑动过程中透明度渐变
            binding.llBack.background.mutate().alpha = (255 * alpha).toInt()
            binding.tvTitle.alpha = alpha
            setStatusTextColor(false)
        }
    }

    /**
     * true means dark status text with a gray back icon, used over the opaque bar. false means
     * light text with a white icon, used over the banner.
     */
    fun setStatusTextColor(dark: Boolean) {
        if (dark) {
            StatusBarUtil.setStatusTextColor(context as AppCompatActivity, true)
            binding.ivBack.setImageResource(R.mipmap.title_back_gray)
            isDark = !isDark
        } else {
            StatusBarUtil.setStatusTextColor(context as AppCompatActivity, false)
            binding.ivBack.setImageResource(R.mipmap.title_back_white)
            isDark = !isDark
        }
    }
    fun setCopyTabState(currentScrollY: Int) {
        // The row's own height is the slide distance: hidden means shifted up by exactly that
        // much.
        val currentTabY = binding.llTabLevelCopy.height.toFloat()
        val state = binding.llTabLevelCopy.tag as Int
        // The copy of the tab bar slides in once the original bar's bottom edge passes under the
        // title bar. For example, with tabBottom 600 and ll_back_height 200, it shows when scrollY
        // exceeds 400. The tag records its state: 0 means hidden above the screen, 1 means
        // shown, and 2 means sliding in.
        if (currentScrollY <= tabBottom - ll_back_height) {                //往下滑动时需要显示上方标签栏 复制的上面的整个标签栏向上移动隐藏到屏幕上方     tab Fxied状态处理
            if (state == 1) {
                // A zero duration hides the row at once.
                ObjectAnimator.ofFloat(binding.llTabLevelCopy, "translationY", 0f, -currentTabY).setDuration(0).start()
                binding.llTabLevelCopy.tag = 0
            }
        } else if (currentScrollY > tabBottom - ll_back_height) {                                 //往上滑动方式到大于一定距离 滑动到一定距离后整个标签栏向下移动显示出来
            if (state == 0) {
                val objectAnimator = ObjectAnimator.ofFloat(binding.llTabLevelCopy, "translationY", -currentTabY, 0f).setDuration(100)
                objectAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.llTabLevelCopy.tag = 1
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                // Tag 2 marks the slide in progress, so scroll events during it do not start
                // another animation. The tag becomes 1 only when the animation ends.
                binding.llTabLevelCopy.tag = 2
                objectAnimator.start()
            }
        }
        // Stored so onStart can restore the title bar state.
        this.currentScrollY = currentScrollY
    }

    fun updateBtVisbility(){
        // Levels are compared as strings. For example, level "5" hides both views. Level "3" while
        // logged in with rankGranting 0 hides only the top content. Level "3" while logged out
        // hides only the search. Both bound values must be set, or the assertions throw.
        var level = binding.currentLevelBean!!.level!!
        var rankGranting = (binding.currentLevelBean as LevelBean).rankGranting
        var booleanValue = binding.isLogin!!
      if (level=="5"){
          binding.tvTopContent.visibility = View.GONE
          binding.rlSearch.visibility = View.GONE
      }else{
          binding.tvTopContent.visibility = View.VISIBLE
          binding.rlSearch.visibility = View.VISIBLE
          if (level=="3"&&booleanValue==true&&rankGranting==0){
              binding.tvTopContent.visibility = View.GONE
          }
          if (level=="3"&&booleanValue==false){   //没登录
              binding.rlSearch.visibility = View.GONE
          }
      }

    }
}
