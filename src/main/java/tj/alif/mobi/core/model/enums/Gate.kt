/*
 * Pairs each gate constant with its lowercase string in type, and several names differ from their
 * strings.
 */
package tj.alif.mobi.core.model.enums

enum class Gate(val type: String) {
    /**
     * WALLET maps to "mobi" and KORTI_MILLI to "solar", so the constant name cannot stand in for
     * the string.
     */
    WALLET(type = "mobi"),
    KORTI_MILLI(type = "solar"),
    TCB(type = "tcb"),
    KAZKOM(type = "kazkom"),
    ALIF_PAY(type = "alifpay"),
    UNION_PAY(type = "unionpay"),
    PROCARD(type = "procard"),
    EMPTY(type = ""),
    UZCARD(type = "uzcard"),
    UZHUMO(type = "humouz"),
    PROCARDPAY(type = "procardpay"),
    ATTO(type = "atto"),
    SADERAT(type = "saderat"),
    CBS(type = "cbs"),
    INVOICEUZ(type = "invoiceuz"),
    NOBILLING_UZ(type = "nobillinguz"),
    UNISOFT(type = "unisoft")
}
