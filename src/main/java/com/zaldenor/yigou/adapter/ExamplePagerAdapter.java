package com.zaldenor.yigou.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter whose pages are TextViews created with empty text. Tab titles come from the data
 * list.
 */
public class ExamplePagerAdapter extends PagerAdapter {
    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        String text = "";
        textView.setText(text);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Matches a page back to the list by its text. If that text is no longer in the list,
     * POSITION_NONE makes the pager rebuild the page.
     */
    @Override
    public int getItemPosition(Object object) {
        // Get the title associated with the view
        String title = ((TextView) object).getText().toString();

        // Find the index of the title in the current data list
        int index = mDataList.indexOf(title);

        // If the title is found, return its index; otherwise, indicate that the item should be recreated
        return (index >= 0) ? index : POSITION_NONE;

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Provides the title for each tab
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
