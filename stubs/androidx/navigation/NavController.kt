/*
 * Routes are not checked here; the library's navigate throws for a route missing from its graph.
 */
package androidx.navigation

import androidx.compose.runtime.mutableStateOf

/** Navigation stand-in: a back stack of routes; a change recomposes the screen. */
open class NavController {
    private val stack = mutableStateOf(listOf("home"))

    val currentRoute: String get() = stack.value.last()
    val backStackSize: Int get() = stack.value.size

    fun navigate(route: String) {
        stack.value = stack.value + route
    }

    fun popBackStack(): Boolean {
        if (stack.value.size <= 1) return false
        stack.value = stack.value.dropLast(1)
        return true
    }

    fun navigateUp(): Boolean = popBackStack()

    companion object {
        /** navigate with its options and extras left out, as Java callers call it. */
        @JvmStatic
        fun `navigate$default`(controller: NavController, route: String, options: Any?, extras: Any?, mask: Int, marker: Any?) = controller.navigate(route)
    }
}

open class NavHostController : NavController()

/** A navigator; the stand-in's routes need none. */
interface Navigator
