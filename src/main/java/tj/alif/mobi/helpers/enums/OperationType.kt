package tj.alif.mobi.helpers.enums

/**
 * Operation kinds, each paired with a string value; the values are lowercase or camel case, and
 * the one for AlifMobi contains a space.
 */
enum class OperationType(val value: String) {
    PAYMENT("payment"),
    PAYMENT_QR("paymentQr"),
    TRANSFER("transfer"),
    TRANSFERTOCARD("transferToCard"),
    INTERNATIONALTRANSFER("internationalTransfer"),
    TOPUP("topup"),
    C2C("c2c"),
    CASHOUT("cashout"),
    EMPTY("empty"),
    QR("qr"),
    AlifMobi("alif mobi"),
    CANCEL("cancel"),
    ;
}
