/*
 * Lists the status values a history detail can carry, with lowercase constant names.
 */
package tj.alif.mobi.feature.history.domain.enums

enum class HistoryDetailStatusType {
    canceled, failed, pending, blocked, approved
}
