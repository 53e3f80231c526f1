/*
 * Shows a vertical list of tea-square feed posts parsed from a JSON string held in the activity
 * itself. Setup runs in initViewData: the status bar is styled, initView binds the views and
 * attaches an adapter over mDatas, setListener wires the back icon, and initData parses teaMoments
 * with Gson and fills mDatas before notifying the adapter. That order matters because mAdapter and
 * ivBack are lateinit and only assigned in initView, so the later steps would throw if they ran
 * first. mDatas is the one list shared between parsing and display and is never reassigned.
 */
package com.zaldenor.dyfindmodule.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dyfindmodule.R
import unnamed.ChadianDiscussAdapter

/**
 * Overrides BaseActivity hooks: getLayoutId names the layout, and initViewData performs all of
 * this screen's setup.
 */
class ChadianDiscussLowActivity : BaseActivity() {
    /**
     * Assigned in initView from titlebar_iv_left. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivBack: ImageView
    /**
     * The list view, assigned in initView from rv_discuss.
     */
    private lateinit var rvDiscuss: XRecyclerView
    /**
     * Created eagerly and empty so it exists before the adapter is built. This same instance goes
     * to the adapter and is later filled by initData.
     */
    private var mDatas: ArrayList<TeaSquareResult> = ArrayList()
    /**
     * Assigned only in initView. initData relies on it already being set when it calls
     * notifyDataSetChanged.
     */
    private lateinit var mAdapter: ChadianDiscussAdapter



