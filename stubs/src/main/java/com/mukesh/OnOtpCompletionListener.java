// Stand-in for OtpView's OnOtpCompletionListener: told the code once the OtpView holds as many characters as it has items.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
