/*
 * Maps each banner kind to a fixed string carried in value.
 */
package tj.alif.mobi.home.data.common

enum class Banner(val value: String) {
    NASIA_BOR("nasiaBor"),
    REQUISITES("requisites"),
    ATTO_PAYMENT("attoPayment"),
    RemittanceFromRuToUz("remittanceFromRuToUz"),
    NamazTime("namazTime")
    ;
}
