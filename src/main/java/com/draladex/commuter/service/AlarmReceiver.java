/*
 * Handles an alarm broadcast by vibrating and posting a reminder notification about a bus service,
 * vehicle and origin stop taken from the intent extras. The title and body come from string
 * resources resolved in the language reported by SessionHelper, not the device locale. Tapping the
 * notification opens HomeActivity on top of a back stack built from its declared parent
 * activities, in the way TaskStackBuilder builds one.
 */
package com.draladex.commuter.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

  private static final int NOTIFICATION_ID = 100;

  /**
   * Copies the current configuration, sets the locale for the given language code, and reads the
   * resource through a configuration context, so the app's own resources keep their locale.
   */
  public static String getLocalizedString(Context context, int resId, String getLanguage) {
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    Locale locale = new Locale(getLanguage);
    configuration.setLocale(locale);
    final String localizedString;
    localizedString =
        context.createConfigurationContext(configuration).getResources().getString(resId);
    return localizedString;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String service_name = intent.getStringExtra("service_no");
    String vehicle_no = intent.getStringExtra("vehicle_no");
    String bus_stop_name = intent.getStringExtra("origin_bus_station_name");
    // Without a "service_no" extra nothing happens at all. The vehicle and stop extras are not
    // checked and go to String.format as they are.
    if (service_name == null) {
      return;
    }

    Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    // Vibrates for 2000 ms before the notification is built.
    vibe.vibrate(2000);
    String reminderNotificationBody = getLocalizedString(context, R.string.reminder_notification_body, SessionHelper.getLanguage(context));
    String remindNotificationTitle = getLocalizedString(context, R.string.ctu_reminder_notification_title, SessionHelper.getLanguage(context));

    // The localized body is a format string that takes the service, vehicle and stop, in that
    // order.
    String remindNotificationBody = String.format(reminderNotificationBody, service_name, vehicle_no, bus_stop_name);

    Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    Intent resultIntent = new Intent(context, HomeActivity.class);
    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    List<Intent> destIntents = new ArrayList<>();
    ComponentName source = new ComponentName(context, HomeActivity.class);
    // The list is empty here, so insertAt is 0 and each parent found is put at the front. If
    // HomeActivity's parent is A and A's parent is B, the list becomes [B, A], and HomeActivity is
    // then appended to give [B, A, HomeActivity].
    int insertAt = destIntents.size();
    try {
      Intent parent = NavUtils.getParentActivityIntent(context, source);
      while (parent != null) {
        destIntents.add(insertAt, parent);
        parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
      // A parent named in the manifest metadata that cannot be resolved is rethrown unchecked, so
      // onReceive ends with an exception.
      throw new IllegalArgumentException(e);
    }
    destIntents.add(resultIntent);
    if (destIntents.isEmpty()) {
      throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
    }
    Intent[] intents = destIntents.toArray(new Intent[destIntents.size()]);
    // The root intent is copied before flags are added, leaving the list entry untouched. With
    // NEW_TASK, CLEAR_TASK and TASK_ON_HOME the stack opens in a fresh task that replaces any
    // existing one, and Back from its root returns to the home screen.
    intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TASK |
        Intent.FLAG_ACTIVITY_TASK_ON_HOME);
    // NOTIFICATION_ID doubles as the request code. With FLAG_UPDATE_CURRENT, a later alarm reuses
    // the matching PendingIntent and refreshes its extras.
    PendingIntent resultPendingIntent =
        PendingIntent.getActivities(context, NOTIFICATION_ID, intents,
            PendingIntent.FLAG_UPDATE_CURRENT, null);
    String channelId = context.getString(R.string.default_notification_channel_id);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(context, channelId)
            .setContentTitle(remindNotificationTitle)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentText(remindNotificationBody);
    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
    bigText.bigText(remindNotificationBody);
    notificationBuilder.setStyle(bigText);
    notificationBuilder.setSmallIcon(R.drawable.nmpml_logo);
    notificationBuilder.setContentIntent(resultPendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // On Android O and later, the channel with id "fcm_default_channel" is deleted on every
      // alarm before the reminder channel is created.
      notificationManager.deleteNotificationChannel("fcm_default_channel");
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The channel id comes from the same resource the builder uses, so the notification is
      // posted on this high-importance channel.
      NotificationChannel notificationChannel =
          new NotificationChannel(
              channelId,
              "ETAReminder",
              NotificationManager.IMPORTANCE_HIGH);
      notificationManager.createNotificationChannel(notificationChannel);
    }
    Notification notification = notificationBuilder.build();
    // Because the id is fixed, each new reminder replaces the previous notification instead of
    // adding another.
    notificationManager.notify(NOTIFICATION_ID, notification);
  }
}
