/*
 * Holds one prebuilt composable that draws the down-arrow drawable in the muted basic300 theme
 * tint, ready to pass wherever a parameterless composable slot is expected.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val faqItemArrowIcon = composableLambdaInstance(-636044502, false, @Composable {
                    // contentDescription is null, so accessibility services skip this icon, and
                    // any meaning it carries has to come from the surrounding content.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = null,
                        tint = AlifTheme.colors.basic300,
                    )
                })
