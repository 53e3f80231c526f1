/*
 * Four chosen entries (province, city, county, street) and the index of the level shown make up
 * the dialog's state, and both the adapter and the tabs read them. A list click goes to choose. It
 * records the entry, clears the deeper levels when the entry changed, and then either tells the
 * listener or asks showLevel for the next level. showLevel queries the DAO for the children of the
 * entry one level up, swaps the adapter's items and scrolls to the chosen row. updateTabs then
 * relabels the tabs and moves the indicator under the current one.
 */
package com.sysavan.settingsmodule.views.addressDialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysavan.settingsmodule.R
import com.sysavan.settingsmodule.bean.AddresBase
import com.sysavan.settingsmodule.bean.City
import com.sysavan.settingsmodule.bean.County
import com.sysavan.settingsmodule.bean.Province
import com.sysavan.settingsmodule.bean.Street
import com.sysavan.settingsmodule.databinding.AddressSelectorBinding
import com.sysavan.settingsmodule.databinding.ItemAreaBinding
import com.sysavan.settingsmodule.utils.database.DaYiAddressDao

/**
 * Bottom sheet choosing province, city, county and street from the region database, one level at
 * a time; a tab per chosen level goes back to that level. The listener is told once a county
 * without streets, or a street, is chosen. A street list starts with "暂不选择".
 */
class BottomDialog(context: Context) : Dialog(context, R.style.bottom_dialog) {

