/*
 * Defines one navigation destination for the transfer final screen. It holds a route template of
 * 33 query parameters, a typed list of those arguments, a builder that turns values into a
 * concrete Direction, and two readers that rebuild a TransferArgModel from a Bundle or a
 * SavedStateHandle. Values go out through invoke, which serializes each field into a query string
 * appended to baseRoute. They come back through argsFrom, which reads each key with its nav type
 * and throws when a required one is null. The route, arguments, invoke and both argsFrom methods
 * find each value by the same name string, so those names must stay identical in all five places.
 */
package tj.alif.mobi.transfer.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.transfer.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.transfer.presentation.arguments.TransferArgModel
import tj.alif.mobi.transfer.presentation.navtype.operationTypeEnumNavType
import tj.alif.mobi.transfer.presentation.screens.TransferFinalScreen

/**
 * A singleton, so every caller shares one route and one argument set. The overrides below are the
 * members this object supplies for TransferTypedDestination typed to TransferArgModel, which lets
 * navigation go from the model to a Direction and back again.
 */
object TransferFinalScreenDestination : TransferTypedDestination<TransferArgModel> {
  /**
   * Route template used by the navigation graph: baseRoute, a '?', then 33 name={name} pairs
   * joined by 32 '&' separators. Every argument is a query parameter rather than a path segment.
   * Each placeholder gets its type from the navArgument entry of the same name in arguments.
   */
  public override val route: String = buildString {
      // Same text as baseRoute. The two must stay equal, because invoke builds concrete routes
      // from baseRoute while the graph matches them against this template.
      append("transfer_final_screen")
      append("?")
      append("title={title}")
      append("&")
      append("accountId={accountId}")
      append("&")
      append("accountName={accountName}")
      append("&")
      append("accountNumber={accountNumber}")
      append("&")
      append("balance={balance}")
      append("&")
      append("currencyCode={currencyCode}")
      append("&")
      append("isBalanceQueryable={isBalanceQueryable}")
      append("&")
      append("isDefault={isDefault}")
      append("&")
      append("method={method}")
      append("&")
      append("accountMethodType={accountMethodType}")
      append("&")
      append("gate={gate}")
      append("&")
      append("providerMethod={providerMethod}")
      append("&")
      append("bin={bin}")
      append("&")
      append("positionOrder={positionOrder}")
      append("&")
      append("isBalanceReliable={isBalanceReliable}")
      append("&")
      append("mainScreenCardBackgroundImg={mainScreenCardBackgroundImg}")
      append("&")
      append("mainScreenCardIcon={mainScreenCardIcon}")
      append("&")
      append("cardStatus={cardStatus}")
      append("&")
      append("isAlifCard={isAlifCard}")
      append("&")
      append("needUpdateBalance={needUpdateBalance}")
      append("&")
      append("selected={selected}")
      append("&")
      append("unselected={unselected}")
      append("&")
      append("image={image}")
      append("&")
      append("maskedNumber={maskedNumber}")
      append("&")
      append("fullCardBin={fullCardBin}")
      append("&")
      append("destAddressMethod={destAddressMethod}")
      append("&")
      append("comment={comment}")
      append("&")
      append("isWallet={isWallet}")
      append("&")
      append("typeTransfer={typeTransfer}")
      append("&")
      append("amount={amount}")
      append("&")
      append("isPhone={isPhone}")
      append("&")
      append("phoneNumber={phoneNumber}")
      append("&")
      // The last pair has no trailing '&'. A new parameter goes after it behind its own '&', and
      // needs matching entries in arguments, both invoke methods and both argsFrom methods.
      append("operationType={operationType}")
  }

  /**
   * Route prefix without the query template. Concrete routes from invoke start with it, then add
   * '?title=' and the remaining pairs.
   */
  public override val baseRoute: String = "transfer_final_screen"

