package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.common.AmountModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

// Credits summary header: background image, the title row with the optional
// "all instalments" link, and the totals block.
@Composable
fun Header(
    totalLoanBalance: List<AmountModel>,
    totalMonthlyPayment: List<AmountModel>,
    hasNoCredits: Boolean,
    salomIsActive: Boolean,
    onAllCreditsClicked: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // matchParentSize lets the Column alone set the Box height. FillBounds then stretches the
        // image to that size, ignoring its aspect ratio.
        Image(
            painter = painterResource(R.drawable.ident_fagmetn_header_bg),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top offset that places the title row below the top of the background image.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(70.dp))
            // SpaceBetween pushes the optional link to the far end of the row, opposite the title.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(id = R.string.home_credit),
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.display3,
                )
                // The "all instalments" link appears only when hasNoCredits is true.
                if (hasNoCredits){
                    Text(
                        text = stringResource(id = R.string.credits_mainscreen_all_instalments),
                        modifier = Modifier.clickable { onAllCreditsClicked() },
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.body1,
                    )
                }
            }

            // Padding on an empty Spacer applies to both sides, so this leaves a 24dp gap, not
            // 12dp.
            Spacer(modifier = Modifier.padding(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AlifTheme.colors.surface50, shape = RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                // Order matters: an inactive Salom state is checked first, so it wins over
                // hasNoCredits. Both lists are read only in the else branch and are ignored
                // otherwise.
                when {
                    !salomIsActive -> {
                        Text(
                            text = stringResource(id = R.string.tranche_total_balance),
                            color = AlifTheme.colors.surface100,
                            style = AlifTheme.typography.body1,
                        )
                        Text(
                            text = stringResource(id = R.string.salom_activation_confirm),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.title1,
                        )
                    }

                    hasNoCredits -> {
                        Text(
                            text = stringResource(id = R.string.tranche_total_balance),
                            color = AlifTheme.colors.surface100,
                            style = AlifTheme.typography.body1,
                        )
                        Text(
                            text = stringResource(id = R.string.credits_no_active_credits),
                            color = AlifTheme.colors.former,
                            style = AlifTheme.typography.title1,
                        )
                    }
                    else -> {
                        HeaderTotalAmounts(
                            stringResource(id = R.string.tranche_total_balance),
                            totalLoanBalance
                        )
                        Divider(
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = AlifTheme.colors.surface75,
                            thickness = 1.dp
                        )
                        HeaderTotalAmounts(
                            stringResource(id = R.string.credits_monthly_payment_amount),
                            totalMonthlyPayment
                        )
                    }
                }
            }
            // Keeps the totals block clear of the 15dp bottom strip drawn over the Box, leaving
            // 20dp of image visible between them.
            Spacer(modifier = Modifier.height(35.dp))
        }
        // Drawn after the Column, so this strip covers the bottom 15dp of the header. Its top
        // corners are rounded in the background colour, which makes the content below look like a
        // card over the image.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(15.dp),
            shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            color = AlifTheme.colors.background,
            content = {}
        )
    }
}
