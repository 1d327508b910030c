package app.model

import org.joda.time.LocalDateTime

/** One contraction of a session; end is null while it runs, id is null until it is saved. */
data class Contraction(
    val start: LocalDateTime,
    val end: LocalDateTime? = null,
    val sessionId: Int,
    val id: Int? = null
)
