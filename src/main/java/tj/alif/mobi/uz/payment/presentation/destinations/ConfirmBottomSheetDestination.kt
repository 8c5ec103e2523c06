/*
 * Describes a bottom-sheet navigation destination that carries a payment confirmation as 26 route
 * query arguments and shows ConfirmBottomSheet with a Boolean result channel back to the opener. A
 * caller passes either a PaymentConfirmModel or the separate values to invoke, which serializes
 * each value into a concrete route string. On arrival, the arguments list tells the navigation
 * library how to parse each value, and the two argsFrom methods rebuild the model from a Bundle or
 * a SavedStateHandle. The route template, the arguments list, the keys invoke writes and the keys
 * both argsFrom methods read must all use the same names and nav types.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.uz.payment.data.model.PaymentConfirmModel
import tj.alif.mobi.uz.payment.presentation.bottomsheet.ConfirmBottomSheet
import tj.alif.mobi.uz.payment.presentation.navtype.operationTypeEnumNavType
import tj.alif.mobi.uz.payment.presentation.navtype.paymentConfirmationDataArrayListNavType
import tj.alif.mobi.uz.payment.presentation.navtype.transactionStatusEnumNavType

/**
 * A singleton, so one route and one argument set serve every navigation to the confirm sheet. The
 * type argument ties the model-taking invoke and both argsFrom methods to PaymentConfirmModel.
 */
object ConfirmBottomSheetDestination : PaymentTypedDestination<PaymentConfirmModel> {

    /**
     * Shared prefix of both the route template and every Direction that invoke builds, so changing
     * it changes the registered route and the built routes together.
     */
    override val baseRoute = "confirm_bottom_sheet"
    /**
     * Template with one {name} placeholder per argument, all in the query part after '?'. Each
     * placeholder name must equal a navArgument name below and a key written by invoke, spelled
     * exactly, including case.
     */
    override val route = "$baseRoute?account={account}" +
        "&sourceAccountId={sourceAccountId}" +
        "&amount={amount}" +
        "&commission={commission}" +
        "&convertedAmount={convertedAmount}" +
        "&withdrawalAmount={withdrawalAmount}" +
        "&currency={currency}" +
        "&paymentMethod={paymentMethod}" +
        "&sample={sample}" +
        "&title={title}" +
        "&serviceId={serviceId}" +
        "&operationType={operationType}" +
        "&status={status}" +
        "&data={data}" +
        "&desc={desc}" +
        "&amountFormatted={amountFormatted}" +
        "&owner={owner}" +
        "&img={img}" +
        "&destAddressMethod={destAddressMethod}" +
        "&payeeAccountName={payeeAccountName}" +
        "&destCardProfile={destCardProfile}" +
        "&cashBackRate={cashBackRate}" +
        "&providerCurrency={providerCurrency}" +
        "&cashbackAmount={cashbackAmount}" +
        "&isOnlyRate={isOnlyRate}" +
        "&isTjCashback={isTjCashback}"

