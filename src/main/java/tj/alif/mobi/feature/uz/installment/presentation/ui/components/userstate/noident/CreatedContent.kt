/*
 * Lays out the onboarding instructions. A heading comes first, then 16 dp of space, then four
 * numbered InfoItem steps with localized text, separated by 8 dp gaps.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.noident

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * There is no wrapping layout, so the caller's layout decides how these children are arranged.
 */
@Composable
internal fun CreatedContent() {
    Text(
        text = stringResource(R.string.nasia_how_to_start),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1,
    )
    Spacer(modifier = Modifier.size(16.dp))
    InfoItem(text = stringResource(R.string.nasia_onboarding_first), step = "1")
    Spacer(modifier = Modifier.size(8.dp))
    InfoItem(text = stringResource(R.string.nasia_onboarding_second), step = "2")
    Spacer(modifier = Modifier.size(8.dp))
    InfoItem(text = stringResource(R.string.nasia_onboarding_third), step = "3")
    Spacer(modifier = Modifier.size(8.dp))
    InfoItem(text = stringResource(R.string.nasia_onboarding_fourth), step = "4")
}
