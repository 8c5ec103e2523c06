package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import tj.alif.mobi.core.ui.components.tabs.TabsVariableActiveItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

@Composable
fun FaqBtn(
    mode: TabsVariableActiveItem,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    // Only FIRST picks the salom resources; every other mode falls through to the cash set. Both
    // sets share one description string.
    val (title, description, image) =
        if (mode == TabsVariableActiveItem.FIRST)
            Triple(
                R.string.credits_faq_btn_salom_title,
                R.string.credits_faq_btn_descrption,
                R.drawable.question_icon
            )
        else
            Triple(
                R.string.credits_faq_btn_cash_title,
                R.string.credits_faq_btn_descrption,
                R.drawable.credits_cash_faq
            )
    val view = LocalView.current
    // With a transparent color and zero elevation, only the 2dp border outlines the card. The
    // fixed 109dp height also sets the image height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(109.dp)
            .clickable {
                // Any mode other than FIRST opens the cash FAQ. Its bundle title is
                // R.string.cash_loan, not the card's credits_faq_btn_cash_title. expandQuestion is
                // false in both branches.
                navigationDispatcher(
                SalomNavigationIntent.NavigateFaqFragment(
                    if(mode==TabsVariableActiveItem.FIRST)
                        bundleOf("titleId" to R.string.credits_faq_btn_salom_title,
                            "sectionID" to 39,"expandQuestion" to false)
                    else
                        bundleOf("titleId" to R.string.cash_loan,
                            "sectionID" to 10,"expandQuestion" to false)
                    )
                )
            },
        shape = RoundedCornerShape(8.dp),
        color = Color.Transparent,
        border = BorderStroke(2.dp, AlifTheme.colors.surface400),
        elevation = 0.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared before the Column so the text is drawn on top. FillBounds stretches the
            // drawable to 160dp by the full 109dp height, ignoring its aspect ratio.
            Image(
                painter = painterResource(image),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .width(160.dp),
                contentScale = ContentScale.FillBounds
            )

            // The column takes 65% of the card width, so text can run under the image. On a 360dp
            // card the column ends at 234dp and the image starts at 200dp, a 34dp overlap.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.65f)
                    .padding(start = 14.dp, end = 0.dp, top = 14.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(title),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1,
                    modifier = Modifier.padding(bottom = 3.dp)
                )
                Text(
                    text = stringResource(description),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2,
                )
            }
        }
    }
}

/**
 * Shows a fixed heading and four benefit items, each a title and description string pair, in this
 * order.
 */
@Composable
fun HavingLimitBenefits() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.credits_having_limit_benefits_title),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2,
            modifier = Modifier.padding(vertical = 8.dp)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_cash_credit_title),
            stringResource(R.string.credits_having_limit_benefits_cash_credit_desc)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_convenient_purchase_title),
            stringResource(R.string.credits_having_limit_benefits_convenient_purchase_desc)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_installment_purchase_title),
            stringResource(R.string.credits_having_limit_benefits_installment_purchase_desc)
        )
        LimitBenefitItem(
            stringResource(R.string.credits_having_limit_benefits_easy_redemption_title),
            stringResource(R.string.credits_having_limit_benefits_easy_redemption_desc)
        )
    }
}
