/*
 * Holds two composable lambdas that render the same passport ID series string; they differ only in
 * text style, body4 versus body2.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

internal val customPassportLambda1 : @Composable () -> Unit = { Text( text = stringResource(R.string.my_id_passport_id_series), style = AlifTheme.typography.body4 ) }

/**
 * Each top-level val is created once, so every caller receives the same lambda instance.
 */
internal val customPassportLambda2 : @Composable () -> Unit = { Text( text = stringResource(R.string.my_id_passport_id_series), style = AlifTheme.typography.body2 ) }
