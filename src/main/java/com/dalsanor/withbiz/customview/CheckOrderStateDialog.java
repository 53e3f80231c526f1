package com.dalsanor.withbiz.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.databinding.CheckOrderDialogLayoutBinding;

/**
 * Shown while the pay page asks the server for the order's payment state. It spins with the given
 * message; showRefresh() swaps the spinner for the "finished / not finished" prompt, whose buttons
 * ask the listener to query again, and the close button hands back to the listener.
 */
public class CheckOrderStateDialog extends Dialog {

    private final CheckOrderDialogLayoutBinding binding;
    private final RotateAnimation rotate;
    private HandleClickListener listener;

    public CheckOrderStateDialog(Context context, String message) {
        super(context, R.style.dialog);
        binding = CheckOrderDialogLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.progressMessage.setText(message);
        rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        View.OnClickListener refresh = v -> {
            if (listener != null) listener.refresh();
        };
        binding.tvAlreadyFinish.setOnClickListener(refresh);
        binding.tvNoFinish.setOnClickListener(refresh);
        binding.tvClose.setOnClickListener(v -> {
            if (listener != null) listener.close();
            else dismiss();
        });
        hideRefresh();
    }

    public void setListener(HandleClickListener listener) {
        this.listener = listener;
    }

    /** Stops the spinner and offers the prompt to query again. */
    public void showRefresh() {
        binding.progressView.clearAnimation();
        binding.progressView.setVisibility(View.GONE);
        binding.progressMessage.setVisibility(View.GONE);
        binding.llFinishPrompt.setVisibility(View.VISIBLE);
        binding.viewDivide.setVisibility(View.VISIBLE);
    }

    /** Back to the spinner while a query runs. */
    public void hideRefresh() {
        binding.llFinishPrompt.setVisibility(View.GONE);
        binding.viewDivide.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressMessage.setVisibility(View.VISIBLE);
        binding.progressView.startAnimation(rotate);
    }

    public interface HandleClickListener {
        void close();

        void refresh();
    }
}
