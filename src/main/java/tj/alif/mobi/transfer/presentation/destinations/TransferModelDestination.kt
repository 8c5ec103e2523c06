package tj.alif.mobi.transfer.presentation.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP): a destination whose
 * navigation arguments are one model, carried in the route as JSON under "args"; a missing value reads as
 * [empty].
 */
abstract class TransferModelDestination<T : Any>(
    type: Class<T>,
    override val baseRoute: String,
    private val empty: () -> T
) : TransferTypedDestination<T> {

    private val navType = JsonArgsNavType<T>(type)

    override val route get() = "$baseRoute?args={args}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("args") { type = navType; nullable = true; defaultValue = null })

    override fun invoke(navArgs: T): Direction = Direction("$baseRoute?args=${navType.serializeValue(navArgs)}")

    override fun argsFrom(bundle: Bundle?): T = bundle?.let { navType.safeGet(it, "args") } ?: empty()

    override fun argsFrom(savedStateHandle: SavedStateHandle): T = navType.get(savedStateHandle, "args") ?: empty()
}
