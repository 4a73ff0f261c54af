// Stand-in for KProgressHUD: a small dialog with a spinning progress indicator that shows and dismisses.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private boolean cancellable;
    private int animationSpeed = 1;
    private float dimAmount;
    private Dialog dialog;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is only stored: show always draws an indeterminate spinner, unlike KProgressHUD,
     * whose determinate styles draw a pie, an annulus or a bar.
     */
    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        cancellable = isCancellable;
        return this;
    }

    /**
     * The speed is stored but never read in this stub, while KProgressHUD scales its spinner's
     * animation by it.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        animationSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            dialog.setContentView(spinner);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(dimAmount);
            }
            dialog.setCancelable(cancellable);
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) dialog.dismiss();
        dialog = null;
    }
}