    /**
     * Inflated without a parent; init hands its root to setContentView.
     */
    private val binding = AddressSelectorBinding.inflate(LayoutInflater.from(context))
    private val dao = DaYiAddressDao(context)
    private var listener: OnAddressSelectedListener? = null
    private var province: Province? = null
    private var city: City? = null
    private var county: County? = null
    private var street: Street? = null
    /**
     * Index into the tab list in updateTabs and into the when branches; only showLevel changes it,
     * and only when the target level has entries.
     */
    private var level = LEVEL_PROVINCE
    /**
     * Entries of the level shown; only showLevel replaces it, and both the adapter and the click
     * listener index into it.
     */
    private var items: List<AddresBase> = emptyList()
    private val adapter = object : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is rebound rather than inflated again.
            val item = if (convertView == null) ItemAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else ItemAreaBinding.bind(convertView)
            val area = items[position]
            item.textView.text = area.name
            // Kotlin's == calls equals, so the row is highlighted when it equals the entry chosen
            // at the level now shown.
            val chosen = area == when (level) {
                LEVEL_PROVINCE -> province
                LEVEL_CITY -> city
                LEVEL_COUNTY -> county
                else -> street
            }
            item.textView.setTextColor(ContextCompat.getColor(context, if (chosen) R.color.themColor else R.color.color_333333))
            return item.root
        }
    }

    init {
        setContentView(binding.root)
        window?.let {
            // Full screen width; the attributes are assigned back so the window applies the
            // change.
            it.attributes = it.attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
            it.setGravity(Gravity.BOTTOM)
        }
        binding.listView.adapter = adapter
        // position indexes items, which at that moment hold the current level's entries.
        binding.listView.setOnItemClickListener { _, _, position, _ -> choose(items[position]) }
        binding.imageFinish.setOnClickListener { dismiss() }
        binding.textViewProvince.setOnClickListener { showLevel(LEVEL_PROVINCE) }
        binding.textViewCity.setOnClickListener { showLevel(LEVEL_CITY) }
        binding.textViewCounty.setOnClickListener { showLevel(LEVEL_COUNTY) }
        binding.textViewStreet.setOnClickListener { showLevel(LEVEL_STREET) }
        // The lists are loaded directly in showLevel, and the progress bar stays hidden.
        binding.progressBar.visibility = View.GONE
        // Runs before any secondary constructor body, so every dialog first shows the province
        // list.
        showLevel(LEVEL_PROVINCE)
    }

    /** Opens on the street list (or the county list where there is no street) of a region chosen before. */
    constructor(context: Context, province: Province, city: City, county: County, street: Street?) : this(context) {
        // Set after init has shown the province list; showLevel below then moves to the deeper
        // level. If that level's list is empty, showLevel returns false and the province list
        // stays on screen, with the tabs relabelled.
        this.province = province
        this.city = city
        this.county = county
        this.street = street
        showLevel(if (street != null) LEVEL_STREET else LEVEL_COUNTY)
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener?) {
        this.listener = listener
    }

    /**
     * Example: at the city level, picking a different city clears county and street, then shows
     * the new city's counties. Picking the city already chosen keeps county and street, so the
     * deeper lists reopen with them highlighted.
     */
    private fun choose(area: AddresBase) {
        when (level) {
            // The cast holds because at each level items holds only entries loaded for that level.
            LEVEL_PROVINCE -> if (area != province) { province = area as Province; city = null; county = null; street = null }
            LEVEL_CITY -> if (area != city) { city = area as City; county = null; street = null }
            LEVEL_COUNTY -> if (area != county) { county = area as County; street = null }
            else -> street = area as Street
        }
        // At the street level the listener gets the chosen street, which may be the added 暂不选择
        // entry rather than null; level + 1 below is read before showLevel can change level.
        if (level == LEVEL_STREET) {
            listener?.onAddressSelected(province, city, county, street)
        } else if (!showLevel(level + 1) && level == LEVEL_COUNTY) {
            // Reached only when the chosen county has no streets; an empty county or city list at
            // the levels above leaves the dialog where it is without telling the listener.
            listener?.onAddressSelected(province, city, county, null)
        }
    }

    /** Shows the list of one level; false (the current list stays) where that level has no entries. */
    private fun showLevel(target: Int): Boolean {
        // Each query takes the city_code_id of the entry one level up, and with no entry above the
        // list is empty; a non-empty street list gets the 暂不选择 entry put first.
        val list: List<AddresBase> = when (target) {
            LEVEL_PROVINCE -> dao.provinces
            LEVEL_CITY -> province?.let { dao.getCities(it.city_code_id) } ?: emptyList()
            LEVEL_COUNTY -> city?.let { dao.getCounties(it.city_code_id) } ?: emptyList()
            else -> county?.let { dao.getStreets(it.city_code_id) }?.let { s ->
                if (s.isEmpty()) s else listOf(Street().apply { name = NONE_STREET }) + s
            } ?: emptyList()
        }
        // An empty deeper list keeps level and items, but rows and tabs are still refreshed
        // because choose may have just changed the chosen entries; an empty province list is shown
        // as it is.
        if (list.isEmpty() && target != LEVEL_PROVINCE) {
            adapter.notifyDataSetChanged()
            updateTabs()
            return false
        }
        level = target
        items = list
        adapter.notifyDataSetChanged()
        // indexOfFirst gives -1 when nothing at this level is chosen; maxOf turns that into 0, the
        // top of the list.
        val chosen = items.indexOfFirst { it == when (level) { LEVEL_PROVINCE -> province; LEVEL_CITY -> city; LEVEL_COUNTY -> county; else -> street } }
        binding.listView.setSelection(maxOf(chosen, 0))
        updateTabs()
        return true
    }

    private fun updateTabs() {
        // Same order as the level constants, so names[i] and tabs[level] line up.
        val tabs = listOf(binding.textViewProvince, binding.textViewCity, binding.textViewCounty, binding.textViewStreet)
        val names = listOf(province?.name, city?.name, county?.name, street?.name)
        tabs.forEachIndexed { i, tab ->
            // a tab shows once the level before it is chosen, reading "请选择" until its own is
            tab.visibility = if (i == 0 || names[i - 1] != null) View.VISIBLE else View.GONE
            tab.text = names[i] ?: "请选择"
            // Only the tab of the level shown gets the theme color.
            tab.setTextColor(ContextCompat.getColor(context, if (i == level) R.color.themColor else R.color.color_333333))
        }
        val current: TextView = tabs[level]
        // Deferred with post so width and left are read after the tab has been laid out with its
        // new text and visibility; read at once, they could still hold the previous layout.
        current.post {
            binding.indicator.layoutParams = binding.indicator.layoutParams.apply { width = current.width }
            binding.indicator.translationX = current.left.toFloat()
        }
    }

    /**
     * The values 0 to 3 double as indexes into the tab list, and choose relies on level + 1 being
     * the next level down.
     */
    companion object {
        private const val LEVEL_PROVINCE = 0
        private const val LEVEL_CITY = 1
        private const val LEVEL_COUNTY = 2
        private const val LEVEL_STREET = 3
        /** Same text as AddOrEditAddressActivity.NONE_STREET_SELECT: the street left unchosen. */
        private const val NONE_STREET = "暂不选择"
    }
}