  /**
   * Declares a type for each of the 33 placeholders, in route order: 22 strings, 7 booleans, 3
   * ints and one OperationType through operationTypeEnumNavType. Because it is a getter, each read
   * builds a new list. Only four entries set nullable = true: accountMethodType, providerMethod,
   * isBalanceReliable and image. Those are the same four that invoke takes as nullable and that
   * argsFrom passes on without a presence check.
   */
  public override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("title")
        {
          // No nullable flag is set here, so title keeps the navArgument default of non-nullable.
          // The same holds for every entry that leaves nullable unset.
          type = DestinationsStringNavType
        }, navArgument("accountId") {
          type = DestinationsStringNavType
        }, navArgument("accountName") {
          type = DestinationsStringNavType
        }, navArgument("accountNumber") {
          type = DestinationsStringNavType
        }, navArgument("balance") {
          type = DestinationsStringNavType
        }, navArgument("currencyCode") {
          type = DestinationsStringNavType
        }, navArgument("isBalanceQueryable") {
          type = DestinationsBooleanNavType
        }, navArgument("isDefault") {
          type = DestinationsBooleanNavType
        }, navArgument("method") {
          type = DestinationsStringNavType
        }, navArgument("accountMethodType") {
          type = DestinationsStringNavType
          // accountMethodType may be null. This matches the String? parameter in invoke and the
          // unchecked result9 in both argsFrom methods.
          nullable = true
        }, navArgument("gate") {
          type = DestinationsStringNavType
        }, navArgument("providerMethod") {
          type = DestinationsStringNavType
          // providerMethod is the second nullable string. It pairs with the unchecked result11 in
          // both argsFrom methods.
          nullable = true
        }, navArgument("bin") {
          type = DestinationsStringNavType
        }, navArgument("positionOrder") {
          // This is one of three Int arguments, along with selected and unselected. invoke
          // serializes all three with DestinationsIntNavType, passing only the value.
          type = DestinationsIntNavType
        }, navArgument("isBalanceReliable") {
          type = DestinationsBooleanNavType
          // The only nullable Boolean, so isBalanceReliable can hold three states: true, false or
          // null. The six other Booleans are non-nullable.
          nullable = true
        }, navArgument("mainScreenCardBackgroundImg") {
          type = DestinationsStringNavType
        }, navArgument("mainScreenCardIcon") {
          type = DestinationsStringNavType
        }, navArgument("cardStatus") {
          type = DestinationsStringNavType
        }, navArgument("isAlifCard") {
          type = DestinationsBooleanNavType
        }, navArgument("needUpdateBalance") {
          type = DestinationsBooleanNavType
        }, navArgument("selected") {
          type = DestinationsIntNavType
        }, navArgument("unselected") {
          type = DestinationsIntNavType
        }, navArgument("image") {
          type = DestinationsStringNavType
          // image is the last of the four nullable entries. Both argsFrom methods hand result22 to
          // the model as read.
          nullable = true
        }, navArgument("maskedNumber") {
          type = DestinationsStringNavType
        }, navArgument("fullCardBin") {
          type = DestinationsStringNavType
        }, navArgument("destAddressMethod") {
          type = DestinationsStringNavType
        }, navArgument("comment") {
          type = DestinationsStringNavType
        }, navArgument("isWallet") {
          type = DestinationsBooleanNavType
        }, navArgument("typeTransfer") {
          type = DestinationsStringNavType
        }, navArgument("amount") {
          type = DestinationsStringNavType
        }, navArgument("isPhone") {
          type = DestinationsBooleanNavType
        }, navArgument("phoneNumber") {
          type = DestinationsStringNavType
        }, navArgument("operationType") {
          // A custom nav type for the enum. The same object serializes the value in invoke and
          // reads it back in argsFrom, so what it writes must be what it can read.
          type = operationTypeEnumNavType
        })

  /**
   * Renders the screen for this destination. It takes destinationsNavigator from the scope and
   * creates two result recipients, each keyed by the sending destination and the result type. One
   * receives a SelectCardResultNavigatorData from PaymentMethodBottomSheetDestination, the other a
   * String from TransferConfirmBottomSheetDestination. The navigator and both recipients are
   * handed to TransferFinalScreen; no arguments of this destination are passed in this call.
   */
  @Composable
  public override fun DestinationScope<TransferArgModel>.Content() {
    val destinationsNavigator = this.destinationsNavigator
    // resultRecipient is created during composition. Its two type arguments must match the
    // destination and result type that the payment method sheet sends back.
    val paymentMethodRecipient =
        resultRecipient<PaymentMethodBottomSheetDestination, SelectCardResultNavigatorData>()
    // The second recipient, for the String result of TransferConfirmBottomSheetDestination.
    val transferConfirmRecipient =
        resultRecipient<TransferConfirmBottomSheetDestination, String>()
    // resultResultCard receives the payment method recipient and resultConfirmTransfer the confirm
    // recipient. Swapping them would not compile, since their result types differ.
    TransferFinalScreen(
      navController = destinationsNavigator,
      resultResultCard = paymentMethodRecipient,
      resultConfirmTransfer = transferConfirmRecipient,
    )
  }

  /**
   * Builds the concrete Direction that opens this screen. Each value goes through the nav type
   * declared for it in arguments and is written as name=value after baseRoute, with '?' before the
   * first pair and '&' before the rest, in route order. String serializers take the argument name
   * as well as the value, while the Boolean, Int and enum serializers take only the value. The
   * nullable parameters go to their serializer as they are. Example: positionOrder = 2 adds
   * '&positionOrder=' followed by DestinationsIntNavType's text for 2.
   */
  public operator fun invoke(
    title: String,
    accountId: String,
    accountName: String,
    accountNumber: String,
    balance: String,
    currencyCode: String,
    isBalanceQueryable: Boolean,
    isDefault: Boolean,
    method: String,
    accountMethodType: String?,
    gate: String,
    providerMethod: String?,
    bin: String,
    positionOrder: Int,
    isBalanceReliable: Boolean?,
    mainScreenCardBackgroundImg: String,
    mainScreenCardIcon: String,
    cardStatus: String,
    isAlifCard: Boolean,
    needUpdateBalance: Boolean,
    selected: Int,
    unselected: Int,
    image: String?,
    maskedNumber: String,
    fullCardBin: String,
    destAddressMethod: String,
    comment: String,
    isWallet: Boolean,
    typeTransfer: String,
    amount: String,
    isPhone: Boolean,
    phoneNumber: String,
    operationType: OperationType,
  ): Direction = Direction(
      baseRoute +
      "?title=${DestinationsStringNavType.serializeValue("title", title)}" +
      "&accountId=${DestinationsStringNavType.serializeValue("accountId", accountId)}" +
      "&accountName=${DestinationsStringNavType.serializeValue("accountName", accountName)}" +
      "&accountNumber=${DestinationsStringNavType.serializeValue("accountNumber", accountNumber)}" +
      "&balance=${DestinationsStringNavType.serializeValue("balance", balance)}" +
      "&currencyCode=${DestinationsStringNavType.serializeValue("currencyCode", currencyCode)}" +
      "&isBalanceQueryable=${DestinationsBooleanNavType.serializeValue(isBalanceQueryable)}" +
      "&isDefault=${DestinationsBooleanNavType.serializeValue(isDefault)}" +
      "&method=${DestinationsStringNavType.serializeValue("method", method)}" +
      "&accountMethodType=${DestinationsStringNavType.serializeValue("accountMethodType", accountMethodType)}" +
      "&gate=${DestinationsStringNavType.serializeValue("gate", gate)}" +
      "&providerMethod=${DestinationsStringNavType.serializeValue("providerMethod", providerMethod)}" +
      "&bin=${DestinationsStringNavType.serializeValue("bin", bin)}" +
      "&positionOrder=${DestinationsIntNavType.serializeValue(positionOrder)}" +
      "&isBalanceReliable=${DestinationsBooleanNavType.serializeValue(isBalanceReliable)}" +
      "&mainScreenCardBackgroundImg=${DestinationsStringNavType.serializeValue("mainScreenCardBackgroundImg", mainScreenCardBackgroundImg)}" +
      "&mainScreenCardIcon=${DestinationsStringNavType.serializeValue("mainScreenCardIcon", mainScreenCardIcon)}" +
      "&cardStatus=${DestinationsStringNavType.serializeValue("cardStatus", cardStatus)}" +
      "&isAlifCard=${DestinationsBooleanNavType.serializeValue(isAlifCard)}" +
      "&needUpdateBalance=${DestinationsBooleanNavType.serializeValue(needUpdateBalance)}" +
      "&selected=${DestinationsIntNavType.serializeValue(selected)}" +
      "&unselected=${DestinationsIntNavType.serializeValue(unselected)}" +
      "&image=${DestinationsStringNavType.serializeValue("image", image)}" +
      "&maskedNumber=${DestinationsStringNavType.serializeValue("maskedNumber", maskedNumber)}" +
      "&fullCardBin=${DestinationsStringNavType.serializeValue("fullCardBin", fullCardBin)}" +
      "&destAddressMethod=${DestinationsStringNavType.serializeValue("destAddressMethod", destAddressMethod)}" +
      "&comment=${DestinationsStringNavType.serializeValue("comment", comment)}" +
      "&isWallet=${DestinationsBooleanNavType.serializeValue(isWallet)}" +
      "&typeTransfer=${DestinationsStringNavType.serializeValue("typeTransfer", typeTransfer)}" +
      "&amount=${DestinationsStringNavType.serializeValue("amount", amount)}" +
      "&isPhone=${DestinationsBooleanNavType.serializeValue(isPhone)}" +
      "&phoneNumber=${DestinationsStringNavType.serializeValue("phoneNumber", phoneNumber)}" +
      "&operationType=${operationTypeEnumNavType.serializeValue(operationType)}"
  )

  /**
   * Copies a TransferArgModel field by field into the named invoke, so navigating from a model and
   * from separate values builds the same route. Named arguments keep the mapping explicit, and a
   * new model field must be added here as well.
   */
  public override operator fun invoke(navArgs: TransferArgModel): Direction = invoke(
      title = navArgs.title,
      accountId = navArgs.accountId,
      accountName = navArgs.accountName,
      accountNumber = navArgs.accountNumber,
      balance = navArgs.balance,
      currencyCode = navArgs.currencyCode,
      isBalanceQueryable = navArgs.isBalanceQueryable,
      isDefault = navArgs.isDefault,
      method = navArgs.method,
      accountMethodType = navArgs.accountMethodType,
      gate = navArgs.gate,
      providerMethod = navArgs.providerMethod,
      bin = navArgs.bin,
      positionOrder = navArgs.positionOrder,
      isBalanceReliable = navArgs.isBalanceReliable,
      mainScreenCardBackgroundImg = navArgs.mainScreenCardBackgroundImg,
      mainScreenCardIcon = navArgs.mainScreenCardIcon,
      cardStatus = navArgs.cardStatus,
      isAlifCard = navArgs.isAlifCard,
      needUpdateBalance = navArgs.needUpdateBalance,
      selected = navArgs.selected,
      unselected = navArgs.unselected,
      image = navArgs.image,
      maskedNumber = navArgs.maskedNumber,
      fullCardBin = navArgs.fullCardBin,
      destAddressMethod = navArgs.destAddressMethod,
      comment = navArgs.comment,
      isWallet = navArgs.isWallet,
      typeTransfer = navArgs.typeTransfer,
      amount = navArgs.amount,
      isPhone = navArgs.isPhone,
      phoneNumber = navArgs.phoneNumber,
      operationType = navArgs.operationType,
  )

  /**
   * Rebuilds a TransferArgModel from a Bundle. Each of the 33 keys is read with the nav type
   * declared for it, in route order. For the 29 non-nullable keys, a null result throws
   * RuntimeException naming the key. The checks run in order, so the first null key is the one
   * reported. The four nullable keys are read without a check and reach the model as whatever the
   * read returned, including null.
   */
  public override fun argsFrom(bundle: Bundle?): TransferArgModel {
    // result0 to result32 follow the order of route and arguments, so the index is the argument's
    // position. For example, result13 is positionOrder, the 14th argument.
    val result0 = DestinationsStringNavType.safeGet(bundle, "title")
    // The null check narrows result0 to a non-null String for the constructor. Each throw stops
    // parsing, so keys after a null one are never read.
    if (result0 == null) {
      throw RuntimeException("'title' argument is not mandatory and not nullable but was not present!")
    }
    val result1 = DestinationsStringNavType.safeGet(bundle, "accountId")
    if (result1 == null) {
      throw RuntimeException("'accountId' argument is not mandatory and not nullable but was not present!")
    }
    val result2 = DestinationsStringNavType.safeGet(bundle, "accountName")
    if (result2 == null) {
      throw RuntimeException("'accountName' argument is not mandatory and not nullable but was not present!")
    }
    val result3 = DestinationsStringNavType.safeGet(bundle, "accountNumber")
    if (result3 == null) {
      throw RuntimeException("'accountNumber' argument is not mandatory and not nullable but was not present!")
    }
    val result4 = DestinationsStringNavType.safeGet(bundle, "balance")
    if (result4 == null) {
      throw RuntimeException("'balance' argument is not mandatory and not nullable but was not present!")
    }
    val result5 = DestinationsStringNavType.safeGet(bundle, "currencyCode")
    if (result5 == null) {
      throw RuntimeException("'currencyCode' argument is not mandatory and not nullable but was not present!")
    }
    val result6 = DestinationsBooleanNavType.safeGet(bundle, "isBalanceQueryable")
    if (result6 == null) {
      throw RuntimeException("'isBalanceQueryable' argument is not mandatory and not nullable but was not present!")
    }
    val result7 = DestinationsBooleanNavType.safeGet(bundle, "isDefault")
    if (result7 == null) {
      throw RuntimeException("'isDefault' argument is not mandatory and not nullable but was not present!")
    }
    val result8 = DestinationsStringNavType.safeGet(bundle, "method")
    if (result8 == null) {
      throw RuntimeException("'method' argument is not mandatory and not nullable but was not present!")
    }
    // accountMethodType is nullable in arguments, so result9 has no check and may reach the model
    // as null.
    val result9 = DestinationsStringNavType.safeGet(bundle, "accountMethodType")
    val result10 = DestinationsStringNavType.safeGet(bundle, "gate")
    if (result10 == null) {
      throw RuntimeException("'gate' argument is not mandatory and not nullable but was not present!")
    }
    // providerMethod, read into result11, is the second unchecked read.
    val result11 = DestinationsStringNavType.safeGet(bundle, "providerMethod")
    val result12 = DestinationsStringNavType.safeGet(bundle, "bin")
    if (result12 == null) {
      throw RuntimeException("'bin' argument is not mandatory and not nullable but was not present!")
    }
    val result13 = DestinationsIntNavType.safeGet(bundle, "positionOrder")
    if (result13 == null) {
      throw RuntimeException("'positionOrder' argument is not mandatory and not nullable but was not present!")
    }
    // isBalanceReliable stays Boolean? with no check, unlike the six other Boolean keys.
    val result14 = DestinationsBooleanNavType.safeGet(bundle, "isBalanceReliable")
    val result15 = DestinationsStringNavType.safeGet(bundle, "mainScreenCardBackgroundImg")
    if (result15 == null) {
      throw RuntimeException("'mainScreenCardBackgroundImg' argument is not mandatory and not nullable but was not present!")
    }
    val result16 = DestinationsStringNavType.safeGet(bundle, "mainScreenCardIcon")
    if (result16 == null) {
      throw RuntimeException("'mainScreenCardIcon' argument is not mandatory and not nullable but was not present!")
    }
    val result17 = DestinationsStringNavType.safeGet(bundle, "cardStatus")
    if (result17 == null) {
      throw RuntimeException("'cardStatus' argument is not mandatory and not nullable but was not present!")
    }
    val result18 = DestinationsBooleanNavType.safeGet(bundle, "isAlifCard")
    if (result18 == null) {
      throw RuntimeException("'isAlifCard' argument is not mandatory and not nullable but was not present!")
    }
    val result19 = DestinationsBooleanNavType.safeGet(bundle, "needUpdateBalance")
    if (result19 == null) {
      throw RuntimeException("'needUpdateBalance' argument is not mandatory and not nullable but was not present!")
    }
    val result20 = DestinationsIntNavType.safeGet(bundle, "selected")
    if (result20 == null) {
      throw RuntimeException("'selected' argument is not mandatory and not nullable but was not present!")
    }
    val result21 = DestinationsIntNavType.safeGet(bundle, "unselected")
    if (result21 == null) {
      throw RuntimeException("'unselected' argument is not mandatory and not nullable but was not present!")
    }
    // image, read into result22, is the fourth and last unchecked read.
    val result22 = DestinationsStringNavType.safeGet(bundle, "image")
    val result23 = DestinationsStringNavType.safeGet(bundle, "maskedNumber")
    if (result23 == null) {
      throw RuntimeException("'maskedNumber' argument is not mandatory and not nullable but was not present!")
    }
    val result24 = DestinationsStringNavType.safeGet(bundle, "fullCardBin")
    if (result24 == null) {
      throw RuntimeException("'fullCardBin' argument is not mandatory and not nullable but was not present!")
    }
    val result25 = DestinationsStringNavType.safeGet(bundle, "destAddressMethod")
    if (result25 == null) {
      throw RuntimeException("'destAddressMethod' argument is not mandatory and not nullable but was not present!")
    }
    val result26 = DestinationsStringNavType.safeGet(bundle, "comment")
    if (result26 == null) {
      throw RuntimeException("'comment' argument is not mandatory and not nullable but was not present!")
    }
    val result27 = DestinationsBooleanNavType.safeGet(bundle, "isWallet")
    if (result27 == null) {
      throw RuntimeException("'isWallet' argument is not mandatory and not nullable but was not present!")
    }
    val result28 = DestinationsStringNavType.safeGet(bundle, "typeTransfer")
    if (result28 == null) {
      throw RuntimeException("'typeTransfer' argument is not mandatory and not nullable but was not present!")
    }
    val result29 = DestinationsStringNavType.safeGet(bundle, "amount")
    if (result29 == null) {
      throw RuntimeException("'amount' argument is not mandatory and not nullable but was not present!")
    }
    val result30 = DestinationsBooleanNavType.safeGet(bundle, "isPhone")
    if (result30 == null) {
      throw RuntimeException("'isPhone' argument is not mandatory and not nullable but was not present!")
    }
    val result31 = DestinationsStringNavType.safeGet(bundle, "phoneNumber")
    if (result31 == null) {
      throw RuntimeException("'phoneNumber' argument is not mandatory and not nullable but was not present!")
    }
    // The enum is read through the custom nav type, and a null result throws like the other
    // required keys.
    val result32 = operationTypeEnumNavType.safeGet(bundle, "operationType")
    if (result32 == null) {
      throw RuntimeException("'operationType' argument is not mandatory and not nullable but was not present!")
    }
    // Named arguments bind each resultN to its field. Swapping two indices of the same type, such
    // as result20 and result21 (both Int), would still compile, so these names are the only place
    // that mapping is stated.
    return TransferArgModel(title = result0,
        accountId = result1,
        accountName = result2,
        accountNumber = result3,
        balance = result4,
        currencyCode = result5,
        isBalanceQueryable = result6,
        isDefault = result7,
        method = result8,
        accountMethodType = result9,
        gate = result10,
        providerMethod = result11,
        bin = result12,
        positionOrder = result13,
        isBalanceReliable = result14,
        mainScreenCardBackgroundImg = result15,
        mainScreenCardIcon = result16,
        cardStatus = result17,
        isAlifCard = result18,
        needUpdateBalance = result19,
        selected = result20,
        unselected = result21,
        image = result22,
        maskedNumber = result23,
        fullCardBin = result24,
        destAddressMethod = result25,
        comment = result26,
        isWallet = result27,
        typeTransfer = result28,
        amount = result29,
        isPhone = result30,
        phoneNumber = result31,
        operationType = result32)
  }

  /**
   * Reads the same model from a SavedStateHandle, using each nav type's get instead of safeGet.
   * The order, the null checks and the messages mirror argsFrom(bundle) key for key, so a change
   * to one method must be made to the other.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): TransferArgModel {
    // A null from get is handled exactly as in the Bundle version: the required key's check
    // throws.
    val result0 = DestinationsStringNavType.get(savedStateHandle, "title")
    if (result0 == null) {
      throw RuntimeException("'title' argument is not mandatory and not nullable but was not present!")
    }
    val result1 = DestinationsStringNavType.get(savedStateHandle, "accountId")
    if (result1 == null) {
      throw RuntimeException("'accountId' argument is not mandatory and not nullable but was not present!")
    }
    val result2 = DestinationsStringNavType.get(savedStateHandle, "accountName")
    if (result2 == null) {
      throw RuntimeException("'accountName' argument is not mandatory and not nullable but was not present!")
    }
    val result3 = DestinationsStringNavType.get(savedStateHandle, "accountNumber")
    if (result3 == null) {
      throw RuntimeException("'accountNumber' argument is not mandatory and not nullable but was not present!")
    }
    val result4 = DestinationsStringNavType.get(savedStateHandle, "balance")
    if (result4 == null) {
      throw RuntimeException("'balance' argument is not mandatory and not nullable but was not present!")
    }
    val result5 = DestinationsStringNavType.get(savedStateHandle, "currencyCode")
    if (result5 == null) {
      throw RuntimeException("'currencyCode' argument is not mandatory and not nullable but was not present!")
    }
    val result6 = DestinationsBooleanNavType.get(savedStateHandle, "isBalanceQueryable")
    if (result6 == null) {
      throw RuntimeException("'isBalanceQueryable' argument is not mandatory and not nullable but was not present!")
    }
    val result7 = DestinationsBooleanNavType.get(savedStateHandle, "isDefault")
    if (result7 == null) {
      throw RuntimeException("'isDefault' argument is not mandatory and not nullable but was not present!")
    }
    val result8 = DestinationsStringNavType.get(savedStateHandle, "method")
    if (result8 == null) {
      throw RuntimeException("'method' argument is not mandatory and not nullable but was not present!")
    }
    // result9, result11, result14 and result22 are again the unchecked reads of the four nullable
    // keys.
    val result9 = DestinationsStringNavType.get(savedStateHandle, "accountMethodType")
    val result10 = DestinationsStringNavType.get(savedStateHandle, "gate")
    if (result10 == null) {
      throw RuntimeException("'gate' argument is not mandatory and not nullable but was not present!")
    }
    val result11 = DestinationsStringNavType.get(savedStateHandle, "providerMethod")
    val result12 = DestinationsStringNavType.get(savedStateHandle, "bin")
    if (result12 == null) {
      throw RuntimeException("'bin' argument is not mandatory and not nullable but was not present!")
    }
    val result13 = DestinationsIntNavType.get(savedStateHandle, "positionOrder")
    if (result13 == null) {
      throw RuntimeException("'positionOrder' argument is not mandatory and not nullable but was not present!")
    }
    val result14 = DestinationsBooleanNavType.get(savedStateHandle, "isBalanceReliable")
    // mainScreenCardBackgroundImg is required here too; only the line wrapping differs from the
    // Bundle version.
    val result15 = DestinationsStringNavType.get(savedStateHandle,
        "mainScreenCardBackgroundImg")
    if (result15 == null) {
      throw RuntimeException("'mainScreenCardBackgroundImg' argument is not mandatory and not nullable but was not present!")
    }
    val result16 = DestinationsStringNavType.get(savedStateHandle, "mainScreenCardIcon")
    if (result16 == null) {
      throw RuntimeException("'mainScreenCardIcon' argument is not mandatory and not nullable but was not present!")
    }
    val result17 = DestinationsStringNavType.get(savedStateHandle, "cardStatus")
    if (result17 == null) {
      throw RuntimeException("'cardStatus' argument is not mandatory and not nullable but was not present!")
    }
    val result18 = DestinationsBooleanNavType.get(savedStateHandle, "isAlifCard")
    if (result18 == null) {
      throw RuntimeException("'isAlifCard' argument is not mandatory and not nullable but was not present!")
    }
    val result19 = DestinationsBooleanNavType.get(savedStateHandle, "needUpdateBalance")
    if (result19 == null) {
      throw RuntimeException("'needUpdateBalance' argument is not mandatory and not nullable but was not present!")
    }
    val result20 = DestinationsIntNavType.get(savedStateHandle, "selected")
    if (result20 == null) {
      throw RuntimeException("'selected' argument is not mandatory and not nullable but was not present!")
    }
    val result21 = DestinationsIntNavType.get(savedStateHandle, "unselected")
    if (result21 == null) {
      throw RuntimeException("'unselected' argument is not mandatory and not nullable but was not present!")
    }
    val result22 = DestinationsStringNavType.get(savedStateHandle, "image")
    val result23 = DestinationsStringNavType.get(savedStateHandle, "maskedNumber")
    if (result23 == null) {
      throw RuntimeException("'maskedNumber' argument is not mandatory and not nullable but was not present!")
    }
    val result24 = DestinationsStringNavType.get(savedStateHandle, "fullCardBin")
    if (result24 == null) {
      throw RuntimeException("'fullCardBin' argument is not mandatory and not nullable but was not present!")
    }
    val result25 = DestinationsStringNavType.get(savedStateHandle, "destAddressMethod")
    if (result25 == null) {
      throw RuntimeException("'destAddressMethod' argument is not mandatory and not nullable but was not present!")
    }
    val result26 = DestinationsStringNavType.get(savedStateHandle, "comment")
    if (result26 == null) {
      throw RuntimeException("'comment' argument is not mandatory and not nullable but was not present!")
    }
    val result27 = DestinationsBooleanNavType.get(savedStateHandle, "isWallet")
    if (result27 == null) {
      throw RuntimeException("'isWallet' argument is not mandatory and not nullable but was not present!")
    }
    val result28 = DestinationsStringNavType.get(savedStateHandle, "typeTransfer")
    if (result28 == null) {
      throw RuntimeException("'typeTransfer' argument is not mandatory and not nullable but was not present!")
    }
    val result29 = DestinationsStringNavType.get(savedStateHandle, "amount")
    if (result29 == null) {
      throw RuntimeException("'amount' argument is not mandatory and not nullable but was not present!")
    }
    val result30 = DestinationsBooleanNavType.get(savedStateHandle, "isPhone")
    if (result30 == null) {
      throw RuntimeException("'isPhone' argument is not mandatory and not nullable but was not present!")
    }
    val result31 = DestinationsStringNavType.get(savedStateHandle, "phoneNumber")
    if (result31 == null) {
      throw RuntimeException("'phoneNumber' argument is not mandatory and not nullable but was not present!")
    }
    // The last read. Since the required operationType is checked after all 32 earlier keys, its
    // error appears only when every earlier required key was non-null.
    val result32 = operationTypeEnumNavType.get(savedStateHandle, "operationType")
    if (result32 == null) {
      throw RuntimeException("'operationType' argument is not mandatory and not nullable but was not present!")
    }
    // Builds the model with the same field-to-index mapping as the Bundle version. For example,
    // result32 becomes operationType and result0 becomes title.
    return TransferArgModel(title = result0,
        accountId = result1,
        accountName = result2,
        accountNumber = result3,
        balance = result4,
        currencyCode = result5,
        isBalanceQueryable = result6,
        isDefault = result7,
        method = result8,
        accountMethodType = result9,
        gate = result10,
        providerMethod = result11,
        bin = result12,
        positionOrder = result13,
        isBalanceReliable = result14,
        mainScreenCardBackgroundImg = result15,
        mainScreenCardIcon = result16,
        cardStatus = result17,
        isAlifCard = result18,
        needUpdateBalance = result19,
        selected = result20,
        unselected = result21,
        image = result22,
        maskedNumber = result23,
        fullCardBin = result24,
        destAddressMethod = result25,
        comment = result26,
        isWallet = result27,
        typeTransfer = result28,
        amount = result29,
        isPhone = result30,
        phoneNumber = result31,
        operationType = result32)
  }
}
