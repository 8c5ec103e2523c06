/*
 * Declares the merchants' filter sheet as a bottom-sheet destination with two path segments: a
 * FilterType encoded as JSON, and a selectedId integer. invoke builds the route either from
 * FilterBottomSheetArgs or from the two values. argsFrom rebuilds FilterBottomSheetArgs from a
 * Bundle or SavedStateHandle and throws when either value is absent. Content shows
 * FilterBottomSheet with a back navigator that returns a SelectedFilter.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.data.models.common.FilterType
import tj.alif.mobi.feature.uz.installment.data.models.common.SelectedFilter
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.FilterBottomSheet
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.FilterBottomSheetArgs
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object FilterBottomSheetDestination : InstallmentTypedDestination<FilterBottomSheetArgs> {

    /**
     * FilterType goes through the JSON nav type, so the whole object is serialized into its path
     * segment and decoded by the same instance in argsFrom.
     */
    private val typeNavType = JsonArgsNavType<FilterType>(FilterType::class.java)

    override val baseRoute = "filter_bottom_sheet"

    /**
     * Both values are path segments, so both must be present for a route to match.
     */
    override val route = "$baseRoute/{type}/{selectedId}"

    /**
     * Arguments are bound by name, and these names must equal the placeholders in route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                type = typeNavType
                nullable = true
            },
            navArgument("selectedId") {
                type = DestinationsIntNavType
                nullable = false
            }
        )

    /**
     * Shown as a sheet over the calling screen, not as a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Unpacks the args object into the two-value invoke, so both paths build the same route.
     */
    override fun invoke(navArgs: FilterBottomSheetArgs): Direction = with(navArgs) { invoke(type, selectedId) }

    /**
     * Writes the encoded type, then the serialized id, e.g. selectedId 3 becomes the last segment
     * after the encoded type.
     */
    operator fun invoke(
        type: FilterType,
        selectedId: Int
    ): Direction = Direction("$baseRoute/${typeNavType.serializeValue(type)}/${DestinationsIntNavType.serializeValue(selectedId)}")

    /**
     * Each value throws a RuntimeException naming it when absent from the Bundle.
     */
    override fun argsFrom(bundle: Bundle?): FilterBottomSheetArgs = FilterBottomSheetArgs(
            type = typeNavType.safeGet(bundle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
            selectedId = DestinationsIntNavType.safeGet(bundle, "selectedId") ?: throw RuntimeException("'selectedId' argument is mandatory, but was not present!")
        )

    /**
     * Applies the same rules when reading from a SavedStateHandle, under the same names.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FilterBottomSheetArgs = FilterBottomSheetArgs(
            type = typeNavType.get(savedStateHandle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
            selectedId = DestinationsIntNavType.get(savedStateHandle, "selectedId") ?: throw RuntimeException("'selectedId' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<FilterBottomSheetArgs>.Content() {
        // Only the result navigator is passed from this scope. The back navigator is typed
        // SelectedFilter, which is what the caller's recipient receives.
        FilterBottomSheet(
            resultNavigator = resultBackNavigator<SelectedFilter>()
        )
    }
}
