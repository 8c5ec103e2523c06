/*
 * Describes the history detail bottom sheet as a typed navigation destination that carries one
 * HistoryDto through a route string as 49 separate arguments. The invoke overloads flatten a
 * HistoryDto, or its values passed one by one, into a Direction: 38 values become positional path
 * segments after baseRoute and 11 become named query parameters. The arguments list tells the
 * navigation graph the nav type and nullability of each key. On the receiving side, the two
 * argsFrom overloads rebuild the HistoryDto from a Bundle or a SavedStateHandle. The route
 * template, the segment order in invoke, the types in arguments and the reads in both argsFrom
 * overloads must stay in step, because path values are matched by position and each key is read
 * back with the nav type that wrote it. Content connects the screen composable to a Boolean result
 * back-navigator and to a String result recipient for AddToFavoriteDialogDestination.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.history.data.model.ExtraInfoHistoryData
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.data.model.ProviderFieldsModel
import tj.alif.mobi.feature.uz.history.presentation.ui.component.HistoryTransactionStatus
import tj.alif.mobi.feature.uz.history.presentation.ui.navtype.extraInfoHistoryDataNavType
import tj.alif.mobi.feature.uz.history.presentation.ui.navtype.historyTransactionStatusNavType
import tj.alif.mobi.feature.uz.history.presentation.ui.navtype.providerFieldsModelArrayListNavType
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.detail.HistoryDetailScreen

/**
 * Singleton destination whose type argument, HistoryDto, is both the input of invoke(navArgs) and
 * the output of both argsFrom overloads, so a HistoryDto turned into a Direction here is read back
 * field by field on arrival.
 */
public object HistoryDetailScreenDestination : HistoryTypedDestination<HistoryDto> {
    /**
     * Template the navigation graph matches against. The 38 braced names before the question mark
     * are path segments, which must all be present for a route to match. The 11 names after it are
     * query parameters, matched by key. Path placeholders are filled by position, so the full
     * invoke appends its segments in exactly this order. A new path argument has to go into the
     * same slot here and in that invoke, or values land under the wrong names.
     */
    override val route: String =
        "history_detail_screen/{formattedAmount}/{date}/{status}/{description}/{operationType}/{defaultImg}/{destAccountType}/{source}/{transactionType}/{amountCurrencyLabel}/{amountCurrency}/{convertedCommission}/{time}/{transactionId}/{categoryDescription}/{amountPrefix}/{transactionStatus}/{destAccount}/{destAccountName}/{destAccountDisplayName}/{commission}/{sourceAccountType}/{sourceAccountName}/{merchant}/{terminalID}/{merchantStreet}/{comment}/{currency}/{convertedAmountCurrency}/{destAddressMethod}/{providerId}/{providerFuncPrefix}/{convertedAmount}/{isReceiptAvailable}/{amount}/{currencyRate}/{taxQRCodeURL}/{errorReason}?img={img}&destGateTransactionId={destGateTransactionId}&isHeader={isHeader}&providerFields={providerFields}&recipientMFO={recipientMFO}&recipientTIN={recipientTIN}&paymentDescription={paymentDescription}&destAccountGate={destAccountGate}&sourceAccountDisplayName={sourceAccountDisplayName}&externalImg={externalImg}&extraInfo={extraInfo}" 
    
    /**
     * Returns the library's bottom-sheet style, so this destination is hosted as a sheet over the
     * previous screen rather than as a full page.
     */
    override val style: DestinationStyle
        get() = DestinationStyleBottomSheet
    
    /**
     * Must equal the text before the first slash of route, because the full invoke starts every
     * Direction from baseRoute and the graph then matches the result against route. For example,
     * the built string begins history_detail_screen/ followed by the serialized formattedAmount.
     */
    override val baseRoute: String = "history_detail_screen" 
    
