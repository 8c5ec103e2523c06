/*
 * A sealed set of screen actions; its single action requests the transfer category list.
 */
package tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory

sealed interface TransferCategoryIntent {
    object GetTransferCategory : TransferCategoryIntent
}
