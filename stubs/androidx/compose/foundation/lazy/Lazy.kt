/*
 * Composes every item at once into one column node, keying each through a movable group; Compose
 * composes only the items in view.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// Compose stand-in: a lazy column composes all its items into one scrolling column.

interface LazyItemScope

object LazyItemScopeInstance : LazyItemScope

class LazyListScope internal constructor(private val composer: Composer) {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) {
        composer.startMovableGroup(content.javaClass.hashCode(), key)
        LazyItemScopeInstance.content()
        composer.endMovableGroup()
    }

    fun <T> items(items: List<T>, key: ((T) -> Any)? = null, itemContent: @Composable LazyItemScope.(T) -> Unit) {
        for (item in items) item(key?.invoke(item)) { itemContent(item) }
    }

    companion object {
        /** The compiled library's item, as Java callers call it. */
        @JvmStatic
        fun `item$default`(scope: LazyListScope, key: Any?, contentType: Any?, content: (LazyItemScope, Composer, Int) -> Unit, mask: Int, marker: Any?) {
            scope.composer.startMovableGroup(content.javaClass.hashCode(), key)
            content(LazyItemScopeInstance, scope.composer, 0)
            scope.composer.endMovableGroup()
        }
    }
}

/** Whether the list can scroll further; the host sets it after each layout and scroll. */
class LazyListState {
    private val forward = mutableStateOf(true)
    var canScrollForward: Boolean
        get() = forward.value
        set(value) {
            forward.value = value
        }

    /** Where the host's list stands, kept across passes. */
    var scrollY = 0

    /**
     * In this stub index and scrollOffset are ignored and scrollY is only reset; Compose scrolls
     * to the given item.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) {
        scrollY = 0
    }
}

@Composable
fun rememberLazyListState(): LazyListState = remember { LazyListState() }

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit
) {
    layoutNode("lazy", MeasurePolicy("column"), modifier.padding(contentPadding), content) {
        LazyListScope(currentComposer).content()
    }.props["state"] = state
}

/** The compiled library's LazyColumn, as Java callers call it. */
object LazyDslKt {
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: (LazyListScope) -> Unit, composer: Composer, changed: Int, mask: Int
    ) {
        layoutNode("lazy", MeasurePolicy("column"), modifier ?: Modifier, content) { content(LazyListScope(composer)) }
    }
}