    /**
     * Rebuilds the HistoryDto from a back stack entry's argument Bundle, reading each key with the
     * nav type that arguments declares for it. Each non-null field ends in ?: throw, so a missing
     * key aborts with a RuntimeException naming it. The nine nullable fields pass null straight
     * through: destGateTransactionId, providerFields, recipientMFO, recipientTIN,
     * paymentDescription, destAccountGate, sourceAccountDisplayName, externalImg and extraInfo. If
     * the getters return null for a null bundle, the first field read, formattedAmount, is the one
     * that throws.
     */
    override fun argsFrom(bundle: Bundle?): HistoryDto {
        // Named arguments are evaluated in the order written, so for a bundle lacking both date
        // and amount the exception reports date, which comes first. The img and isHeader values
        // come from the query string, yet they are non-null in HistoryDto, so they throw when
        // absent just like the path values.
        return HistoryDto(
                formattedAmount = DestinationsStringNavType.safeGet(bundle, "formattedAmount")
                        ?: throw RuntimeException("'formattedAmount' argument is mandatory, but was not present!"),
                date = DestinationsStringNavType.safeGet(bundle, "date")
                        ?: throw RuntimeException("'date' argument is mandatory, but was not present!"),
                status = DestinationsStringNavType.safeGet(bundle, "status")
                        ?: throw RuntimeException("'status' argument is mandatory, but was not present!"),
                description = DestinationsStringNavType.safeGet(bundle, "description")
                        ?: throw RuntimeException("'description' argument is mandatory, but was not present!"),
                img = DestinationsStringNavType.safeGet(bundle, "img")
                        ?: throw RuntimeException("'img' argument is not mandatory and not nullable but was not present!"),
                operationType = DestinationsStringNavType.safeGet(bundle, "operationType")
                        ?: throw RuntimeException("'operationType' argument is mandatory, but was not present!"),
                defaultImg = DestinationsIntNavType.safeGet(bundle, "defaultImg")
                        ?: throw RuntimeException("'defaultImg' argument is mandatory, but was not present!"),
                destAccountType = DestinationsStringNavType.safeGet(bundle, "destAccountType")
                        ?: throw RuntimeException("'destAccountType' argument is mandatory, but was not present!"),
                destGateTransactionId = DestinationsStringNavType.safeGet(bundle, "destGateTransactionId"),
                source = DestinationsStringNavType.safeGet(bundle, "source")
                        ?: throw RuntimeException("'source' argument is mandatory, but was not present!"),
                transactionType = DestinationsStringNavType.safeGet(bundle, "transactionType")
                        ?: throw RuntimeException("'transactionType' argument is mandatory, but was not present!"),
                amountCurrencyLabel = DestinationsIntNavType.safeGet(bundle, "amountCurrencyLabel")
                        ?: throw RuntimeException("'amountCurrencyLabel' argument is mandatory, but was not present!"),
                amountCurrency = DestinationsStringNavType.safeGet(bundle, "amountCurrency")
                        ?: throw RuntimeException("'amountCurrency' argument is mandatory, but was not present!"),
                convertedCommission = DestinationsStringNavType.safeGet(bundle, "convertedCommission")
                        ?: throw RuntimeException("'convertedCommission' argument is mandatory, but was not present!"),
                isHeader = DestinationsBooleanNavType.safeGet(bundle, "isHeader")
                        ?: throw RuntimeException("'isHeader' argument is not mandatory and not nullable but was not present!"),
                time = DestinationsStringNavType.safeGet(bundle, "time")
                        ?: throw RuntimeException("'time' argument is mandatory, but was not present!"),
                transactionId = DestinationsStringNavType.safeGet(bundle, "transactionId")
                        ?: throw RuntimeException("'transactionId' argument is mandatory, but was not present!"),
                categoryDescription = DestinationsStringNavType.safeGet(bundle, "categoryDescription")
                        ?: throw RuntimeException("'categoryDescription' argument is mandatory, but was not present!"),
                amountPrefix = DestinationsStringNavType.safeGet(bundle, "amountPrefix")
                        ?: throw RuntimeException("'amountPrefix' argument is mandatory, but was not present!"),
                transactionStatus = historyTransactionStatusNavType.safeGet(bundle, "transactionStatus")
                        ?: throw RuntimeException("'transactionStatus' argument is mandatory, but was not present!"),
                destAccount = DestinationsStringNavType.safeGet(bundle, "destAccount")
                        ?: throw RuntimeException("'destAccount' argument is mandatory, but was not present!"),
                destAccountName = DestinationsStringNavType.safeGet(bundle, "destAccountName")
                        ?: throw RuntimeException("'destAccountName' argument is mandatory, but was not present!"),
                destAccountDisplayName = DestinationsStringNavType.safeGet(bundle, "destAccountDisplayName")
                        ?: throw RuntimeException("'destAccountDisplayName' argument is mandatory, but was not present!"),
                commission = DestinationsStringNavType.safeGet(bundle, "commission")
                        ?: throw RuntimeException("'commission' argument is mandatory, but was not present!"),
                sourceAccountType = DestinationsStringNavType.safeGet(bundle, "sourceAccountType")
                        ?: throw RuntimeException("'sourceAccountType' argument is mandatory, but was not present!"),
                sourceAccountName = DestinationsStringNavType.safeGet(bundle, "sourceAccountName")
                        ?: throw RuntimeException("'sourceAccountName' argument is mandatory, but was not present!"),
                merchant = DestinationsStringNavType.safeGet(bundle, "merchant")
                        ?: throw RuntimeException("'merchant' argument is mandatory, but was not present!"),
                terminalID = DestinationsStringNavType.safeGet(bundle, "terminalID")
                        ?: throw RuntimeException("'terminalID' argument is mandatory, but was not present!"),
                merchantStreet = DestinationsStringNavType.safeGet(bundle, "merchantStreet")
                        ?: throw RuntimeException("'merchantStreet' argument is mandatory, but was not present!"),
                comment = DestinationsStringNavType.safeGet(bundle, "comment")
                        ?: throw RuntimeException("'comment' argument is mandatory, but was not present!"),
                currency = DestinationsStringNavType.safeGet(bundle, "currency")
                        ?: throw RuntimeException("'currency' argument is mandatory, but was not present!"),
                convertedAmountCurrency = DestinationsStringNavType.safeGet(bundle, "convertedAmountCurrency")
                        ?: throw RuntimeException("'convertedAmountCurrency' argument is mandatory, but was not present!"),
                providerFields = providerFieldsModelArrayListNavType.safeGet(bundle, "providerFields"),
                destAddressMethod = DestinationsStringNavType.safeGet(bundle, "destAddressMethod")
                        ?: throw RuntimeException("'destAddressMethod' argument is mandatory, but was not present!"),
                providerId = DestinationsIntNavType.safeGet(bundle, "providerId")
                        ?: throw RuntimeException("'providerId' argument is mandatory, but was not present!"),
                providerFuncPrefix = DestinationsStringNavType.safeGet(bundle, "providerFuncPrefix")
                        ?: throw RuntimeException("'providerFuncPrefix' argument is mandatory, but was not present!"),
                convertedAmount = DestinationsStringNavType.safeGet(bundle, "convertedAmount")
                        ?: throw RuntimeException("'convertedAmount' argument is mandatory, but was not present!"),
                isReceiptAvailable = DestinationsBooleanNavType.safeGet(bundle, "isReceiptAvailable")
                        ?: throw RuntimeException("'isReceiptAvailable' argument is mandatory, but was not present!"),
                amount = DestinationsStringNavType.safeGet(bundle, "amount")
                        ?: throw RuntimeException("'amount' argument is mandatory, but was not present!"),
                currencyRate = DestinationsStringNavType.safeGet(bundle, "currencyRate")
                        ?: throw RuntimeException("'currencyRate' argument is mandatory, but was not present!"),
                taxQRCodeURL = DestinationsStringNavType.safeGet(bundle, "taxQRCodeURL")
                        ?: throw RuntimeException("'taxQRCodeURL' argument is mandatory, but was not present!"),
                errorReason = DestinationsStringNavType.safeGet(bundle, "errorReason")
                        ?: throw RuntimeException("'errorReason' argument is mandatory, but was not present!"),
                recipientMFO = DestinationsStringNavType.safeGet(bundle, "recipientMFO"),
                recipientTIN = DestinationsStringNavType.safeGet(bundle, "recipientTIN"),
                paymentDescription = DestinationsStringNavType.safeGet(bundle, "paymentDescription"),
                destAccountGate = DestinationsStringNavType.safeGet(bundle, "destAccountGate"),
                sourceAccountDisplayName = DestinationsStringNavType.safeGet(bundle, "sourceAccountDisplayName"),
                externalImg = DestinationsStringNavType.safeGet(bundle, "externalImg"),
                extraInfo = extraInfoHistoryDataNavType.safeGet(bundle, "extraInfo"),
            )
    }
    
