package com.calrelin.safelib.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.depl.safelib.R;

class CommonMethods$5 extends ClickableSpan {
    TextView textView;
    View.OnClickListener clickListener;

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener != null)
            clickListener.onClick(widget);

    }

    @Override
    public void updateDrawState(@NonNull TextPaint drawState) {
        super.updateDrawState(drawState);
        drawState.setColor(textView.getContext().getResources().getColor(R.color.c));

        drawState.setUnderlineText(true);

    }

}
