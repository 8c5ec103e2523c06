/*
 * Immutable state for the limit info sheet; the field is null only before the view model reads its
 * arguments.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.limitinfo

import tj.alif.mobi.transfer.presentation.arguments.LimitInfoArgsModel

data class LimitInfoUIState(
    val limitInfo: LimitInfoArgsModel? = null
)
