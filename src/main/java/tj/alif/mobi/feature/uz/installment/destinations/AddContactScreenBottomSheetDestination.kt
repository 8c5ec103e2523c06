/*
 * Declares the add-contact sheet as a bottom-sheet destination with three arguments. position is a
 * required path segment. An optional JSON-encoded ContactData and an isPermissionGranted flag,
 * defaulting to false, are query parameters. invoke turns the values into a route string, argsFrom
 * reads them back from a Bundle or SavedStateHandle, and Content shows the sheet with a back
 * navigator for its result.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.AddContactBottomSheetNavArgs
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.AddContactScreenBottomSheet
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AddContactScreenBottomSheetDestination : InstallmentTypedDestination<AddContactBottomSheetNavArgs> {

    /**
     * This instance both writes contactData in invoke and reads it back in argsFrom, so the
     * encoding and decoding match.
     */
    private val contactDataNavType = JsonArgsNavType<ContactData>(ContactData::class.java)

    override val baseRoute = "add_contact_screen_bottom_sheet"

    /**
     * position is the only path segment; the other two are query parameters, so a route carrying
     * just the position still matches.
     */
    override val route = "$baseRoute/{position}?contactData={contactData}&isPermissionGranted={isPermissionGranted}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("position") {
                type = DestinationsIntNavType
                // Required, with no default, so both argsFrom variants throw when it is absent.
                nullable = false
            },
            navArgument("contactData") {
                type = contactDataNavType
                nullable = true
            },
            navArgument("isPermissionGranted") {
                type = DestinationsBooleanNavType
                nullable = false
                // The default lets routes without the flag match, and argsFrom falls back to false
                // the same way.
                defaultValue = false
            }
        )

    /**
     * DestinationStyleBottomSheet makes the host show this destination as a sheet over the current
     * screen instead of a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Unpacks the args object into the three-value invoke, so both paths build the same route
     * string.
     */
    override fun invoke(navArgs: AddContactBottomSheetNavArgs): Direction = with(navArgs) { invoke(position, contactData, isPermissionGranted) }

    /**
     * The flag defaults to false here too, so invoke(0, null) still writes isPermissionGranted
     * with the serialized false into the route.
     */
    operator fun invoke(
        position: Int,
        contactData: ContactData?,
        isPermissionGranted: Boolean = false
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(position)}?contactData=${contactDataNavType.serializeValue(contactData)}&isPermissionGranted=${DestinationsBooleanNavType.serializeValue(isPermissionGranted)}")

    /**
     * A missing position throws, a missing contact becomes null, and a missing flag becomes false.
     */
    override fun argsFrom(bundle: Bundle?): AddContactBottomSheetNavArgs = AddContactBottomSheetNavArgs(
            position = DestinationsIntNavType.safeGet(bundle, "position") ?: throw RuntimeException("'position' argument is mandatory, but was not present!"),
            contactData = contactDataNavType.safeGet(bundle, "contactData"),
            isPermissionGranted = DestinationsBooleanNavType.safeGet(bundle, "isPermissionGranted") ?: false
        )

    /**
     * Applies the same rules when reading from a SavedStateHandle, under the same argument names.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): AddContactBottomSheetNavArgs = AddContactBottomSheetNavArgs(
            position = DestinationsIntNavType.get(savedStateHandle, "position") ?: throw RuntimeException("'position' argument is mandatory, but was not present!"),
            contactData = contactDataNavType.get(savedStateHandle, "contactData"),
            isPermissionGranted = DestinationsBooleanNavType.get(savedStateHandle, "isPermissionGranted") ?: false
        )

    @Composable
    override fun DestinationScope<AddContactBottomSheetNavArgs>.Content() {
        // resultBackNavigator is typed with AddContactBottomSheetNavArgs, so that is the type a
        // caller's recipient for this destination receives.
        AddContactScreenBottomSheet(
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<AddContactBottomSheetNavArgs>()
        )
    }
}