    /**
     * The getter builds a new list on each access. Every entry except isOnlyRate and isTjCashback
     * is left non-nullable, and argsFrom throws when any of those 24 reads back null. serviceId is
     * typed Int. operationType, status and data use custom nav types, which must be able to parse
     * the text their serializeValue wrote in invoke.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("account") { type = DestinationsStringNavType },
            navArgument("sourceAccountId") {
                // Carried as text rather than a number, so it must go through
                // DestinationsStringNavType here, in invoke and in both argsFrom methods.
                type = DestinationsStringNavType
            },
            navArgument("amount") { type = DestinationsStringNavType },
            navArgument("commission") { type = DestinationsStringNavType },
            navArgument("convertedAmount") { type = DestinationsStringNavType },
            navArgument("withdrawalAmount") { type = DestinationsStringNavType },
            navArgument("currency") { type = DestinationsStringNavType },
            navArgument("paymentMethod") { type = DestinationsStringNavType },
            navArgument("sample") { type = DestinationsStringNavType },
            navArgument("title") { type = DestinationsStringNavType },
            navArgument("serviceId") { type = DestinationsIntNavType },
            navArgument("operationType") { type = operationTypeEnumNavType },
            navArgument("status") { type = transactionStatusEnumNavType },
            navArgument("data") { type = paymentConfirmationDataArrayListNavType },
            navArgument("desc") { type = DestinationsStringNavType },
            navArgument("amountFormatted") { type = DestinationsStringNavType },
            navArgument("owner") { type = DestinationsStringNavType },
            navArgument("img") { type = DestinationsStringNavType },
            navArgument("destAddressMethod") {
                // Like the other string entries split over several lines, this one is typed the
                // same way as the one-line entries.
                type = DestinationsStringNavType
            },
            navArgument("payeeAccountName") {
                type = DestinationsStringNavType
            },
            navArgument("destCardProfile") {
                type = DestinationsStringNavType
            },
            navArgument("cashBackRate") {
                // cashBackRate and cashbackAmount differ in the case of 'B' as well as in the word
                // after it. Bundle keys and route placeholders are case-sensitive, so each
                // spelling must be kept exactly as written in the route, invoke and argsFrom.
                type = DestinationsStringNavType
            },
            navArgument("providerCurrency") {
                // A key separate from currency. Both are required strings, so a caller must supply
                // a value for each even when the two are alike.
                type = DestinationsStringNavType
            },
            navArgument("cashbackAmount") {
                type = DestinationsStringNavType
            },
            navArgument("isOnlyRate") {
                // The Boolean flags are the only arguments declared nullable. This matches the
                // Boolean? parameters of invoke and the model fields that argsFrom fills without a
                // null check.
                type = DestinationsBooleanNavType
                nullable = true
            },
            navArgument("isTjCashback") {
                // Same rule as isOnlyRate: a null value is allowed and is passed through by
                // argsFrom instead of throwing.
                type = DestinationsBooleanNavType
                nullable = true
            },
        )

    /**
     * Presents the content as a bottom sheet rather than a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<PaymentConfirmModel>.Content() {
        // Lets ConfirmBottomSheet navigate back while handing a Boolean to the destination that
        // opened it. The Boolean type must match the result type the opener listens for, or the
        // result is not delivered to it.
        val navigator: ResultBackNavigator<Boolean> = resultBackNavigator()
        // No route argument is passed to ConfirmBottomSheet in this call; only the navigator is
        // handed over.
        ConfirmBottomSheet(navigator = navigator)
    }

    /**
     * Maps the model to the full-parameter invoke, one field to the parameter with the same name.
     * Adding a field means extending the model, this call, the route, the arguments list, the
     * other invoke and both argsFrom methods.
     */
    override fun invoke(navArgs: PaymentConfirmModel): Direction =
        invoke(
            account = navArgs.account,
            sourceAccountId = navArgs.sourceAccountId,
            amount = navArgs.amount,
            commission = navArgs.commission,
            convertedAmount = navArgs.convertedAmount,
            withdrawalAmount = navArgs.withdrawalAmount,
            currency = navArgs.currency,
            paymentMethod = navArgs.paymentMethod,
            sample = navArgs.sample,
            title = navArgs.title,
            serviceId = navArgs.serviceId,
            operationType = navArgs.operationType,
            status = navArgs.status,
            data = navArgs.data,
            desc = navArgs.desc,
            amountFormatted = navArgs.amountFormatted,
            owner = navArgs.owner,
            img = navArgs.img,
            destAddressMethod = navArgs.destAddressMethod,
            payeeAccountName = navArgs.payeeAccountName,
            destCardProfile = navArgs.destCardProfile,
            cashBackRate = navArgs.cashBackRate,
            providerCurrency = navArgs.providerCurrency,
            cashbackAmount = navArgs.cashbackAmount,
            isOnlyRate = navArgs.isOnlyRate,
            isTjCashback = navArgs.isTjCashback,
        )

