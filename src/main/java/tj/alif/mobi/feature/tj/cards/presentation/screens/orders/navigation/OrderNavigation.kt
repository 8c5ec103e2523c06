/*
 * Declares nine internal enum constants that carry no fields or behavior beyond their names and
 * order.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation

/**
 * Suppression silences the inspection that would flag the entries' mixed lowercase and uppercase
 * spellings.
 */
@Suppress("EnumEntryName")
internal enum class OrderNavigation {
    sendIdentificationDocs,
    reSendIdentificationDocs,
    virtualSendIdentificationDocs,
    orderOTP,
    orderPaymentSuccess,
    visaOrderPayment,
    visaOrder,
    visaStatusDetails,
    ONBOARDING_SCREEN
}
