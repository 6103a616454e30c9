/*
 * Stand-in for the PhotoView library's zoomable image view (com.github.chrisbanes.photoview, not in
 * the registry): an ImageView that pinch-zooms and pans its image up to maximumScale.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Pinch zoom keeps the scale between 1 and maximumScale, one-finger drags pan only while zoomed,
 * and a scale of 1 falls back to FIT_CENTER. Unlike the library, this stub has no double-tap zoom
 * or fling, and setMaximumScale takes any value, while the library throws when it is not above the
 * medium scale.
 */
public class PhotoView extends AppCompatImageView {
    private float maximumScale = 3f;
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(maximumScale, scale * detector.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    private void applyZoom() {
        if (scale <= 1f) {
            zoom.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        if (getDrawable() != null) {
            float fit = Math.min(getWidth() / (float) Math.max(1, getDrawable().getIntrinsicWidth()),
                    getHeight() / (float) Math.max(1, getDrawable().getIntrinsicHeight()));
            matrix.setScale(fit, fit);
            matrix.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2f);
        }
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && scale > 1f) {
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            applyZoom();
        }
        return true;
    }
}