    /**
     * Builds the Direction by joining baseRoute with 38 slash-led path segments in route-template
     * order, then the 11 query parameters as key=value pairs led by ? and &. The parameter list
     * follows HistoryDto order, not route order; only this body fixes segment positions. Strings
     * go through DestinationsStringNavType.serializeValue along with their argument name. Int,
     * Boolean and the three custom nav types take only the value. A non-null Int is written as its
     * decimal text, so providerId = 7 fills its slot with /7, and isReceiptAvailable = true adds
     * /true. Nullable query values are handed to serializeValue as well, which writes the
     * library's form for null.
     */
    public operator fun invoke(
            formattedAmount: String,
            date: String,
            status: String,
            description: String,
            img: String,
            operationType: String,
            defaultImg: Int,
            destAccountType: String,
            destGateTransactionId: String?,
            source: String,
            transactionType: String,
            amountCurrencyLabel: Int,
            amountCurrency: String,
            convertedCommission: String,
            isHeader: Boolean,
            time: String,
            transactionId: String,
            categoryDescription: String,
            amountPrefix: String,
            transactionStatus: HistoryTransactionStatus,
            destAccount: String,
            destAccountName: String,
            destAccountDisplayName: String,
            commission: String,
            sourceAccountType: String,
            sourceAccountName: String,
            merchant: String,
            terminalID: String,
            merchantStreet: String,
            comment: String,
            currency: String,
            convertedAmountCurrency: String,
            providerFields: ArrayList<ProviderFieldsModel>?,
            destAddressMethod: String,
            providerId: Int,
            providerFuncPrefix: String,
            convertedAmount: String,
            isReceiptAvailable: Boolean,
            amount: String,
            currencyRate: String,
            taxQRCodeURL: String,
            errorReason: String,
            recipientMFO: String?,
            recipientTIN: String?,
            paymentDescription: String?,
            destAccountGate: String?,
            sourceAccountDisplayName: String?,
            externalImg: String?,
            extraInfo: ExtraInfoHistoryData?,
            
    ): Direction = Direction(
        baseRoute +
                "/${DestinationsStringNavType.serializeValue("formattedAmount", formattedAmount)}" +
                "/${DestinationsStringNavType.serializeValue("date", date)}" +
                "/${DestinationsStringNavType.serializeValue("status", status)}" +
                "/${DestinationsStringNavType.serializeValue("description", description)}" +
                "/${DestinationsStringNavType.serializeValue("operationType", operationType)}" +
                "/${DestinationsIntNavType.serializeValue(defaultImg)}" +
                "/${DestinationsStringNavType.serializeValue("destAccountType", destAccountType)}" +
                "/${DestinationsStringNavType.serializeValue("source", source)}" +
                "/${DestinationsStringNavType.serializeValue("transactionType", transactionType)}" +
                "/${DestinationsIntNavType.serializeValue(amountCurrencyLabel)}" +
                "/${DestinationsStringNavType.serializeValue("amountCurrency", amountCurrency)}" +
                "/${DestinationsStringNavType.serializeValue("convertedCommission", convertedCommission)}" +
                "/${DestinationsStringNavType.serializeValue("time", time)}" +
                "/${DestinationsStringNavType.serializeValue("transactionId", transactionId)}" +
                "/${DestinationsStringNavType.serializeValue("categoryDescription", categoryDescription)}" +
                "/${DestinationsStringNavType.serializeValue("amountPrefix", amountPrefix)}" +
                "/${historyTransactionStatusNavType.serializeValue(transactionStatus)}" +
                "/${DestinationsStringNavType.serializeValue("destAccount", destAccount)}" +
                "/${DestinationsStringNavType.serializeValue("destAccountName", destAccountName)}" +
                "/${DestinationsStringNavType.serializeValue("destAccountDisplayName", destAccountDisplayName)}" +
                "/${DestinationsStringNavType.serializeValue("commission", commission)}" +
                "/${DestinationsStringNavType.serializeValue("sourceAccountType", sourceAccountType)}" +
                "/${DestinationsStringNavType.serializeValue("sourceAccountName", sourceAccountName)}" +
                "/${DestinationsStringNavType.serializeValue("merchant", merchant)}" +
                "/${DestinationsStringNavType.serializeValue("terminalID", terminalID)}" +
                "/${DestinationsStringNavType.serializeValue("merchantStreet", merchantStreet)}" +
                "/${DestinationsStringNavType.serializeValue("comment", comment)}" +
                "/${DestinationsStringNavType.serializeValue("currency", currency)}" +
                "/${DestinationsStringNavType.serializeValue("convertedAmountCurrency", convertedAmountCurrency)}" +
                "/${DestinationsStringNavType.serializeValue("destAddressMethod", destAddressMethod)}" +
                "/${DestinationsIntNavType.serializeValue(providerId)}" +
                "/${DestinationsStringNavType.serializeValue("providerFuncPrefix", providerFuncPrefix)}" +
                "/${DestinationsStringNavType.serializeValue("convertedAmount", convertedAmount)}" +
                "/${DestinationsBooleanNavType.serializeValue(isReceiptAvailable)}" +
                "/${DestinationsStringNavType.serializeValue("amount", amount)}" +
                "/${DestinationsStringNavType.serializeValue("currencyRate", currencyRate)}" +
                "/${DestinationsStringNavType.serializeValue("taxQRCodeURL", taxQRCodeURL)}" +
                "/${DestinationsStringNavType.serializeValue("errorReason", errorReason)}" +
                "?img=${DestinationsStringNavType.serializeValue("img", img)}" +
                "&destGateTransactionId=${DestinationsStringNavType.serializeValue("destGateTransactionId", destGateTransactionId)}" +
                "&isHeader=${DestinationsBooleanNavType.serializeValue(isHeader)}" +
                "&providerFields=${providerFieldsModelArrayListNavType.serializeValue(providerFields)}" +
                "&recipientMFO=${DestinationsStringNavType.serializeValue("recipientMFO", recipientMFO)}" +
                "&recipientTIN=${DestinationsStringNavType.serializeValue("recipientTIN", recipientTIN)}" +
                "&paymentDescription=${DestinationsStringNavType.serializeValue("paymentDescription", paymentDescription)}" +
                "&destAccountGate=${DestinationsStringNavType.serializeValue("destAccountGate", destAccountGate)}" +
                "&sourceAccountDisplayName=${DestinationsStringNavType.serializeValue("sourceAccountDisplayName", sourceAccountDisplayName)}" +
                "&externalImg=${DestinationsStringNavType.serializeValue("externalImg", externalImg)}" +
                "&extraInfo=${extraInfoHistoryDataNavType.serializeValue(extraInfo)}"
    )
    
