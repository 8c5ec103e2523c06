/*
 * Holds a top-up item's payload: a required description and an optional list of sections.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class UiTopUpBodyPayLoad(
    var description: String,
    var sections: List<UiTopUpSections>?
)
