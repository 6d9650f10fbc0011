/* Stand-in for the SpeedView gauge library, which is not served here: shared base of the gauges. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Gauge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float speed;

    public Gauge(Context context) {
        super(context);
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the value shown, out of 100. */
    public void speedTo(float speed) {
        // The value jumps here at once, whereas the SpeedView library animates the needle to it
        // over time.
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        oval.set(stroke, stroke, size - stroke, size - stroke);
        oval.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, 135f, 270f, false, paint);
        paint.setColor(Color.CYAN);
        canvas.drawArc(oval, 135f, 2.7f * Math.max(0, Math.min(speed, 100)), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf((int) speed), oval.centerX(), oval.centerY(), paint);
    }
}
