/*
 * Wires the requisite confirmation bottom sheet into navigation. invoke spreads a
 * ConfirmRequisiteArg over five query arguments, each encoded by its own nav type, and the two
 * argsFrom overloads rebuild it field by field. The three strings default to "", while items and
 * commissionPosition may be null. Content opens ConfirmRequisiteBottomSheet with only a String
 * result navigator, so the sheet's answer returns to the caller as a result.
 */
package tj.alif.mobi.requisite.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.requisite.presentation.arguments.ConfirmRequisiteArg
import tj.alif.mobi.requisite.presentation.dialogs.ConfirmRequisiteBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object ConfirmRequisiteBottomSheetDestination : RequisiteTypedDestination<ConfirmRequisiteArg> {

    /**
     * A plain class literal is enough here because ConfirmModalCardData is not generic, unlike the
     * card list of the remittance sheet.
     */
    private val itemsNavType = JsonArgsNavType<ConfirmModalCardData>(ConfirmModalCardData::class.java)

    override val baseRoute = "confirm_requisite_bottom_sheet"

    /**
     * All five parameters are in the query, so any of them can be omitted and takes its declared
     * default.
     */
    override val route = "$baseRoute?title={title}&amount={amount}&items={items}&commissionPosition={commissionPosition}&resultAmount={resultAmount}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("items") {
                type = itemsNavType
                nullable = true
                // A route with no items reads back as null, not as an empty object.
                defaultValue = null
            },
            navArgument("commissionPosition") {
                type = DestinationsIntNavType
                nullable = true
                // Because the Int is nullable, "no commission position" stays distinct from
                // position 0.
                defaultValue = null
            },
            navArgument("resultAmount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Passes the fields in the order of the operator's parameters. Swapping title, amount and
     * resultAmount would still compile, since all three are Strings.
     */
    override fun invoke(navArgs: ConfirmRequisiteArg): Direction = with(navArgs) { invoke(title, amount, items, commissionPosition, resultAmount) }

    operator fun invoke(
        title: String = "",
        amount: String = "",
        items: ConfirmModalCardData? = null,
        commissionPosition: Int? = null,
        resultAmount: String = ""
    ): Direction = Direction("$baseRoute?title=${DestinationsStringNavType.serializeValue(title)}&amount=${DestinationsStringNavType.serializeValue(amount)}&items=${itemsNavType.serializeValue(items)}&commissionPosition=${DestinationsIntNavType.serializeValue(commissionPosition)}&resultAmount=${DestinationsStringNavType.serializeValue(resultAmount)}")

    /**
     * For example, a route built by invoke(title = "Transfer", amount = "100") reads back with
     * those two values, resultAmount "", and items and commissionPosition null.
     */
    override fun argsFrom(bundle: Bundle?): ConfirmRequisiteArg = ConfirmRequisiteArg(
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: "",
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            items = itemsNavType.safeGet(bundle, "items"),
            commissionPosition = DestinationsIntNavType.safeGet(bundle, "commissionPosition"),
            resultAmount = DestinationsStringNavType.safeGet(bundle, "resultAmount") ?: ""
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ConfirmRequisiteArg = ConfirmRequisiteArg(
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: "",
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            items = itemsNavType.get(savedStateHandle, "items"),
            commissionPosition = DestinationsIntNavType.get(savedStateHandle, "commissionPosition"),
            resultAmount = DestinationsStringNavType.get(savedStateHandle, "resultAmount") ?: ""
        )

    @Composable
    override fun DestinationScope<ConfirmRequisiteArg>.Content() {
        // The caller must receive the result as a String.
        ConfirmRequisiteBottomSheet(
            resultBackNavigator = resultBackNavigator<String>()
        )
    }
}
