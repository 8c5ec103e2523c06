/*
 * Maps token providers to integers with gaps (9 jumps to 13), so read value rather than ordinal.
 */
package tj.alif.mobi.core.model.card.gpay

/* Token Providers */
enum class TokenProvider(val value: Int) {
    MASTERCARD(3),
    VISA(4),
    DISCOVER(5),
    EFTPOS(6),
    INTERAC(7),
    OBERTHUR(8),
    PAYPAL(9),
    JCB(13),
    ELO(14),
    GEMALTO(15)
}
