/*
 * Holds one news entry with mutable fields; message, image and userphone may be null.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
class News (
    var id              : Int,
    var title           : String,
    var message         : String?,
    var date            : String,
    var image           : String?,
    var userphone       : String?,
    var type            : String
)
