/*
 * Builds the settings screen as a vertical list of tappable rows, each drawn by the shared
 * SettingsItem row with a tinted icon tile, a title and an optional trailing widget.
 * SettingsScreen creates one SettingsState and passes it to the notifications and feedback rows,
 * which read and write settings through it. The language, rate and transfer rows each hold a local
 * boolean that opens their dialog, and each dialog's callback sets that boolean back to false. The
 * inspection flag goes to both the state holder and the language row so previews can render.
 */
package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.selvator.contractioncounter.R
import analytics.Action
import analytics.AnalyticsTracker
import analytics.Screen
import app.consent.ConsentManager
import app.language.LanguageHelper
import ui.common.FullScreen
import ui.common.Icon
import ui.common.Switch
import ui.common.logScreen
import app.transfer.LanguageDialog
import app.transfer.RateUsDialog
import app.transfer.TransferDataDialog
import app.ui.theme.consentColor
import app.ui.theme.languageColor
import app.ui.theme.notificationsColor
import app.ui.theme.rateAppColor
import app.ui.theme.sendFeedbackColor
import app.ui.theme.settingsIconColor
import app.ui.theme.transferDataColor
import app.util.InstallChecker

@Composable
fun SettingsScreen(navigation: NavHostController) {
    logScreen(Screen.SETTINGS)

    val isInspectionMode = LocalInspectionMode.current
    // remember keeps one SettingsState across recompositions, so the inspection flag is read into
    // it only on first composition.
    val stateHolder = remember { SettingsState(isInspectionMode) }

    FullScreen(
        title = stringResource(R.string.settings),
        navigation = navigation
    ) {
        Column(
            modifier = Modifier.padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            LanguageItem()

            NotificationsItem(navigation, stateHolder)

            TransferDataItem()

            ConsentItem()

            SendFeedbackItem(stateHolder)

            RateAppItem()
        }
    }
}

@Composable
private fun LanguageItem() {
    // In previews a fixed language name is shown
    val isInspectionMode = LocalInspectionMode.current
    // Not remembered, so the name is looked up again on every recomposition and picks up a
    // language change made in the dialog.
    val currentLanguage = if (isInspectionMode) {
        "English"
    } else {
        LanguageHelper.displayName(LanguageHelper.currentLanguage())
    }

    val showLanguageMenu = remember { mutableStateOf(false) }

    SettingsItem(
        title = stringResource(R.string.language),
        iconRes = R.drawable.ic_language,
        iconTint = MaterialTheme.colorScheme.languageColor,
        trailing = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = currentLanguage, fontSize = 16.sp)
                Icon(R.drawable.ic_chevron, size = 14.dp, padding = 0.dp)
            }
        }
    ) {
        showLanguageMenu.value = true
    }

    // The dialog stays in composition only while the flag is true, and its dismiss callback is the
    // only place that clears it.
    if (showLanguageMenu.value) {
        LanguageDialog { showLanguageMenu.value = false }
    }
}

@Composable
private fun SendFeedbackItem(settings: SettingsState) {
    val context = LocalContext.current
    SettingsItem(
        title = stringResource(R.string.send_feedback),
        iconRes = R.drawable.ic_feedback,
        iconTint = MaterialTheme.colorScheme.sendFeedbackColor
    ) {
        settings.sendFeedback(context)
    }
}

@Composable
private fun RateAppItem() {
    val showDialog = remember { mutableStateOf(false) }

    SettingsItem(
        title = stringResource(R.string.rate_app),
        iconRes = R.drawable.ic_rate_app,
        iconTint = MaterialTheme.colorScheme.rateAppColor
    ) {
        showDialog.value = true
    }

    if (showDialog.value) {
        RateUsDialog {
            showDialog.value = false
        }
    }
}

@Composable
private fun NotificationsItem(navigation: NavHostController, settings: SettingsState) {
    val context = LocalContext.current
    // Read fresh from the system on every recomposition, unlike isChecked below.
    val areNotificationsEnabled = InstallChecker.areNotificationsEnabled(context)

    // Computed once by remember: the switch starts on only when the stored setting and the system
    // permission are both on, e.g. stored true with system notifications off shows off.
    val isChecked = remember { mutableStateOf(settings.isNotificationsEnabled() && areNotificationsEnabled) }

    // While system notifications are off, any toggle only navigates to the permissions route and
    // leaves the stored setting and the switch unchanged.
    val onCheckedChanged: (Boolean) -> Unit = { newValue ->
        if (!areNotificationsEnabled) {
            navigation.navigate("notifications_permissions")
        } else {
            settings.setNotificationsEnabled(newValue)
            isChecked.value = newValue
            // Logs the new value as the text "true" or "false".
            AnalyticsTracker.instance.trackAction("notifications", Action.EDIT, newValue.toString())
        }
    }

    SettingsItem(
        title = stringResource(R.string.notifications),
        iconRes = R.drawable.ic_notifications,
        iconTint = MaterialTheme.colorScheme.notificationsColor,
        trailing = {
            Switch(
                checked = isChecked.value,
                onCheckedChange = onCheckedChanged
            )
        }
    ) {
        // Tapping the row passes the inverted current value through the same handler, so row taps
        // and switch taps behave alike.
        onCheckedChanged(!isChecked.value)
    }
}

@Composable
private fun TransferDataItem(){
    val showDialog = remember { mutableStateOf(false) }

    SettingsItem(
        title = stringResource(R.string.transfer_data),
        iconRes = R.drawable.ic_transfer_data,
        iconTint = MaterialTheme.colorScheme.transferDataColor
    ) {
        showDialog.value = true
    }

    if (showDialog.value) {
        TransferDataDialog { showDialog.value = false }
    }
}

@Composable
private fun ConsentItem(){
    val context = LocalContext.current
    SettingsItem(
        title = stringResource(R.string.consent),
        iconRes = R.drawable.ic_consent,
        iconTint = MaterialTheme.colorScheme.consentColor
    ) {
        // The cast requires the hosting context to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        ConsentManager.showConsentDialog(context as FragmentActivity)
    }
}

@Composable
private fun SettingsItem(
    title: String,
    iconRes: Int,
    iconTint: Color,
    trailing: @Composable () -> Unit = { },
    onClick: () -> Unit = { },
) {
    // Modifier order matters here: the first padding is an outer margin, clip comes before
    // clickable so the ripple keeps the rounded corners, and height applies inside the inner
    // padding, giving 44 + 6 + 6 = 56dp total row height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.5f))
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 32dp tile is filled with iconTint, and its 6dp padding leaves a 20dp glyph tinted
        // with the shared settings icon color.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(iconTint)
                .padding(6.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.settingsIconColor)
        )

        // weight(1f) lets the title take all leftover width, which pushes the trailing content to
        // the row's end.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )

        trailing()
    }
}
