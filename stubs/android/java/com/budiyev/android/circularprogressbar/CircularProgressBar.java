// Stand-in for the circular-progress-bar library's CircularProgressBar: a ring that draws
// progress (0..maximum, clamped) as an arc from the top, clockwise. Reads the XML attribute
// "maximum" (default 100).
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float maximum = 100f;
    private float progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only maximum is read from XML. The library also takes progress, stroke widths and
        // colours, start angle and animation from attributes. Here these stay fixed: 4dp strokes,
        // a light grey ring and a blue arc from the top.
        int maximumAttr = context.getResources().getIdentifier("maximum", "attr", context.getPackageName());
        if (attrs != null && maximumAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{maximumAttr});
            maximum = a.getFloat(0, maximum);
            a.recycle();
        }
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(stroke);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(Color.rgb(33, 150, 243));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, maximum));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public float getMaximum() {
        return maximum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = foregroundPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, backgroundPaint);
        canvas.drawArc(bounds, -90f, 360f * progress / maximum, false, foregroundPaint);
    }
}
