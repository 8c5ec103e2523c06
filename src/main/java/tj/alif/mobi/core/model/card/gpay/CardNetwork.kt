/*
 * Maps card networks to fixed integers, so read value rather than ordinal: MASTERCARD has ordinal
 * 2 but value 3.
 */
package tj.alif.mobi.core.model.card.gpay

/* Card Networks */
enum class CardNetwork(val value: Int) {
    AMEX(1),
    DISCOVER(2),
    MASTERCARD(3),
    VISA(4),
    INTERAC(5),
    PRIVATE_LABEL(6),
    EFTPOS(7),
    MAESTRO(8),
    ID(9),
    QUICPAY(10),
    JCB(11),
    ELO(12)
}
