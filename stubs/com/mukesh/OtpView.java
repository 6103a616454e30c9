/*
 * Stand-in for the OtpView library's one-time-password field (com.mukesh, not in the registry): a
 * single-line numeric text field whose length is the number of OTP digits (itemCount, 4 by default).
 */
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        int itemCount = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "itemCount", 4) : 4;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }
}
