/*
 * Holds typed references into a ConstraintLayout-rooted widget layout: a BarChart, an included
 * progress layout, a content ConstraintLayout, an icon, a RecyclerView, five labels, a text view
 * and a VerticalTextView. The fields are not final, so they may be reassigned. getRoot returns
 * whatever rootView refers to at the time of the call.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

public final class LayWidgetFaultyDeviceBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    public BarChart chart;

    /**
     * This field is a nested binding for an included layout, not a raw view, so that layout's
     * children are reached through it.
     */
    @NonNull
    public LayProgressWidgetBinding progressWidget;

    @NonNull
    public ConstraintLayout contentLayout;

    @NonNull
    public AppCompatImageView icon;

    @NonNull
    public RecyclerView list;

    @NonNull
    public DashboardLabelTextView label1;

    @NonNull
    public DashboardLabelTextView label2;

    @NonNull
    public DashboardLabelTextView label3;

    @NonNull
    public DashboardLabelTextView label4;

    @NonNull
    public DashboardLabelTextView label5;

    @NonNull
    public AppCompatTextView text;

    @NonNull
    public VerticalTextView verticalText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
