/*
 * Fixed set of four constants; ordinals run 0 to 3 in declaration order.
 */
package tj.alif.mobi.feature.uz.myid.data.common

enum class MyIDType {
    UNBLOCK,
    TRANSFER,
    CARD,
    QR_INSTALLMENT
}
