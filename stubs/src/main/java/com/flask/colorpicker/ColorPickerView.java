// Stand-in for the colorpicker's ColorPickerView: a colour wheel (hue round the circle, saturation outwards) in density rings; a touch picks the colour under it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int selectedColor = Color.WHITE;
    private float selectedX = Float.NaN;
    private float selectedY = Float.NaN;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4f);
        selectionPaint.setColor(Color.BLACK);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setRenderer(WHEEL_TYPE type) {
        wheelType = type;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** The colour at (x, y): hue from the angle round the centre, saturation from the distance to it. */
    private int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        return Color.HSVToColor(new float[] {hue, saturation, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ringStep = r / density;
        for (int ring = 0; ring < density; ring++) {
            float dist = ring * ringStep + ringStep / 2f;
            int count = Math.max(1, (int) (2 * Math.PI * dist / ringStep));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float x = cx + (float) (dist * Math.cos(angle));
                float y = cy + (float) (dist * Math.sin(angle));
                paint.setColor(colorAt(x, y));
                float size = wheelType == WHEEL_TYPE.FLOWER ? ringStep * (0.3f + 0.2f * dist / r) : ringStep / 2f;
                canvas.drawCircle(x, y, size, paint);
            }
        }
        if (!Float.isNaN(selectedX)) canvas.drawCircle(selectedX, selectedY, ringStep / 2f, selectionPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // A touch outside the wheel's radius changes nothing here, and one inside takes the exact
        // colour under it, while the library snaps any touch to the nearest drawn circle.
        if (Math.hypot(dx, dy) > radius()) return true;
        selectedX = event.getX();
        selectedY = event.getY();
        selectedColor = colorAt(selectedX, selectedY);
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onColorSelected(selectedColor);
        return true;
    }
}
