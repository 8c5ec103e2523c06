/*
 * Shows a modal confirmation dialog for turning monitoring on or off, with the title, an optional
 * description and the confirm label all picked from the given MonitoringDialogType. The caller
 * controls visibility: Dialog only asks to close through onDismissRequest, so the caller must stop
 * composing this function for the dialog to go away. Confirming reports the type first and then
 * requests dismissal.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.MonitoringDialogType

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun MonitoringConfirmDialog(
    type: MonitoringDialogType,
    onConfirmClick: (MonitoringDialogType) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismissRequest, the same callback the
    // cancel button uses, so every way of leaving without confirming looks alike to the caller.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // The clip comes before the background so the surface colour is painted inside the 28dp
        // rounded corners; swapping the two would fill the square bounds.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(28.dp)
                )
                .background(
                    color = AlifTheme.colors.surface500
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(
                modifier = Modifier.height(24.dp)
            )

            // Only TURN_OFF gets the disable title; every other type, TURN_ON included, falls
            // through to the enable title.
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp
                    ),
                text = stringResource(
                    if(type == MonitoringDialogType.TURN_OFF) R.string.monitoring_disable_popUp_title
                    else R.string.monitoring_enable_popUp_title
                ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.display4,
            )

            // The extra description appears only when turning off, so for TURN_ON the title sits
            // directly above the 10dp gap and the buttons.
            if (type == MonitoringDialogType.TURN_OFF) {

                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 24.dp
                        ),
                    text = stringResource(R.string.monitoring_disable_popUp_descr),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
            }

            // Any type value other than TURN_OFF or TURN_ON leaves the confirm label as an empty
            // string.
            val positiveBtnText = when (type) {
                MonitoringDialogType.TURN_OFF -> stringResource(R.string.monitoring_turn_off)
                MonitoringDialogType.TURN_ON -> stringResource(R.string.monitoring_turn_on)
                else -> ""
            }

            Spacer(
                modifier = Modifier.height(10.dp)
            )

            // Arrangement.End pushes both buttons to the right, with cancel left of confirm; each
            // carries 16dp end padding, giving 16dp between them and 16dp to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    modifier = Modifier.padding(
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    onClick = onDismissRequest
                ) {

                    // This label is a fixed literal rather than a string resource, so it reads the
                    // same in every locale.
                    Text(
                        text = "Отмена",
                        color = AlifTheme.colors.error,
                        style = AlifTheme.typography.subtitle2,
                    )
                }

                // The type handed back is the one this dialog was composed with, so one handler
                // can serve both the on and the off case.
                TextButton(
                    modifier = Modifier.padding(
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    onClick = {
                        onConfirmClick(type)
                        onDismissRequest()
                    }
                ) {

                    Text(
                        modifier = Modifier
                            .wrapContentWidth(),
                        text = positiveBtnText,
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.subtitle2,
                    )
                }
            }


        }
    }
}
