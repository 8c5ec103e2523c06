/*
 * Declares the file-picking sheet as a bottom-sheet destination with one required boolean,
 * allowPdf, carried as its only path segment. The nested NavArgs holds that flag. invoke writes
 * the flag into the route, and argsFrom reads it back and throws if it is absent. Content passes
 * it to FileSelectBottomSheet together with a back navigator. That navigator's
 * FileSelectBottomSheetResultArg result is the type ActivityAreaFileUploadScreenDestination's
 * recipient listens for.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area.FileSelectBottomSheet
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area.FileSelectBottomSheetResultArg

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object FileSelectBottomSheetDestination : InstallmentTypedDestination<FileSelectBottomSheetDestination.NavArgs> {

    /**
     * Only the flag travels. Content hands it to the sheet straight from navArgs.
     */
    data class NavArgs(
        val allowPdf: Boolean
    )

    override val baseRoute = "file_select_bottom_sheet"

    /**
     * With the flag in the path, a route without it does not match this destination.
     */
    override val route = "$baseRoute/{allowPdf}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("allowPdf") {
                type = DestinationsBooleanNavType
                nullable = false
            }
        )

    /**
     * Shown as a sheet over the calling screen, not as a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(allowPdf) }

    /**
     * e.g. invoke(true) gives file_select_bottom_sheet/ followed by the serialized true.
     */
    operator fun invoke(
        allowPdf: Boolean
    ): Direction = Direction("$baseRoute/${DestinationsBooleanNavType.serializeValue(allowPdf)}")

    /**
     * allowPdf has no default, so a bundle without it throws here instead of assuming a value.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            allowPdf = DestinationsBooleanNavType.safeGet(bundle, "allowPdf") ?: throw RuntimeException("'allowPdf' argument is mandatory, but was not present!")
        )

    /**
     * Applies the same rule when reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            allowPdf = DestinationsBooleanNavType.get(savedStateHandle, "allowPdf") ?: throw RuntimeException("'allowPdf' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The sheet gets the flag as a plain parameter, and its result goes back through the typed
        // back navigator.
        FileSelectBottomSheet(
            allowPdf = navArgs.allowPdf,
            resultNavigator = resultBackNavigator<FileSelectBottomSheetResultArg>()
        )
    }
}
