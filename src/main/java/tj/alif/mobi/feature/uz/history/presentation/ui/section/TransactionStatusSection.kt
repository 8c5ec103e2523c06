/*
 * Renders a transaction's status badge and, for a canceled transaction, the error reason below it.
 * Each recomposition reads historyDto from the passed State. The badge colour is picked by
 * comparing the status string to TransactionStatus type values. The icon and title come from
 * historyDto.transactionStatus. historyDto must be non-null whenever this section is composed.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryDetailUiState

@Composable
internal fun TransactionStatusSection(
    uiState: State<HistoryDetailUiState>,
) {
    Column {
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 10.dp
            ).fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // status is a plain string, null when historyDto is null, and is matched against each
            // enum's type rather than the enum itself.
            val status = uiState.value.historyDto?.status

            // FAILED and CANCELED share the fixed ARGB literal. For example, a status equal to
            // APPROVED.type gets primary400, the same colour the else branch gives a null or
            // unrecognised status.
            val colorType = when {
                status == TransactionStatus.FAILED.type || status == TransactionStatus.CANCELED.type -> {
                    Color(0x1AFF4444)
                }

                status == TransactionStatus.APPROVED.type -> {
                    AlifTheme.colors.primary400
                }

                status == TransactionStatus.PENDING.type -> {
                    AlifTheme.colors.shop
                }

                else -> {
                    AlifTheme.colors.primary400
                }
            }

            // Wrapping both dimensions makes the rounded background span only the spacers, icon
            // and text, so the badge is 8 + 16 + 6 + text width + 8 dp wide.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .background(colorType, shape = RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Spacer(modifier = Modifier.width(8.dp))

                // The !! after let throws NullPointerException during composition if historyDto,
                // transactionStatus or iconId is null.
                Image(
                    painter = uiState.value.historyDto?.transactionStatus?.iconId?.let {
                        painterResource(id = it)
                    }!!,
                    modifier = Modifier.size(16.dp),
                    contentDescription = "historyIcon",
                )

                Spacer(modifier = Modifier.width(6.dp))

                // title is used as a string resource id; historyDto!! throws the same way if
                // historyDto is null.
                Text(
                    text = stringResource(
                        id = uiState.value.historyDto!!.transactionStatus.title
                    ),
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp)
                        .wrapContentWidth(),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic500
                )

                Spacer(modifier = Modifier.width(8.dp))
            }
        }

        // Only the exact string "canceled" shows the reason, so a FAILED status tints the badge
        // but adds no text here.
        if (uiState.value.historyDto?.status == "canceled") {
            // A null errorReason still renders an empty, padded text row in the error colour.
            val text = uiState.value.historyDto?.errorReason ?: ""
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = text,
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.error,
            )

            // This 12 dp gap is added only in the canceled branch.
            Spacer(Modifier.height(12.dp))
        }
    }
}
