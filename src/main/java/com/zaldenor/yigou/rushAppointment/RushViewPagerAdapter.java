/*
 * Serves a fixed list of ready-made views as pages. instantiateItem adds the view for a position
 * to the pager and returns the view itself as the page key, which is why isViewFromObject compares
 * by identity; destroyItem removes the view again. The page count follows the list size.
 */
package com.zaldenor.yigou.rushAppointment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the rush appointment dialog: one prepared view per step.
 */
public class RushViewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public RushViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
