/*
 * Builds the state for a transfer receipt screen. On creation it reads the navigation arguments
 * and asks the transfer use case whether this is the first transaction. It then stores the
 * arguments and, in a second update, derives a QR bitmap and a display date from them. The UI
 * observes uiState, and the single incoming intent, SetFirstTransaction, is passed straight to the
 * use case in a coroutine.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.uzatto.presentation.destinations.ReceiptAttoScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.ReceiptIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.ReceiptUIState

@HiltViewModel
class ReceiptViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val transferUseCase: TransferUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ReceiptUIState())

    val uiState: StateFlow<ReceiptUIState>
        get() = _uiState

    init {
        val args = ReceiptAttoScreenDestination.argsFrom(savedStateHandle)
        viewModelScope.launch {

            // The use case call runs before any state update, so the arguments only reach uiState
            // after it returns.
            val isFirstTransaction = transferUseCase.isFirstTransaction()

            _uiState.update {
                it.copy(
                    atto = args
                )
            }

            // If atto or its createdAt is null, an empty string is passed to createDate instead.
            val createdAt = uiState.value.atto?.createdAt ?: ""
            val date = Utils.createDate(
                createdAt, "yyyy-MM-dd'T'HH:mm:ss"
            )

            // A QR bitmap is generated only when qr is non-empty. Otherwise the previous
            // imageBitmap is kept, which in this flow is the default from ReceiptUIState.
            _uiState.update { uiStateUI ->
                uiStateUI.copy(
                    imageBitmap = uiStateUI.atto?.qr?.takeIf { it.isNotEmpty() }
                        ?.let { generateQR(it) } ?: uiStateUI.imageBitmap,
                    // The parsed date is reformatted from its Date.toString() form
                    date = Utils.parseHistoryDate(
                        date.toString(),
                        "HH:mm dd.MM.yyyy",
                        "EEE MMM dd HH:mm:ss ZZZZ yyyy"
                    ),
                    isFirstTransaction = isFirstTransaction
                )
            }
        }
    }

    private fun generateQR(link: String): Bitmap {
        // With a margin of 0 there is no quiet-zone border in the matrix, so any spacing around
        // the code must come from the layout.
        val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            put(EncodeHintType.MARGIN, 0)
        }
        val writer = MultiFormatWriter()
        // Encodes the text as a 400 by 400 pixel QR matrix, which BarcodeEncoder then turns into a
        // Bitmap.
        val matrix = writer.encode(link, BarcodeFormat.QR_CODE, 400, 400, hintMap)
        val w = BarcodeEncoder()
        return w.createBitmap(matrix)
    }

    fun onEventDispatcher(intent: ReceiptIntent) {
        when (intent) {
            is ReceiptIntent.SetFirstTransaction -> {
                viewModelScope.launch {
                    // Only the stored value changes here. The isFirstTransaction already in
                    // uiState keeps the value read during init.
                    transferUseCase.setFirstTransaction(intent.value)
                }
            }
        }
    }
}
