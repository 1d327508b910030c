/*
 * Wraps system queries about the app's install and its notification permission, plus a Joda
 * seconds difference.
 */
package app.util

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Seconds

/** What the system tells about the app's install and its permissions. */
object InstallChecker {

    /**
     * firstInstallTime is in epoch milliseconds, and Joda turns it into a date in the device's
     * default time zone.
     */
    fun getInstallDate(context: Context): LocalDate =
        LocalDate(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime)

    /**
     * Below API 33 there is no notification runtime permission, so the check reports granted.
     */
    fun isNotificationPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()

    /** Installed by the store app, so a rating can be asked for there. */
    @JvmStatic
    fun isFromMarket(context: Context): Boolean =
        context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"

    /**
     * Counts whole seconds and is negative when to is before from.
     */
    fun secondsBetween(from: LocalDateTime, to: LocalDateTime): Int = Seconds.secondsBetween(from, to).seconds
}
