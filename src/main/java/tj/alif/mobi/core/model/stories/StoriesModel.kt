/*
 * Wraps a stories response with a status code, message and nullable story list.
 */
package tj.alif.mobi.core.model.stories

import androidx.annotation.Keep

@Keep
data class StoriesModel(val code: Int, val message: String, var payload: List<Story>?)
