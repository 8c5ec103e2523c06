/*
 * Defines a shared composable that shows the store-search hint text in basic500, dimmed so it
 * appears fainter than ordinary text in that colour.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val searchAppBarPlaceholder = composableLambdaInstance(-2089274366, false, @Composable {
                    // The alpha modifier draws the whole Text at ContentAlpha.medium opacity, so
                    // the visible colour is the basic500 colour made partly transparent.
                    Text(
                        text = stringResource(R.string.search_store),
                        modifier = Modifier.alpha(ContentAlpha.medium),
                        color = AlifTheme.colors.basic500,
                    )
                })
