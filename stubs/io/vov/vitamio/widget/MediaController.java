/*
 * Shows and hides itself in place by visibility, with no popup window and no automatic hide after
 * a timeout as in Vitamio.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the video engine's controller bar (not served): shows the view makeControllerView gives. */
public class MediaController extends FrameLayout {
	public interface OnShownListener {
		void onShown();
	}

	private OnShownListener onShownListener;
	private View controllerView;

	public MediaController(Context context) {
		super(context);
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected View makeControllerView() {
		return new View(getContext());
	}

	public void setOnShownListener(OnShownListener l) {
		onShownListener = l;
	}

	public void show() {
		if (controllerView == null) {
			controllerView = makeControllerView();
			addView(controllerView);
		}
		setVisibility(VISIBLE);
		if (onShownListener != null)
			onShownListener.onShown();
	}

	public void hide() {
		setVisibility(GONE);
	}
}
