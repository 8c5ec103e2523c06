/*
 * Renders a bottom sheet that lists tranches from a TranchesListState and passes taps back to the
 * caller. While loading, it shows two shimmer placeholders. After loading, it takes one of three
 * paths: show the error in a toast and close the sheet, close the sheet when there are no credits,
 * or list each credit under the payload's initials. The composable keeps no state of its own; the
 * caller owns the state and both callbacks.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets.credits

import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import android.widget.Toast
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.foundation.layout.Arrangement
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.foundation.layout.Column
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.foundation.layout.Spacer
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.foundation.layout.fillMaxWidth
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.foundation.layout.padding
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.foundation.lazy.LazyColumn
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.foundation.shape.RoundedCornerShape
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.material.Card
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.material.Text
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.ui.Alignment
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.ui.platform.LocalContext
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import tj.alif.mobi.core.model.salom.integrationabs.TranchesListState
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import tj.alif.mobi.core.ui.components.installment.TrancheItemPayload
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.components.installment.TrancheItemShimmer
import tj.alif.mobi.core.ui.utils.UiUtils

@Composable
fun TranchesListBottomSheet(
    tranchesList: TranchesListState,
    itemClicked: (CreditsAbsModel) -> Unit,
    closeBottomSheet: () -> Unit
) {
    val context = LocalContext.current
    // orEmpty turns a missing payload into empty text and an empty list, so the code below can
    // read initials and credits without null checks.
    val initials = tranchesList.tranchesPayload?.initials.orEmpty()
    val credits = tranchesList.tranchesPayload?.credits.orEmpty()
    // Only the top corners are rounded, by 16 dp; the bottom corners stay square.
    val shape = RoundedCornerShape(bottomStart = 0.dp, bottomEnd = 0.dp, topStart = 16.dp, topEnd = 16.dp)
    val padding = 16.dp
    Card(
        shape = shape,
        backgroundColor = AlifTheme.colors.surface500,
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.padding(top = 12.dp))
            UiUtils.BottomSheetTopCenterLine()
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.tranche_choose_one),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1,
                    modifier = Modifier.padding(
                        start = padding,
                        top = padding
                    )
                )
                // Loading is checked first, so an error or payload already in the state is ignored
                // until isLoading becomes false.
                if (tranchesList.isLoading) {
                    LazyColumn(
                        modifier = Modifier.padding(
                            start = padding,
                            end = padding
                        )
                    ) {
                        // The placeholder count is fixed at two, whatever number of credits later
                        // arrives; the index is unused.
                        items(2) { index ->
                            TrancheItemShimmer()
                        }
                    }
                } else {
                    // An error takes precedence over the payload: even a non-empty credits list is
                    // not shown while error holds text.
                    if (tranchesList.error.isNotEmpty()) {
                        // The effect is keyed on the error text, so the toast and close run once
                        // per distinct message rather than on every recomposition. A different
                        // message restarts the effect and shows a second toast.
                        LaunchedEffect(tranchesList.error) {
                            Toast.makeText(context, tranchesList.error, Toast.LENGTH_SHORT).show()
                            closeBottomSheet()
                        }
                    } else if (tranchesList.tranchesPayload?.credits.isNullOrEmpty()) {
                        // This branch covers both a null payload and one whose credits list is
                        // empty. Keying on the payload means a new payload object restarts the
                        // effect, while recompositions with the same payload do not close the
                        // sheet again.
                        LaunchedEffect(tranchesList.tranchesPayload) {
                            closeBottomSheet()
                        }
                    } else {
                        // The initials line sits 2 dp below the title, and only appears once at
                        // least one credit exists.
                        Text(
                            text = initials,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body2,
                            modifier = Modifier.padding(
                                start = padding,
                                top = 2.dp
                            )
                        )
                        Spacer(modifier = Modifier.padding(top = 20.dp))
                        LazyColumn(
                            modifier = Modifier.padding(
                                start = padding,
                                end = padding
                            )
                        ) {
                            // The items are counted from the orEmpty list that this index reads
                            // from, so every index is valid. For example, three credits produce
                            // rows for indices 0, 1 and 2.
                            items(credits.size) { index ->
                                val creditsModel = credits[index]
                                // The click lambda captures this row's model, so itemClicked
                                // receives exactly the credit that was tapped. Closing the sheet
                                // after a selection is left to the caller.
                                TrancheItemPayload(
                                    item = creditsModel,
                                    click = { itemClicked(creditsModel) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
