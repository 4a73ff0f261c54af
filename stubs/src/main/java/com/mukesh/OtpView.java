// Stand-in for OtpView (com.mukesh): an EditText of itemCount characters (attribute itemCount, default 4) whose listener fires once that many are entered.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private int itemCount = 4;
    private OnOtpCompletionListener completionListener;

    public OtpView(Context context) {
        super(context);
        init(null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Only an itemCount written directly on the view's XML tag is read, matched by name in any
     * namespace. A value given through a style or theme is not read, unlike OtpView's styled
     * attributes.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("itemCount".equals(attrs.getAttributeName(i))) {
                    itemCount = attrs.getAttributeIntValue(i, itemCount);
                }
            }
        }
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(itemCount)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (completionListener != null && text != null && text.length() == itemCount) {
            completionListener.onOtpCompleted(text.toString());
        }
    }
}
