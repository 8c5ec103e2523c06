/*
 * Gates, each paired with a short lowercase string in its type property.
 */
package tj.alif.mobi.helpers.enums

enum class Gate(val type: String) {
    WALLET("mobi"),
    KORTI_MILLI("fimi"),
    TCB("tcb"),
    KAZKOM("kazkom"),
    PROCARD("procard"),
    EMPTY("")
}
