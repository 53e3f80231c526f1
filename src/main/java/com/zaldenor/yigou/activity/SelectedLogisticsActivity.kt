/*
 * Lets the user pick a courier from a list fetched through LogisticsViewModel and filter it with a
 * keyboard search. Each fetched entry gets a letter sort key and the list is sorted by it. An
 * unfiltered fetch also gets an "other courier" entry at the end and is cached in allList, which
 * the clear button shows again. Tapping an entry, or the link in the empty view, returns that
 * LogisticsBean under "sel_logisticsBean" with RESULT_OK and closes the page.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.LogisticsBean
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.github.promeg.pinyinhelper.Pinyin
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.SelectedLogisticsAdapter
import com.zaldenor.yigou.databinding.ActivitySelectedLogosticsPageLayoutBinding
import com.zaldenor.yigou.viewmodel.LogisticsViewModel
import java.text.Collator
import java.util.Locale

/**
 * 选择快递公司
 */
@Route(path = "/dy_module_yigou/selectedLogisticsPage")
class SelectedLogisticsActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectedLogosticsPageLayoutBinding

    /**
     * Created in initRecycleView; until then every adapter?. call does nothing.
     */
    private var adapter: SelectedLogisticsAdapter? = null

    /**
     * Starts from the "logisticsBean" extra, is handed to the adapter, and is replaced by the
     * tapped entry.
     */
    private var logisticsBean: LogisticsBean? = null //选中的快递信息

    private val viewModel by lazy {
        ViewModelProvider(this).get(LogisticsViewModel::class.java)
    }

    /**
     * The last unfiltered, sorted list, ending with otherLogisticsBean; the clear button shows it
     * again without a new fetch.
     */
    private var allList: ArrayList<LogisticsBean>? = null

    override fun getLightMode(): Boolean {
        return false
    }

    /** 其他快递公司*/
    private val otherLogisticsBean by lazy {
        // One lazy instance serves both the end of the full list and the empty-view link, so both
        // return the same object.
        LogisticsBean(
            "other",
            "-1",
            "其他快递",
            null,
            "没有找到对应的快递公司请选择"
        )
    }


    private fun fetchData(search: String) {
        // When a fetch returns no entries, the state view is turned on, so the empty layout built
        // in initRecycleView is shown.
        viewModel.fetchAfterSaleList(search, false) { WaterfallId, result ->
            adapter?.submitList(
                handleSortData(
                    WaterfallId,
                    result?.result
                )
            )
            if (result?.result.isNullOrEmpty()) {
                adapter?.isStateViewEnable = true
            }
        }
    }


    /**
     * Gives each entry a sort key, sorts the list in place, and returns the same list object, or
     * null when result is null.
     */
    private fun handleSortData(
        waterfallId: String?,
        result: ArrayList<LogisticsBean>?
    ): ArrayList<LogisticsBean>? {
        result?.map {
            // An existing simplify is kept. Otherwise the key is the first letter of the name's
            // pinyin, uppercased; for example, a name starting with 其 gets "Q". map is used only
            // for this side effect.
            it.simplify = if (!it.simplify.isNullOrEmpty()) {
                it.simplify.toString()
            } else {
                Pinyin.toPinyin(it.name, "")[0].toString().uppercase(Locale.getDefault())
            }
        }
        //排序，使用 Locale.UK 的 Collator 比较首字母
        result?.sortWith(Comparator { o1, o2 ->
            Collator.getInstance(Locale.UK).compare(o1?.simplify, o2?.simplify)
        })
        // Only an unfiltered fetch (empty waterfallId) gets the "other" entry, appended after
        // sorting so it stays last, and only that list replaces allList.
        if (waterfallId.isNullOrEmpty()) {
            result?.add(otherLogisticsBean)
            allList = result
        }
        return result
    }

    private fun initRecycleView() {
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        adapter = SelectedLogisticsAdapter(logisticsBean)
        binding.recycleView.adapter = adapter
        // The state view is off until a fetch comes back empty, so the empty layout does not show
        // before data arrives.
        adapter?.isStateViewEnable = false
        val emptyView =
            LayoutInflater.from(this)
                .inflate(R.layout.logistics_list_empty_layout, FrameLayout(this), false)
        val textView = emptyView.findViewById<TextView>(R.id.text_view)
        textView.text = Html.fromHtml("未搜索到相关快递公司<br/>您可以选择<font color='#EC4155'>其他快递</font>选项")
        // The link in the empty view returns the "other" entry, the same result as picking it from
        // the full list.
        textView.clickNoMultiple {
            val intent = Intent()
            intent.putExtra("sel_logisticsBean", otherLogisticsBean)
            setResult(RESULT_OK, intent)
            finish()
        }
        adapter?.stateView = emptyView
        // The chosen entry is put into the result before finish, so the caller receives it in
        // onActivityResult.
        adapter?.setOnItemClickListener { _, _, position ->
            logisticsBean = adapter?.getItem(position)
            val intent = Intent()
            intent.putExtra("sel_logisticsBean", adapter?.getItem(position))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initViewData() {
        ImmersionBar.with(this).statusBarColor(R.color.color_white)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .init()

        // This is null when the extra is absent, and the adapter is then given null.
        logisticsBean = intent.getSerializableExtra("logisticsBean") as LogisticsBean?
        binding.titleBack.clickNoMultiple {
            finish()
        }

        // An empty search asks for the full list, which is what fills allList.
        fetchData("")

        initRecycleView()

        binding.ivSearchDeleteAll.clickNoMultiple {
            // This resets the list to the cached full list; allList stays null until an unfiltered
            // fetch has returned.
            binding.etSearch.setText("")
            adapter?.submitList(allList)
        }
        //键盘搜索
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.toString().isNotBlank()) {
                    fetchData(binding.etSearch.text.toString())
                }
            }
            return@setOnEditorActionListener false
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing never fetches; it only shows the clear button while the trimmed text is not
            // empty.
            override fun afterTextChanged(s: Editable?) {
                val length: Int = s.toString().trim().length

                if (length > 0) {
                    binding.ivSearchDeleteAll.visibility = View.VISIBLE
                } else {
                    binding.ivSearchDeleteAll.visibility = View.GONE
                }
            }
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initViewData, which uses its views.
        binding = ActivitySelectedLogosticsPageLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
    }
}