    /**
     * Unpacks every HistoryDto field into the full invoke by name, so a caller holding a
     * HistoryDto gets the same route string as one passing the 49 values individually. Because the
     * arguments are named, their order here has no effect on the route. Both the path positions
     * and the query keys are decided only by the body of the full invoke.
     */
    override operator fun invoke(navArgs: HistoryDto): Direction = invoke(
                formattedAmount = navArgs.formattedAmount,
                date = navArgs.date,
                status = navArgs.status,
                description = navArgs.description,
                img = navArgs.img,
                operationType = navArgs.operationType,
                defaultImg = navArgs.defaultImg,
                destAccountType = navArgs.destAccountType,
                destGateTransactionId = navArgs.destGateTransactionId,
                source = navArgs.source,
                transactionType = navArgs.transactionType,
                amountCurrencyLabel = navArgs.amountCurrencyLabel,
                amountCurrency = navArgs.amountCurrency,
                convertedCommission = navArgs.convertedCommission,
                isHeader = navArgs.isHeader,
                time = navArgs.time,
                transactionId = navArgs.transactionId,
                categoryDescription = navArgs.categoryDescription,
                amountPrefix = navArgs.amountPrefix,
                transactionStatus = navArgs.transactionStatus,
                destAccount = navArgs.destAccount,
                destAccountName = navArgs.destAccountName,
                destAccountDisplayName = navArgs.destAccountDisplayName,
                commission = navArgs.commission,
                sourceAccountType = navArgs.sourceAccountType,
                sourceAccountName = navArgs.sourceAccountName,
                merchant = navArgs.merchant,
                terminalID = navArgs.terminalID,
                merchantStreet = navArgs.merchantStreet,
                comment = navArgs.comment,
                currency = navArgs.currency,
                convertedAmountCurrency = navArgs.convertedAmountCurrency,
                providerFields = navArgs.providerFields,
                destAddressMethod = navArgs.destAddressMethod,
                providerId = navArgs.providerId,
                providerFuncPrefix = navArgs.providerFuncPrefix,
                convertedAmount = navArgs.convertedAmount,
                isReceiptAvailable = navArgs.isReceiptAvailable,
                amount = navArgs.amount,
                currencyRate = navArgs.currencyRate,
                taxQRCodeURL = navArgs.taxQRCodeURL,
                errorReason = navArgs.errorReason,
                recipientMFO = navArgs.recipientMFO,
                recipientTIN = navArgs.recipientTIN,
                paymentDescription = navArgs.paymentDescription,
                destAccountGate = navArgs.destAccountGate,
                sourceAccountDisplayName = navArgs.sourceAccountDisplayName,
                externalImg = navArgs.externalImg,
                extraInfo = navArgs.extraInfo,
            )
    
