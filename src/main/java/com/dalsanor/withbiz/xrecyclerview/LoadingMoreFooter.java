package com.dalsanor.withbiz.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** The row at the end of an XRecyclerView: loading, done (hidden) or no more. */
public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final ProgressBar progressBar;
    private final TextView textView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private int footBackgroundRes;
    private int noMoreBackgroundRes;
    private int noMoreHeightDp;
    private boolean hideNoMoreText;
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(dp(20), dp(20)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        addView(textView, lp);
        setState(STATE_COMPLETE);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
        setState(state);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        setState(state);
    }

    public void setTextColor(int colorRes) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setFootBackgroudColor(int colorRes) {
        footBackgroundRes = colorRes;
        setState(state);
    }

    public void setNoMoreBackgroudColor(int colorRes) {
        noMoreBackgroundRes = colorRes;
        setState(state);
    }

    public void setNoMoreHeight(int dp) {
        noMoreHeightDp = dp;
        setState(state);
    }

    public void setHideNoMoreText(boolean hide) {
        hideNoMoreText = hide;
        setState(state);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        int bg = state == STATE_NOMORE && noMoreBackgroundRes != 0 ? noMoreBackgroundRes : footBackgroundRes;
        if (bg != 0) setBackgroundColor(ContextCompat.getColor(getContext(), bg));
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = state == STATE_NOMORE && noMoreHeightDp > 0 ? dp(noMoreHeightDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
        }
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(loadingHint);
                setVisibility(View.VISIBLE);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(View.GONE);
                textView.setText(noMoreHint);
                setVisibility(hideNoMoreText ? View.GONE : View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                textView.setText(loadingHint);
                setVisibility(View.GONE);
        }
    }
}
