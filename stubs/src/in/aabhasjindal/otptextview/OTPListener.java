/*
 * Stand-in for the OtpTextView library (in.aabhasjindal.otptextview), which is not served to this
 * build: what an OtpTextView reports.
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change of the entered code. */
    void onInteractionListener();

    /** Called when every box is filled, with the whole code. */
    void onOTPComplete(String otp);
}
