/*
 * painterResource here only wraps the id in a Painter that draws nothing itself, whereas Compose
 * loads the drawable or vector.
 */
@file:JvmName("ResourcesKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

// Compose stand-in: the app's strings and drawables.

@Composable
fun stringResource(id: Int): String = LocalContext.provided!!.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.provided!!.getString(id, *formatArgs)

/** A drawable resource to show. */
open class Painter(val resource: Int)

@Composable
fun painterResource(id: Int): Painter = Painter(id)

/** The compiled library's forms, as Java callers call them. */
object StringResources_androidKt {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer?, changed: Int): String = LocalContext.provided!!.getString(id)

    @JvmStatic
    fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer?, changed: Int): String =
        LocalContext.provided!!.getString(id, *formatArgs)
}

object PainterResources_androidKt {
    @JvmStatic
    fun painterResource(id: Int, composer: Composer?, changed: Int): Painter = Painter(id)
}
