/*
 * While started, sends a "countdown" broadcast every 10 seconds so that listening components can
 * refresh their views. Each tick goes from the Timer thread to handler, which sends an empty
 * message to updateHandler. updateHandler then sends the broadcast on the looper of the thread
 * that created the service.
 */
package com.draladex.commuter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshViewsService extends Service {

  public Intent broadcastIntent = new Intent("nmmt.tracker.com.nmmc.countdown_br");
  public Handler handler = new Handler();
  public Timer timer = null;

  @Override
  public IBinder onBind(Intent intent) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    timer.cancel();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Each start command cancels the previous timer, so repeated starts do not run several
    // schedules at once.
    if (timer != null) {
      timer.cancel();
    }
    timer = new Timer();
    // The first tick fires at once (delay 0), then one every 10 * 1000 = 10,000 ms.
    timer.scheduleAtFixedRate(new RefreshTask(), 0, 10 * 1000);
    //timer variable  to be cancelled somewhere else;
    // Asks the system to recreate the service after it is killed.
    return START_STICKY;
  }

  public Handler updateHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // The same intent object is reused on every tick, and its "countdown" extra is set to
      // "countdownRoute" each time.
      broadcastIntent.putExtra("countdown", "countdownRoute");
      sendBroadcast(broadcastIntent);
      super.handleMessage(msg);
    }
  };

  public class RefreshTask extends TimerTask {

    @Override
    public void run() {
      // The Timer thread does no work itself and only posts to the handler created with the
      // service.
      handler.post(new Runnable() {
        public void run() {
          Message msg = new Message();
          updateHandler.sendMessage(msg);
        }
      });
    }
  }
}
