/*
 * Routes to PaymentConditionScreen with a single mandatory argument. invoke writes the full
 * PaymentConditionArgs into the args query value, and either argsFrom reads it back and throws
 * when it is absent. Content passes the screen the navigator only.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionArgs
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP): the merchant
 * condition screen takes the payment it confirms (PaymentConditionArgs) as one JSON argument.
 */
object PaymentConditionScreenDestination : PaymentTypedDestination<PaymentConditionArgs> {

    private val argsNavType = JsonArgsNavType<PaymentConditionArgs>(PaymentConditionArgs::class.java)

    override val baseRoute = "payment_condition_screen"

    override val route = "$baseRoute?args={args}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("args") { type = argsNavType; nullable = false })

    override fun invoke(navArgs: PaymentConditionArgs): Direction =
        Direction("$baseRoute?args=${argsNavType.serializeValue(navArgs)}")

    /**
     * Throws RuntimeException rather than building a substitute object, since PaymentConditionArgs
     * has no fallback here.
     */
    override fun argsFrom(bundle: Bundle?): PaymentConditionArgs =
        argsNavType.safeGet(bundle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!")

    override fun argsFrom(savedStateHandle: SavedStateHandle): PaymentConditionArgs =
        argsNavType.get(savedStateHandle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!")

    @Composable
    override fun DestinationScope<PaymentConditionArgs>.Content() {
        PaymentConditionScreen(navigator = destinationsNavigator)
    }
}
