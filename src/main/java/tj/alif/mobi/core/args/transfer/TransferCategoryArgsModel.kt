/*
 * Carries a title, a category list, a child flag and a type string; every field defaults to empty
 * or false, so an instance can be built with no arguments.
 */
package tj.alif.mobi.core.args.transfer

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

data class TransferCategoryArgsModel(val title: String = "",
                                     val categories: List<UiTransferCategoryModel> = emptyList(),
                                     val hasChild: Boolean = false,
                                     val type: String = ""
)
