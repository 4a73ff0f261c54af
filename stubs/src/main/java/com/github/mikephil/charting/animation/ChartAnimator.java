// Stand-in for MPAndroidChart's ChartAnimator: holds the drawing phases; the stand-in charts don't animate, so both stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private final float phaseX = 1f;
    private final float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
