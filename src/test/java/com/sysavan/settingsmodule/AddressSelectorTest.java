/*
 * Exercises BottomDialog's cascading region picker against a small SQLite region table built in
 * setUp. In that table each row's pid is its parent's city_code_id, and "0" marks a province. The
 * helpers attach a listener that records every reported selection into chosen, read the names
 * currently listed in the dialog, and click an entry by its name. The tests walk the province,
 * city, county and street levels. At each step they check the list and tab text, and at the end
 * they check which four-part selection, if any, was reported.
 */
package com.sysavan.settingsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.sysavan.settingsmodule.bean.AddresBase;
import com.sysavan.settingsmodule.bean.City;
import com.sysavan.settingsmodule.bean.County;
import com.sysavan.settingsmodule.bean.Province;
import com.sysavan.settingsmodule.bean.Street;
import com.sysavan.settingsmodule.utils.database.DaYiDBHelper;
import com.sysavan.settingsmodule.views.addressDialog.BottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The address selector walks the region table level by level and reports what was chosen. */
@RunWith(RobolectricTestRunner.class)
public class AddressSelectorTest {

    private Activity activity;
    /**
     * Each element is one listener report, holding province, city, county and street in that
     * order; the street slot can be null.
     */
    private final List<AddresBase[]> chosen = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The rows are written into the database file the activity resolves for
        // DaYiDBHelper.DB_NAME, which is the file the dialog is expected to read its regions from.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath(DaYiDBHelper.DB_NAME), null);
        db.execSQL("CREATE TABLE " + DaYiDBHelper.TABLE_CITY_NAME + " (pid TEXT, city_code_id TEXT, name TEXT)");
        // The rows form a tree by pid. 广东省 (440000) has one city, 440100, which has two counties.
        // Only county 440106 has streets, and 北京市 (110000) has no children at all, which the last
        // test relies on.
        String[][] rows = {{"0", "110000", "北京市"}, {"0", "440000", "广东省"}, {"440000", "440100", "广州市"},
                {"440100", "440106", "天河区"}, {"440100", "440111", "白云区"},
                {"440106", "440106001", "石牌街道"}, {"440106", "440106002", "沙河街道"}};
        for (String[] r : rows) {
            db.execSQL("INSERT INTO " + DaYiDBHelper.TABLE_CITY_NAME + " VALUES (?, ?, ?)", r);
        }
        db.close();
    }

    private BottomDialog open(BottomDialog dialog) {
        // The listener keeps each call as it arrives, null slots included, so the tests can assert
        // on exactly what was reported.
        dialog.setOnAddressSelectedListener((p, c, co, s) -> chosen.add(new AddresBase[]{p, c, co, s}));
        dialog.show();
        return dialog;
    }

    private static List<String> names(BottomDialog dialog) {
        // The adapter is read afresh on each call, so the result is whatever level the dialog
        // shows right now, including the leading entry of a street list.
        ListView list = dialog.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((AddresBase) list.getAdapter().getItem(i)).name);
        }
        return names;
    }

    private static void pick(BottomDialog dialog, String name) {
        ListView list = dialog.findViewById(R.id.listView);
        // The position comes from names(), so the click lands on the same adapter index the dialog
        // is showing; the name must be in the current list.
        list.performItemClick(null, names(dialog).indexOf(name), 0);
    }

    @Test
    public void countyWithoutStreetsEndsTheChoiceWithNoStreet() {
        BottomDialog dialog = open(new BottomDialog(activity));
        assertEquals(List.of("北京市", "广东省"), names(dialog));
        pick(dialog, "广东省");
        pick(dialog, "广州市");
        assertEquals(List.of("天河区", "白云区"), names(dialog));
        assertEquals("广州市", ((TextView) dialog.findViewById(R.id.textViewCity)).getText().toString());
        // No row has 440111 as its pid, so picking this county ends the choice at once with the
        // street slot null.
        pick(dialog, "白云区");

        assertEquals(1, chosen.size());
        assertEquals("440000", chosen.get(0)[0].city_code_id);
        assertEquals("440111", chosen.get(0)[2].city_code_id);
        assertNull(chosen.get(0)[3]);
    }

    @Test
    public void streetsOfferNoChoiceFirstThenPinyinOrder() {
        BottomDialog dialog = open(new BottomDialog(activity));
        pick(dialog, "广东省");
        pick(dialog, "广州市");
        pick(dialog, "天河区");
        // The no-choice entry comes first. The streets then follow in pinyin order (sha before
        // shi) rather than table order, which lists 石牌街道 first.
        assertEquals(List.of("暂不选择", "沙河街道", "石牌街道"), names(dialog));
        // Listing the streets reports nothing yet; the report waits for a street to be picked.
        assertEquals(0, chosen.size());
        pick(dialog, "石牌街道");
        assertEquals("440106001", chosen.get(0)[3].city_code_id);
    }

    @Test
    public void earlierChoiceOpensOnItsStreetsAndAProvinceTabGoesBack() {
        Province p = new Province();
        p.name = "广东省";
        p.city_code_id = "440000";
        City c = new City();
        c.name = "广州市";
        c.city_code_id = "440100";
        County co = new County();
        co.name = "天河区";
        co.city_code_id = "440106";
        Street s = new Street();
        s.name = "沙河街道";
        s.city_code_id = "440106002";
        // Passing an earlier selection opens the dialog straight on that county's streets: two
        // streets plus the no-choice entry make 3.
        BottomDialog dialog = open(new BottomDialog(activity, p, c, co, s));
        assertEquals(3, names(dialog).size());

        // The province tab brings back the province list, where a new province can replace the
        // earlier choice.
        dialog.findViewById(R.id.textViewProvince).performClick();
        pick(dialog, "北京市");
        // a province without cities stays on the province list and reports nothing
        assertEquals(List.of("北京市", "广东省"), names(dialog));
        // The city tab falls back to the 请选择 placeholder because the new province has no city to
        // show.
        assertEquals("请选择", ((TextView) dialog.findViewById(R.id.textViewCity)).getText().toString());
        assertEquals(0, chosen.size());
    }
}
