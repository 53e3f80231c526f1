/*
 * Shows a countdown as hour, minute and second values, each followed by its own suffix label. All
 * six text views come from the inflated countdown_show_view layout. setTimeText(long) splits a
 * millisecond count into parts and hands them to the int overload. The other setters restyle the
 * views or replace the suffix text.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsanor.withbiz.countdownview.Utils;
import com.zaldenor.yigou.R;

public class CountdownShowView extends LinearLayout {
    TextView tv_countdown_hour;
    TextView tv_countdown_suffixhour;
    TextView tv_countdown_minute;
    TextView tv_countdown_suffixminute;
    TextView tv_countdown_second;
    TextView tv_countdown_suffixSecond;


    public CountdownShowView(Context context) {
        this(context, null);
    }

    public CountdownShowView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CountdownShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the layout to this view, and inflate then returns this
        // same view, so the lookups search the attached children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.countdown_show_view, this);
        tv_countdown_hour = inflate.findViewById(R.id.tv_countdown_hour);
        tv_countdown_suffixhour = inflate.findViewById(R.id.tv_countdown_suffixhour);
        tv_countdown_minute = inflate.findViewById(R.id.tv_countdown_minute);
        tv_countdown_suffixminute = inflate.findViewById(R.id.tv_countdown_suffixminute);
        tv_countdown_second = inflate.findViewById(R.id.tv_countdown_second);
        tv_countdown_suffixSecond = inflate.findViewById(R.id.tv_countdown_suffixSecond);
    }

    /**
     * A null or empty argument leaves that suffix unchanged. A non-empty seconds suffix also makes
     * the seconds value visible.
     */
    public void setFormatTime(String hour,String minute,String second){
        if(!TextUtils.isEmpty(hour))tv_countdown_suffixhour.setText(hour);
        if(!TextUtils.isEmpty(minute))tv_countdown_suffixminute.setText(minute);
        if(!TextUtils.isEmpty(second)){ tv_countdown_suffixSecond.setText(second);
            tv_countdown_second.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: 3,723,000 ms gives second 3723 % 60 = 3, minute (3,723,000 % 3,600,000) / 60,000 =
     * 2 and hour 1. Hours are not capped, so 90,000,000 ms gives hour 25.
     */
    public void setTimeText(long totleTime){
        int second = (int) (totleTime / 1000 % 60);
        int minute = (int) (totleTime % (1000 * 60 * 60) / (1000 * 60));
        int hour = (int) (totleTime / (1000 * 60 * 60));
        if(minute>59){
            hour++;
            minute=0;
        }
        setTimeText(hour,minute,second);
    }
    public void setTimeText(int hour, int minute, int second){
        tv_countdown_hour.setText(Utils.formatNum(hour));
        tv_countdown_minute.setText(Utils.formatNum(minute));
        tv_countdown_second.setText(Utils.formatNum(second));
    }
    /**
     * Applies to all six views, both the values and their suffixes.
     */
    public void setTimeTextColor(int color) {
        tv_countdown_hour.setTextColor(color);
        tv_countdown_minute.setTextColor(color);
        tv_countdown_suffixhour.setTextColor(color);
        tv_countdown_suffixminute.setTextColor(color);
        tv_countdown_second.setTextColor(color);
        tv_countdown_suffixSecond.setTextColor(color);
    }

    /**
     * The size goes to TextView.setTextSize(float), which reads it as scaled pixels (sp).
     */
    public void setTimeTextSize(int timeTextSize) {
        tv_countdown_hour.setTextSize(timeTextSize);
        tv_countdown_minute.setTextSize(timeTextSize);
        tv_countdown_suffixhour.setTextSize(timeTextSize);
        tv_countdown_suffixminute.setTextSize(timeTextSize);
        tv_countdown_second.setTextSize(timeTextSize);
        tv_countdown_suffixSecond.setTextSize(timeTextSize);
    }

}
