/*
 * Renders a titled horizontal row of story icons from a StoriesState snapshot. Three outcomes are
 * possible: loading and error both show seven placeholder shimmers, a non-empty list shows one
 * tappable icon per story, and a null or empty list shows only the header. Tapping an icon sends
 * MainIntent.OpenStory with that story's position in the list to the supplied dispatcher.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.StoriesShimmer
import tj.alif.mobi.core.ui.components.mainscreen.stories.StoriesItemTj
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.StoriesState

/** Story icon row with its section header. */
@Composable
fun StoriesSection(
    storiesState: State<StoriesState>,
    navigationDispatcher: (MainIntent) -> Unit
) {
    // Reading value during composition subscribes this composable, so it recomposes whenever the
    // holder gets a new StoriesState.
    val state = storiesState.value

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(stringResource(R.string.stories_title))

        when {
            // Loading is checked before error, but both branches render the same seven shimmers,
            // so an error shows placeholders rather than a message.
            state.isLoading -> {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    items(7) {
                        StoriesShimmer()
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                }
            }

            state.error.isNotEmpty() -> {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    items(7) {
                        StoriesShimmer()
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                }
            }

            else -> {
                val stories = state.stories
                // A null or empty list renders nothing below the header.
                if (!stories.isNullOrEmpty()) {
                    // Uses 12dp side padding, while the shimmer rows use 16dp.
                    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp)) {
                        items(
                            count = stories.size
                        ) { index ->
                            StoriesItemTj(stories[index].iconName,
                                {
                                // The index is the position in stories, so tapping the third icon
                                // sends OpenStory(2).
                                navigationDispatcher(
                                    MainIntent.OpenStory(
                                        index
                                    )
                                )
                            })
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                    }
                }
            }
        }
    }
}
