/*
 * Carries a LimitRequisiteArg of three limit texts and a progress float through a
 * limit_requisite_bottom_sheet route. invoke writes all four fields straight into a Direction, and
 * the argsFrom overloads rebuild the argument with "" or 0f for anything missing. Content opens
 * LimitRequisiteBottomSheet with only the navigator.
 */
package tj.alif.mobi.requisite.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.requisite.presentation.arguments.LimitRequisiteArg
import tj.alif.mobi.requisite.presentation.dialogs.LimitRequisiteBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP); its view
 * model reads the limit shown as LimitRequisiteArg.
 */
object LimitRequisiteBottomSheetDestination : RequisiteTypedDestination<LimitRequisiteArg> {

    override val baseRoute = "limit_requisite_bottom_sheet"

    /**
     * Every value is a query parameter, so a bare route opens the sheet with empty texts and zero
     * progress.
     */
    override val route = "$baseRoute?fullLimit={fullLimit}&spentLimit={spentLimit}&leftLimit={leftLimit}&progress={progress}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("fullLimit") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("spentLimit") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("leftLimit") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("progress") { type = DestinationsFloatNavType; defaultValue = 0f }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * This is the only route builder; there is no separate operator overload. For example,
     * LimitRequisiteArg("1000", "250", "750", 0.25f) becomes a route with those four values, and
     * argsFrom turns them back into the same four fields.
     */
    override fun invoke(navArgs: LimitRequisiteArg): Direction = with(navArgs) {
        Direction("$baseRoute?fullLimit=${DestinationsStringNavType.serializeValue(fullLimit)}&spentLimit=${DestinationsStringNavType.serializeValue(spentLimit)}&leftLimit=${DestinationsStringNavType.serializeValue(leftLimit)}&progress=${DestinationsFloatNavType.serializeValue(progress)}")
    }

    override fun argsFrom(bundle: Bundle?): LimitRequisiteArg = LimitRequisiteArg(
        fullLimit = DestinationsStringNavType.safeGet(bundle, "fullLimit") ?: "",
        spentLimit = DestinationsStringNavType.safeGet(bundle, "spentLimit") ?: "",
        leftLimit = DestinationsStringNavType.safeGet(bundle, "leftLimit") ?: "",
        progress = DestinationsFloatNavType.safeGet(bundle, "progress") ?: 0f
    )

    /**
     * Uses the same fallbacks as the Bundle overload, for a view model that reads the arguments
     * from its state handle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): LimitRequisiteArg = LimitRequisiteArg(
        fullLimit = DestinationsStringNavType.get(savedStateHandle, "fullLimit") ?: "",
        spentLimit = DestinationsStringNavType.get(savedStateHandle, "spentLimit") ?: "",
        leftLimit = DestinationsStringNavType.get(savedStateHandle, "leftLimit") ?: "",
        progress = DestinationsFloatNavType.get(savedStateHandle, "progress") ?: 0f
    )

    @Composable
    override fun DestinationScope<LimitRequisiteArg>.Content() {
        LimitRequisiteBottomSheet(
            navController = destinationsNavigator
        )
    }
}
