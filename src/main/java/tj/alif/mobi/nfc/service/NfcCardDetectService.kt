/*
 * Reads a contactless card's number and expiry through NFC reader mode. start enables reading and
 * reports whether NFC is supported and whether it is on. Each tag found then goes to read, which
 * sends commands built by apdu and searches each answer with find. The result, a Card or an error
 * message, is reported on the UI thread.
 */
package tj.alif.mobi.nfc.service

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import tj.alif.mobi.nfc.models.Card

/**
 * Reads a contactless bank card through the device's NFC reader mode: selects the payment application
 * (PPSE, then the first AID) and reads its records until track 2 (tag 57) gives the number and expiry.
 */
class NfcCardDetectService(private val activity: Activity, private val listener: NfcResultListener) {

    fun start() {
        // Without an NFC adapter, only onNfcNotSupported is called and reader mode is never
        // enabled.
        val adapter = NfcAdapter.getDefaultAdapter(activity) ?: return listener.onNfcNotSupported()
        // Reader mode is enabled below whatever this state is; the listener is simply told whether
        // NFC is on.
        listener.onNfcStateChanged(adapter.isEnabled)
        // Each tag detected in NFC-A or NFC-B mode is passed to read.
        adapter.enableReaderMode(activity, ::read, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B, null)
    }

    private fun read(tag: Tag) {
        // Called before any command is sent, and on the reader callback's own thread.
        listener.onCardDetect()
        // card ends up null in three cases: the tag offers no IsoDep, the PPSE answer lacks tag
        // 4F, or no record read holds tag 57. Even then, the null card goes to onCardReadSuccess.
        val card = try {
            IsoDep.get(tag)?.use { iso ->
                iso.connect()
                val ppse = iso.transceive(apdu(0xA4, 0x04, 0x00, "2PAY.SYS.DDF01".toByteArray()))
                // Tag 4F in the PPSE answer holds the application identifier; only the first one
                // found is selected.
                val aid = find(ppse, 0x4F) ?: return@use null
                // After this select, READ RECORD is tried for SFI 1 to 10 and records 1 to 10, at
                // most 100 commands, stopping at the first answer that holds tag 57. P2 is the SFI
                // shifted left by 3 with bit 4 set, so SFI 2 gives 0x14.
                iso.transceive(apdu(0xA4, 0x04, 0x00, aid))
                (1..10).firstNotNullOfOrNull { sfi ->
                    (1..10).firstNotNullOfOrNull { rec ->
                        find(iso.transceive(byteArrayOf(0, 0xB2.toByte(), rec.toByte(), ((sfi shl 3) or 4).toByte(), 0)), 0x57)
                    }
                }?.let { track2 ->
                    val hex = track2.joinToString("") { "%02X".format(it) }
                    // Track 2 holds the number before the separator D and YYMM right after it. For
                    // 1234567890123456D2512…, pan is 1234567890123456 and yymm is 2512.
                    val pan = hex.substringBefore('D')
                    val yymm = hex.substringAfter('D').take(4)
                    // The expiry is reordered to MM/YY, so 2512 becomes 12/25. track keeps the
                    // whole hex string.
                    Card(pan = pan, expireDate = yymm.takeLast(2) + "/" + yymm.take(2), track = hex)
                }
            }
        } catch (e: Exception) {
            // Any exception, for example an I/O error when the card leaves the field, is reported
            // through onCardReadFail. The early return keeps success from also being reported.
            return activity.runOnUiThread { listener.onCardReadFail(e.message) }
        }
        // Posted to the UI thread so the listener can update views directly.
        activity.runOnUiThread { listener.onCardReadSuccess(card) }
    }

    /**
     * Builds an ISO 7816 command with class 0, the instruction, P1, P2, a one-byte data length,
     * the data and a trailing Le of 0.
     */
    private fun apdu(ins: Int, p1: Int, p2: Int, data: ByteArray) =
        byteArrayOf(0, ins.toByte(), p1.toByte(), p2.toByte(), data.size.toByte()) + data + byteArrayOf(0)

    /** The value of the first one-byte-tagged TLV [tag] in [data], searching inside constructed tags. */
    private fun find(data: ByteArray, tag: Int): ByteArray? {
        // Walks the TLV items one after another. For 6F 04 57 02 12 34, tag 6F has the constructed
        // bit 0x20 set, so its value 57 02 12 34 is searched in turn and 12 34 is returned for tag
        // 0x57.
        var i = 0
        // The loop only starts an item when more than two bytes remain.
        while (i < data.size - 2) {
            var t = data[i].toInt() and 0xFF
            var n = 1
            // A first byte whose low five bits are all set starts a two-byte tag. t then holds
            // both bytes, so such a tag can only match a two-byte tag argument.
            if (t and 0x1F == 0x1F) { t = (t shl 8) or (data[i + 1].toInt() and 0xFF); n = 2 }
            var len = data[i + n].toInt() and 0xFF
            var h = n + 1
            // A length byte of 0x81 means the real length is in the next byte.
            if (len == 0x81) { len = data[i + n + 1].toInt() and 0xFF; h++ }
            // An item that runs past the end of the data stops the search at this level with null.
            if (i + h + len > data.size) return null
            val value = data.copyOfRange(i + h, i + h + len)
            if (t == tag) return value
            // The constructed bit is checked in the tag's first byte. If the nested search misses,
            // the walk continues after this item.
            if ((t shr (if (n == 2) 8 else 0)) and 0x20 != 0) find(value, tag)?.let { return it }
            i += h + len
        }
        return null
    }
}
