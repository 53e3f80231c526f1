package com.dalsanor.withbiz.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dalsanor.withbiz.refresh.ClassicsComponent;
import com.dalsanor.withbiz.databinding.SrlClassicsFooterBinding;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** The pull-up footer of the app's refresh layouts: arrow, spinner and state text. */
public class ClassicsFooter extends ClassicsComponent<ClassicsFooter> implements RefreshFooter {
    private final SrlClassicsFooterBinding binding;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SrlClassicsFooterBinding.inflate(LayoutInflater.from(context), this);
        bind(binding.srlClassicsArrow, binding.srlClassicsProgress);
        binding.srlClassicsTitle.setText("上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        spin(false);
        binding.srlClassicsArrow.setVisibility(noMoreData ? GONE : VISIBLE);
        binding.srlClassicsTitle.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (noMoreData) return;
        switch (newState) {
            case None:
            case PullUpToLoad:
                binding.srlClassicsTitle.setText("上拉加载更多");
                binding.srlClassicsArrow.setVisibility(VISIBLE);
                binding.srlClassicsArrow.animate().rotation(0);
                spin(false);
                break;
            case ReleaseToLoad:
                binding.srlClassicsTitle.setText("释放立即加载");
                binding.srlClassicsArrow.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                binding.srlClassicsTitle.setText("正在加载...");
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
        if (!noMoreData) binding.srlClassicsTitle.setText(success ? "加载完成" : "加载失败");
        return finishDuration;
    }
}
