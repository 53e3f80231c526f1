package com.dalsanor.withbiz.refresh.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalsanor.withbiz.databinding.SrlClassicsHeaderBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The pull-down header of the app's refresh layouts: arrow, spinner, state text and last update. */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {
    private final SrlClassicsHeaderBinding binding;
    private int finishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = SrlClassicsHeaderBinding.inflate(LayoutInflater.from(context), this);
        mSpinnerStyle = SpinnerStyle.Translate;
        binding.srlClassicsProgress.setVisibility(GONE);
        binding.srlClassicsTitle.setText("下拉可以刷新");
        binding.srlClassicsUpdate.setVisibility(GONE);
    }

    public ClassicsHeader setArrowResource(int resId) {
        binding.srlClassicsArrow.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setProgressResource(int resId) {
        binding.srlClassicsProgress.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setFinishDuration(int millis) {
        finishDuration = millis;
        return this;
    }

    /** Size of the arrow and the spinner, in dp. */
    public ClassicsHeader setDrawableSize(float dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        for (View v : new View[]{binding.srlClassicsArrow, binding.srlClassicsProgress}) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = px;
            lp.height = px;
            v.setLayoutParams(lp);
        }
        return this;
    }

    private void spin(boolean on) {
        binding.srlClassicsProgress.setVisibility(on ? VISIBLE : GONE);
        Drawable d = binding.srlClassicsProgress.getDrawable();
        if (d instanceof Animatable) {
            if (on) ((Animatable) d).start();
            else ((Animatable) d).stop();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                binding.srlClassicsTitle.setText("下拉可以刷新");
                binding.srlClassicsArrow.setVisibility(VISIBLE);
                binding.srlClassicsArrow.animate().rotation(0);
                spin(false);
                break;
            case ReleaseToRefresh:
                binding.srlClassicsTitle.setText("释放立即刷新");
                binding.srlClassicsArrow.animate().rotation(180);
                break;
            case Refreshing:
            case RefreshReleased:
                binding.srlClassicsTitle.setText("正在刷新...");
                binding.srlClassicsArrow.setVisibility(GONE);
                spin(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        spin(false);
        binding.srlClassicsTitle.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            binding.srlClassicsUpdate.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
            binding.srlClassicsUpdate.setVisibility(VISIBLE);
        }
        return finishDuration;
    }
}
