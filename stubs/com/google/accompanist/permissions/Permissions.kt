package com.google.accompanist.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

// Stand-in for accompanist's permission state, read from the activity on every pass.

@RequiresOptIn
annotation class ExperimentalPermissionsApi

sealed interface PermissionStatus {
    object Granted : PermissionStatus
    class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

val PermissionStatus.isGranted: Boolean get() = this == PermissionStatus.Granted

val PermissionStatus.shouldShowRationale: Boolean get() = (this as? PermissionStatus.Denied)?.shouldShowRationale ?: false

class PermissionState(private val permission: String, private val activity: ComponentActivity, private val key: Any) {
    /**
     * Read anew from the activity on each access; accompanist keeps it in Compose state, which
     * updates after a request or on resume.
     */
    val status: PermissionStatus
        get() = if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted
        else PermissionStatus.Denied(activity.shouldShowRequestPermissionRationale(permission))

    /** Asks the system; the answer recomposes the screen. */
    fun launchPermissionRequest() =
        activity.registerForActivityResult(key, ActivityResultContracts.RequestPermission()) { Recomposer.schedule() }.launch(permission)
}

@ExperimentalPermissionsApi
@Composable
fun rememberPermissionState(permission: String): PermissionState {
    val activity = LocalContext.provided as ComponentActivity
    val key = remember { Any() }
    return PermissionState(permission, activity, key)
}
