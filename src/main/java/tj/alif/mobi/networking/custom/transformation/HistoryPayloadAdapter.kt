/*
 * Builds a HistoryPayload from one JSON object of transaction history, renaming wire keys to the
 * payload's own fields and converting money values through Utils. fromJson first collects every
 * recognised key into a local string or number. It then creates the payload once the object is
 * closed, so conversions that need two keys do not depend on key order. FACTORY returns the
 * adapter only for the exact HistoryPayload class, and toJson writes nothing but the payload's
 * string form.
 */
package tj.alif.mobi.networking.custom.transformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import tj.alif.mobi.repositories.history.HistoryPayload
import tj.alif.mobi.utils.Utils

class HistoryPayloadAdapter : JsonAdapter<HistoryPayload?>() {
    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            if (type == HistoryPayload::class.java) HistoryPayloadAdapter() else null
        }
    }

    override fun fromJson(reader: JsonReader): HistoryPayload? {
        // No null check comes first, so a JSON null in place of the object makes beginObject throw
        // instead of returning null.
        reader.beginObject()

        // Missing keys leave these defaults: 0 for providerId and an empty string for everything
        // else.
        var providerId = 0
        var amount = ""
        var transactionId = ""
        var sourceAccountType = ""
        var transactionType = ""
        var operationType = ""
        var destinationAccount = ""
        var destinationAccountName = ""
        var destinationAccountType = ""
        var sourceAccountName = ""
        var sourceAccount = ""
        var data = ""
        var comment = ""
        var description = ""
        var status = ""
        var convertedAmount = ""
        var currency = ""
        var convertedCurrency = ""
        var exchangeRate = ""
        var img = ""
        var convertedCommissionAmount = ""
        var comissionAmount = ""

        while (reader.hasNext()) {
            // Several wire names differ from the local names: date fills data, commission fills
            // comissionAmount and amountCurrency fills currency. A JSON null value makes
            // nextString or nextInt throw.
            when (reader.nextName()) {
                "sourceAccountName" -> sourceAccountName = reader.nextString()
                "sourceAccountType" -> sourceAccountType = reader.nextString()
                "description" -> description = reader.nextString()
                "img" -> img = reader.nextString()
                "amount" -> amount = reader.nextString()
                "sourceAccount" -> sourceAccount = reader.nextString()
                "status" -> status = reader.nextString()
                "amountCurrency" -> currency = reader.nextString()
                "date" -> data = reader.nextString()
                "transactionId" -> transactionId = reader.nextString()
                "operationType" -> operationType = reader.nextString()
                "providerId" -> providerId = reader.nextInt()
                "convertedAmountCurrency" -> convertedCurrency = reader.nextString()
                "comment" -> comment = reader.nextString()
                "currencyRate" -> exchangeRate = reader.nextString()
                "commission" -> comissionAmount = reader.nextString()
                "transactionType" -> transactionType = reader.nextString()
                "destAccount" -> destinationAccount = reader.nextString()
                "convertedAmount" -> convertedAmount = reader.nextString()
                "convertedCommission" -> convertedCommissionAmount = reader.nextString()
                "destAccountName" -> destinationAccountName = reader.nextString()
                "destAccountType" -> destinationAccountType = reader.nextString()
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        // amount always goes through diramToSomoni2, even when it is empty. commission is
        // converted with the amountCurrency value only when it is non-empty, and otherwise stays
        // empty. The converted amounts, rate and date pass through unchanged.
        return HistoryPayload(
            transactionId = transactionId,
            sourceAccountType = sourceAccountType,
            transactionType = transactionType,
            operationType = operationType,
            destAccount = destinationAccount,
            destAccountName = destinationAccountName,
            destAccountType = destinationAccountType,
            amount = Utils.diramToSomoni2(amount),
            amountCurrency = currency,
            commission = if (comissionAmount.isNotEmpty()) Utils.diramToSomoni(
                comissionAmount, currency
            ) else comissionAmount,
            sourceAccountName = sourceAccountName,
            sourceAccount = sourceAccount,
            date = data,
            comment = comment,
            description = description,
            status = status,
            providerId = providerId,
            convertedAmount = convertedAmount,
            convertedAmountCurrency = convertedCurrency,
            currencyRate = exchangeRate,
            img = img,
            convertedCommission = convertedCommissionAmount,
        )
    }

    /**
     * Output is a single JSON string (or null), not an object that fromJson could read back.
     */
    override fun toJson(writer: JsonWriter, payload: HistoryPayload?) {
        writer.value(payload?.toString())
    }

    override fun toString(): String {
        return "HistoryPayloadAdapter(card)"
    }
}
