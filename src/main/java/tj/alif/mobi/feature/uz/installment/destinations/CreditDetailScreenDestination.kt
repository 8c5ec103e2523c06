/*
 * Defines the navigation destination for the credit detail screen, carrying one CreditData across
 * a navigation route as twenty mandatory path segments and five optional query parameters. The
 * invoke overloads turn a CreditData, or its fields, into a concrete Direction string. The
 * arguments list tells the navigation library how to parse each placeholder back into a typed
 * value. The two argsFrom methods rebuild CreditData from a Bundle or a SavedStateHandle. Each
 * field therefore has to stay in step across route, arguments, both invoke overloads and both
 * argsFrom methods, with matching names, nav types and path order.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.InfoCredit
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.Meta
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.NextPayment
import tj.alif.mobi.feature.uz.installment.navtype.infoCreditNavType
import tj.alif.mobi.feature.uz.installment.navtype.installmentScheduleCupModelArrayListNavType
import tj.alif.mobi.feature.uz.installment.navtype.metaNavType
import tj.alif.mobi.feature.uz.installment.navtype.nextPaymentNavType
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits.CreditDetailScreen

/**
 * The CreditData type parameter ties together the scope Content receives, the invoke(navArgs)
 * overload and the return type of both argsFrom methods.
 */
object CreditDetailScreenDestination : InstallmentTypedDestination<CreditData> {
    /**
     * baseRoute opens both the route pattern below and every concrete Direction built by the long
     * invoke, so the generated strings match the pattern's prefix.
     */
    override val baseRoute: String = "credit_detail_screen"

    /**
     * Placeholders before "?" are path segments, filled positionally, so their order here must
     * equal the order invoke appends values. The five after "?" and "&" are query parameters, and
     * these are the only arguments declared nullable. A concrete route looks like baseRoute, then
     * twenty "/value" segments ending with the type value, then
     * "?closedAt=…&contractDate=…&contractNumber=…&infoCredit=…&meta=…".
     */
    override val route: String = baseRoute +
            "/{applicationId}" +
            "/{downPaymentAmount}" +
            "/{duration}" +
            "/{id}" +
            "/{nextPayment}" +
            "/{penaltyPercent}" +
            "/{pf}" +
            "/{prepayment}" +
            "/{scheduleCupPayments}" +
            "/{statusKey}" +
            "/{totalAmount}" +
            "/{totalPaidAmount}" +
            "/{needRemind}" +
            "/{titleOrders}" +
            "/{paidMonthCount}" +
            "/{totalMonthCount}" +
            "/{nextDate}" +
            "/{nextPaymentAmount}" +
            "/{qrcodeUrl}" +
            "/{type}" +
            "?closedAt={closedAt}" +
            "&contractDate={contractDate}" +
            "&contractNumber={contractNumber}" +
            "&infoCredit={infoCredit}" +
            "&meta={meta}"

    @Composable
    override fun DestinationScope<CreditData>.Content() {
        // Only the navigator is handed to the screen; the CreditData arguments are not passed in
        // this call, so the screen side has to recover them, which argsFrom(SavedStateHandle)
        // allows.
        CreditDetailScreen(destinationsNavigator)
    }
	
