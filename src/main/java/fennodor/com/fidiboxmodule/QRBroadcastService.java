/*
 * Counts down plusTime milliseconds in the background and broadcasts the remaining time once per
 * second under plus.countdown_timer, which QRActivity displays. It sends plus.countdown_finish
 * with popupMode ending_message when about five minutes are left, and with done_message when time
 * runs out. Each start command creates and starts a new timer, and onDestroy cancels the one held
 * in countdownTimer.
 */
package fennodor.com.fidiboxmodule;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class QRBroadcastService extends Service {

    public int plusTime;
    public Intent countdownIntent = new Intent("plus.countdown_timer");
    Intent finishMessageIntent = new Intent("plus.end_timer_notify");
    public Intent finishIntent = new Intent("plus.countdown_finish");
    public CountDownTimer countdownTimer = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
            if (countdownTimer != null){
                countdownTimer.cancel();
                Log.i("QRBroadcastService", "Timer cancelled");
            }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts no timer and returns START_NOT_STICKY.
        if (intent == null) return START_NOT_STICKY;

        // Without a plusTime extra the timer runs for 0 ms and goes straight to the done message.
        plusTime = 0;
        if (intent.hasExtra("plusTime"))
            plusTime = intent.getIntExtra("plusTime", 0);

        countdownTimer = new CountDownTimer(plusTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownIntent.putExtra("countdown", millisUntilFinished);

                // Open window between 299,000 and 300,000 ms. With one-second ticks, the tick that
                // falls inside it sends the ending message. A tick at exactly 300,000 ms does not
                // match.
                if(millisUntilFinished < 5 * 60 * 1000 && millisUntilFinished > 5 * 60 * 1000 - 1000){
                    Intent finishMessageIntent = new Intent(QRBroadcastService.this.finishIntent);
                    finishMessageIntent.putExtra("popupMode", "ending_message");
                    QRBroadcastService.this.sendBroadcast(finishMessageIntent);
                }

                sendBroadcast(countdownIntent);
            }

            @Override
            public void onFinish() {
                Intent finishMessageIntent = new Intent(QRBroadcastService.this.finishIntent);
                finishMessageIntent.putExtra("popupMode", "done_message");
                QRBroadcastService.this.sendBroadcast(finishMessageIntent);
            }
        }.start();

        return super.onStartCommand(intent, flags, startId);
    }
}
