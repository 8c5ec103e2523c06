/*
 * Holds a loading flag, error text and a story list that defaults to null, not an empty list.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.stories.Story

data class StoriesState(
    val isLoading: Boolean = false,
    val error: String = "",
    val stories: List<Story>? = null,
)
