/*
 * Pairs a TLV tag's bytes with a length given at construction.
 */
package tj.alif.mobi.nfc.models

class TlvObject(val tlvTag: ByteArray, val tlvTagLength: Int)
