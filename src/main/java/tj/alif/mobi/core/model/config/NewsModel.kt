/*
 * Pairs a numeric code and message with an optional list of News entries.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
class NewsModel (
    var code    : Int,
    var message : String,
    var payload : List<News>?
)
