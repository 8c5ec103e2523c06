/*
 * A Hilt-provided view model for the confirm screen, with no dependencies or state.
 */
package tj.alif.mobi.vKontakte

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransferVKontakteConfirmViewModel @Inject constructor(
): ViewModel() {
}
