/*
 * Saves the state of back stack entries popped by a popUpTo call.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.navigation.PopUpToBuilder

private val PopUpToSaveStateBlock: PopUpToBuilder.() -> Unit = {
    saveState = true
}
