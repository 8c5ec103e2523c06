/*
 * Names two sheet types, one for contacts access and one for invites.
 */
package tj.alif.mobi.core.model.enums

enum class TransferToMobiSheetType {
    GetContactsAccessModal,
    InviteToAlifMobiModal
}
