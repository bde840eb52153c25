/*
 * Stand-in for the app-store (Myket / Cafebazaar) in-app billing result; see IabHelper.
 */
package fennodor.payment.mk;

public class IabResult {
    private final int response;
    private final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() { return response == 0; }

    public boolean isFailure() { return !isSuccess(); }

    /**
     * The message is kept exactly as given. The library's IabResult instead adds the response's
     * description to a non-empty message, and uses the description alone when the message is
     * empty.
     */
    public String getMessage() { return message; }
}
