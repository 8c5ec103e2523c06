/*
 * Mutable holder for name, surname and patronymic, all empty by default.
 */
package tj.alif.mobi.transfer.cardProfile

data class TransferCardProfile(
    var name: String = "",
    var surname: String = "",
    var patronymicName: String = "",
)
