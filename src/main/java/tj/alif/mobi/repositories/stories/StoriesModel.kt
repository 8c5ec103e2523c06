/*
 * Holds a stories response's code, message and nullable, reassignable list of stories.
 */
package tj.alif.mobi.repositories.stories

import androidx.annotation.Keep

@Keep
data class StoriesModel(
    val code: Int,
    val message: String,
    var payload: List<Story>?
)
