/*
 * Maps a frequent-transfers payload into FrequentTransferData through a JSON round trip.
 */
@file:JvmName("FrequentTransferDataKt")

package tj.alif.mobi.core.model.transfer

import com.google.gson.GsonBuilder
import tj.alif.mobi.core.model.card.FrequentTransfersPayload

fun FrequentTransfersPayload.toFrequentTransferData(): FrequentTransferData {
    // Gson matches fields by JSON name; payload fields with no matching name are dropped, and
    // copy() returns a fresh instance.
    return GsonBuilder()
        .create()
        .run { fromJson(toJson(this@toFrequentTransferData), FrequentTransferData::class.java) }
        .copy()
}
