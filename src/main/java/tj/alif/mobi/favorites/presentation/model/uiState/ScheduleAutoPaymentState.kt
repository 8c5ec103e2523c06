/*
 * Holds the screen state for scheduling an automatic payment: loading status, the chosen provider,
 * the typed amount, which bottom sheet is open, regularity and time, input focus flags, navigation
 * intent and alert or dialog flags. The defaults describe the first render: still loading, single
 * regularity, no provider and every flag off.
 */
package tj.alif.mobi.favorites.presentation.model.uiState

import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

/**
 * As a data class it is changed through copy, which gives a new instance with the named fields
 * replaced, and equality compares every field. The time default is the pair 12 and 0.
 */
data class ScheduleAutoPaymentState(
    val loaderState: LoaderState = LoaderState.LOADING,
    val provider: ProvidersPayload? = null,
    val amountField: String = "",
    val showBottomSheetType: BottomSheetType = BottomSheetType.DEFAULT,
    val regularity: Regularity = Regularity.SINGLE,
    val time: Pair<Int, Int> = Pair(12, 0),
    val calendarState: Boolean = false,
    val timeInputHasFocus: Boolean = false,
    val regularityInputHasFocus: Boolean = false,
    val defaultMethodId: String? = null,
    val autoPayment: AutoPaymentUiData = AutoPaymentUiData(),
    val updateDate: Boolean = false,
    val defaultDate: String = "",
    val currency: String = "",
    val navigation: AutoPaymentNavIntent = AutoPaymentNavIntent.Default,
    val openNextScreenEnabled: Boolean = false,
    val showErrorAlert: Boolean = false,
    val alertMessage: String = "",
    val openDialog: Boolean = false,
)
