/*
 * Defines a reusable composable that draws the Material close glyph in basic500, the same tint as
 * the back icon, so the two app-bar icons match in colour.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val searchAppBarCloseIcon = composableLambdaInstance(-1629401820, false, @Composable {
                                    // The colour comes from AlifTheme at composition time, and the
                                    // content description is the text screen readers announce for
                                    // this icon.
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = "Close Icon",
                                        tint = AlifTheme.colors.basic500,
                                    )
                                })
