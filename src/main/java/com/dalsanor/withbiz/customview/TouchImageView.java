/*
 * Shows a drawable through a matrix built from two parts. baseMatrix fits and centres the picture,
 * suppMatrix holds the user's zoom and pan, and apply() multiplies them into drawMatrix and hands
 * the result to the view. Every touch goes to a scale detector and a gesture detector. Pinches
 * zoom between 1x and MAX_SCALE around the fingers. Drags pan only while zoomed, a double tap
 * toggles between 2x and fit, and a long press saves the picture on a background thread. A new
 * drawable resets the zoom and refits, while a size change refits and keeps the zoom.
 */
package com.dalsanor.withbiz.customview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Image preview that fits its picture, zooms with two fingers or a double tap and pans when zoomed.
 * isClickBack(true): a single tap closes the hosting screen. isDownload(true) with
 * setImageLoadUrl(url): a long press saves the picture to the gallery.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper limit for suppMatrix's scale; zoomBy enforces it, together with the lower limit of 1.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Transform from drawable pixels to a fitted, centred picture in the view; fitBase recomputes
     * it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan in view coordinates on top of the fit. It only ever gets uniform postScale,
     * postTranslate and reset, so its X scale is the zoom level.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused product of base and supp, rebuilt on each apply() so nothing is allocated per frame.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean clickBack;
    private boolean download;
    private String imageUrl;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix is only honoured in MATRIX mode; any other scale type makes ImageView
        // compute its own matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so multiplying it in each
                // time accumulates the pinch.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x drags are consumed but move nothing, so a fitted picture cannot be
                // dragged.
                if (getScale() > 1f) {
                    // distanceX/Y are previous minus current position, so negating them makes the
                    // picture follow the finger.
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed at any level returns to fit; at 1x it zooms to 2x around the tapped
                // point.
                if (getScale() > 1f) suppMatrix.reset();
                else suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed taps arrive only once the detector has ruled out a double tap, so
                // closing never interrupts a double-tap zoom.
                if (clickBack) {
                    Activity activity = findActivity();
                    if (activity != null) activity.finish();
                    return true;
                }
                // Without clickBack the tap becomes a normal click, so an OnClickListener still
                // works even though onTouchEvent consumes everything.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (download && !TextUtils.isEmpty(imageUrl)) saveToGallery();
            }
        });
    }

    public void isClickBack(boolean clickBack) {
        this.clickBack = clickBack;
    }

    public void isDownload(boolean download) {
        this.download = download;
    }

    public void setImageLoadUrl(String url) {
        this.imageUrl = url;
    }

    /**
     * The view's context may be a wrapper around the activity, so the chain of base contexts is
     * walked; null comes back when no Activity is found.
     */
    private Activity findActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void saveToGallery() {
        final Context app = getContext().getApplicationContext();
        // Copies the URL so a later setImageLoadUrl does not change which picture this save loads.
        final String url = imageUrl;
        new Thread(() -> {
            boolean ok;
            try {
                // submit().get() blocks until Glide has the bitmap, which is why this runs on its
                // own thread and not on the UI thread.
                Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                // insertImage returns null when the insert fails, which counts as a failed save.
                ok = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap, null, null) != null;
            } catch (Exception e) {
                ok = false;
            }
            final boolean saved = ok;
            // The result goes back through post() so the Toast is shown on the UI thread.
            post(() -> Toast.makeText(app, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (suppMatrix == null) return; // called from the parent constructor before fields are set
        // A new picture starts unzoomed and unpanned.
        suppMatrix.reset();
        fitBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits to the new size but keeps suppMatrix, so the user's zoom survives a resize.
        fitBase();
    }

    /** Centres the picture inside the view, scaled to fit. */
    private void fitBase() {
        Drawable d = getDrawable();
        int vw = getWidth(), vh = getHeight();
        // Gives up while there is no drawable, before the first layout (size 0), or when the
        // drawable has no intrinsic size (for example -1). onSizeChanged or the next drawable
        // calls it again.
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // Example: a 1000x500 picture in a 500x500 view scales by 0.5 to 500x250 and is shifted
        // down 125 px.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Whether the zoomed picture can still pan towards direction (negative: left, positive: right). */
    public boolean canScrollHorizontallyFroyo(int direction) {
        Drawable d = getDrawable();
        // At 1x the whole picture is inside the view, so there is nothing to pan to.
        if (d == null || getScale() <= 1f) return false;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the full matrix to get its on-screen rectangle.
        drawMatrix.mapRect(r);
        // Left is possible while the left edge is off-screen to the left, and right while the
        // right edge is past the view's width.
        return direction < 0 ? r.left < 0 : r.right > getWidth();
    }

    private float getScale() {
        // Valid as the zoom level only because suppMatrix never holds rotation or skew.
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float fx, float fy) {
        // Clamps by changing the factor. Example: scale 3.5 with factor 1.5 targets 5.25, so the
        // factor becomes 4/3.5 ≈ 1.14 and lands on 4. Scale 1.2 with factor 0.5 becomes 1/1.2 and
        // lands on exactly 1.
        float target = getScale() * factor;
        if (target < 1f) factor = 1f / getScale();
        else if (target > MAX_SCALE) factor = MAX_SCALE / getScale();
        suppMatrix.postScale(factor, factor, fx, fy);
        apply();
    }

    private void apply() {
        // Restarting from base each time applies the fit first and then the user's transform in
        // view space.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a tap or drag are recognised from the
        // same stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent (for example a pager) is told not to intercept, so drags pan
        // the picture; at 1x the parent may take the swipe.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        // Always consumes the event so the view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
