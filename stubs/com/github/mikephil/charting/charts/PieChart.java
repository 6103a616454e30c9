/*
 * Stand-in for MPAndroidChart's pie chart view (com.github.mikephil.charting, not in the
 * registry): draws the data set's slices in their colours over maxAngle degrees from
 * rotationAngle, as a donut when the hole is on, and animates them in with animateY.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Each slice sweeps value / total × maxAngle × phaseY degrees from rotationAngle, minus
 * sliceSpace, so values 1 and 3 give 90 and 270 degrees once phaseY reaches 1. A total of zero or
 * less draws nothing. Unlike the library, this stub draws no text: no entry labels, values,
 * percentages, description, legend or no-data message. It also draws no transparent circle, and
 * touch neither rotates nor highlights slices, so those setters only store their values.
 */
public class PieChart extends View {
    /** The description and legend parts: only whether each is shown. */
    public static class ComponentBase {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private float phaseY = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() { return description; }
    public ComponentBase getLegend() { return legend; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isDrawHoleEnabled() { return drawHoleEnabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public float getMaxAngle() { return maxAngle; }
    public void setMaxAngle(float maxAngle) { this.maxAngle = maxAngle; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public PieData getData() { return data; }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (PieEntry entry : set.getEntries()) total += entry.getValue();
        if (total <= 0f) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        bounds.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        // With the hole on, each slice is a ring segment, so a transparent hole shows what is behind.
        float ring = drawHoleEnabled ? radius * (1f - holeRadius / 100f) : 0f;
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - ring, paint);
            bounds.inset(ring / 2f, ring / 2f);
        }
        paint.setStyle(drawHoleEnabled ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(ring);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getValue() / total * maxAngle * phaseY;
            paint.setColor(set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(bounds, start + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), !drawHoleEnabled, paint);
            start += sweep;
        }
    }
}
