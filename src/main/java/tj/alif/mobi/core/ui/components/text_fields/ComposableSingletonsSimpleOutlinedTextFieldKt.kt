/*
 * Holds one shared composable with the same type as BasicTextField's decorationBox parameter. It
 * just renders the inner text field it is given, adding no border, label or padding.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$SimpleOutlinedTextFieldKt` {

    /**
     * Calling innerTextField is what draws the editable text. A decoration lambda that omits this
     * call would show no input.
     */
    @JvmField
    val lambda_1: @Composable (@Composable () -> Unit) -> Unit =
        composableLambdaInstance(
            -310192753,
            false,
            @Composable { innerTextField: @Composable () -> Unit ->
                innerTextField()
            }
        ) as @Composable (@Composable () -> Unit) -> Unit

    internal fun getLambda_1(): @Composable (@Composable () -> Unit) -> Unit = lambda_1
}
