/*
 * Tests two parts of the city picker's list under Robolectric, so the adapters can inflate real
 * layouts from the application context. In the first, IndexBarDataHelper.sortSourceDatas reorders
 * a list of CityInfo in place and gives each entry an index tag. In the second,
 * HeaderRecyclerAndFooterWrapperAdapter puts its registered header rows in front of the rows of
 * the SelectCityAdapter it wraps. The two tests share only the city helper.
 */
package com.zaldenor.dyfindmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenor.dyfindmodule.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.zaldenor.dyfindmodule.adapter.SelectCityAdapter;
import com.zaldenor.dyfindmodule.adapter.ViewHolder;
import com.zaldenor.dyfindmodule.api.bean.CitiesData;
import com.zaldenor.dyfindmodule.customview.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city picker's list: cities sorted and tagged by pinyin initial, header rows ahead of the city rows. */
@RunWith(RobolectricTestRunner.class)
public class CityIndexTest {

    /**
     * Only cityName is set, so the sorting and binding can depend on nothing but the name.
     */
    private static CitiesData.CityInfo city(String name) {
        CitiesData.CityInfo c = new CitiesData.CityInfo();
        c.cityName = name;
        return c;
    }

    @Test
    public void citiesAreSortedByPinyinWithNonLettersLast() {
        // The input is deliberately unsorted, with "123" second, and is held in a mutable list
        // because the helper reorders the very list the assertions then read.
        List<CitiesData.CityInfo> cities = new ArrayList<>(Arrays.asList(city("上海市"), city("123"), city("北京市"), city("广州市")));
        new IndexBarDataHelper().sortSourceDatas(cities);
        StringBuilder order = new StringBuilder();
        // Each city adds "name:tag " to the string, so the expected value ends with a space.
        for (CitiesData.CityInfo c : cities) order.append(c.cityName).append(':').append(c.getBaseIndexTag()).append(' ');
        // The three cities follow their tag letters B, G, S, and "123" is tagged "#" and goes
        // last, even though '1' comes before 'B' in plain character order.
        assertEquals("北京市:B 广州市:G 上海市:S 123:# ", order.toString());
    }

    @Test
    public void headerRowsComeFirstAndAreTypedByTheirLayout() {
        List<CitiesData.CityInfo> cities = new ArrayList<>(Arrays.asList(city("北京市"), city("上海市")));
        SelectCityAdapter inner = new SelectCityAdapter(RuntimeEnvironment.getApplication(), R.layout.meituan_item_select_city, cities);
        List<Object> bound = new ArrayList<>();
        // The override records the data object handed to each header as it binds, so the test can
        // see which header data reaches binding.
        HeaderRecyclerAndFooterWrapperAdapter adapter = new HeaderRecyclerAndFooterWrapperAdapter(inner) {
            @Override
            public void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                bound.add(o);
            }
        };
        // Each header is registered by position with a layout id and a data object.
        adapter.setHeaderView(0, R.layout.meituan_item_header_top, "top");
        adapter.setHeaderView(1, R.layout.meituan_item_header_location, "location");

        // 2 headers plus 2 cities gives 4 rows.
        assertEquals(4, adapter.getItemCount());
        // A header row's view type is its layout id, and position 2, the first city, takes the
        // inner adapter's type 0.
        assertEquals(R.layout.meituan_item_header_location, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));
        // The header data map is read through the class's companion rather than an instance, and
        // the type of position 3 has no entry in it, so that city row cannot be taken for a
        // header.
        assertNull(HeaderRecyclerAndFooterWrapperAdapter.Companion.getMHeaderDatas().get(adapter.getItemViewType(3)));

        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(header, 1);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(3));
        adapter.onBindViewHolder(row, 3);
        // Only the header at position 1 was bound, and binding the city row never reaches
        // onBindHeaderHolder, so "location" is the only thing recorded.
        assertEquals(Arrays.asList((Object) "location"), bound);
        // Position 3 minus the 2 headers is inner position 1, which is 上海市.
        assertEquals("上海市", ((ViewHolder) row).<android.widget.TextView>getView(R.id.tvCity).getText().toString());
    }
}
