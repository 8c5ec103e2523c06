/*
 * Builds the payment result screen state once, at creation, from navigation arguments and the
 * current device time; nothing updates it afterwards.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.myhome.presentation.destinations.MyHomePayResultScreenDestination
import tj.alif.mobi.myhome.presentation.state.PayResultUiState
import tj.alif.mobi.myhome.presentation.viewmodel.ResultViewModel

@HiltViewModel
class PayResultViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ResultViewModel {

    override val uiState = MutableStateFlow(PayResultUiState())

    init {
        val args = MyHomePayResultScreenDestination.argsFrom(savedStateHandle)
        // The pattern "dd-MM-yyyy HH:mm" in the default locale; the splitting below depends on
        // this exact layout.
        val timestamp = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(Date())

        // Splitting on "-" yields day, month, and "yyyy HH:mm"; only the first two parts are used.
        val dayMonth = timestamp.split("-")
        // Everything after the single space is the "HH:mm" part.
        val time = timestamp.substringAfter(" ")

        uiState.update {
            it.copy(
                monthID = dayMonth[1].getMonthNameId(),
                currentDay = dayMonth[0],
                time = time,
                homeName = args.homeName,
                homeID = args.homeID,
                amount = args.amount,
                payItems = args.items
            )
        }
    }
}
