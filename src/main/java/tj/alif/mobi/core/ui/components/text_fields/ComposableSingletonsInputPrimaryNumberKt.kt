/*
 * Holds two shared composables built once through composableLambdaInstance. The first draws the
 * clear-text-field icon with the theme's basic500 tint. The second stacks five InputPrimaryNumber
 * samples that cover an empty field, plain text, digits, an error response and a success response.
 * Only lambda_1 has a getter; lambda_2 is read through its JvmField.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$InputPrimaryNumberKt` {

    /**
     * Same icon and tint as the clear icon in the amount-input singleton, but it is a separate
     * instance with its own key.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -522864447,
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
     * Every sample passes no-op callbacks, so typing or tapping the label changes nothing. The
     * text shown comes only from the TextFieldValue given to each field.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        -1444432388,
        false,
        @Composable {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty TextFieldValue shows the field with no input, so any label or
                // placeholder state is visible.
                InputPrimaryNumber(
                    textNumber = TextFieldValue(""),
                    onValueChange = {},
                    onInputLabelClick = {},
                    regEx = "Номер телефона или имя"
                )
                // A Spacer has no content of its own, so a 5.dp top padding gives it exactly 5.dp
                // of height. That height is the gap between samples.
                Spacer(modifier = Modifier.padding(top = 5.dp))
                InputPrimaryNumber(
                    textNumber = TextFieldValue("Имя человека"),
                    onValueChange = {},
                    onInputLabelClick = {},
                    regEx = "Номер телефона или имя"
                )
                Spacer(modifier = Modifier.padding(top = 5.dp))
                InputPrimaryNumber(
                    textNumber = TextFieldValue("900000000"),
                    onValueChange = {},
                    onInputLabelClick = {},
                    regEx = "Номер телефона или имя"
                )
                Spacer(modifier = Modifier.padding(top = 5.dp))
                // The isError key is paired with a message that stringResource resolves during
                // composition. The text therefore follows the current resources and locale rather
                // than being fixed here.
                InputPrimaryNumber(
                    textNumber = TextFieldValue("900000000"),
                    onValueChange = {},
                    onInputLabelClick = {},
                    regEx = "Номер телефона или имя",
                    responseData = InputResponseData(
                        key = "isError",
                        message = stringResource(R.string.cards_error_data)
                    )
                )
                Spacer(modifier = Modifier.padding(top = 5.dp))
                // The isSuccess key is paired with a literal message, unlike the error sample
                // above, which uses a resource.
                InputPrimaryNumber(
                    textNumber = TextFieldValue("900000000"),
                    onValueChange = {},
                    onInputLabelClick = {},
                    regEx = "Номер телефона или имя",
                    responseData = InputResponseData(
                        key = "isSuccess",
                        message = "Тестов Т."
                    )
                )
            }
        }
    ) as @Composable () -> Unit

    /**
     * lambda_2 has no matching getter here.
     */
    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}
