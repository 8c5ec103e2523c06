/*
 * Renders the installment block of the main screen from a Resource holding the installment list.
 * While the resource is Loading it draws shimmer placeholders. On Success with at least one
 * installment left after filtering, it draws a titled column of InstallmentMainItem rows. Any
 * other case, including an error or a list that the filter empties, emits nothing. The view model
 * is only forwarded to each row, and row clicks become MainIntent.OpenCreditDetails through
 * eventDispatcher, so navigation is left to the caller.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.components.InstallmentMainItem
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent

/**
 * Both branches below are separate ifs, but each needs a different Resource subtype, so at most
 * one of them draws in a single composition.
 */
@Composable
fun MainCreditSection(
    credits: Resource<List<Installment>>,
    mainViewModel: InstallmentMainViewModel,
    eventDispatcher: (MainIntent) -> Unit
) {
    // Closed and deleted installments are not shown
    val installments: List<Installment>? =
        credits.model?.filter { it.statusKey != "CLOSED" && it.statusKey != "DELETED" }
    // Only the resource state decides this branch; the filtered installments are not read, so the
    // skeleton always has the same shape.
    if (credits is Resource.Loading) {
        Spacer(Modifier.size(32.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerAnimation(type = ShimmerEffectType.TEXT)

            Spacer(modifier = Modifier.size(16.dp))

            // Three 90 dp rectangles stand in for rows, and each is followed by an 8 dp gap, the
            // last one included.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerAnimation(type = ShimmerEffectType.RECTANGLE)
                }

                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
    // isNullOrEmpty covers both a null model and a list that loses every item to the status
    // filter. For example, two installments that are both CLOSED leave an empty list, so the
    // section stays blank.
    if (!installments.isNullOrEmpty() && credits is Resource.Success) {
        Spacer(Modifier.size(32.dp))
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                        )
                ) {
                    Text(
                        text = stringResource(id = R.string.nasia_my_purchases),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle1
                    )
                }
                Spacer(Modifier.size(16.dp))
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Here id is the position in the filtered list, not an installment id. The id
                    // sent in OpenCreditDetails comes from the value the row passes to onClick.
                    installments.forEachIndexed { id, installment ->
                        InstallmentMainItem(
                            installment = installment, mainViewModel, onClick = {
                                eventDispatcher.invoke(
                                    MainIntent.OpenCreditDetails(
                                        it.id
                                    )
                                )
                            },
                        )
                        // Gaps go only between rows. With three installments lastIndex is 2, so
                        // spacers follow indices 0 and 1, giving two 8 dp gaps.
                        if (id != installments.lastIndex) {
                            Spacer(
                                Modifier.size(
                                    8.dp,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
