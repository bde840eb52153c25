/*
 * Runs one deferred poll round by passing the listener's activity and QR id back to
 * QRActivity.pollAgain.
 */
package fennodor.com.fidiboxmodule;

public class PollRunnable implements Runnable {
    public final PollListener listener;

    public PollRunnable(PollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        QRActivity.pollAgain(listener.activity, listener.qrId);
    }
}
