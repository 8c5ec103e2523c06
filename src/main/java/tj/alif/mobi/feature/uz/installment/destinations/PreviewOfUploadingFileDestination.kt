/*
 * Routes to the preview of an upload for one UploadType, carried as a single path segment.
 * typeNavType turns the type into route text and back again. Both argsFrom overloads throw when
 * the type is missing. The type is then passed to PreviewOfUploadingFile together with the
 * navigator.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile.PreviewOfUploadingFile
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PreviewOfUploadingFileDestination : InstallmentTypedDestination<PreviewOfUploadingFileDestination.NavArgs> {

    data class NavArgs(
        val type: UploadType
    )

    /**
     * UploadType is not generic, so its class literal is enough here, unlike the list types
     * elsewhere that need a TypeToken.
     */
    private val typeNavType = JsonArgsNavType<UploadType>(UploadType::class.java)

    override val baseRoute = "preview_of_uploading_file"

    /**
     * type is a path segment, so a route must carry it in order to match.
     */
    override val route = "$baseRoute/{type}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                type = typeNavType
                nullable = true
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(type) }

    operator fun invoke(
        type: UploadType
    ): Direction = Direction("$baseRoute/${typeNavType.serializeValue(type)}")

    /**
     * Although the argument is declared nullable, a missing or null value throws here, so every
     * Direction must carry a type.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            type = typeNavType.safeGet(bundle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            type = typeNavType.get(savedStateHandle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The type comes from the scope's navArgs and is passed on as is.
        PreviewOfUploadingFile(
            navigator = destinationsNavigator,
            type = navArgs.type
        )
    }
}
