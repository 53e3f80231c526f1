package com.dalsanor.withbiz.refresh.footer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalsanor.withbiz.databinding.SrlClassicsFooterBinding;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** The pull-up footer of the app's refresh layouts: arrow, spinner and state text. */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    private final SrlClassicsFooterBinding binding;
    private int finishDuration = 500;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = SrlClassicsFooterBinding.inflate(LayoutInflater.from(context), this);
        mSpinnerStyle = SpinnerStyle.Translate;
        binding.srlClassicsProgress.setVisibility(GONE);
        binding.srlClassicsTitle.setText("上拉加载更多");
    }

    public ClassicsFooter setFinishDuration(int millis) {
        finishDuration = millis;
        return this;
    }

    /** Size of the arrow and the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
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
