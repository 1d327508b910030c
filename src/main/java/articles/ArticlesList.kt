/*
 * Shows a scrolling feed of article cards with Compose and sends one analytics event when the user
 * reaches its end. ArticlesList hosts a LazyColumn whose single item draws every card through
 * ArticleCard. Each card shows an image, an optional subtitle and an HTML body. A new cards list
 * scrolls the feed back to the top and resets the saved end flag, so the event can fire again.
 */
package articles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import analytics.Action
import analytics.AnalyticsTracker
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import ui.common.htmlText
import app.ui.theme.titleColor

@Composable
private fun ArticleCard(article: Article, isFirst: Boolean = false, large: Boolean = false) {
    Column(
        modifier = Modifier
            .padding(top = if (isFirst) 0.dp else 12.dp)
            .background(color = MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width fills the card and aspectRatio sets the height to 9/16 of it, so the box has a
        // fixed size whatever image loads.
        AsyncImage(
            model = article.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f))
        Column(
            Modifier.padding(start = 16.dp, end = 16.dp, top = 17.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (article.subtitle.isNotEmpty()) {
                Text(
                    text = article.subtitle,
                    color = MaterialTheme.colors.titleColor,
                    fontSize = if (large) 26.sp else 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Each bullet in the HTML gets three non-breaking spaces before it, which indents it
            // when htmlText renders the body.
            val body = article.body.replace("•", "&nbsp;&nbsp;&nbsp;•")
            htmlText(
                htmlString = body,
                modifier = Modifier.padding(top = 11.dp, bottom = 8.dp),
                fontSize = 16.sp,
                color = Color(0xFF313131),
                lineHeight = 22.sp,
                letterSpacing = 0.01.em
            )
        }
    }
}

@Composable
fun ArticlesList(cards: ImmutableList<Article>, large: Boolean = false) {
    val listState = rememberLazyListState()
    LazyColumn(
        Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 14.dp)
    ) {
        addArticles(cards, large)
    }

    // Keyed on cards, so this runs on first composition and again for each new list, scrolling to
    // the first item at offset 0.
    LaunchedEffect(cards) {
        listState.animateScrollToItem(0, 0)
    }

    // Keyed on cards, so a new list starts again from false; rememberSaveable keeps the value
    // across configuration changes.
    val bottomReached = rememberSaveable(cards) { mutableStateOf(false) }
    // Restarts whenever canScrollForward changes; false means the end is visible, which also
    // happens at once if the content is shorter than the viewport.
    LaunchedEffect(listState.canScrollForward) {
        if (!listState.canScrollForward && !bottomReached.value) {
            // Track bottom reached
            AnalyticsTracker.instance.track("articles_bottom", Action.COMPLETE)

            bottomReached.value = true
        }
    }
}

private fun LazyListScope.addArticles(cards: ImmutableList<Article>, large: Boolean) {
    // Every card is drawn inside this one item, so the list lays them out together rather than one
    // item per card; the key is null when cards is empty.
    item(key = cards.firstOrNull()?.title) {
        for (i in cards.indices) {
            ArticleCard(cards[i], isFirst = i == 0, large)
        }
    }
}
