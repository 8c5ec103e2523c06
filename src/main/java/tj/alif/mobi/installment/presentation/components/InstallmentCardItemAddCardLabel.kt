/*
 * Provides one shared composable that shows the add-card string centred within whatever space its
 * parent gives it, so the parent's size decides where the label lands.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Built once as a top-level value, so every caller gets this same composable instance.
 */
internal val installmentCardItemAddCardLabel = composableLambdaInstance(1709850525, false, @Composable {
                // fillMaxSize with Arrangement.Center centres the text vertically, while
                // Alignment.Start has no visible effect because the Text below already spans the
                // full width.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Horizontal centring comes from TextAlign.Center inside this full-width Text
                    // rather than from the column, so wrapped lines also stay centred.
                    Text(
                        text = stringResource(id = R.string.cards_add),
                        modifier = Modifier.fillMaxWidth(),
                        style = AlifTheme.typography.subtitle1,
                        color = AlifTheme.colors.primary500,
                        textAlign = TextAlign.Center,
                    )
                }
            })
