/*
 * Runs on the Timer's thread and posts an empty Message to the activity's handler, so each tick's
 * work happens on that handler's thread, not the timer thread.
 */
package app.listeners;

import android.os.Message;

import com.draladex.commuter.activity.LiveLocationVehicleActivity;

import java.util.TimerTask;

public class LiveLocationTimerTask extends TimerTask {

    public final LiveLocationVehicleActivity activity;

    public LiveLocationTimerTask(LiveLocationVehicleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        activity.handler.sendMessage(message);
    }
}
