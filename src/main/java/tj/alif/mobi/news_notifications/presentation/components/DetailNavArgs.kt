/*
 * Groups a title, an image and content text as one value; all three strings are required and
 * non-null.
 */
package tj.alif.mobi.news_notifications.presentation.components

data class DetailNavArgs(
    val title: String,
    val image: String,
    val contentText: String
)
