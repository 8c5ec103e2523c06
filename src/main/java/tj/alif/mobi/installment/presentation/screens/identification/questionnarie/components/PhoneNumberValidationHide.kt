/*
 * Suspending action that clears the shared phone-number validity flag, hides the modal bottom
 * sheet and then hides the keyboard, if one is given.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlin.jvm.internal.Ref

internal class PhoneNumberValidationHide(
    private val phoneNumberValid: Ref.BooleanRef,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The flag is set before the suspending hide, so it is already false even if the coroutine
        // is cancelled mid-animation.
        phoneNumberValid.element = false
        modalBottomSheetState.hide()
        keyboardController?.hide()
    }
}
