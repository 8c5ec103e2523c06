/*
 * Returns a dismiss callback that collapses the offices menu by setting expanded to false.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.runtime.MutableState

fun OfficesDropDownDismiss(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = false
}
