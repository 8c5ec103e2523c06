/*
 * Wraps a nullable list of transfer category models.
 */
package tj.alif.mobi.repositories.transfer

import androidx.annotation.Keep

@Keep
data class UiTransferBodiesModel(
    val bodies: List<UiTransferCategoryModel>?
)
