/*
 * Supplies one shared CurrencyRatesNavType whose serializer is the library's default Parcelable
 * serializer bound to CurrencyRates.
 */
@file:JvmName("CurrencyRatesNavTypeKt")

package tj.alif.mobi.remittance.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.config.CurrencyRates

val currencyRatesNavType =
    CurrencyRatesNavType(DefaultParcelableNavTypeSerializer(CurrencyRates::class.java))
