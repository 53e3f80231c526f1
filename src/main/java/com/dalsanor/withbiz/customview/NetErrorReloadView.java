package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.databinding.LayoutNetworkErrBinding;

/**
 * Full-area "network error, reload" view. Callers also reuse it as an empty state: chained setters
 * swap the picture and texts and hide the button; InitError() puts the error state back.
 */
public class NetErrorReloadView extends FrameLayout {

    private final LayoutNetworkErrBinding binding;

    public NetErrorReloadView(Context context) {
        this(context, null);
    }

    public NetErrorReloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetErrorReloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutNetworkErrBinding.inflate(LayoutInflater.from(context), this, true);
        binding.errorRlHeader.setVisibility(View.GONE);
        InitError();
    }

    /** Back to the network-error state: error picture, both texts and the reload button. */
    public NetErrorReloadView InitError() {
        binding.img.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.net_error_reload));
        binding.tv1.setText(R.string.net_error_text1);
        binding.tv2.setText(R.string.net_error_text2);
        binding.tv1.setVisibility(View.VISIBLE);
        binding.tv2.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.VISIBLE);
        return this;
    }

    public NetErrorReloadView setImgDrawable(Drawable drawable) {
        binding.img.setImageDrawable(drawable);
        return this;
    }

    public NetErrorReloadView setText1(String text) {
        binding.tv1.setVisibility(View.VISIBLE);
        binding.tv1.setText(text);
        return this;
    }

    public NetErrorReloadView setText2(String text) {
        binding.tv2.setVisibility(View.VISIBLE);
        binding.tv2.setText(text);
        return this;
    }

    public NetErrorReloadView setTex1Gone() {
        binding.tv1.setVisibility(View.GONE);
        return this;
    }

    public NetErrorReloadView setTex2Gone() {
        binding.tv2.setVisibility(View.GONE);
        return this;
    }

    public NetErrorReloadView setButoonGone() {
        binding.btnReload.setVisibility(View.GONE);
        return this;
    }

    /** The centred picture-and-text block, for callers that place it themselves. */
    public View getRlContent() {
        return binding.relativeLayout;
    }

    /** Moves the centred content down to the given distance (dp) from the top. */
    public NetErrorReloadView setCenterTop(float topDp) {
        ViewGroup.LayoutParams lp = binding.relativeLayout.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp,
                    getResources().getDisplayMetrics());
            binding.relativeLayout.setLayoutParams(lp);
        }
        return this;
    }

    public void setOnReloadClickListener(final ReloadClickListener listener) {
        binding.btnReload.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    /** Shows the header over the error state; its back arrow runs the listener. */
    public NetErrorReloadView setLeftClick(final ReloadClickListener listener) {
        binding.errorRlHeader.setVisibility(View.VISIBLE);
        binding.errorIvLeft.setOnClickListener(v -> listener.onClick(v));
        return this;
    }

    public interface ReloadClickListener {
        void onClick(View v);
    }
}
