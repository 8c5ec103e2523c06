/*
 * Declares the prefix picker bottom sheet destination, which takes a list of prefixes and the
 * currently selected prefix as two required path segments. The list travels as JSON. invoke
 * serializes both values in route order, and argsFrom throws if either one is missing. The sheet
 * sends the chosen prefix back as a String, which PaymentScreenDestination receives through its
 * prefix result recipient.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.presentation.bottomsheet.PrefixBottomSheet
import tj.alif.mobi.uz.payment.presentation.bottomsheet.PrefixBottomSheetArgs

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PrefixBottomSheetDestination : PaymentTypedDestination<PrefixBottomSheetArgs> {

    /**
     * The TypeToken keeps the String element type of the list at runtime, which a class literal
     * for ArrayList would lose.
     */
    private val prefixNavType = JsonArgsNavType<ArrayList<String>>(object : TypeToken<ArrayList<String>>() {}.type)

    override val baseRoute = "prefix_bottom_sheet"

    /**
     * Both values are path segments with no defaults, so every Direction must supply both.
     */
    override val route = "$baseRoute/{prefix}/{selectedPrefix}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("prefix") {
                type = prefixNavType
                nullable = true
            },
            navArgument("selectedPrefix") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: PrefixBottomSheetArgs): Direction = with(navArgs) { invoke(prefix, selectedPrefix) }

    /**
     * For example, invoke(arrayListOf("A", "B"), "A") gives prefix_bottom_sheet/<serialized
     * list>/A.
     */
    operator fun invoke(
        prefix: ArrayList<String>,
        selectedPrefix: String
    ): Direction = Direction("$baseRoute/${prefixNavType.serializeValue(prefix)}/${DestinationsStringNavType.serializeValue(selectedPrefix)}")

    /**
     * Throws a RuntimeException naming the key if either argument reads back as null.
     */
    override fun argsFrom(bundle: Bundle?): PrefixBottomSheetArgs = PrefixBottomSheetArgs(
            prefix = prefixNavType.safeGet(bundle, "prefix") ?: throw RuntimeException("'prefix' argument is mandatory, but was not present!"),
            selectedPrefix = DestinationsStringNavType.safeGet(bundle, "selectedPrefix") ?: throw RuntimeException("'selectedPrefix' argument is mandatory, but was not present!")
        )

    /**
     * Reads the same keys from a SavedStateHandle and follows the same throwing rule as the Bundle
     * overload.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PrefixBottomSheetArgs = PrefixBottomSheetArgs(
            prefix = prefixNavType.get(savedStateHandle, "prefix") ?: throw RuntimeException("'prefix' argument is mandatory, but was not present!"),
            selectedPrefix = DestinationsStringNavType.get(savedStateHandle, "selectedPrefix") ?: throw RuntimeException("'selectedPrefix' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<PrefixBottomSheetArgs>.Content() {
        // The String sent through this navigator is what PaymentScreenDestination's prefix
        // recipient receives.
        PrefixBottomSheet(
            resultNavigator = resultBackNavigator<String>()
        )
    }
}
