package androidx.compose.foundation.interaction

/** Compose stand-in: the source of press interactions; the stand-in emits none. */
class MutableInteractionSource

/** The compiled library's builder, as Java callers call it. */
object InteractionSourceKt {
    @JvmStatic
    fun MutableInteractionSource() = androidx.compose.foundation.interaction.MutableInteractionSource()
}