    /**
     * Builds the concrete route from separate values. Because the 24 required parameters have
     * non-null types, a caller cannot omit one, though an empty string is still accepted. Only
     * isOnlyRate and isTjCashback may be null.
     */
    operator fun invoke(
        account: String,
        sourceAccountId: String,
        amount: String,
        commission: String,
        convertedAmount: String,
        withdrawalAmount: String,
        currency: String,
        paymentMethod: String,
        sample: String,
        title: String,
        serviceId: Int,
        operationType: OperationType,
        status: TransactionStatus,
        data: ArrayList<PaymentConfirmationData>,
        desc: String,
        amountFormatted: String,
        owner: String,
        img: String,
        destAddressMethod: String,
        payeeAccountName: String,
        destCardProfile: String,
        cashBackRate: String,
        providerCurrency: String,
        cashbackAmount: String,
        isOnlyRate: Boolean?,
        isTjCashback: Boolean?,
    ): Direction {
        // Each value goes through the serializeValue of the nav type that the arguments list
        // declares for its key, so parsing on arrival uses the matching type. String values are
        // serialized with their key name; the Int, enum, list and Boolean values are serialized
        // without it. For example, serviceId = 42 appends '&serviceId=' plus
        // DestinationsIntNavType's text for 42 right after the title pair.
        return Direction(
            "$baseRoute?" +
                "account=${DestinationsStringNavType.serializeValue("account", account)}" +
                "&sourceAccountId=${DestinationsStringNavType.serializeValue(
                    "sourceAccountId",
                    sourceAccountId,
                )}" +
                "&amount=${DestinationsStringNavType.serializeValue("amount", amount)}" +
                "&commission=${DestinationsStringNavType.serializeValue("commission", commission)}" +
                "&convertedAmount=${DestinationsStringNavType.serializeValue(
                    "convertedAmount",
                    convertedAmount,
                )}" +
                "&withdrawalAmount=${DestinationsStringNavType.serializeValue(
                    "withdrawalAmount",
                    withdrawalAmount,
                )}" +
                "&currency=${DestinationsStringNavType.serializeValue("currency", currency)}" +
                "&paymentMethod=${DestinationsStringNavType.serializeValue(
                    "paymentMethod",
                    paymentMethod,
                )}" +
                "&sample=${DestinationsStringNavType.serializeValue("sample", sample)}" +
                "&title=${DestinationsStringNavType.serializeValue("title", title)}" +
                "&serviceId=${DestinationsIntNavType.serializeValue(serviceId)}" +
                "&operationType=${operationTypeEnumNavType.serializeValue(operationType)}" +
                "&status=${transactionStatusEnumNavType.serializeValue(status)}" +
                "&data=${paymentConfirmationDataArrayListNavType.serializeValue(data)}" +
                "&desc=${DestinationsStringNavType.serializeValue("desc", desc)}" +
                "&amountFormatted=${DestinationsStringNavType.serializeValue(
                    "amountFormatted",
                    amountFormatted,
                )}" +
                "&owner=${DestinationsStringNavType.serializeValue("owner", owner)}" +
                "&img=${DestinationsStringNavType.serializeValue("img", img)}" +
                "&destAddressMethod=${DestinationsStringNavType.serializeValue(
                    "destAddressMethod",
                    destAddressMethod,
                )}" +
                "&payeeAccountName=${DestinationsStringNavType.serializeValue(
                    "payeeAccountName",
                    payeeAccountName,
                )}" +
                "&destCardProfile=${DestinationsStringNavType.serializeValue(
                    "destCardProfile",
                    destCardProfile,
                )}" +
                "&cashBackRate=${DestinationsStringNavType.serializeValue("cashBackRate", cashBackRate)}" +
                "&providerCurrency=${DestinationsStringNavType.serializeValue(
                    "providerCurrency",
                    providerCurrency,
                )}" +
                "&cashbackAmount=${DestinationsStringNavType.serializeValue(
                    "cashbackAmount",
                    cashbackAmount,
                )}" +
                "&isOnlyRate=${DestinationsBooleanNavType.serializeValue(isOnlyRate)}" +
                "&isTjCashback=${DestinationsBooleanNavType.serializeValue(isTjCashback)}",
        )
    }

    /**
     * Rebuilds the model from an arguments Bundle, which may be null. Each required key is read
     * through its nav type's safeGet, and a null result throws a RuntimeException naming that key.
     * The two Boolean flags are stored as returned and may be null.
     */
    override fun argsFrom(bundle: Bundle?): PaymentConfirmModel {
        // Named arguments are evaluated top to bottom. If both account and amount are missing, the
        // exception names account, and no later key is read.
        return PaymentConfirmModel(
            account = DestinationsStringNavType.safeGet(bundle, "account")
                ?: throw RuntimeException(
                    "'account' argument is not mandatory and not nullable but was not present!",
                ),
            sourceAccountId = DestinationsStringNavType.safeGet(bundle, "sourceAccountId")
                ?: throw RuntimeException(
                    "'sourceAccountId' argument is not mandatory and not nullable but was not present!",
                ),
            amount = DestinationsStringNavType.safeGet(bundle, "amount")
                ?: throw RuntimeException(
                    "'amount' argument is not mandatory and not nullable but was not present!",
                ),
            commission = DestinationsStringNavType.safeGet(bundle, "commission")
                ?: throw RuntimeException(
                    "'commission' argument is not mandatory and not nullable but was not present!",
                ),
            convertedAmount = DestinationsStringNavType.safeGet(bundle, "convertedAmount")
                ?: throw RuntimeException(
                    "'convertedAmount' argument is not mandatory and not nullable but was not present!",
                ),
            withdrawalAmount = DestinationsStringNavType.safeGet(bundle, "withdrawalAmount")
                ?: throw RuntimeException(
                    "'withdrawalAmount' argument is not mandatory and not nullable but was not present!",
                ),
            currency = DestinationsStringNavType.safeGet(bundle, "currency")
                ?: throw RuntimeException(
                    "'currency' argument is not mandatory and not nullable but was not present!",
                ),
            paymentMethod = DestinationsStringNavType.safeGet(bundle, "paymentMethod")
                ?: throw RuntimeException(
                    "'paymentMethod' argument is not mandatory and not nullable but was not present!",
                ),
            sample = DestinationsStringNavType.safeGet(bundle, "sample")
                ?: throw RuntimeException(
                    "'sample' argument is not mandatory and not nullable but was not present!",
                ),
            title = DestinationsStringNavType.safeGet(bundle, "title")
                ?: throw RuntimeException(
                    "'title' argument is not mandatory and not nullable but was not present!",
                ),
            serviceId = DestinationsIntNavType.safeGet(bundle, "serviceId")
                ?: throw RuntimeException(
                    "'serviceId' argument is not mandatory and not nullable but was not present!",
                ),
            operationType = operationTypeEnumNavType.safeGet(bundle, "operationType")
                ?: throw RuntimeException(
                    "'operationType' argument is not mandatory and not nullable but was not present!",
                ),
            status = transactionStatusEnumNavType.safeGet(bundle, "status")
                ?: throw RuntimeException(
                    "'status' argument is not mandatory and not nullable but was not present!",
                ),
            data = paymentConfirmationDataArrayListNavType.safeGet(bundle, "data")
                ?: throw RuntimeException(
                    "'data' argument is not mandatory and not nullable but was not present!",
                ),
            desc = DestinationsStringNavType.safeGet(bundle, "desc")
                ?: throw RuntimeException(
                    "'desc' argument is not mandatory and not nullable but was not present!",
                ),
            amountFormatted = DestinationsStringNavType.safeGet(bundle, "amountFormatted")
                ?: throw RuntimeException(
                    "'amountFormatted' argument is not mandatory and not nullable but was not present!",
                ),
            owner = DestinationsStringNavType.safeGet(bundle, "owner")
                ?: throw RuntimeException(
                    "'owner' argument is not mandatory and not nullable but was not present!",
                ),
            img = DestinationsStringNavType.safeGet(bundle, "img")
                ?: throw RuntimeException(
                    "'img' argument is not mandatory and not nullable but was not present!",
                ),
            destAddressMethod = DestinationsStringNavType.safeGet(bundle, "destAddressMethod")
                ?: throw RuntimeException(
                    "'destAddressMethod' argument is not mandatory and not nullable but was not present!",
                ),
            payeeAccountName = DestinationsStringNavType.safeGet(bundle, "payeeAccountName")
                ?: throw RuntimeException(
                    "'payeeAccountName' argument is not mandatory and not nullable but was not present!",
                ),
            destCardProfile = DestinationsStringNavType.safeGet(bundle, "destCardProfile")
                ?: throw RuntimeException(
                    "'destCardProfile' argument is not mandatory and not nullable but was not present!",
                ),
            cashBackRate = DestinationsStringNavType.safeGet(bundle, "cashBackRate")
                ?: throw RuntimeException(
                    "'cashBackRate' argument is not mandatory and not nullable but was not present!",
                ),
            providerCurrency = DestinationsStringNavType.safeGet(bundle, "providerCurrency")
                ?: throw RuntimeException(
                    "'providerCurrency' argument is not mandatory and not nullable but was not present!",
                ),
            cashbackAmount = DestinationsStringNavType.safeGet(bundle, "cashbackAmount")
                ?: throw RuntimeException(
                    "'cashbackAmount' argument is not mandatory and not nullable but was not present!",
                ),
            isOnlyRate = DestinationsBooleanNavType.safeGet(bundle, "isOnlyRate"),
            isTjCashback = DestinationsBooleanNavType.safeGet(bundle, "isTjCashback"),
        )
    }

    /**
     * Does the same mapping as the Bundle version but reads from a SavedStateHandle, such as the
     * one a ViewModel receives. Keys, nav types, the throw on null and the two nullable flags must
     * stay in step with the Bundle version.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PaymentConfirmModel {
        // As in the Bundle version, reads run in the order written. If only data is absent, every
        // key before it is read, and then the exception for 'data' stops the rest, so desc and the
        // keys after it are never read.
        return PaymentConfirmModel(
            account = DestinationsStringNavType.get(savedStateHandle, "account")
                ?: throw RuntimeException(
                    "'account' argument is not mandatory and not nullable but was not present!",
                ),
            sourceAccountId = DestinationsStringNavType.get(savedStateHandle, "sourceAccountId")
                ?: throw RuntimeException(
                    "'sourceAccountId' argument is not mandatory and not nullable but was not present!",
                ),
            amount = DestinationsStringNavType.get(savedStateHandle, "amount")
                ?: throw RuntimeException(
                    "'amount' argument is not mandatory and not nullable but was not present!",
                ),
            commission = DestinationsStringNavType.get(savedStateHandle, "commission")
                ?: throw RuntimeException(
                    "'commission' argument is not mandatory and not nullable but was not present!",
                ),
            convertedAmount = DestinationsStringNavType.get(savedStateHandle, "convertedAmount")
                ?: throw RuntimeException(
                    "'convertedAmount' argument is not mandatory and not nullable but was not present!",
                ),
            withdrawalAmount = DestinationsStringNavType.get(savedStateHandle, "withdrawalAmount")
                ?: throw RuntimeException(
                    "'withdrawalAmount' argument is not mandatory and not nullable but was not present!",
                ),
            currency = DestinationsStringNavType.get(savedStateHandle, "currency")
                ?: throw RuntimeException(
                    "'currency' argument is not mandatory and not nullable but was not present!",
                ),
            paymentMethod = DestinationsStringNavType.get(savedStateHandle, "paymentMethod")
                ?: throw RuntimeException(
                    "'paymentMethod' argument is not mandatory and not nullable but was not present!",
                ),
            sample = DestinationsStringNavType.get(savedStateHandle, "sample")
                ?: throw RuntimeException(
                    "'sample' argument is not mandatory and not nullable but was not present!",
                ),
            title = DestinationsStringNavType.get(savedStateHandle, "title")
                ?: throw RuntimeException(
                    "'title' argument is not mandatory and not nullable but was not present!",
                ),
            serviceId = DestinationsIntNavType.get(savedStateHandle, "serviceId")
                ?: throw RuntimeException(
                    "'serviceId' argument is not mandatory and not nullable but was not present!",
                ),
            operationType = operationTypeEnumNavType.get(savedStateHandle, "operationType")
                ?: throw RuntimeException(
                    "'operationType' argument is not mandatory and not nullable but was not present!",
                ),
            status = transactionStatusEnumNavType.get(savedStateHandle, "status")
                ?: throw RuntimeException(
                    "'status' argument is not mandatory and not nullable but was not present!",
                ),
            data = paymentConfirmationDataArrayListNavType.get(savedStateHandle, "data")
                ?: throw RuntimeException(
                    "'data' argument is not mandatory and not nullable but was not present!",
                ),
            desc = DestinationsStringNavType.get(savedStateHandle, "desc")
                ?: throw RuntimeException(
                    "'desc' argument is not mandatory and not nullable but was not present!",
                ),
            amountFormatted = DestinationsStringNavType.get(savedStateHandle, "amountFormatted")
                ?: throw RuntimeException(
                    "'amountFormatted' argument is not mandatory and not nullable but was not present!",
                ),
            owner = DestinationsStringNavType.get(savedStateHandle, "owner")
                ?: throw RuntimeException(
                    "'owner' argument is not mandatory and not nullable but was not present!",
                ),
            img = DestinationsStringNavType.get(savedStateHandle, "img")
                ?: throw RuntimeException(
                    "'img' argument is not mandatory and not nullable but was not present!",
                ),
            destAddressMethod = DestinationsStringNavType.get(savedStateHandle, "destAddressMethod")
                ?: throw RuntimeException(
                    "'destAddressMethod' argument is not mandatory and not nullable but was not present!",
                ),
            payeeAccountName = DestinationsStringNavType.get(savedStateHandle, "payeeAccountName")
                ?: throw RuntimeException(
                    "'payeeAccountName' argument is not mandatory and not nullable but was not present!",
                ),
            destCardProfile = DestinationsStringNavType.get(savedStateHandle, "destCardProfile")
                ?: throw RuntimeException(
                    "'destCardProfile' argument is not mandatory and not nullable but was not present!",
                ),
            cashBackRate = DestinationsStringNavType.get(savedStateHandle, "cashBackRate")
                ?: throw RuntimeException(
                    "'cashBackRate' argument is not mandatory and not nullable but was not present!",
                ),
            providerCurrency = DestinationsStringNavType.get(savedStateHandle, "providerCurrency")
                ?: throw RuntimeException(
                    "'providerCurrency' argument is not mandatory and not nullable but was not present!",
                ),
            cashbackAmount = DestinationsStringNavType.get(savedStateHandle, "cashbackAmount")
                ?: throw RuntimeException(
                    "'cashbackAmount' argument is not mandatory and not nullable but was not present!",
                ),
            isOnlyRate = DestinationsBooleanNavType.get(savedStateHandle, "isOnlyRate"),
            isTjCashback = DestinationsBooleanNavType.get(savedStateHandle, "isTjCashback"),
        )
    }
}
