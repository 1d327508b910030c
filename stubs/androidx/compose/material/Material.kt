/*
 * Text forwards to Material 3, and colors always gives the fixed default palette.
 */
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// Compose stand-in: the Material (not Material 3) theme and text that the articles use.

class Colors(val surface: Color = Color.White, val onSurface: Color = Color(0xFF1B1C18))

object MaterialTheme {
    private val palette = Colors()

    val colors: Colors
        @Composable get() = palette
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null
) {
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight)
}
