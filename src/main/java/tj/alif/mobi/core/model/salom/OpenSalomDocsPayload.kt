/*
 * Pairs a document title with its url; @Keep stops shrinkers removing it.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class OpenSalomDocsPayload(
    var title: String,
    var url: String
)
