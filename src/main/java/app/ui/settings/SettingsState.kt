/*
 * Backs the settings items: the notification switch maps to AppStorage's flag, and feedback mails
 * a device report. In inspection mode the switch reads as on and a change is not written.
 */
package app.ui.settings

import android.content.Context
import android.os.Build
import app.util.AppStorage
import app.util.EmailSender
import com.selvator.contractioncounter.R

/** The settings that the items read and change; in previews nothing is stored. */
class SettingsState(private val isInspectionMode: Boolean) {

    fun isNotificationsEnabled(): Boolean = isInspectionMode || AppStorage.companion.instance.isNotificationEnabled

    fun setNotificationsEnabled(enabled: Boolean) {
        if (!isInspectionMode) AppStorage.companion.instance.isNotificationEnabled = enabled
    }

    /** Opens the email apps with a feedback message that names the app and the device. */
    fun sendFeedback(context: Context) {
        // The body holds the app name, the phone's maker and model, and the Android release and
        // SDK level. It ends with two newlines, so anything typed next starts after a blank line.
        val text = "${context.getString(R.string.app_name)}\nPhone ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android v.${Build.VERSION.RELEASE}, SDK ${Build.VERSION.SDK_INT}\n\n"
        EmailSender(context).sendEmail(context.getString(R.string.send_feedback), text, emptyList<java.io.File>(), "feedback@mail.example")
    }
}
