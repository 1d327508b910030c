/*
 * Static helper that wraps the NotificationChannel constructor, taking the channel id, name and
 * importance.
 */
package app.util;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
