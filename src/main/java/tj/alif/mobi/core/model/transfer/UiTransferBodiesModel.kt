/*
 * Pairs a header with an optional list of transfer categories.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class UiTransferBodiesModel(
    val bodies: List<UiTransferCategoryModel>?, val header: HeaderUITransferBodies
)
