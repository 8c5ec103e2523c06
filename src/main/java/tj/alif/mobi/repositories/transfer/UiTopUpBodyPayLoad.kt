/*
 * Pairs a description with an optional list of top-up sections.
 */
package tj.alif.mobi.repositories.transfer

import androidx.annotation.Keep

@Keep
data class UiTopUpBodyPayLoad(
    var description: String,
    var sections: List<UiTopUpSections>?)
