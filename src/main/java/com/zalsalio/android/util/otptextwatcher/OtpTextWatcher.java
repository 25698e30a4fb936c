/*
 * Moves focus between four one-character OTP fields as text changes. Each field gets its own
 * watcher, and the watcher's view id decides which neighbours it may jump to. One character moves
 * focus forward; empty text moves it back.
 */
package com.zalsalio.android.util.otptextwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalsalio.android.R;

public class OtpTextWatcher implements TextWatcher {

    /**
     * Expected to hold the four fields in order, because indexes 0 to 3 are used directly.
     */
    private final EditText[] editText;
    private View view;

    /**
     * The currentView passed in must be the field this watcher is attached to, since its id
     * selects the branch.
     */
    public OtpTextWatcher(View currentView, EditText[] otpFields) {
        this.editText = otpFields;
        this.view = currentView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        String text = s.toString();
        // The first field only moves forward and the last only moves back. Any other length, such
        // as a pasted "12", leaves focus where it is.
        if (view.getId() == R.id.et_otp_digit_1) {

            if (text.length() == 1) {

                editText[1].requestFocus();
            }
        } else if (view.getId() == R.id.et_otp_digit_2) {

            if (text.length() == 1) {
                editText[2].requestFocus();
            } else if (text.length() == 0) {
                editText[0].requestFocus();
            }
        } else if (view.getId() == R.id.et_otp_digit_3) {

            if (text.length() == 1) {
                editText[3].requestFocus();
            } else if (text.length() == 0) {
                editText[1].requestFocus();
            }
        } else if (view.getId() == R.id.et_otp_digit_4) {

            if (text.length() == 0) {
                editText[2].requestFocus();
            }
        }
    }

}
