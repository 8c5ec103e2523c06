/*
 * Reasons for showing a tips pop-up; UNKNOWN is the starting value held by tipsPopUpReason.
 */
package tj.alif.mobi.salom.data.enums

enum class TipsPopUpReason {
    UNKNOWN,
    IN_ORDER,
    HAVE_NOT_SALOM,
    SALOM_NOT_ACTIVE,


    NOTHING
}
