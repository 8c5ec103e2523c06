/*
 * Describes the activity-area upload screen as a navigation destination: its route pattern,
 * argument types, building a Direction from arguments, and reading them back from a Bundle or
 * SavedStateHandle. The two ContactData values travel as optional query parameters through a JSON
 * nav type. activityAreaId is a required path segment. Content shows the screen with a recipient
 * for FileSelectBottomSheetResultArg values returned from FileSelectBottomSheetDestination.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area.ActivityAreaFileUploadScreen
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area.ActivityAreaFileUploadScreenNavArgs
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area.FileSelectBottomSheetResultArg
import tj.alif.mobi.main.navigations.JsonArgsNavType

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP): the
 * questionnaire's two contacts (as JSON) and the chosen field of activity.
 */
object ActivityAreaFileUploadScreenDestination : InstallmentTypedDestination<ActivityAreaFileUploadScreenNavArgs> {

    /**
     * One JSON nav type serves both contacts, so they are encoded and decoded the same way.
     */
    private val contactDataNavType = JsonArgsNavType<ContactData>(ContactData::class.java)

    override val baseRoute = "activity_area_file_upload_screen"

    /**
     * The id is a path segment, so a route without it cannot match. The contacts are query
     * parameters and may be left out.
     */
    override val route = "$baseRoute/{activityAreaId}?firstContactData={firstContactData}&secondContactData={secondContactData}"

    /**
     * Each argument is bound by its name, not its place in this list; the names must match the
     * placeholders in route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("firstContactData") {
                type = contactDataNavType
                nullable = true
            },
            navArgument("secondContactData") {
                type = contactDataNavType
                nullable = true
            },
            navArgument("activityAreaId") {
                type = DestinationsIntNavType
                // Non-nullable, so argsFrom treats an absent id as an error rather than a default.
                nullable = false
            }
        )

    /**
     * Unpacks the args object into the three-value invoke, so both paths build the same route.
     */
    override fun invoke(navArgs: ActivityAreaFileUploadScreenNavArgs): Direction =
        with(navArgs) { invoke(firstContactData, secondContactData, activityAreaId) }

    /**
     * Writes the same names as route: the serialized id after activity_area_file_upload_screen/,
     * e.g. 7 for id 7, then each contact's serialized form under its query key.
     */
    operator fun invoke(
        firstContactData: ContactData?,
        secondContactData: ContactData?,
        activityAreaId: Int
    ): Direction = Direction(
        "$baseRoute/${DestinationsIntNavType.serializeValue(activityAreaId)}" +
            "?firstContactData=${contactDataNavType.serializeValue(firstContactData)}" +
            "&secondContactData=${contactDataNavType.serializeValue(secondContactData)}"
    )

    /**
     * An absent contact reads as null, while an absent activityAreaId throws a RuntimeException
     * naming it.
     */
    override fun argsFrom(bundle: Bundle?): ActivityAreaFileUploadScreenNavArgs = ActivityAreaFileUploadScreenNavArgs(
        firstContactData = contactDataNavType.safeGet(bundle, "firstContactData"),
        secondContactData = contactDataNavType.safeGet(bundle, "secondContactData"),
        activityAreaId = DestinationsIntNavType.safeGet(bundle, "activityAreaId")
            ?: throw RuntimeException("'activityAreaId' argument is mandatory, but was not present!")
    )

    /**
     * The same reading as from a Bundle, but from the SavedStateHandle that a view model receives,
     * with the same rules for missing values.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ActivityAreaFileUploadScreenNavArgs = ActivityAreaFileUploadScreenNavArgs(
        firstContactData = contactDataNavType.get(savedStateHandle, "firstContactData"),
        secondContactData = contactDataNavType.get(savedStateHandle, "secondContactData"),
        activityAreaId = DestinationsIntNavType.get(savedStateHandle, "activityAreaId")
            ?: throw RuntimeException("'activityAreaId' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<ActivityAreaFileUploadScreenNavArgs>.Content() {
        // resultRecipient is typed with FileSelectBottomSheetDestination and its result class, so
        // only that sheet's returns reach pathResult.
        ActivityAreaFileUploadScreen(
            navigator = destinationsNavigator,
            pathResult = resultRecipient<FileSelectBottomSheetDestination, FileSelectBottomSheetResultArg>()
        )
    }
}
