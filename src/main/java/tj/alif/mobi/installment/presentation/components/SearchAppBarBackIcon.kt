/*
 * Defines a reusable composable that draws the Material back arrow in the basic500 theme tint,
 * with a fixed content description that screen readers announce.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val searchAppBarBackIcon = composableLambdaInstance(-1392783995, false, @Composable {
                            // The tint is read from AlifTheme when the lambda runs, so it follows
                            // whichever theme colours the calling composition provides.
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = "Search Icon",
                                tint = AlifTheme.colors.basic500,
                            )
                        })
