/*
 * Carries a code, message and nullable mutable list of News.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
class NewsModel(var code: Int, var message: String, var payload: MutableList<News>?)
