/*
 * Holds three composable lambdas, each built once through composableLambdaInstance with a fixed
 * key and tracked = false, so the same instance is reused on every recomposition instead of being
 * recreated. Two of them draw the same green check icon. The third lays out two
 * OrderSalomTextField states one above the other on the theme background. The fields are var, so
 * assigning a new lambda changes what every later reader and getter returns.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * Стабильные composable-лямбды экрана OrderSalomScreen, создаваемые один раз
 * и переиспользуемые при рекомпозиции.
 */
object `ComposableSingletons$OrderSalomScreenKt` {
    /**
     * Иконка зелёной галочки.
     */
    @JvmField
    var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 458296905,
        tracked = false,
        block = @Composable {
            // Color.Unspecified leaves the drawable's own colours untouched rather than tinting
            // the icon.
            Icon(
                painter = painterResource(R.drawable.ic_check_green),
                contentDescription = "",
                tint = Color.Unspecified,
            )
        },
    ) as (Composer, Int) -> Unit

    /**
     * Иконка зелёной галочки.
     */
    @JvmField
    var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1632444222,
        tracked = false,
        block = @Composable {
            // The body matches lambda_1, but the different key makes composition treat it as a
            // separate group.
            Icon(
                painter = painterResource(R.drawable.ic_check_green),
                contentDescription = "",
                tint = Color.Unspecified,
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Колонка с двумя полями OrderSalomTextField: пустым и заполненным.
     */
    @JvmField
    var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 481058344,
        tracked = false,
        block = @Composable {
            // Fills the available space, paints the theme background and keeps 20.dp of padding on
            // the left and right, with children stacked from the top-left.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AlifTheme.colors.background)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(50.dp))
                // A null phone with isEditing = true shows the empty field while it is being
                // edited.
                OrderSalomTextField(
                    phone = null,
                    isEditing = true,
                    onPhoneChange = {},
                )
                // The 50.dp gap separates the two field states visually.
                Spacer(modifier = Modifier.height(50.dp))
                // A filled value with isEditing = false shows the field's non-editing state.
                OrderSalomTextField(
                    phone = "Rustam",
                    isEditing = false,
                    onPhoneChange = {},
                )
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * Reads the field on each call, so a reassignment of lambda_1 is seen here.
     */
    internal fun getLambda_1(): (Composer, Int) -> Unit = lambda_1

    internal fun getLambda_2(): (Composer, Int) -> Unit = lambda_2
}