	/**
	 * A getter, so a fresh list is built on each access. Entries are matched to route placeholders
	 * by name, not by position, which is why this list's order can differ from the route's order.
	 * Each name must be spelled exactly as its placeholder.
	 */
	override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("applicationId") {
                // The nav type declared here must be the same one invoke uses to serialize this
                // value and argsFrom uses to read it, or the parsed value will not round-trip.
                type =DestinationsLongNavType
            },
            navArgument("closedAt") {
                type =DestinationsStringNavType
                // Marked nullable because closedAt is a query parameter that CreditData may leave
                // null; argsFrom passes a missing value through as null instead of throwing.
                nullable = true
            },
            navArgument("contractDate") {
                type =DestinationsStringNavType
                // Same nullable rule as closedAt: contractDate may be absent from the query and
                // becomes null in CreditData.
                nullable = true
            },
            navArgument("contractNumber") {
                type =DestinationsStringNavType
                // contractNumber is the last of the three optional strings; the remaining optional
                // arguments, infoCredit and meta, use custom nav types.
                nullable = true
            },
            navArgument("downPaymentAmount") {
                // downPaymentAmount, duration and id are declared without nullable, so they are
                // mandatory and argsFrom throws if any is missing.
                type =DestinationsIntNavType
            },
            navArgument("duration") {
                type =DestinationsIntNavType
            },
            navArgument("id") {
                type =DestinationsIntNavType
            },
            navArgument("infoCredit") {
                // infoCreditNavType is the custom type that both encodes an InfoCredit into the
                // query in invoke and decodes it in argsFrom. Here it is nullable, so a null
                // InfoCredit is allowed.
                type =infoCreditNavType
                nullable = true
            },
            navArgument("meta") {
                // metaNavType follows the same pattern as infoCredit: a custom object type in the
                // query string, nullable, read back as null when absent.
                type =metaNavType
                nullable = true
            },
            navArgument("nextPayment") {
                // nextPayment uses a custom object type like infoCredit but is not nullable. It
                // sits in the path, so a NextPayment is required and argsFrom throws without it.
                type =nextPaymentNavType
            },
            navArgument("penaltyPercent") {
                type =DestinationsIntNavType
            },
            navArgument("pf") {
                // pf and needRemind are the two Boolean arguments; both are path segments and
                // mandatory.
                type =DestinationsBooleanNavType
            },
            navArgument("prepayment") {
                type =DestinationsIntNavType
            },
            navArgument("scheduleCupPayments") {
                // The entire ArrayList of InstallmentScheduleCupModel is encoded by this custom
                // type into one path segment. The list itself is required, though the code does
                // not restrict how many entries it holds.
                type =installmentScheduleCupModelArrayListNavType
            },
            navArgument("statusKey") {
                // statusKey is the first of the mandatory String arguments; all strings from here
                // to type are path segments and throw when missing.
                type =DestinationsStringNavType
            },
            navArgument("totalAmount") {
                // totalAmount and totalPaidAmount use Long while the other amounts here use Int.
                // The nav type here, the call in both argsFrom methods and serializeValue in
                // invoke must all agree for each field.
                type =DestinationsLongNavType
            },
            navArgument("totalPaidAmount") {
                type =DestinationsLongNavType
            },
            navArgument("needRemind") {
                type =DestinationsBooleanNavType
            },
            navArgument("titleOrders") {
                type =DestinationsStringNavType
            },
            navArgument("paidMonthCount") {
                // paidMonthCount and totalMonthCount travel as two separate Int segments; nothing
                // here checks how they relate to each other or to duration.
                type =DestinationsIntNavType
            },
            navArgument("totalMonthCount") {
                type =DestinationsIntNavType
            },
            navArgument("nextDate") {
                type =DestinationsStringNavType
            },
            navArgument("nextPaymentAmount") {
                // nextPaymentAmount is declared as a String, unlike the numeric amounts above, so
                // it is passed through as text without parsing.
                type =DestinationsStringNavType
            },
            navArgument("qrcodeUrl") {
                type =DestinationsStringNavType
            },
            navArgument("type") {
                // type is the last path placeholder; the query part of route begins right after
                // it.
                type =DestinationsStringNavType
            }
        )

    /**
     * Unpacks every CreditData field by name into the long invoke overload. A field added to
     * CreditData must also be added there, to route, to arguments and to both argsFrom methods, or
     * it will silently be left out of navigation.
     */
    override operator fun invoke(navArgs: CreditData): Direction  = invoke(
	    applicationId =navArgs.applicationId,
	    closedAt =navArgs.closedAt,
	    contractDate =navArgs.contractDate,
	    contractNumber =navArgs.contractNumber,
	    downPaymentAmount =navArgs.downPaymentAmount,
	    duration =navArgs.duration,
	    id =navArgs.id,
	    infoCredit =navArgs.infoCredit,
	    meta =navArgs.meta,
	    nextPayment =navArgs.nextPayment,
	    penaltyPercent =navArgs.penaltyPercent,
	    pf =navArgs.pf,
	    prepayment =navArgs.prepayment,
	    scheduleCupPayments =navArgs.scheduleCupPayments,
	    statusKey =navArgs.statusKey,
	    totalAmount =navArgs.totalAmount,
	    totalPaidAmount =navArgs.totalPaidAmount,
	    needRemind =navArgs.needRemind,
	    titleOrders =navArgs.titleOrders,
	    paidMonthCount =navArgs.paidMonthCount,
	    totalMonthCount =navArgs.totalMonthCount,
	    nextDate =navArgs.nextDate,
	    nextPaymentAmount =navArgs.nextPaymentAmount,
	    qrcodeUrl =navArgs.qrcodeUrl,
	    type =navArgs.type
    )

    /**
     * Rebuilds CreditData from a Bundle, reading each key with the same nav type used to write it.
     * Each mandatory field is followed by an elvis throw, so the first one found missing raises a
     * RuntimeException naming that key. The five query arguments have no throw and may come back
     * null.
     */
    override fun argsFrom(bundle: Bundle?): CreditData  = CreditData(
	    applicationId =
            DestinationsLongNavType.safeGet(bundle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
	    ,
	    closedAt =
            DestinationsStringNavType.safeGet(bundle, "closedAt")
	    ,
	    contractDate =
            DestinationsStringNavType.safeGet(bundle, "contractDate")
	    ,
	    contractNumber =
            DestinationsStringNavType.safeGet(bundle, "contractNumber")
	    ,
	    downPaymentAmount =
            DestinationsIntNavType.safeGet(bundle, "downPaymentAmount") ?: throw RuntimeException("'downPaymentAmount' argument is mandatory, but was not present!")
	    ,
	    duration =
            DestinationsIntNavType.safeGet(bundle, "duration") ?: throw RuntimeException("'duration' argument is mandatory, but was not present!")
	    ,
	    id =
            DestinationsIntNavType.safeGet(bundle, "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
	    ,
	    infoCredit =
                infoCreditNavType.safeGet(bundle, "infoCredit")
	    ,
	    meta =
                metaNavType.safeGet(bundle, "meta")
	    ,
	    nextPayment =
            nextPaymentNavType.safeGet(bundle, "nextPayment") ?: throw RuntimeException("'nextPayment' argument is mandatory, but was not present!")
        ,
	    penaltyPercent =
            DestinationsIntNavType.safeGet(bundle, "penaltyPercent") ?: throw RuntimeException("'penaltyPercent' argument is mandatory, but was not present!")
	    ,
	    pf =
            DestinationsBooleanNavType.safeGet(bundle, "pf") ?: throw RuntimeException("'pf' argument is mandatory, but was not present!")
	    ,
	    prepayment =
            DestinationsIntNavType.safeGet(bundle, "prepayment") ?: throw RuntimeException("'prepayment' argument is mandatory, but was not present!")
	    ,
	    scheduleCupPayments =
            installmentScheduleCupModelArrayListNavType.safeGet(bundle, "scheduleCupPayments") ?: throw RuntimeException("'scheduleCupPayments' argument is mandatory, but was not present!")
        ,
	    statusKey =
            DestinationsStringNavType.safeGet(bundle, "statusKey") ?: throw RuntimeException("'statusKey' argument is mandatory, but was not present!")
	    ,
	    totalAmount =
            DestinationsLongNavType.safeGet(bundle, "totalAmount") ?: throw RuntimeException("'totalAmount' argument is mandatory, but was not present!")
	    ,
	    totalPaidAmount =
            DestinationsLongNavType.safeGet(bundle, "totalPaidAmount") ?: throw RuntimeException("'totalPaidAmount' argument is mandatory, but was not present!")
	    ,
	    needRemind =
            DestinationsBooleanNavType.safeGet(bundle, "needRemind") ?: throw RuntimeException("'needRemind' argument is mandatory, but was not present!")
	    ,
	    titleOrders =
            DestinationsStringNavType.safeGet(bundle, "titleOrders") ?: throw RuntimeException("'titleOrders' argument is mandatory, but was not present!")
	    ,
	    paidMonthCount =
            DestinationsIntNavType.safeGet(bundle, "paidMonthCount") ?: throw RuntimeException("'paidMonthCount' argument is mandatory, but was not present!")
	    ,
	    totalMonthCount =
            DestinationsIntNavType.safeGet(bundle, "totalMonthCount") ?: throw RuntimeException("'totalMonthCount' argument is mandatory, but was not present!")
	    ,
	    nextDate =
            DestinationsStringNavType.safeGet(bundle, "nextDate") ?: throw RuntimeException("'nextDate' argument is mandatory, but was not present!")
	    ,
	    nextPaymentAmount =
            DestinationsStringNavType.safeGet(bundle, "nextPaymentAmount") ?: throw RuntimeException("'nextPaymentAmount' argument is mandatory, but was not present!")
	    ,
	    qrcodeUrl =
            DestinationsStringNavType.safeGet(bundle, "qrcodeUrl") ?: throw RuntimeException("'qrcodeUrl' argument is mandatory, but was not present!")
	    ,
	    type =
            DestinationsStringNavType.safeGet(bundle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
	
	)

	/**
	 * Builds the concrete route by appending each serialized value in the same order as the path
	 * placeholders in route. For example, applicationId fills the first segment after baseRoute
	 * and type the twentieth. The query values are appended after "?" and "&" whether or not they
	 * are null, leaving null handling to each serializeValue call. The String nav type's
	 * serializeValue also takes the argument name alongside the value, unlike the Int, Long and
	 * Boolean types.
	 */
	operator fun invoke(
	    applicationId: Long,
	    closedAt: String?,
	    contractDate: String?,
	    contractNumber: String?,
	    downPaymentAmount: Int,
	    duration: Int,
	    id: Int,
	    infoCredit: InfoCredit?,
	    meta: Meta?,
	    nextPayment: NextPayment,
	    penaltyPercent: Int,
	    pf: Boolean,
	    prepayment: Int,
	    scheduleCupPayments: ArrayList<InstallmentScheduleCupModel>,
	    statusKey: String,
	    totalAmount: Long,
	    totalPaidAmount: Long,
	    needRemind: Boolean,
	    titleOrders: String,
	    paidMonthCount: Int,
	    totalMonthCount: Int,
	    nextDate: String,
	    nextPaymentAmount: String,
	    qrcodeUrl: String,
	    type: String
	): Direction = Direction(
	    baseRoute +
            "/${DestinationsLongNavType.serializeValue(applicationId)}" +
            "/${DestinationsIntNavType.serializeValue(downPaymentAmount)}" +
            "/${DestinationsIntNavType.serializeValue(duration)}" +
            "/${DestinationsIntNavType.serializeValue(id)}" +
            "/${nextPaymentNavType.serializeValue(nextPayment)}" +
            "/${DestinationsIntNavType.serializeValue(penaltyPercent)}" +
            "/${DestinationsBooleanNavType.serializeValue(pf)}" +
            "/${DestinationsIntNavType.serializeValue(prepayment)}" +
            "/${installmentScheduleCupModelArrayListNavType.serializeValue(scheduleCupPayments)}" +
            "/${DestinationsStringNavType.serializeValue("statusKey", statusKey)}" +
            "/${DestinationsLongNavType.serializeValue(totalAmount)}" +
            "/${DestinationsLongNavType.serializeValue(totalPaidAmount)}" +
            "/${DestinationsBooleanNavType.serializeValue(needRemind)}" +
            "/${DestinationsStringNavType.serializeValue("titleOrders", titleOrders)}" +
            "/${DestinationsIntNavType.serializeValue(paidMonthCount)}" +
            "/${DestinationsIntNavType.serializeValue(totalMonthCount)}" +
            "/${DestinationsStringNavType.serializeValue("nextDate", nextDate)}" +
            "/${DestinationsStringNavType.serializeValue("nextPaymentAmount", nextPaymentAmount)}" +
            "/${DestinationsStringNavType.serializeValue("qrcodeUrl", qrcodeUrl)}" +
            "/${DestinationsStringNavType.serializeValue("type", type)}" +
            "?closedAt=${DestinationsStringNavType.serializeValue("closedAt", closedAt)}" +
            "&contractDate=${DestinationsStringNavType.serializeValue("contractDate", contractDate)}" +
            "&contractNumber=${DestinationsStringNavType.serializeValue("contractNumber", contractNumber)}" +
            "&infoCredit=${infoCreditNavType.serializeValue(infoCredit)}" +
            "&meta=${metaNavType.serializeValue(meta)}"
    )

    /**
     * Mirrors argsFrom(bundle) key for key, but reads through the SavedStateHandle with get.
     * Mandatory keys throw the same RuntimeException when absent, and the five nullable query
     * arguments may be null. A change to one argsFrom has to be repeated in the other, or the two
     * paths will disagree.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CreditData  = CreditData(
	    applicationId =
            DestinationsLongNavType.get(savedStateHandle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
	    ,
	    closedAt =
            DestinationsStringNavType.get(savedStateHandle, "closedAt")
	    ,
	    contractDate =
            DestinationsStringNavType.get(savedStateHandle, "contractDate")
	    ,
	    contractNumber =
            DestinationsStringNavType.get(savedStateHandle, "contractNumber")
	    ,
	    downPaymentAmount =
            DestinationsIntNavType.get(savedStateHandle, "downPaymentAmount") ?: throw RuntimeException("'downPaymentAmount' argument is mandatory, but was not present!")
	    ,
	    duration =
            DestinationsIntNavType.get(savedStateHandle, "duration") ?: throw RuntimeException("'duration' argument is mandatory, but was not present!")
	    ,
	    id =
            DestinationsIntNavType.get(savedStateHandle, "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
	    ,
	    infoCredit =
                infoCreditNavType.get(savedStateHandle, "infoCredit")
	    ,
	    meta =
                metaNavType.get(savedStateHandle, "meta")
	    ,
	    nextPayment =
            nextPaymentNavType.get(savedStateHandle, "nextPayment") ?: throw RuntimeException("'nextPayment' argument is mandatory, but was not present!")
        ,
	    penaltyPercent =
            DestinationsIntNavType.get(savedStateHandle, "penaltyPercent") ?: throw RuntimeException("'penaltyPercent' argument is mandatory, but was not present!")
	    ,
	    pf =
            DestinationsBooleanNavType.get(savedStateHandle, "pf") ?: throw RuntimeException("'pf' argument is mandatory, but was not present!")
	    ,
	    prepayment =
            DestinationsIntNavType.get(savedStateHandle, "prepayment") ?: throw RuntimeException("'prepayment' argument is mandatory, but was not present!")
	    ,
	    scheduleCupPayments =
            installmentScheduleCupModelArrayListNavType.get(savedStateHandle, "scheduleCupPayments") ?: throw RuntimeException("'scheduleCupPayments' argument is mandatory, but was not present!")
        ,
	    statusKey =
            DestinationsStringNavType.get(savedStateHandle, "statusKey") ?: throw RuntimeException("'statusKey' argument is mandatory, but was not present!")
	    ,
	    totalAmount =
            DestinationsLongNavType.get(savedStateHandle, "totalAmount") ?: throw RuntimeException("'totalAmount' argument is mandatory, but was not present!")
	    ,
	    totalPaidAmount =
            DestinationsLongNavType.get(savedStateHandle, "totalPaidAmount") ?: throw RuntimeException("'totalPaidAmount' argument is mandatory, but was not present!")
	    ,
	    needRemind =
            DestinationsBooleanNavType.get(savedStateHandle, "needRemind") ?: throw RuntimeException("'needRemind' argument is mandatory, but was not present!")
	    ,
	    titleOrders =
            DestinationsStringNavType.get(savedStateHandle, "titleOrders") ?: throw RuntimeException("'titleOrders' argument is mandatory, but was not present!")
	    ,
	    paidMonthCount =
            DestinationsIntNavType.get(savedStateHandle, "paidMonthCount") ?: throw RuntimeException("'paidMonthCount' argument is mandatory, but was not present!")
	    ,
	    totalMonthCount =
            DestinationsIntNavType.get(savedStateHandle, "totalMonthCount") ?: throw RuntimeException("'totalMonthCount' argument is mandatory, but was not present!")
	    ,
	    nextDate =
            DestinationsStringNavType.get(savedStateHandle, "nextDate") ?: throw RuntimeException("'nextDate' argument is mandatory, but was not present!")
	    ,
	    nextPaymentAmount =
            DestinationsStringNavType.get(savedStateHandle, "nextPaymentAmount") ?: throw RuntimeException("'nextPaymentAmount' argument is mandatory, but was not present!")
	    ,
	    qrcodeUrl =
            DestinationsStringNavType.get(savedStateHandle, "qrcodeUrl") ?: throw RuntimeException("'qrcodeUrl' argument is mandatory, but was not present!")
	    ,
	    type =
            DestinationsStringNavType.get(savedStateHandle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
	
	)
}
