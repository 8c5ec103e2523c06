/*
 * Returns a size callback that copies the measured width and height into textFieldSize.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

fun OfficesDropDownSizeChanged(textFieldSize: MutableState<Size>): (size: Size) -> Unit = {
    textFieldSize.value = Size(it.width, it.height)
}
