/*
 * Binds a layout whose root view is itself the ReportDetailRadioButton. bind therefore makes no
 * child lookup and fills both rootView and airConditionButton with the same object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

/**
 * ViewBinding for the air condition layout.
 * The root view IS the radio button (not contained within).
 */
public final class LayAirConditionBinding implements ViewBinding {

    @NonNull
    private final ReportDetailRadioButton rootView;

    @NonNull
    public final ReportDetailRadioButton airConditionButton;

    private LayAirConditionBinding(
            @NonNull ReportDetailRadioButton rootView,
            @NonNull ReportDetailRadioButton airConditionButton
    ) {
        this.rootView = rootView;
        this.airConditionButton = airConditionButton;
    }

    @Override
    @NonNull
    public ReportDetailRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayAirConditionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayAirConditionBinding(
                (ReportDetailRadioButton) rootView,
                (ReportDetailRadioButton) rootView
        );
    }
}
