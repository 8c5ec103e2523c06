/*
 * Three kinds of right, selected per payment through BmlPayment's rightType field.
 */
package tj.alif.mobi.core.model.qr

enum class RightType {
    BML,
    POS_BML,
    POS
}
