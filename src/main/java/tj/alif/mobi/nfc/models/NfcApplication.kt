/*
 * Mutable holder for an application's AID bytes, label and priority, defaulting to null, empty and
 * zero.
 */
package tj.alif.mobi.nfc.models

class NfcApplication(var aid: ByteArray? = null, var appLabel: String = "", var priority: Int = 0)
