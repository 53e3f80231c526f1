/*
 * Second-level picker: it reuses the parent's loading for the province id it was started with,
 * with no "附近" group at that level, and returns whichever child row is tapped as the "city" result
 * without drilling down any further.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

public class PickCityActivity extends PickAreaActivity {
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                long id) {
        if (parent == elv) {
            DiQu diQu = adapter.getChild(groupPosition, childPosition);

            Intent toYouhui = new Intent();
            toYouhui.putExtra("city", diQu);
            setResult(RESULT_OK, toYouhui);
            finish();
            TextHelper.showAnim(this);

            return true;
        }
        return false;
    }
}
