// Stand-in for MPAndroidChart's Legend: keeps the word-wrap setting and the custom entries.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private boolean wordWrapEnabled;
    private List<LegendEntry> customEntries = new ArrayList<>();

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    /**
     * The list itself is stored, while MPAndroidChart copies it and marks the legend as custom.
     */
    public void setCustom(List<LegendEntry> entries) {
        customEntries = entries;
    }
}