    /**
     * Does the same reconstruction as the Bundle overload, but from a SavedStateHandle, as a
     * ViewModel can receive. Each value is read into a local declared nullable and checked
     * straight away. After the throw, Kotlin smart-casts the local to non-null, so the final
     * constructor call needs no !! operators. Keys are checked in HistoryDto order, and the first
     * absent one aborts with its own name in the message. The nullable fields are read without any
     * check.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HistoryDto {
        // Checked first, so a handle holding no arguments at all fails with the formattedAmount
        // message, whatever else is missing.
        val formattedAmount: String? = DestinationsStringNavType.get(savedStateHandle, "formattedAmount")
        if (formattedAmount == null) {
          throw RuntimeException("'formattedAmount' argument is mandatory, but was not present!")
        }
        
        val date: String? = DestinationsStringNavType.get(savedStateHandle, "date")
        if (date == null) {
          throw RuntimeException("'date' argument is mandatory, but was not present!")
        }
        
        // The status here is a plain String key and is separate from transactionStatus further
        // down, which uses its own nav type. Both are required, so a route must carry both.
        val status: String? = DestinationsStringNavType.get(savedStateHandle, "status")
        if (status == null) {
          throw RuntimeException("'status' argument is mandatory, but was not present!")
        }
        
        val description: String? = DestinationsStringNavType.get(savedStateHandle, "description")
        if (description == null) {
          throw RuntimeException("'description' argument is mandatory, but was not present!")
        }
        
        // Although img travels as a query parameter, it gets the same null check as the path
        // values, because HistoryDto holds it as a non-null String (the full invoke takes img:
        // String).
        val img: String? = DestinationsStringNavType.get(savedStateHandle, "img")
        if (img == null) {
          throw RuntimeException("'img' argument is not mandatory and not nullable but was not present!")
        }
        
        val operationType: String? = DestinationsStringNavType.get(savedStateHandle, "operationType")
        if (operationType == null) {
          throw RuntimeException("'operationType' argument is mandatory, but was not present!")
        }
        
        // Read with the Int nav type, matching DestinationsIntNavType in arguments and in the full
        // invoke. The value was written by that type's serializeValue, so reading it any other way
        // would not match what HistoryDto's Int field takes. The same applies to
        // amountCurrencyLabel and providerId, the other two Int arguments.
        val defaultImg: Int? = DestinationsIntNavType.get(savedStateHandle, "defaultImg")
        if (defaultImg == null) {
          throw RuntimeException("'defaultImg' argument is mandatory, but was not present!")
        }
        
        val destAccountType: String? = DestinationsStringNavType.get(savedStateHandle, "destAccountType")
        if (destAccountType == null) {
          throw RuntimeException("'destAccountType' argument is mandatory, but was not present!")
        }
        
        // Nullable in HistoryDto, so there is no check: when the handle has no value,
        // destGateTransactionId simply stays null.
        val destGateTransactionId: String? = DestinationsStringNavType.get(savedStateHandle, "destGateTransactionId")
        
        val source: String? = DestinationsStringNavType.get(savedStateHandle, "source")
        if (source == null) {
          throw RuntimeException("'source' argument is mandatory, but was not present!")
        }
        
        val transactionType: String? = DestinationsStringNavType.get(savedStateHandle, "transactionType")
        if (transactionType == null) {
          throw RuntimeException("'transactionType' argument is mandatory, but was not present!")
        }
        
        // Second of the three Int arguments. Like defaultImg, it sits among the path segments, so
        // it must be present for the route to match at all.
        val amountCurrencyLabel: Int? = DestinationsIntNavType.get(savedStateHandle, "amountCurrencyLabel")
        if (amountCurrencyLabel == null) {
          throw RuntimeException("'amountCurrencyLabel' argument is mandatory, but was not present!")
        }
        
        val amountCurrency: String? = DestinationsStringNavType.get(savedStateHandle, "amountCurrency")
        if (amountCurrency == null) {
          throw RuntimeException("'amountCurrency' argument is mandatory, but was not present!")
        }
        
        val convertedCommission: String? = DestinationsStringNavType.get(savedStateHandle, "convertedCommission")
        if (convertedCommission == null) {
          throw RuntimeException("'convertedCommission' argument is mandatory, but was not present!")
        }
        
        // This query-string Boolean is required. A missing value throws rather than falling back
        // to false, since no entry in arguments declares a default for it.
        val isHeader: Boolean? = DestinationsBooleanNavType.get(savedStateHandle, "isHeader")
        if (isHeader == null) {
          throw RuntimeException("'isHeader' argument is not mandatory and not nullable but was not present!")
        }
        
        val time: String? = DestinationsStringNavType.get(savedStateHandle, "time")
        if (time == null) {
          throw RuntimeException("'time' argument is mandatory, but was not present!")
        }
        
        val transactionId: String? = DestinationsStringNavType.get(savedStateHandle, "transactionId")
        if (transactionId == null) {
          throw RuntimeException("'transactionId' argument is mandatory, but was not present!")
        }
        
        val categoryDescription: String? = DestinationsStringNavType.get(savedStateHandle, "categoryDescription")
        if (categoryDescription == null) {
          throw RuntimeException("'categoryDescription' argument is mandatory, but was not present!")
        }
        
        val amountPrefix: String? = DestinationsStringNavType.get(savedStateHandle, "amountPrefix")
        if (amountPrefix == null) {
          throw RuntimeException("'amountPrefix' argument is mandatory, but was not present!")
        }
        
        // Read through the custom historyTransactionStatusNavType, the same one the full invoke
        // used to write it. A HistoryTransactionStatus survives the trip through route text only
        // as far as that nav type's get and serializeValue agree.
        val transactionStatus: HistoryTransactionStatus? = historyTransactionStatusNavType.get(savedStateHandle, "transactionStatus")
        if (transactionStatus == null) {
          throw RuntimeException("'transactionStatus' argument is mandatory, but was not present!")
        }
        
        val destAccount: String? = DestinationsStringNavType.get(savedStateHandle, "destAccount")
        if (destAccount == null) {
          throw RuntimeException("'destAccount' argument is mandatory, but was not present!")
        }
        
        val destAccountName: String? = DestinationsStringNavType.get(savedStateHandle, "destAccountName")
        if (destAccountName == null) {
          throw RuntimeException("'destAccountName' argument is mandatory, but was not present!")
        }
        
        val destAccountDisplayName: String? = DestinationsStringNavType.get(savedStateHandle, "destAccountDisplayName")
        if (destAccountDisplayName == null) {
          throw RuntimeException("'destAccountDisplayName' argument is mandatory, but was not present!")
        }
        
        val commission: String? = DestinationsStringNavType.get(savedStateHandle, "commission")
        if (commission == null) {
          throw RuntimeException("'commission' argument is mandatory, but was not present!")
        }
        
        val sourceAccountType: String? = DestinationsStringNavType.get(savedStateHandle, "sourceAccountType")
        if (sourceAccountType == null) {
          throw RuntimeException("'sourceAccountType' argument is mandatory, but was not present!")
        }
        
        val sourceAccountName: String? = DestinationsStringNavType.get(savedStateHandle, "sourceAccountName")
        if (sourceAccountName == null) {
          throw RuntimeException("'sourceAccountName' argument is mandatory, but was not present!")
        }
        
        val merchant: String? = DestinationsStringNavType.get(savedStateHandle, "merchant")
        if (merchant == null) {
          throw RuntimeException("'merchant' argument is mandatory, but was not present!")
        }
        
        val terminalID: String? = DestinationsStringNavType.get(savedStateHandle, "terminalID")
        if (terminalID == null) {
          throw RuntimeException("'terminalID' argument is mandatory, but was not present!")
        }
        
        val merchantStreet: String? = DestinationsStringNavType.get(savedStateHandle, "merchantStreet")
        if (merchantStreet == null) {
          throw RuntimeException("'merchantStreet' argument is mandatory, but was not present!")
        }
        
        val comment: String? = DestinationsStringNavType.get(savedStateHandle, "comment")
        if (comment == null) {
          throw RuntimeException("'comment' argument is mandatory, but was not present!")
        }
        
        val currency: String? = DestinationsStringNavType.get(savedStateHandle, "currency")
        if (currency == null) {
          throw RuntimeException("'currency' argument is mandatory, but was not present!")
        }
        
        val convertedAmountCurrency: String? = DestinationsStringNavType.get(savedStateHandle, "convertedAmountCurrency")
        if (convertedAmountCurrency == null) {
          throw RuntimeException("'convertedAmountCurrency' argument is mandatory, but was not present!")
        }
        
        // Optional list: a null here stays null in HistoryDto. When present, it is rebuilt by
        // providerFieldsModelArrayListNavType, the nav type that wrote the providerFields query
        // parameter in the full invoke.
        val providerFields: ArrayList<ProviderFieldsModel>? = providerFieldsModelArrayListNavType.get(savedStateHandle, "providerFields")
        
        val destAddressMethod: String? = DestinationsStringNavType.get(savedStateHandle, "destAddressMethod")
        if (destAddressMethod == null) {
          throw RuntimeException("'destAddressMethod' argument is mandatory, but was not present!")
        }
        
        // Last of the Int arguments. It is required like the other two, so a route without it
        // throws with the providerId message.
        val providerId: Int? = DestinationsIntNavType.get(savedStateHandle, "providerId")
        if (providerId == null) {
          throw RuntimeException("'providerId' argument is mandatory, but was not present!")
        }
        
        val providerFuncPrefix: String? = DestinationsStringNavType.get(savedStateHandle, "providerFuncPrefix")
        if (providerFuncPrefix == null) {
          throw RuntimeException("'providerFuncPrefix' argument is mandatory, but was not present!")
        }
        
        val convertedAmount: String? = DestinationsStringNavType.get(savedStateHandle, "convertedAmount")
        if (convertedAmount == null) {
          throw RuntimeException("'convertedAmount' argument is mandatory, but was not present!")
        }
        
        // Unlike isHeader, isReceiptAvailable is a path segment. Both are read with the Boolean
        // nav type and both are required.
        val isReceiptAvailable: Boolean? = DestinationsBooleanNavType.get(savedStateHandle, "isReceiptAvailable")
        if (isReceiptAvailable == null) {
          throw RuntimeException("'isReceiptAvailable' argument is mandatory, but was not present!")
        }
        
        val amount: String? = DestinationsStringNavType.get(savedStateHandle, "amount")
        if (amount == null) {
          throw RuntimeException("'amount' argument is mandatory, but was not present!")
        }
        
        val currencyRate: String? = DestinationsStringNavType.get(savedStateHandle, "currencyRate")
        if (currencyRate == null) {
          throw RuntimeException("'currencyRate' argument is mandatory, but was not present!")
        }
        
        val taxQRCodeURL: String? = DestinationsStringNavType.get(savedStateHandle, "taxQRCodeURL")
        if (taxQRCodeURL == null) {
          throw RuntimeException("'taxQRCodeURL' argument is mandatory, but was not present!")
        }
        
        val errorReason: String? = DestinationsStringNavType.get(savedStateHandle, "errorReason")
        if (errorReason == null) {
          throw RuntimeException("'errorReason' argument is mandatory, but was not present!")
        }
        
        // The last seven reads are all nullable and unchecked. The values from recipientMFO
        // through externalImg are plain strings, and extraInfo uses its own nav type. All seven
        // come from the query string, so a route may leave them out entirely.
        val recipientMFO: String? = DestinationsStringNavType.get(savedStateHandle, "recipientMFO")
        
        val recipientTIN: String? = DestinationsStringNavType.get(savedStateHandle, "recipientTIN")
        
        val paymentDescription: String? = DestinationsStringNavType.get(savedStateHandle, "paymentDescription")
        
        val destAccountGate: String? = DestinationsStringNavType.get(savedStateHandle, "destAccountGate")
        
        val sourceAccountDisplayName: String? = DestinationsStringNavType.get(savedStateHandle, "sourceAccountDisplayName")
        
        val externalImg: String? = DestinationsStringNavType.get(savedStateHandle, "externalImg")
        
        val extraInfo: ExtraInfoHistoryData? = extraInfoHistoryDataNavType.get(savedStateHandle, "extraInfo")
        
        // Every local checked above is smart-cast to non-null here. The argument list matches the
        // Bundle overload field for field, so both overloads give the same field values for the
        // same set of arguments.
        return HistoryDto(
                formattedAmount = formattedAmount,
                date = date,
                status = status,
                description = description,
                img = img,
                operationType = operationType,
                defaultImg = defaultImg,
                destAccountType = destAccountType,
                destGateTransactionId = destGateTransactionId,
                source = source,
                transactionType = transactionType,
                amountCurrencyLabel = amountCurrencyLabel,
                amountCurrency = amountCurrency,
                convertedCommission = convertedCommission,
                isHeader = isHeader,
                time = time,
                transactionId = transactionId,
                categoryDescription = categoryDescription,
                amountPrefix = amountPrefix,
                transactionStatus = transactionStatus,
                destAccount = destAccount,
                destAccountName = destAccountName,
                destAccountDisplayName = destAccountDisplayName,
                commission = commission,
                sourceAccountType = sourceAccountType,
                sourceAccountName = sourceAccountName,
                merchant = merchant,
                terminalID = terminalID,
                merchantStreet = merchantStreet,
                comment = comment,
                currency = currency,
                convertedAmountCurrency = convertedAmountCurrency,
                providerFields = providerFields,
                destAddressMethod = destAddressMethod,
                providerId = providerId,
                providerFuncPrefix = providerFuncPrefix,
                convertedAmount = convertedAmount,
                isReceiptAvailable = isReceiptAvailable,
                amount = amount,
                currencyRate = currencyRate,
                taxQRCodeURL = taxQRCodeURL,
                errorReason = errorReason,
                recipientMFO = recipientMFO,
                recipientTIN = recipientTIN,
                paymentDescription = paymentDescription,
                destAccountGate = destAccountGate,
                sourceAccountDisplayName = sourceAccountDisplayName,
                externalImg = externalImg,
                extraInfo = extraInfo,
            )
    }
    
    /**
     * Declares all 49 arguments to the navigation graph, each with the nav type that turns its
     * route text back into a value and a nullable flag. The keys must match the names in route,
     * and the types must match those used by invoke and both argsFrom overloads, because the graph
     * parses incoming text with these types before argsFrom reads it. No entry sets a
     * defaultValue. The getter builds a fresh list on every access.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("formattedAmount") {
                            // Pattern shared by every entry: type names the parser for the matched
                            // text, and nullable must agree with whether the corresponding
                            // HistoryDto field accepts null.
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("date") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("status") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("description") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("img") {
                            type = DestinationsStringNavType
                            // Declared non-nullable even though img is a query parameter. This
                            // matches the non-null img that both argsFrom overloads insist on.
                            nullable = false
                },
                navArgument("operationType") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("defaultImg") {
                            type = DestinationsIntNavType
                            nullable = false
                },
                navArgument("destAccountType") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("destGateTransactionId") {
                            type = DestinationsStringNavType
                            // Nullable, matching the unchecked read of destGateTransactionId in
                            // argsFrom and the nullable parameter in the full invoke.
                            nullable = true
                },
                navArgument("source") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("transactionType") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("amountCurrencyLabel") {
                            type = DestinationsIntNavType
                            nullable = false
                },
                navArgument("amountCurrency") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("convertedCommission") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("isHeader") {
                            // Boolean nav type for the query parameter isHeader. The full invoke
                            // writes it with DestinationsBooleanNavType.serializeValue, so this
                            // parser reads the same text form.
                            type = DestinationsBooleanNavType
                            nullable = false
                },
                navArgument("time") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("transactionId") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("categoryDescription") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("amountPrefix") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("transactionStatus") {
                            // Custom nav type, shared with the full invoke and both argsFrom
                            // overloads. Changing it in one place alone would break the round trip
                            // of transactionStatus.
                            type = historyTransactionStatusNavType
                            nullable = false
                },
                navArgument("destAccount") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("destAccountName") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("destAccountDisplayName") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("commission") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("sourceAccountType") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("sourceAccountName") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("merchant") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("terminalID") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("merchantStreet") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("comment") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("currency") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("convertedAmountCurrency") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("providerFields") {
                            // The list nav type is nullable, in line with the optional
                            // providerFields in HistoryDto and the unchecked read of that key.
                            type = providerFieldsModelArrayListNavType
                            nullable = true
                },
                navArgument("destAddressMethod") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("providerId") {
                            type = DestinationsIntNavType
                            nullable = false
                },
                navArgument("providerFuncPrefix") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("convertedAmount") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("isReceiptAvailable") {
                            type = DestinationsBooleanNavType
                            nullable = false
                },
                navArgument("amount") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("currencyRate") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("taxQRCodeURL") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("errorReason") {
                            type = DestinationsStringNavType
                            nullable = false
                },
                navArgument("recipientMFO") {
                            // This entry and the six after it are all nullable, mirroring the
                            // seven unchecked reads at the end of each argsFrom.
                            type = DestinationsStringNavType
                            nullable = true
                },
                navArgument("recipientTIN") {
                            type = DestinationsStringNavType
                            nullable = true
                },
                navArgument("paymentDescription") {
                            type = DestinationsStringNavType
                            nullable = true
                },
                navArgument("destAccountGate") {
                            type = DestinationsStringNavType
                            nullable = true
                },
                navArgument("sourceAccountDisplayName") {
                            type = DestinationsStringNavType
                            nullable = true
                },
                navArgument("externalImg") {
                            type = DestinationsStringNavType
                            nullable = true
                },
                navArgument("extraInfo") {
                            // Last entry. Its custom nav type has to match
                            // extraInfoHistoryDataNavType as used by the full invoke and both
                            // argsFrom overloads.
                            type = extraInfoHistoryDataNavType
                            nullable = true
                },
            )
    
    /**
     * Draws the destination inside DestinationScope<HistoryDto>. The scope supplies
     * destinationsNavigator, and the navArgs are not passed to the screen here.
     */
    @Composable
    override fun DestinationScope<HistoryDto>.Content() {
        // Lets the detail screen pop itself while handing a Boolean back to whichever destination
        // registered a recipient for this one.
        val navigator = resultBackNavigator<Boolean>()
        // Registers to receive String results that AddToFavoriteDialogDestination sends back.
        // HistoryDetailScreen gets this recipient as addFavoriteResultHandler.
        val recipient = resultRecipient<AddToFavoriteDialogDestination, String>()
        // Passes the two navigators separately: navigatorBack for leaving with a Boolean result,
        // and navigator, the scope's destinationsNavigator, for moving on to other destinations.
        HistoryDetailScreen(
                navigatorBack = navigator,
                navigator = destinationsNavigator,
                addFavoriteResultHandler = recipient
            )
    }
}
