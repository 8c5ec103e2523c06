/*
 * Shows a modal bottom sheet that lists the strings in bottomSheetItem.items as tappable rows, and
 * highlights and marks with a check icon the row equal to selectedItem. Tapping a row only passes
 * that string to itemClick. The sheet neither closes nor changes its highlight by itself, so the
 * caller must supply a new selectedItem and decide when to hide the sheet. onDismiss runs only on
 * a dismiss request such as a swipe down or an outside tap.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.tj.transfers.R

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun CurrencyBottomSheet(
    onDismiss: () -> Unit,
    bottomSheetItem: BottomSheetItem,
    selectedItem: String?,
    itemClick: (item: String) -> Unit
) {
    // The sheet state is remembered across recompositions, so the sheet keeps its position while
    // the list redraws.
    val bottomSheetState = rememberModalBottomSheetState()

    // The container is transparent, so the rounded Column below draws the visible surface with the
    // same 16dp top corners.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        containerColor = Color.Transparent
    ) {
        // Clipping before the background keeps the colour inside the rounded corners, and
        // navigationBarsPadding lifts the last rows above the system navigation bar.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .background(AlifTheme.colors.surface500)
                .navigationBarsPadding()
        ) {

            // A Spacer has no size of its own, so this top padding acts as a 12dp gap.
            Spacer(modifier = Modifier.padding(top = 12.dp))

            UiUtils.BottomSheetTopCenterLine()

            Text(
                text = stringResource(R.string.receiver_сurrency),
                modifier = Modifier.padding(
                    horizontal = 16.dp, vertical = 12.dp
                ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )

            LazyColumn {
                // Rows are not keyed, so they are identified by position, and duplicate strings
                // would each be highlighted when selected.
                items(bottomSheetItem.items) { item ->

                    val background = if (selectedItem == item) {
                        // The match is exact and case-sensitive, while rows show uppercase text:
                        // "usd" displays as "USD" and is highlighted only when selectedItem is
                        // "usd". A null selectedItem highlights nothing.
                        AlifTheme.colors.primary400
                    } else {
                        AlifTheme.colors.surface500
                    }

                    // Padding comes before the clip, so the highlight is inset 8dp on each side
                    // and the click ripple stays within its 12dp corners.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(background)
                            .clickable {
                                // Passes the original string, not the uppercased label.
                                itemClick(item)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.uppercase(),
                            modifier = Modifier.padding(
                                horizontal = 16.dp, vertical = 12.dp
                            ),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                        if (selectedItem == item) {
                            // The weighted spacer pushes the check icon to the row's end.
                            Spacer(modifier = Modifier.weight(1f))
                            Image(
                                painter = painterResource(R.drawable.ic_checked_circle),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 16.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
