/*
 * Describes the BML condition screen, whose six arguments are all optional query parameters.
 * NoBillingPayload, CardData and ConditionType go through their own JsonArgsNavType instances, and
 * three strings default to empty. invoke writes every parameter in the order of route. The
 * argsFrom overloads rebuild ConditionsArgs with the same defaults, and Content renders
 * BmlConditionScreen with the navigator. Each default is repeated in arguments, invoke and both
 * argsFrom, and all copies must stay equal.
 */
package tj.alif.mobi.showqr.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.invoice.ConditionType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.showqr.presentation.screens.bml.BmlConditionScreen
import tj.alif.mobi.showqr.presentation.screens.bml.ConditionsArgs

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object BmlConditionScreenDestination : ShowqrTypedDestination<ConditionsArgs> {

    /**
     * There is one instance per object type, shared by arguments, invoke and argsFrom, so writing
     * and reading use the same conversion.
     */
    private val noBillingPayloadNavType = JsonArgsNavType<NoBillingPayload>(NoBillingPayload::class.java)

    private val selectedMethodNavType = JsonArgsNavType<CardData>(CardData::class.java)

    private val conditionTypeNavType = JsonArgsNavType<ConditionType>(ConditionType::class.java)

    override val baseRoute = "bml_condition_screen"

    /**
     * Every argument is a query parameter, so a route that leaves one out still matches and the
     * missing value takes its default.
     */
    override val route = "$baseRoute?noBillingPayload={noBillingPayload}&amount={amount}&selectedMethod={selectedMethod}&storeId={storeId}&conditionType={conditionType}&invoiceID={invoiceID}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("noBillingPayload") {
                type = noBillingPayloadNavType
                nullable = true
                // A null payload is allowed and is the default, so argsFrom returns null rather
                // than throwing.
                defaultValue = null
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("selectedMethod") {
                type = selectedMethodNavType
                nullable = true
                defaultValue = null
            },
            navArgument("storeId") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("conditionType") {
                type = conditionTypeNavType
                nullable = true
                // This argument is nullable in the graph yet defaults to ConditionType.BML.
                // argsFrom also maps a null read back to BML, so ConditionsArgs always gets a
                // value.
                defaultValue = ConditionType.BML
            },
            navArgument("invoiceID") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override fun invoke(navArgs: ConditionsArgs): Direction = with(navArgs) { invoke(noBillingPayload, amount, selectedMethod, storeId, conditionType, invoiceID) }

    /**
     * For example, invoke(amount = "100", storeId = "7") puts 100 and 7 into the amount and
     * storeId parameters. Every other slot holds its serialized default.
     */
    operator fun invoke(
        noBillingPayload: NoBillingPayload? = null,
        amount: String = "",
        selectedMethod: CardData? = null,
        storeId: String = "",
        conditionType: ConditionType = ConditionType.BML,
        invoiceID: String = ""
    ): Direction = Direction("$baseRoute?noBillingPayload=${noBillingPayloadNavType.serializeValue(noBillingPayload)}&amount=${DestinationsStringNavType.serializeValue(amount)}&selectedMethod=${selectedMethodNavType.serializeValue(selectedMethod)}&storeId=${DestinationsStringNavType.serializeValue(storeId)}&conditionType=${conditionTypeNavType.serializeValue(conditionType)}&invoiceID=${DestinationsStringNavType.serializeValue(invoiceID)}")

    /**
     * No key here throws. A key absent from the bundle yields null for the two objects and the
     * declared default for the rest.
     */
    override fun argsFrom(bundle: Bundle?): ConditionsArgs = ConditionsArgs(
            noBillingPayload = noBillingPayloadNavType.safeGet(bundle, "noBillingPayload"),
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            selectedMethod = selectedMethodNavType.safeGet(bundle, "selectedMethod"),
            storeId = DestinationsStringNavType.safeGet(bundle, "storeId") ?: "",
            conditionType = conditionTypeNavType.safeGet(bundle, "conditionType") ?: ConditionType.BML,
            invoiceID = DestinationsStringNavType.safeGet(bundle, "invoiceID") ?: ""
        )

    /**
     * Applies the same fallbacks as the Bundle overload, for callers that hold a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ConditionsArgs = ConditionsArgs(
            noBillingPayload = noBillingPayloadNavType.get(savedStateHandle, "noBillingPayload"),
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            selectedMethod = selectedMethodNavType.get(savedStateHandle, "selectedMethod"),
            storeId = DestinationsStringNavType.get(savedStateHandle, "storeId") ?: "",
            conditionType = conditionTypeNavType.get(savedStateHandle, "conditionType") ?: ConditionType.BML,
            invoiceID = DestinationsStringNavType.get(savedStateHandle, "invoiceID") ?: ""
        )

    @Composable
    override fun DestinationScope<ConditionsArgs>.Content() {
        // Only the navigator is passed; this call does not forward the parsed ConditionsArgs.
        BmlConditionScreen(
            navigator = destinationsNavigator
        )
    }
}
