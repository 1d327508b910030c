/*
 * Builds and posts one ongoing session notification under a fixed id, and cancel removes that same
 * notification. On API 26 and later the channel is created before each post. Every show replaces
 * the earlier notification, because the id never changes.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selvator.contractioncounter.MainActivity;
import com.selvator.contractioncounter.R;

/**
 * The ongoing notification of a running session, shown while notifications are on in the app's
 * settings.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "contractions_session";
    private static final int NOTIFICATION_ID = 1;
    private final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Posts the session notification; alert makes it sound, otherwise it appears silently.
     */
    public void show(boolean alert) {
        // With the setting off nothing is posted or created, not even the channel.
        if (!AppStorage.companion.getInstance().isNotificationEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists does not make a second channel, so this
            // can run on every show.
            manager.createNotificationChannel(NotificationChannelFactory.createChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping the notification opens MainActivity. Request code 0 means every show reuses the
        // same PendingIntent.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(open)
                .setOngoing(true)
                .setOnlyAlertOnce(!alert)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
