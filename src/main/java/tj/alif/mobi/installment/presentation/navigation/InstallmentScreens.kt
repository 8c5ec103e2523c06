/*
 * Lists the installment section's screens, each tied to the route string used to reach it.
 */
package tj.alif.mobi.installment.presentation.navigation

/**
 * The route does not follow from the entry name: casing differs between entries (RequiredFiles
 * versus mainScreen), and some strings differ outright, as Credits maps to creditsMainScreen and
 * InvoiceListQRPayment to InvoiceList.
 */
enum class InstallmentScreens(val route: String) {

    MainScreen("mainScreen"),
    SelectDocumentType("selectDocumentTypeScreen"),
    RequiredFiles("RequiredFiles"),
    CustomPassportID("CustomPassportID"),
    IdenMyIdPassportScreen("identWithMyIdPassport"),
    IdenMyIdCardScreen("identWithMyIdCard"),
    IdenWithPassportScreen("identWithPassport"),
    IdenWithCardScreen("identWithCard"),
    AddCardScreen("addCardScreen"),
    AddCardOtpScreen("addCardOtpScreen"),
    Cards("cards"),
    Questionnaire("questionnaire"),
    MerchantMain("merchantMain"),
    MerchantDetail("merchantDetail"),
    Credits("creditsMainScreen"),
    CreditDetail("creditDetail"),
    CreditPenalty("creditPenalty"),
    IdentificationSuccess("identificationSuccess"),
    InvoiceListQRPayment("InvoiceList"),
    InvoiceCalculatorQRPayment("InvoiceCalculator"),
    InvoiceQRPaymentSuccessPage("InvoiceSuccessPage"),
    QUESTION("Question"),
    CONTACTS("Contacts"),
    ADD_CONTACT("AddContact");

}
