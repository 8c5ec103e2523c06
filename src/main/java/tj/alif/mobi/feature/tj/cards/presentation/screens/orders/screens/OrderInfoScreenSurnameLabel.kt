/*
 * Keeps the surname caption as a parameterless composable lambda showing the localized profile
 * surname string in body3 type and basic200 color, like the sibling order info captions.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

internal val orderInfoScreenSurnameLabel: @Composable () -> Unit =
    {
        Text(
            stringResource(R.string.profile_surname),
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.body3
        )
    }
