// Stand-in for the colorpicker's OnColorSelectedListener: told the colour a touch on the wheel picked.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
