/*
 * Uses plain remember here; the library's controller is saveable and survives activity recreation.
 */
@file:JvmName("NavControllersKt")

package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

/** Navigation stand-in: the controller, remembered in the composition. */
@Composable
fun rememberNavController(vararg navigators: Navigator): NavHostController = remember { NavHostController() }

/** The compiled library's rememberNavController, as Java callers call it. */
object NavHostControllerKt {
    @JvmStatic
    fun rememberNavController(navigators: Array<Navigator>, composer: Composer, changed: Int): NavHostController {
        val stored = composer.rememberedValue()
        if (stored is NavHostController) return stored
        return NavHostController().also { composer.updateRememberedValue(it) }
    }
}
