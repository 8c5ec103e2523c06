/*
 * Keeps the phone number caption as a parameterless composable lambda; it shares body3 type and
 * basic200 color with the other order info field captions in this package.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

internal val orderInfoScreenPhoneNumberLabel: @Composable () -> Unit =
    {
        Text(
            stringResource(R.string.phone_number),
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.body3
        )
    }
