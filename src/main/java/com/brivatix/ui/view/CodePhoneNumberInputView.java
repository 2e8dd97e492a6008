/*
 * Builds its two children in code: a fixed +86 label and a phone-type field that fills the rest of
 * the row. Callers read the number through getPhone or the field itself, and the code through
 * getCountryCode.
 */
package com.brivatix.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.air.combine.R;

/**
 * The country-code and phone-number input of the log-in screens: the code (+86) and the number
 * field.
 */
public class CodePhoneNumberInputView extends LinearLayout {
    private static final String COUNTRY_CODE = "86";

    private final EditText phoneInput;

    public CodePhoneNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView code = new TextView(context);
        code.setText("+" + COUNTRY_CODE);
        code.setTextColor(Color.WHITE);
        // 24 is in raw pixels, not dp.
        code.setPadding(0, 0, 24, 0);
        addView(code);
        phoneInput = new AppCompatEditText(context);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint(R.string.login_phone_hint);
        phoneInput.setTextColor(Color.WHITE);
        // The size is in sp, the default unit of setTextSize.
        phoneInput.setTextSize(15);
        phoneInput.setHintTextColor(ContextCompat.getColor(context, R.color.login_hint));
        // Width 0 with weight 1 gives the field all the width the label leaves.
        addView(phoneInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getPhoneInput() {
        return phoneInput;
    }

    public String getCountryCode() {
        // Returned without the plus sign that the label shows.
        return COUNTRY_CODE;
    }

    /** The number typed, without spaces. */
    public String getPhone() {
        // Only spaces are removed: "123 4567" becomes "1234567", and dashes stay.
        return phoneInput.getText().toString().replace(" ", "");
    }
}
