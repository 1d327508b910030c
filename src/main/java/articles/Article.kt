package articles

/** One article of the info screen; body is HTML, imageUrl may be empty. */
data class Article(val title: String, val subtitle: String, val body: String, val imageUrl: String)
