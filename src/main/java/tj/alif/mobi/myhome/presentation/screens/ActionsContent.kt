/*
 * Draws the top bar's overflow button. A tap sets the shared pop-up flag to true through
 * showPopup.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.myhome.R

@Composable
internal fun RowScope.ActionsContent(myHomePopUp: MutableState<Boolean>) {
    // The handler is remembered per MutableState instance, so recomposition reuses it, and
    // Color.Unspecified leaves the drawable's own colors untinted.
    IconButton(
        onClick = remember(myHomePopUp) { showPopup(myHomePopUp) },
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_three_dots),
                contentDescription = "More info",
                tint = Color.Unspecified
            )
        }
    )
}
