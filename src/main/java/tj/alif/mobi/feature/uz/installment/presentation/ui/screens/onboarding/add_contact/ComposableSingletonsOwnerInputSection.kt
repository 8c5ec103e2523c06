package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

// Label shown in front of the owner name input.
internal val ownerNameLabel: @Composable () -> Unit = {
    Text(
        stringResource(R.string.profile_name),
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.subtitle2
    )
}
