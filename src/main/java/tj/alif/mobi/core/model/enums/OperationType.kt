/*
 * Pairs each operation kind with the string in value, and names and strings do not always match.
 */
package tj.alif.mobi.core.model.enums

enum class OperationType(val value: String) {
    PAYMENT(value = "payment"),
    PAYMENT_QR(value = "paymentQr"),
    TRANSFER(value = "transfer"),
    WALLET(value = "wallet"),
    TOPUP(value = "topup"),
    TRANSFER_TO_CARD(value = "transferToCard"),
    INTERNATIONALTRANSFER(value = "internationalTransfer"),
    C2C(value = "c2c"), CASHOUT(value = "cashout"),
    EMPTY(value = "empty"),
    QR(value = "qr"),
    /**
     * AlifMobi's string holds a space and mixed case, unlike the others.
     */
    AlifMobi(value = "alif mobi"),
    CANCEL(value = "cancel"),
    MONITORING(value = "monitoring"),
    MY_HOUSE(value = "myHouse"),
    ATTO(value = "atto"),
    RAKHMAT(value = "rakhmat"),
    NOBILLING_QR(value = "nobillingQr"),
    CHANGE_MOBI_NUMBER(value = "changeMobiNumber"),
    TRANSFER_BY_FIO(value = "transferByFio"),
    /**
     * EXTERNAL_PAYMENT maps to "paymentExternal", with its words in reverse order.
     */
    EXTERNAL_PAYMENT(value = "paymentExternal");
}
