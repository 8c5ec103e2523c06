/*
 * Banner models are built from string resources during composition, then shown in one scrolling
 * column with a heading followed by the banners. The click callback goes unchanged to each banner
 * item.
 */
package tj.alif.mobi.feature.tj.bank.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.bank.BankBannerModel
import tj.alif.mobi.core.model.bank.BankBannerType
import tj.alif.mobi.core.ui.components.banners.BankBannerItem
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The Bank tab: one banner per BankBannerType; a click reports the banner's type name.
 */
@Composable
fun BankMainScreen(onBannerClicked: (bannerType: String) -> Unit) {
    // Banners follow the declaration order of BankBannerType. The when is exhaustive, so a new
    // constant fails to compile until it gets a branch. Because stringResource is read here, the
    // texts are rebuilt on each recomposition and follow a change of language.
    val banners = BankBannerType.values().map { type ->
        when (type) {
            BankBannerType.VISA_ALIF -> BankBannerModel(
                stringResource(R.string.bank_banner_visa_title),
                stringResource(R.string.bank_banner_visa_description),
                type
            )
            BankBannerType.TIPS -> BankBannerModel(
                stringResource(R.string.bank_banner_tips_title),
                stringResource(R.string.bank_banner_tips_description),
                type
            )
            BankBannerType.DEPOSITS -> BankBannerModel(
                stringResource(R.string.bank_banner_deposits_title),
                stringResource(R.string.bank_banner_deposits_description),
                type
            )
            BankBannerType.SUBSCRIPTION -> BankBannerModel(
                stringResource(R.string.bank_banner_subscription_title),
                stringResource(R.string.bank_banner_subscription_description),
                type
            )
        }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The heading is the list's first item, so it scrolls away with the banners, and the 12dp
        // spacing also separates it from the first banner.
        item {
            Text(
                text = stringResource(R.string.bank_title),
                style = AlifTheme.typography.title1,
                color = AlifTheme.colors.surface500
            )
        }
        // No key is given, so banners are tracked by their position in the list.
        items(banners) { banner ->
            BankBannerItem(banner = banner, onClick = onBannerClicked)
        }
    }
}
