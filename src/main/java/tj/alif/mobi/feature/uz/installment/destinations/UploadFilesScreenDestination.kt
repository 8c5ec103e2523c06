/*
 * Routes to the upload screen with an UploadType and a list of installment requirements, both
 * optional query parameters. When either is absent, the route falls back to ID_CARD or an empty
 * list. invoke and both argsFrom overloads repeat those defaults, so every read path yields the
 * same values. The screen itself receives only the navigator.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile.UpLoadFilesArg
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile.UploadFilesScreen
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object UploadFilesScreenDestination : InstallmentTypedDestination<UpLoadFilesArg> {

    /**
     * A plain class literal suffices for the non-generic UploadType.
     */
    private val typeNavType = JsonArgsNavType<UploadType>(UploadType::class.java)

    /**
     * The TypeToken keeps the list's element type at runtime, so entries read back as
     * InstallmentRequirementsData.
     */
    private val requirementsNavType = JsonArgsNavType<ArrayList<InstallmentRequirementsData>>(object : TypeToken<ArrayList<InstallmentRequirementsData>>() {}.type)

    override val baseRoute = "upload_files_screen"

    /**
     * Both arguments are in the query string, so the bare route with neither parameter still
     * matches and takes the defaults.
     */
    override val route = "$baseRoute?type={type}&requirements={requirements}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                type = typeNavType
                nullable = true
                // This default, the default in invoke and the elvis fallback in both argsFrom
                // overloads must stay equal. Otherwise a route without type would read differently
                // depending on the path.
                defaultValue = UploadType.ID_CARD
            },
            navArgument("requirements") {
                type = requirementsNavType
                nullable = true
                // The same three-way agreement applies to the empty requirements list.
                defaultValue = arrayListOf<InstallmentRequirementsData>()
            }
        )

    override fun invoke(navArgs: UpLoadFilesArg): Direction = with(navArgs) { invoke(type, requirements) }

    /**
     * Calling invoke() with no arguments yields a route that still writes ID_CARD and an empty
     * list explicitly into the query string.
     */
    operator fun invoke(
        type: UploadType = UploadType.ID_CARD,
        requirements: ArrayList<InstallmentRequirementsData> = arrayListOf()
    ): Direction = Direction("$baseRoute?type=${typeNavType.serializeValue(type)}&requirements=${requirementsNavType.serializeValue(requirements)}")

    /**
     * safeGet yields null for a null bundle or a missing key, and the same defaults replace it, so
     * absence alone does not throw.
     */
    override fun argsFrom(bundle: Bundle?): UpLoadFilesArg = UpLoadFilesArg(
            type = typeNavType.safeGet(bundle, "type") ?: UploadType.ID_CARD,
            requirements = requirementsNavType.safeGet(bundle, "requirements") ?: arrayListOf()
        )

    /**
     * Same fallbacks for a SavedStateHandle; the keys must match those declared in arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): UpLoadFilesArg = UpLoadFilesArg(
            type = typeNavType.get(savedStateHandle, "type") ?: UploadType.ID_CARD,
            requirements = requirementsNavType.get(savedStateHandle, "requirements") ?: arrayListOf()
        )

    @Composable
    override fun DestinationScope<UpLoadFilesArg>.Content() {
        // Neither the type nor the requirements is passed in this call; only the navigator is.
        UploadFilesScreen(
            navigator = destinationsNavigator
        )
    }
}
