/*
 * Lets a text view inside a list row follow tapped links while leaving other touches to the row.
 * onTouchEvent clears linkHit and runs TextView's normal handling, which can hand the touch to the
 * movement method. When that method is LocalLinkMovementMethod, the touch counts as consumed only
 * if the method set linkHit.
 */
package com.dorvevan.dayi.utils.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView whose links are clickable without taking the touch from its list row: a touch that
 * hits no link is left to the row.
 */
public class TextViewFixTouchConsume extends TextView {
	private boolean linkHit;

	public TextViewFixTouchConsume(Context context) {
		super(context);
	}

	public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reset for each event so that a link hit earlier in the gesture does not mark this event
		// as consumed.
		linkHit = false;
		boolean handled = super.onTouchEvent(event);
		// Returning false for a touch that hit no link lets the parent row receive it.
		return getMovementMethod() instanceof LocalLinkMovementMethod ? linkHit : handled;
	}

	/** Follows a tapped link, and tells the view whether one was hit. */
	public static class LocalLinkMovementMethod extends LinkMovementMethod {
		/**
		 * One shared instance serves every view. The hit is written back onto the widget, so the
		 * instance keeps no state for any one view.
		 */
		private static LocalLinkMovementMethod instance;

		public static LocalLinkMovementMethod getInstance() {
			if (instance == null)
				instance = new LocalLinkMovementMethod();
			return instance;
		}

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				// Converts the touch into layout coordinates by taking off the padding and adding
				// the scroll. Example: a touch at x 120 with 16 px of left padding and no scroll
				// looks up column 104.
				int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
				int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
				Layout layout = widget.getLayout();
				if (layout == null)
					return false;
				int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
				ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
				// Both down and up on a link are consumed, but only the up runs the click.
				if (links.length != 0) {
					if (action == MotionEvent.ACTION_UP)
						links[0].onClick(widget);
					if (widget instanceof TextViewFixTouchConsume)
						((TextViewFixTouchConsume) widget).linkHit = true;
					return true;
				}
				return false;
			}
			return super.onTouchEvent(widget, buffer, event);
		}
	}
}
