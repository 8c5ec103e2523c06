/*
 * Reads one payment account JSON object into PaymentMethodProps. Known keys are collected first,
 * and the account name and balance are formatted once the object has been closed, so both results
 * are independent of key order. FACTORY supplies the adapter only for the exact PaymentMethodProps
 * class, and toJson emits just the props' string form.
 */
package tj.alif.mobi.networking.custom.transformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import tj.alif.mobi.repositories.payment.PaymentMethodProps
import tj.alif.mobi.utils.Utils

class PaymentMethodPayloadAdapter : JsonAdapter<PaymentMethodProps?>() {
    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            if (type == PaymentMethodProps::class.java) PaymentMethodPayloadAdapter() else null
        }
    }

    override fun fromJson(reader: JsonReader): PaymentMethodProps? {
        // Stays empty when currencies is absent; when present, its value is read as one string and
        // wrapped as the only element.
        var currencyList: Array<String> = arrayOf()
        reader.beginObject()
        var maskedPAN = ""
        var balance = ""
        var accountId = ""
        var accountNumber = ""
        var currencyCode = ""
        var method = ""
        var accountMethodType = ""
        var gate = ""
        var providerMethod = ""
        var bin = ""
        var isBalanceQueryable = false
        var isDefault = false
        while (reader.hasNext()) {
            // The accountName key is read into maskedPAN, and unknown keys are skipped. A JSON
            // null under a string or boolean key makes the read throw.
            when (reader.nextName()) {
                "accountName" -> maskedPAN = reader.nextString()
                "balance" -> balance = reader.nextString()
                "accountId" -> accountId = reader.nextString()
                "currencyCode" -> currencyCode = reader.nextString()
                "isBalanceQueryable" -> isBalanceQueryable = reader.nextBoolean()
                "isDefault" -> isDefault = reader.nextBoolean()
                "accountNumber" -> accountNumber = reader.nextString()
                "method" -> method = reader.nextString()
                "bin" -> bin = reader.nextString()
                "accountMethodType" -> accountMethodType = reader.nextString()
                "gate" -> gate = reader.nextString()
                "providerMethod" -> providerMethod = reader.nextString()
                "currencies" -> currencyList = arrayOf(reader.nextString())
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        // Only names containing "**" go through normalizeCardNumberMask, and only a non-empty
        // balance is formatted with currencyCode. Otherwise both keep the raw value, so a missing
        // balance stays an empty string.
        return PaymentMethodProps(
            accountId = accountId,
            accountName = if (maskedPAN.contains("**")) Utils.normalizeCardNumberMask(
                maskedPAN
            ) else maskedPAN,
            accountNumber = accountNumber,
            balance = if (balance.isNotEmpty()) Utils.currencyFormatter(balance, currencyCode) else balance,
            currencyCode = currencyCode,
            isBalanceQueryable = isBalanceQueryable,
            isDefault = isDefault,
            method = method,
            accountMethodType = accountMethodType,
            gate = gate,
            providerMethod = providerMethod,
            bin = bin,
            currencies = currencyList
        )
    }

    /**
     * Writes one JSON string or null rather than an object.
     */
    override fun toJson(writer: JsonWriter, props: PaymentMethodProps?) {
        writer.value(props?.toString())
    }

    override fun toString(): String {
        return "PaymentMethodPayloadAdapter(method)"
    }
}
