/*
 * Shows a screen about notification permission. The public composable reads the POST_NOTIFICATIONS
 * permission state and treats it as granted below Android 13 (Tiramisu). It then passes that flag
 * and two callbacks to a private, stateless layout. The layout chooses its message and button
 * label from the flag. The button sends the user either to the system permission request or to the
 * app's notification settings page.
 */
package app.ui.settings

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import app.res.DrawableIds
import app.res.StringIds
import ui.common.AppButton
import ui.common.FullScreen

/**
 * The granted flag is worked out again on each recomposition. Below API 33 this runtime permission
 * does not exist, so the flag is forced true and the request path is never offered. For example,
 * on SDK 31, isOldAndroid is true, so notificationsGranted is true and the button opens settings.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationsPermissionsScreen(navController: NavHostController = rememberNavController()) {
val context = LocalContext.current
    val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    val isOldAndroid = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    val notificationsGranted = isOldAndroid || permissionState.status.isGranted
    NotificationsPermissionsScreenInternal(
      navController,
      notificationsGranted,
        { permissionState.launchPermissionRequest() },
        {
            // NEW_TASK lets startActivity work even when the context is not an Activity. The
            // package extra picks which app's notification page the system settings open.
            val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.example.contractioncounter")
            context.startActivity(settingsIntent)
        }
    )
    // Leaves the screen once the system reports that a rationale should be shown
    LaunchedEffect(permissionState.status.shouldShowRationale) {
        if (permissionState.status.shouldShowRationale) {
            navController.popBackStack()
        }
    }
  }

/**
 * Every parameter has a default, so a call with no arguments shows the denied state with buttons
 * that do nothing.
 */
@Composable
private fun NotificationsPermissionsScreenInternal(
  navController: NavHostController = rememberNavController(),
    notificationsGranted: Boolean = false,
    onRequestPermission: () -> Unit = {},
    onOpenSettings: () -> Unit = {}
) {
  FullScreen(stringResource(StringIds.notificationsTitle), navController, MaterialTheme.colorScheme.surface, false) {
      Box(
          modifier = Modifier.fillMaxWidth(),
          contentAlignment = Alignment.Center
      ) {
          Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
              // Both strings come from the same flag, so text and button always match. Granted
              // pairs grantedText with openSettingsButton, and denied pairs deniedText with
              // allowButton.
              val contentText =  stringResource(if (notificationsGranted) StringIds.grantedText else StringIds.deniedText)
              val buttonText = stringResource(
                  if (notificationsGranted) StringIds.openSettingsButton else StringIds.allowButton
              )
              Image(
                  painter = painterResource(id = DrawableIds.notificationsImage),
                  contentDescription = "",
                  modifier = Modifier.size(130.dp)
              )
              // The text keeps a minimum height of 50dp, and wrapContentHeight centers shorter
              // text vertically inside that space.
              Text(
                  contentText,
                  modifier = Modifier
                      .padding(horizontal = 40.dp, vertical = 32.dp)
                      .heightIn(min = 50.dp)
                      .wrapContentHeight(Alignment.CenterVertically),
                  fontSize = 17.sp,
                  textAlign = TextAlign.Center
              )
              // The click handler reads the same flag as the label. Granted calls onOpenSettings,
              // and denied calls onRequestPermission, which launches the system dialog.
              AppButton(
                  buttonText,
                  contentPadding = PaddingValues(horizontal = 32.dp, vertical = 12.dp),
                  onClick = {
                      if (notificationsGranted) {
                          onOpenSettings()
                      } else {
                          onRequestPermission()
                      }
                  }
              )
          }
      }
  }
}
