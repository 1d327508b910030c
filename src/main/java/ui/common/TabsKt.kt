/*
 * Draws a pill-shaped row of tabs tied to a pager and reports each page change to analytics. Tabs
 * reads the pager's current page to pick the highlighted tab and where dividers go. A click starts
 * an animated scroll, which changes currentPage and redraws the row. The labels, screen names and
 * optional icons are all looked up by the same tab index, so each list must have an entry for
 * every tab.
 */
@file:JvmName("TabsKt")

package ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import analytics.Screen
import kotlinx.coroutines.launch
import app.ui.theme.tabContent
import app.ui.theme.tabDivider
import app.ui.theme.tabsBackground

@Composable
fun Tabs(
    tabState: PagerState,
    tabs: List<String>,
    screenNames: List<Screen>,
    iconRes: List<Int>? = null
) {
    // animateScrollToPage suspends, so clicks launch it in this scope, which is cancelled when
    // Tabs leaves composition.
    val scope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.tabsBackground)
            .padding(horizontal = 8.dp)
            .padding(bottom = 8.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.tabContent.copy(alpha = 0.06f)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading currentPage inside the Row makes it recompose whenever the pager settles on
        // another page.
        val currentPage = tabState.currentPage
        for (index in tabs.indices) {
            val isSelected = index == currentPage
            val icon = iconRes?.get(index)

            Tab(
                isSelected = isSelected,
                text = tabs[index],
                iconRes = icon,
                onClick = {
                    scope.launch {
                        tabState.animateScrollToPage(index)
                    }
                }
            )

            // Add small divider between tabs unless one of its neighbours is selected
            if (index < tabs.size - 1 && index != currentPage && index + 1 != currentPage) {
                // Example with three tabs: on page 0, only the divider between tabs 1 and 2 is
                // drawn. On page 1, none is drawn, because index 0 borders the selected tab and
                // index 2 is last.
                VerticalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = MaterialTheme.colorScheme.tabDivider
                )
            }
        }
    }

    // Track tab changes and send analytics
    LaunchedEffect(tabState) {
        // snapshotFlow emits the current page first, so the starting screen is tracked too. After
        // that it emits only on changes. screenNames[page] throws if the pager has more pages than
        // names.
        snapshotFlow { tabState.currentPage }
            .collect { page ->
                AnalyticsTracker.instance.trackScreen(screenNames[page])
            }
    }
}

@Composable
private fun RowScope.Tab(
    isSelected: Boolean,
    text: String,
    iconRes: Int?,
    onClick: () -> Unit
) {
    val contentColor = MaterialTheme.colorScheme.tabContent.copy(alpha = 0.92f)
    // The selected label is drawn one size larger.
    val fontSize = if (isSelected) dpToSp(15.dp) else dpToSp(14.dp)
    val clickColor = if (isSelected) MaterialTheme.colorScheme.primary else Color.Unspecified

    // weight(1f) gives every tab an equal share of the width. Clipping before clickable and
    // background keeps both the click feedback and the highlight inside the rounded shape.
    Row(
        modifier = Modifier
            .weight(1f)
            .padding(2.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(24.dp))
            .clickable(clickColor) { onClick() }
            .background(if (isSelected) Color(0xFFC1DDAA) else Color.Transparent),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the selected tab shows its icon. Unselected tabs show text alone.
        if (isSelected && iconRes != null) {
            ResourceIcon(
                iconRes,
                Modifier.padding(end = 3.dp),
                contentColor.copy(alpha = 0.9f),
                20.dp,
                0.dp
            )
        }
        Text(
            text = text,
            color = contentColor,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold
        )
    }
}
