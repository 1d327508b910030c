/*
 * Builds the info screen's article cards from three parallel string arrays and shows them in a
 * non-scrolling FullScreen.
 */
package articles

import analytics.Screen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.selvator.contractioncounter.R
import kotlinx.collections.immutable.toImmutableList
import ui.common.FullScreen
import ui.common.logScreen

/** The "info" route: the articles under the app's header. */
@Composable
fun ArticlesScreen(navigation: NavHostController) {
    logScreen(Screen.CONTRACTIONS_INFO)
    val resources = LocalContext.current.resources
    // Keyed on nothing, so the arrays are read once while this screen stays in the composition.
    val cards = remember {
        val titles = resources.getStringArray(R.array.article_titles)
        val subtitles = resources.getStringArray(R.array.article_subtitles)
        val bodies = resources.getStringArray(R.array.article_bodies)
        // Items pair up by index over the titles, so a subtitle or body array shorter than the
        // titles throws. imageUrl is always empty.
        titles.indices.map { Article(titles[it], subtitles[it], bodies[it], "") }.toImmutableList()
    }
    FullScreen(title = stringResource(R.string.info_title), navigation = navigation, scrollable = false) {
        ArticlesList(cards)
    }
}
