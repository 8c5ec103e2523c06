/*
 * Lists four sources a transition can come from, such as a history repeat.
 */
package tj.alif.mobi.core.model.enums

enum class TransitionSource {
    FROM_TOP_UP_MOBI, FROM_HISTORY_REPEAT, FROM_FAVORITE, FROM_SUCCESS_PAGE
}
