/*
 * Binds a layout made of a single ReportDetailRadioButton at its root. The root and the
 * radioButton field are one and the same view, so bind performs no lookup by id. Only bind exists,
 * so inflation happens elsewhere before the view arrives here.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayTankLidBinding implements ViewBinding {
    @NonNull
    private final ReportDetailRadioButton rootView;

    @NonNull
    public final ReportDetailRadioButton radioButton;

    private LayTankLidBinding(@NonNull ReportDetailRadioButton rootView,
            @NonNull ReportDetailRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ReportDetailRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTankLidBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;

        return new LayTankLidBinding((ReportDetailRadioButton) rootView, radioButton);
    }
}
