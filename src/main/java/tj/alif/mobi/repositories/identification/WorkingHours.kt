/*
 * Moshi-mapped time range with from and to strings, both defaulting to empty.
 */
package tj.alif.mobi.repositories.identification

import com.squareup.moshi.Json

class WorkingHours {
    @Json(name = "from")
    var from = ""

    @Json(name = "to")
    var to = ""

}
