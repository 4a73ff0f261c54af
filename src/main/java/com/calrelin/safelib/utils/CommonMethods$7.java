package com.calrelin.safelib.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class CommonMethods$7 extends ClickableSpan {

    View.OnClickListener clickListener;

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener != null)
            clickListener.onClick(widget);

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
