// Stand-in for NodeMedia's NodePlayerView: the frame a NodePlayer would show video in; keeps its content mode and shows no video.
package cn.nodemedia;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout {
    public enum UIViewContentMode { ScaleToFill, ScaleAspectFit, ScaleAspectFill }

    private UIViewContentMode contentMode = UIViewContentMode.ScaleAspectFit;

    public NodePlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUIViewContentMode(UIViewContentMode mode) {
        contentMode = mode;
    }
}
