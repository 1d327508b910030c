package androidx.compose.ui.text.intl

/** Compose stand-in: the current locale. */
class Locale(private val locale: java.util.Locale) {
    val language: String get() = locale.language

    companion object {
        val current: Locale get() = Locale(java.util.Locale.getDefault())
    }
}
