package com.dalsanor.withbiz.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dalsanor.withbiz.refresh.ClassicsComponent;
import com.dalsanor.withbiz.databinding.SrlClassicsHeaderBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The pull-down header of the app's refresh layouts: arrow, spinner, state text and last update. */
public class ClassicsHeader extends ClassicsComponent<ClassicsHeader> implements RefreshHeader {
    private final SrlClassicsHeaderBinding binding;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SrlClassicsHeaderBinding.inflate(LayoutInflater.from(context), this);
        bind(binding.srlClassicsArrow, binding.srlClassicsProgress);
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
