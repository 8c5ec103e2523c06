/*
 * Immutable details state for one news item, in which every field defaults to zero or an empty
 * string.
 */
package tj.alif.mobi.news_notifications.presentation.viewmodel.state

data class DetailsUiState(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",

    val contentText: String = "",
    val newsUrl: String = "",
)
