package tj.alif.mobi.salom.presentation.screens.mainscreen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.tabs.TabsVariableActiveItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.AlifProgressBar
import tj.alif.mobi.salom.presentation.uistates.CreditLimitInfo

// The limits section of the credits main screen: shows the salom or tips limit,
// its usage and the action button.
@Composable
fun LimitsSection(
    limitInfo: CreditLimitInfo,
    tabsVariableActiveItemState: TabsVariableActiveItem,
    navController: NavController,
    getLoanClicked: (TabsVariableActiveItem) -> Unit
) {
    val context = LocalContext.current
    // The FIRST tab reads the salom amounts from limitInfo itself, and any other tab reads them
    // from limitInfo.tipsLimit. Both sides must supply the same three fields, in the order
    // available, total, used.
    val amount = if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST)
        Triple(
            limitInfo.availableAmount,
            limitInfo.totalLimitAmount,
            limitInfo.usedAmount
        )
    else Triple(
        limitInfo.tipsLimit.availableAmount,
        limitInfo.tipsLimit.totalLimitAmount,
        limitInfo.tipsLimit.usedAmount
    )
    val availableAmount = amount.first

    val totalLimitAmount = amount.second
    val usedAmount = amount.third
    // This is the index into salomLimitsService.durationSlide, kept across recompositions. It
    // starts at 0f, so the first duration entry is shown until the slider moves.
    var sliderPosition by remember { mutableStateOf(0f) }

    Log.d("CreditsMainScreen", "$sliderPosition sliderPosition")
    // This is a fixed list of five entries passed to the slider.
    val data = listOf<Int>(1, 2, 3, 4, 5)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AlifTheme.colors.surface400,
                RoundedCornerShape(
                    size = 8.dp
                )
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The salom title includes limitInfo.salomNumber, and the tips title takes no argument.
        // Both are shown in upper case.
        Text(
            if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST) stringResource(
                R.string.credits_salom_limit_title,
                limitInfo.salomNumber
            ).uppercase() else stringResource(R.string.credits_tips_limits_title).uppercase(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.caps
        )

        Divider(
            color = AlifTheme.colors.surface300,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            thickness = 1.dp
        )

        if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The slider position is truncated to an index into durationSlide, so 2.7f selects
                // entry 2. It must stay within that list's bounds. When durationSlide is null,
                // selectedIndex is null.
                val selectedIndex =
                    limitInfo.salomLimitsService.durationSlide?.get(sliderPosition.toInt())
                // A missing slide entry or a null remainingAmount falls back to 0, so the salom
                // limit then shows a zero amount rather than failing.
                val amount = selectedIndex?.remainingAmount ?: 0
                // The value is passed as a string of the raw amount and turned into display text
                // by diramToSomoni.
                val formattedAmount = Utils.diramToSomoni(context, amount.toString())
                if (limitInfo.salomIsActive) {
                    // The duration row, the assigned total and the slider appear only for an
                    // active salom with a limit and a non-null slide list. The amount below still
                    // shows either way.
                    if (!limitInfo.hasNoLimit && limitInfo.salomLimitsService.durationSlide != null) {
                        // The assigned total comes from initialAmount of the same slide entry,
                        // while the amount further down uses that entry's remainingAmount.
                        val totalAmount =
                            limitInfo.salomLimitsService.durationSlide!![sliderPosition.toInt()].initialAmount
                        val formattedTotalAmount =
                            Utils.diramToSomoni(context, totalAmount.toString())

                        val duration =
                            limitInfo.salomLimitsService.durationSlide!![sliderPosition.toInt()].duration
                        val durationType =
                            limitInfo.salomLimitsService.durationSlide!![sliderPosition.toInt()].durationType
                        val format =
                            tj.alif.mobi.salom.data.utils.Utils.formattedDuration(
                                duration,
                                durationType,
                                LocalContext.current
                            )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {

                                Text(
                                    stringResource(R.string.limits_service_assigned_limit_for),
                                    style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.basic300,
                                )
                                Spacer(modifier = Modifier.padding(start = 4.dp))
                                Text(
                                    format,
                                    style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.basic500,
                                )
                            }
                            // The route string must match a destination registered with this
                            // navController, or navigate will fail.
                            IconButton(
                                onClick = {
                                    navController.navigate("LIMITS_INFORMATION_SCREEN")
                                },
                                modifier = Modifier.size(22.dp)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.alif_ic_info_24px),
                                    contentDescription = null,
                                    tint = AlifTheme.colors.basic300
                                )
                            }
                        }

                        Spacer(modifier = Modifier.padding(top = 5.dp))
                        Text(
                            formattedTotalAmount,
                            style = AlifTheme.typography.subtitle2,
                            color = AlifTheme.colors.basic500,
                        )
                        Spacer(modifier = Modifier.padding(top = 10.dp))
                        // The slider writes its new value back into sliderPosition. The
                        // recomposition then reads the duration and amounts of the newly selected
                        // entry.
                        LimitsServiceSlider(
                            sliderPosition, { value ->
                            sliderPosition = value
                        },
                            data
                        )
                    }
                }

                Spacer(modifier = Modifier.padding(top = 10.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(R.string.salom_limit),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic300,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                    // With no limit, a fixed text replaces the amount, so formattedAmount is
                    // computed but not shown.
                    Text(
                        if (limitInfo.hasNoLimit)
                            stringResource(R.string.credits_have_no_limit)
                        else
                            formattedAmount, style = AlifTheme.typography.body1,
                        color = AlifTheme.colors.basic500,
                    )
                }
            }
        }

        // Any tab other than FIRST shows the tips amounts, using formattedAmount with
        // limitInfo.currency instead of diramToSomoni.
        if (tabsVariableActiveItemState != TabsVariableActiveItem.FIRST) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.salom_limit),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
                val value: String =
                    if (limitInfo.hasNoLimit) stringResource(R.string.credits_have_no_limit) else formattedAmount(
                        context,
                        availableAmount,
                        limitInfo.currency
                    )
                Text(
                    value,
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.basic500,
                )
            }
            // The progress bar and the used and total figures appear only for an active salom with
            // a limit.
            if (limitInfo.salomIsActive && !limitInfo.hasNoLimit) {
                // This is the share of the limit already used, for example 250 used of 1000 total
                // gives 0.25. A total and usage both of 0 divide to NaN, which is shown as an
                // empty bar (0f).
                val progress = try {
                    val result = usedAmount.toFloat() / totalLimitAmount.toFloat()
                    if (result.isNaN()) 0f else result
                } catch (_: Exception) {
                    0f
                }
                AlifProgressBar(
                    progress = progress,
                    modifier = Modifier.padding(top = 16.dp, bottom = 10.dp)
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(id = R.string.credits_limit_used),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic200,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )
                        Text(
                            text = formattedAmount(
                                context,
                                usedAmount,
                                limitInfo.currency
                            ),
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.basic500
                        )
                    }
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(id = R.string.credits_total_limit),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic200,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )
                        Text(
                            text = formattedAmount(
                                context,
                                totalLimitAmount,
                                limitInfo.currency
                            ),
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.basic500
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // An inactive salom overrides the tab, so the activation title wins on either tab. Only an
        // active salom picks its title by tab.
        val buttonTitle = if (!limitInfo.salomIsActive)
            stringResource(R.string.salom_active_card)
        else if (tabsVariableActiveItemState == TabsVariableActiveItem.FIRST)
            "Партнёры для покупки"
        else stringResource(R.string.credits_become_credit_as_cash)

        // No action button is shown when there is no limit. Otherwise the click reports the tab
        // that was current when this was composed.
        if (!limitInfo.hasNoLimit)
            CompactFillWidthBtn(text = buttonTitle, onClick = { getLoanClicked(tabsVariableActiveItemState) })
    }
}
