/*
 * Builds a modal popup list anchored to a view, with its width set from the screen width, and on
 * API 19 and above lets the user drag from the anchor to open it. BaseMenuAdapter is a ready-made
 * adapter of centered text rows for such a popup, built from a string array or a list.
 */
package com.dorvevan.dayi.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.dorvevan.dayi.R;

import java.util.Arrays;
import java.util.List;

/**
 * 菜单辅助，当前只支持4.4p+的侧滑显示.
 */
public final class DaYiMenuCompat {

    private DaYiMenuCompat() {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static ListPopupWindow createMenu(View anchor, ListAdapter adapter) {
        ListPopupWindow myPopup = new ListPopupWindow(anchor.getContext());
        myPopup.setAnchorView(anchor);
        myPopup.setAdapter(adapter);
        myPopup.setModal(true);
        // Width is the screen width times the golden section squared times 0.8, about 0.306 of the
        // screen: 1080 px gives 330.02, truncated by intValue to 330 px.
        myPopup.setContentWidth(new Double(anchor.getResources().getDisplayMetrics().widthPixels * MathConstants.GOLDEN_SECTION * MathConstants.GOLDEN_SECTION * 0.8).intValue());
        // createDragToOpenListener exists only from KitKat, so older devices get a popup without
        // drag-to-open; setting it replaces any touch listener already on the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View.OnTouchListener dragListener = myPopup.createDragToOpenListener(anchor);
            anchor.setOnTouchListener(dragListener);
        }
        return myPopup;
    }

    public static class BaseMenuAdapter extends BaseAdapter {

        private List<String> mMenu;
        private final LayoutInflater mLayoutInflater;

        public BaseMenuAdapter(String[] menu, LayoutInflater layoutInflater) {
            mLayoutInflater = layoutInflater;
            // Arrays.asList gives a fixed-size list backed by the array, so later writes to the
            // array show in the menu.
            mMenu = Arrays.asList(menu);
        }

        public BaseMenuAdapter(List<String> menu, LayoutInflater layoutInflater) {
            mLayoutInflater = layoutInflater;
            mMenu = menu;
        }

        @Override
        public int getCount() {
            return mMenu.size();
        }

        @Override
        public String getItem(int position) {
            return mMenu.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the label's hashCode, so duplicate labels get the same id.
            return getItem(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The root of the inflated layout must be a TextView, because it is cast below;
                // the parent's padding is cleared each time a new row is inflated.
                convertView = mLayoutInflater.inflate(R.layout.simple_list_item, parent, false);
                parent.setPadding(0, 0, 0, 0);
            }
            TextView tv = (TextView) convertView;
            tv.setText(getItem(position));
            tv.setGravity(Gravity.CENTER);
            return convertView;
        }
    }

}
