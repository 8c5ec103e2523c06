/*
 * Mutable holder for an SFI, a record number and its read command bytes.
 */
package tj.alif.mobi.nfc.models

class AflObject(var sfi: Int = 0, var recordNumber: Int = 0, var readCommand: ByteArray? = null)
