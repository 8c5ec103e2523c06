/*
 * Holds two shared composables built once through composableLambdaInstance. The first draws the
 * clear-text-field icon. The second renders one InputPrimarySum sample in an error state with
 * no-op callbacks. Only lambda_1 is exposed through a getter.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$InputPrimarySumKt` {

    @JvmField
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -290158762,
        false,
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_clear_text_field),
                contentDescription = null,
                tint = AlifTheme.colors.basic500
            )
        }
    ) as @Composable () -> Unit

    /**
     * The sample amount is passed with a trailing space exactly as written. brutto is an empty
     * string, and the isError response carries a literal message, so the error appearance can be
     * checked without real data.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        33102750,
        false,
        @Composable {
            InputPrimarySum(
                textSum = "123423 ",
                onSumChange = {},
                responseData = InputResponseData(
                    message = "Ошибка введите меньше сумму",
                    key = "isError"
                ),
                onSumRemove = {},
                title = "Сумма",
                brutto = "",
                onImageError = {},
            )
        }
    ) as @Composable () -> Unit

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}
