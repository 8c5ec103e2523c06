/*
 * Each constant names an analytics event and holds its event text in value, which often differs
 * from the constant's name. Texts mix sentence case, snake_case and uppercase forms, so changing
 * the case of a name does not always give its text.
 */
package tj.alif.mobi.core.common.enums

/**
 * value is the only field, and no map from text back to constant is kept, so a lookup by text has
 * to scan the entries.
 */
enum class MixPanelEvents(val value: String) {
    ONBOARDING("On boarding passed"),
    PHONE_NUMBER_ENTERED("Phone number entered"),
    SMS_CODE_AUTO_COMPELETE("Sms code automaticly inputed"),
    SMS_CODE_RIGHT("Sms code right"),
    SMS_CODE_ERROR("Sms code error"),
    CONTACT_PERMISSION_POP_UP("Contact list popup show"),
    CONTACT_PERMISSION_PRESSED("Contact list popup pressed"),
    NASIYA_ON_BOARDING("have seen nasiya on boarding"),
    TRANSFER("Transfer"),
    PAYMENT("Payment"),
    LINKED_CARDS("Linked Cards"),
    LINKED_CARD_ERROR("Error with linking card"),
    HAVE_SEEN_ONBOARDING("have seen onboarding"),
    PRESSED_LETS_DO_IT("Pressed Let's do it"),
    MYID_PASSED("MyID passed"),
    PASSPORT_NASIYA("Passport nasiya"),
    ID_CARD("ID card"),
    PHOTO_EXAMPLE("Photo example"),
    PHOTO_OF_PASSPORT("Photo of passport"),
    PHOTO_OF_PLACE_OF_RESIDENCE("Photo of place of residence"),
    SELFIE_WITH_PASSPORT("Selfie with passport"),
    CARD_NUMBER_NASIYA("card number nasiya"),
    CARD_EXPIRATION_DATE("card expiration date"),
    PROCEED_CARD_LINKAGE("proceed card linkage"),
    SMS_CODE_NASIYA("sms code nasiya"),
    ADDITIONAL_CARD("additional card"),
    OCCUPATION("occupation"),
    MARITAL_STATUS("marital status"),
    SEND_APPLICATION("send application"),
    PREFERRED_LANGUAGE_NASIYA("preferred language nasiya"),
    /**
     * The text begins with a space, so any comparison against it must keep that space.
     */
    CONTACT(" contact"),
    PROCEED_TO_MAIN_PROFILE("proceed to main profile"),
    BUTTON_CARD_PLUS("Button Card +"),
    BUTTON_LINKED_CARD("Button linked card"),
    TOP_UP_BALANCE_WITH_LINKED_CARD("Top up balance with linked card"),
    CASH_IN_ALIF_BANK_CASHIER("Cash in Alif Bank cashier"),
    SEE_IN_MAP_PRESSED("See in map pressed"),
    CASH_IN_TERMINALS_PRESSED("Cash in terminals pressed"),
    NASIA_BOR_BANNER("NasiyaBorClickBanner"),
    NASIYA_BOR_CLICK_CARD("NasiyaBorClickCard"),
    WATCH_STORIES("Watch stories"),
    CLICK_LINK_IN_STORIES("Click link in stories"),
    ALL_SERVICES_PRESSED("All services pressed"),
    QR_PAYMENT_PRESSED("QR payment pressed"),
    POPULAR_CATEGORIES_PRESSED("Popular Categories Pressed"),
    ALL_PRESSED("All pressed"),
    /**
     * This constant is camel case, unlike the entries around it, so valueOf needs exactly
     * "TransfersPressed".
     */
    TransfersPressed("Transfers pressed"),
    ALL_CARDS_PRESSED("All cards pressed"),
    ADD_CARD_PRESSED("Add card pressed"),
    SELECTED_CARD_PRESSED("Selected card pressed"),
    ALL_CASHBACKS_PRESSED("All cashbacks pressed"),
    CASHBACK_CARD_PRESSED("Cashback card pressed"),
    ALL_PRESSED_IN_FAVORITES("All pressed in Favorites"),
    CREATE_FORM_PRESSED_IN_FAVORITES("Create form pressed in Favorites"),
    /**
     * This text differs from TRANSFER by the trailing s and from P2P_TRANSFER by case, so all
     * three remain distinct strings.
     */
    TRANSFERS("Transfers"),
    HISTORY("History"),
    PAYMENTS("Payments"),
    NASIYA("Nasiya"),
    BANNER_PRESSED("Banner pressed"),
    INCREASE_LIMIT("Increase limit"),
    IFTAR_SUHUR_BANNER_PRESSED("Iftar/suhur banner pressed"),
    NAMAZ_TIME_BANNER_PRESSED("namaz time banner pressed"),
    NASIYA_BOTTOM_TAB_SELECT("nasiya open"),
    /**
     * From here through CHANGE_NUMBER_CLICK, each text equals its constant name, except for
     * MyID_IDENTIFICATION_PASS.
     */
    INITIATION_BUTTON_CLICK("INITIATION_BUTTON_CLICK"),
    NASIYA_PAGE_OPEN("NASIYA_PAGE_OPEN"),
    /**
     * The text is MyID_PROCEED_CLICK rather than the constant's name, and the text is what
     * identifies the event.
     */
    MyID_IDENTIFICATION_PASS("MyID_PROCEED_CLICK"),
    FORM_OCCUPATION_TYPE_CLICK("FORM_OCCUPATION_TYPE_CLICK"),
    FORM_PROCEED_CLICK("FORM_PROCEED_CLICK"),
    ADD_NUM1_CLICK("ADD_NUM1_CLICK"),
    ADD_NUM2_CLICK("ADD_NUM2_CLICK"),
    ADD_BOTH_NUM_PROCEED_CLICK("ADD_BOTH_NUM_PROCEED_CLICK"),
    ADD_CARD_CLICK("ADD_CARD_CLICK"),
    ADD_CARD_STATUS("ADD_CARD_STATUS"),
    CARD_OTP_CONFIRM("CARD_OTP_CONFIRM"),
    APPLICATION_SEND_CLICK("APPLICATION_SEND_CLICK"),
    APPLICATION_SUCCESS_PAGE("APPLICATION_SUCCESS_PAGE"),
    PASSPORT_INFO_ADD("PASSPORT_INFO_ADD"),
    PASSPORT_FILES_ADD_PROCEED("PASSPORT_FILES_ADD_PROCEED"),
    CHANGE_NUMBER_CLICK("CHANGE_NUMBER_CLICK"),
    /**
     * The text is MyID_CAMERA_ERROR_COUNT, which does not match the constant name.
     */
    MyID_CAMERA_TRY("MyID_CAMERA_ERROR_COUNT"),
    /**
     * From here the texts are snake_case, and several P2P constants use a text that has no p2p
     * prefix.
     */
    USER_ENTER_PAYMENT_SECTION("user_enter_payment_section"),
    PROVIDER_SELECTED("provider_selected"),
    FIRST_INPUT("first_input"),
    AMOUNT_INPUT("amount_input"),
    /**
     * The text has a space before _button, and it is kept exactly as written.
     */
    PAY_NEXT_BUTTON("payment_next _button"),
    PAYMENT_CONFIRM("payment_confirm"),
    SELECTED_METHOD("selected_method"),
    USER_ENTER_TRANSFER_SECTION("user_enter_transfer_section"),
    CARD_INPUT("card_input"),
    P2P_NEXT_BUTTON_CARD("p2p_next_button_card"),
    /**
     * This text is the same as AMOUNT_INPUT's, so the two events cannot be told apart by value
     * alone.
     */
    P2P_AMOUNT_INPUT("amount_input"),
    P2P_CARD_PRESSED("card_pressed"),
    P2P_NEXT_BUTTON_SUM("p2p_next_button_sum"),
    P2P_CONFIRM_BUTTON_CLICK("p2p_confirm_button"),
    P2P_TRANSFER("transfer")
}
