/*
 * Holds two shared composables built once through composableLambdaInstance. lambda_2 is an
 * IconButton whose content is lambda_1, a list icon tinted basic500. Both are exposed through
 * getters.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$PrimaryInputKt` {

    @JvmField
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(1417343736, false, @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_show_list_burger),
            contentDescription = null,
            tint = AlifTheme.colors.basic500
        )
    }) as @Composable () -> Unit

    /**
     * The button reads lambda_1 as its content instead of building a new icon lambda, so both
     * share one instance. offset moves the drawn button 20.dp to the right without changing the
     * space it takes in layout.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = composableLambdaInstance(-553092004, false, @Composable {
        IconButton(
            onClick = {},
            modifier = Modifier.offset(x = 20.dp),
            content = lambda_1
        )
    }) as @Composable () -> Unit

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1

    internal fun getLambda_2(): @Composable () -> Unit = lambda_2
}
