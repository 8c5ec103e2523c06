/*
 * Returns a callback that raises the pop-up flag. Nothing here lowers it.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.runtime.MutableState

internal fun showPopup(myHomePopUp: MutableState<Boolean>): () -> Unit = navigate@{
    myHomePopUp.value = true
}
