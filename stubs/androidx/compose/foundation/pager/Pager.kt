/*
 * Keeps the current page in state and composes only that page, and a page change is instant and
 * clamped to the page count.
 */
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// Compose stand-in: a pager shows its current page; scrolling to a page moves to it at once.

class PagerState(initialPage: Int, val pageCountProvider: () -> Int) {
    private val page = mutableStateOf(initialPage)

    val currentPage: Int get() = page.value
    val pageCount: Int get() = pageCountProvider()

    suspend fun animateScrollToPage(page: Int) = scrollToPage(page)

    suspend fun scrollToPage(page: Int) {
        this.page.value = page.coerceIn(0, maxOf(0, pageCount - 1))
    }
}

interface PagerScope

object PagerScopeInstance : PagerScope

/** The compiled library's rememberPagerState, as Java callers call it. */
object PagerStateKt {
    @JvmStatic
    fun rememberPagerState(initialPage: Int, initialOffset: Float, pageCount: () -> Int, composer: Composer, changed: Int, mask: Int): PagerState {
        val stored = composer.rememberedValue()
        if (stored is PagerState) return stored
        return PagerState(initialPage, pageCount).also { composer.updateRememberedValue(it) }
    }
}

/** The compiled library's HorizontalPager, as Java callers call it. */
object PagerKt {
    @JvmStatic
    fun HorizontalPager(
        state: PagerState, modifier: Modifier?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean,
        key: Any?, pageNestedScrollConnection: Any?, snapPosition: Any?,
        pageContent: (PagerScope, Int, Composer, Int) -> Unit, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        // Composes only the current page here and ignores beyondViewportPageCount, which Compose
        // uses to keep neighbouring pages composed.
        layoutNode("box", MeasurePolicy("box"), modifier ?: Modifier.fillMaxSize(), pageContent) {
            val page = state.currentPage
            composer.startReplaceGroup(page)
            pageContent(PagerScopeInstance, page, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