    /**
     * The layout must contain titlebar_iv_left and rv_discuss, or the non-null lookups in initView
     * fail.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_chadian_discuss
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        // The base class setup runs first, before any of this screen's own steps.
        super.initViewData(savedInstanceState)
        // Gives a white status bar with dark icons so the icons stay visible against white.
        // fitsSystemWindows(true) keeps content below the status bar, and init() applies the
        // settings.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
        // Must come first, because setListener and initData both use lateinit fields that only
        // this call assigns.
        initView()
        setListener()
        initData()
    }

    /**
     * Fills the list once, from the embedded string, with no paging or refresh.
     */
    private fun initData() {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<TeaSquareResult>.
        // With a raw class, Gson would build the elements as generic maps instead of
        // TeaSquareResult.
        val type = object : TypeToken<ArrayList<TeaSquareResult>>() {}.type
        // teaMoments is a property initializer, so it is set during construction, before this
        // runs, even though it is declared further down. Malformed JSON would make Gson throw
        // here, during screen setup.
        val listDatas = Gson().fromJson<ArrayList<TeaSquareResult>>(teaMoments, type)
        // The parsed list is appended three times. With the three embedded entries A, B and C,
        // mDatas becomes A B C A B C A B C, nine rows.
        mDatas.addAll(listDatas)
        // addAll copies references, not objects, so repeated rows share the same TeaSquareResult
        // instances. Changing a field on one row's object also shows in its other copies.
        mDatas.addAll(listDatas)
        mDatas.addAll(listDatas)
        // The adapter was created over an empty list, so it has to be told the contents changed. A
        // full refresh is used rather than a ranged insert.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Must run before setListener and initData, which depend on the fields assigned here.
     */
    private fun initView() {
        // The !! throws NullPointerException if the id is not found in the inflated layout.
        ivBack = findViewById(R.id.titlebar_iv_left)!!
        rvDiscuss = findViewById(R.id.rv_discuss)!!

        // The default LinearLayoutManager gives a vertical, top-to-bottom list.
        val layoutManager = LinearLayoutManager(this)
        // Built while mDatas is still empty. The list object passed here is the one initData fills
        // afterwards.
        mAdapter = ChadianDiscussAdapter(this, mDatas, 0)

        // The adapter and the layout manager are both attached here, and the RecyclerView needs
        // both before it can show rows.
        rvDiscuss.adapter = mAdapter
        rvDiscuss.layoutManager = layoutManager
    }


    /**
     * Only the back icon gets a handler. The rows get none here.
     */
    private fun setListener() {
        // Tapping the title bar's left icon closes this activity with finish().
        ivBack.clickNoMultiple {
            finish()
        }
    }

    override fun getLightMode(): Boolean {
        return false
    }


    // Embedded sample feed data shown in the list
    private var teaMoments = "[{\n" +
            "    \"type\": 1,\n" +
            "    \"feedDto\": {\n" +
            "        \"id\": \"62b87f419b085377a491b00e\",\n" +
            "        \"userDto\": {\n" +
            "            \"userId\": \"1052133233563856897\",\n" +
            "            \"userName\": \"示例用户一\",\n" +
            "            \"thumb\": \"/app/user/2022/01/15/thumb/2022011541604898141919058_thumb.jpg\",\n" +
            "            \"large\": \"/app/user/2022/01/15/2022011541604898141919058.jpg\",\n" +
            "            \"followerFlag\": 0\n" +
            "        },\n" +
            "        \"content\": \"发上等愿 结中等缘 享下等福\\n择高处立 寻平处住 向宽处行\",\n" +
            "        \"status\": 30,\n" +
            "        \"mediasType\": 1,\n" +
            "        \"medias\": [\n" +
            "            {\n" +
            "                \"id\": \"62b87f3fb5bd6d602da3d84e\",\n" +
            "                \"type\": 1,\n" +
            "                \"image\": {\n" +
            "                    \"url\": \"https://images.example/app/feed/2022/06/26/217c115b3ce33ca4af4b0047693eae76.jpg\",\n" +
            "                    \"fileSize\": \"571422\",\n" +
            "                    \"width\": \"4032\",\n" +
            "                    \"height\": \"3024\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"62b87f408727857f43380c32\",\n" +
            "                \"type\": 1,\n" +
            "                \"image\": {\n" +
            "                    \"url\": \"https://images.example/app/feed/2022/06/26/c531886b8d6c641bf87457d3f24f86a9.jpg\",\n" +
            "                    \"fileSize\": \"449972\",\n" +
            "                    \"width\": \"4032\",\n" +
            "                    \"height\": \"3024\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"62b87f418727857f43380c33\",\n" +
            "                \"type\": 1,\n" +
            "                \"image\": {\n" +
            "                    \"url\": \"https://images.example/app/feed/2022/06/26/9094e091295ad4347314154a3c7fddb9.jpg\",\n" +
            "                    \"fileSize\": \"387281\",\n" +
            "                    \"width\": \"4032\",\n" +
            "                    \"height\": \"3024\"\n" +
            "                }\n" +
            "            }\n" +
            "        ],\n" +
            "        \"praiseTotal\": 2,\n" +
            "        \"collectionsTotal\": 0,\n" +
            "        \"commentTotal\": 0,\n" +
            "        \"praiseFlag\": 0,\n" +
            "        \"collectionsFlag\": 0,\n" +
            "        \"deleteFlag\": 0,\n" +
            "        \"level\": 1,\n" +
            "        \"publishTime\": 1656258369680,\n" +
            "        \"commentDtoList\": [],\n" +
            "        \"topicSquareDtoList\": [\n" +
            "            {\n" +
            "                \"id\": \"5bcd542a0cf2af1fff027521\",\n" +
            "                \"title\": \"喝茶\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"61e2ed62e4b046131d2852ea\",\n" +
            "                \"title\": \"茶言茶语\"\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "},{\n" +
            "    \"type\": 1,\n" +
            "    \"feedDto\": {\n" +
            "        \"id\": \"62b7c47adbbc027092ba68ee\",\n" +
            "        \"userDto\": {\n" +
            "            \"userId\": \"1346024694023307265\",\n" +
            "            \"userName\": \"示例用户二\",\n" +
            "            \"thumb\": \"/app/user/2022/01/15/thumb/2022011541348682545905131_thumb.jpg\",\n" +
            "            \"large\": \"/app/user/2022/01/15/2022011541348682545905131.jpg\",\n" +
            "            \"followerFlag\": 0\n" +
            "        },\n" +
            "        \"content\": \"听课和学习带给我们的只是一个启发\\n让我们开阔眼界 找到一个机会\\n最终能不能够成功\\n取决于你自己的大脑有没有起反应\\n以及你有没有努力\\n早安🌞\",\n" +
            "        \"status\": 30,\n" +
            "        \"mediasType\": 1,\n" +
            "        \"medias\": [\n" +
            "            {\n" +
            "                \"id\": \"62b7c477b5bd6d602da3d84c\",\n" +
            "                \"type\": 1,\n" +
            "                \"image\": {\n" +
            "                    \"url\": \"https://images.example/app/feed/2022/06/26/195f89973a56119cb4e34016816e6684.jpg\",\n" +
            "                    \"fileSize\": \"1219693\",\n" +
            "                    \"width\": \"6048\",\n" +
            "                    \"height\": \"4536\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"62b7c479b5bd6d602da3d84d\",\n" +
            "                \"type\": 1,\n" +
            "                \"image\": {\n" +
            "                    \"url\": \"https://images.example/app/feed/2022/06/26/10cd5ebe30b82be29ad52a98be3a94c7.jpg\",\n" +
            "                    \"fileSize\": \"1030340\",\n" +
            "                    \"width\": \"4536\",\n" +
            "                    \"height\": \"6048\"\n" +
            "                }\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"62b7c47a8727857f43380c31\",\n" +
            "                \"type\": 1,\n" +
            "                \"image\": {\n" +
            "                    \"url\": \"https://images.example/app/feed/2022/06/26/7bc69d322af62faa99fe1f37f2b1373a.jpg\",\n" +
            "                    \"fileSize\": \"347035\",\n" +
            "                    \"width\": \"3240\",\n" +
            "                    \"height\": \"4320\"\n" +
            "                }\n" +
            "            }\n" +
            "        ],\n" +
            "        \"praiseTotal\": 2,\n" +
            "        \"collectionsTotal\": 0,\n" +
            "        \"commentTotal\": 0,\n" +
            "        \"praiseFlag\": 0,\n" +
            "        \"collectionsFlag\": 0,\n" +
            "        \"deleteFlag\": 0,\n" +
            "        \"level\": 1,\n" +
            "        \"publishTime\": 1656210554078,\n" +
            "        \"commentDtoList\": [],\n" +
            "        \"topicSquareDtoList\": [\n" +
            "            {\n" +
            "                \"id\": \"61e2ed62e4b046131d2852ea\",\n" +
            "                \"title\": \"茶言茶语\"\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "},{\n" +
            "    \"type\": 1,\n" +
            "    \"feedDto\": {\n" +
            "        \"id\": \"62b7bda5dbbc027092ba68e4\",\n" +
            "        \"userDto\": {\n" +
            "            \"userId\": \"954366547972112503\",\n" +
            "            \"userName\": \"示例用户三\",\n" +
            "            \"thumb\": \"/app/user/2020/09/14/thumb/2020091437525312344480543_thumb.jpg\",\n" +
            "            \"large\": \"/app/user/2020/09/14/2020091437525312344480543.jpg\",\n" +
            "            \"followerFlag\": 0\n" +
            "        },\n" +
            "        \"content\": \"一方茶室天地，尘劳涤尽。忙碌中有一杯静心之茶，有一方心静之地，心安，即归处。\",\n" +
            "        \"status\": 30,\n" +
            "        \"mediasType\": 2,\n" +
            "        \"medias\": [\n" +
            "            {\n" +
            "                \"id\": \"62b7bc3ab5bd6d602da3d84a\",\n" +
            "                \"type\": 2,\n" +
            "                \"video\": {\n" +
            "                    \"videoId\": \"1cd03aae6c2a4186ba1beb6aa0b74f8f\",\n" +
            "                    \"title\": \"ios_上传\",\n" +
            "                    \"duration\": 26,\n" +
            "                    \"coverURL\": \"https://images.example/app/feed/2022/06/26/07ca66fade470e9f5480de930bb9e6e8.jpg\",\n" +
            "                    \"playInfo\": [\n" +
            "                        {\n" +
            "                            \"duration\": \"26.3550\",\n" +
            "                            \"definition\": \"SD\",\n" +
            "                            \"playURL\": \"https://video.example/1cd03aae6c2a4186ba1beb6aa0b74f8f/0f5eb50c39a041e4b2149fc6f2035c7d-34acd4a8b16ecb19c7dafc8049a6bc0f-sd.mp4\",\n" +
            "                            \"format\": \"mp4\",\n" +
            "                            \"size\": 6029008,\n" +
            "                            \"width\": 1280,\n" +
            "                            \"height\": 718\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"duration\": \"26.355\",\n" +
            "                            \"definition\": \"OD\",\n" +
            "                            \"playURL\": \"https://video.example/sv/58358faa-1819db6852a/58358faa-1819db6852a.mp4\",\n" +
            "                            \"format\": \"mp4\",\n" +
            "                            \"size\": 7373285,\n" +
            "                            \"width\": 1920,\n" +
            "                            \"height\": 1078\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            }\n" +
            "        ],\n" +
            "        \"coordinate\": {\n" +
            "            \"longitude\": 118.115874,\n" +
            "            \"latitude\": 24.488267\n" +
            "        },\n" +
            "        \"address\": \"示例茶馆\",\n" +
            "        \"locationType\": 1,\n" +
            "        \"praiseTotal\": 1,\n" +
            "        \"collectionsTotal\": 0,\n" +
            "        \"commentTotal\": 0,\n" +
            "        \"praiseFlag\": 0,\n" +
            "        \"collectionsFlag\": 0,\n" +
            "        \"deleteFlag\": 0,\n" +
            "        \"level\": 1,\n" +
            "        \"publishTime\": 1656208805745,\n" +
            "        \"commentDtoList\": [],\n" +
            "        \"topicSquareDtoList\": [\n" +
            "            {\n" +
            "                \"id\": \"62b7bda09b085377a491afe1\",\n" +
            "                \"title\": \"禅乐、心经、书香、茶香，满室芬芳。\"\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "}]"

}
