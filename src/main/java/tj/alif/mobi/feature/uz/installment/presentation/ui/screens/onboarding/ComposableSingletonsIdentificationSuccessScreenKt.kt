/*
 * Provides one composable lambda that renders the go-to-profile label as full-width, centered
 * black text in the subtitle2 style.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/**
 * Padding is applied after fillMaxWidth, so the text keeps the full width and is inset within it
 * by 16 dp at the top and 8 dp at the end.
 */
internal val identificationSuccessLambda1 : @Composable () -> Unit = { Text( text = stringResource(R.string.go_to_profile), modifier = Modifier .fillMaxWidth() .padding(top = 16.dp, end = 8.dp), color = Color.Black, textAlign = TextAlign.Center, style = AlifTheme.typography.subtitle2 ) }
