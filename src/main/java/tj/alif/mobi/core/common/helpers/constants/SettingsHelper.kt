package tj.alif.mobi.core.common.helpers.constants

import tj.alif.mobi.core.common.enums.Currency

/**
 * Mutable process-wide state held in the companion; values persist until overwritten or the
 * process ends.
 */
class SettingsHelper{
    companion object{
        @JvmField var walletCurrency = Currency.TJS.code
        @JvmField var accountId = ""
        @JvmField var countryCode = "TJ"
        @JvmField var countryId = 1
        @JvmField var walletNumber = ""
        @JvmField var requestPassKey = ""
        @JvmField var myIdHash = ""
        var userId = ""
        /** The server's settings (its clock, sysDate in ms), once loaded; null until then. */
        var setting: ServerSetting? = null

        // Accessors in the Java form that callers also use; @JvmField above keeps these JVM names free.
        fun getWalletCurrency() = walletCurrency
        fun getAccountId() = accountId
        fun setAccountId(accountId: String) { this.accountId = accountId }
        fun getCountryCode() = countryCode
        fun setCountryCode(code: String) { countryCode = code }
        fun getCountryId() = countryId
        fun setCountryId(countryId: Int) { this.countryId = countryId }
        fun getWalletNumber() = walletNumber
        fun setRequestPassKey(requestPassKey: String) { this.requestPassKey = requestPassKey }
        fun setMyIdHash(myIdHash: String) { this.myIdHash = myIdHash }

        fun initSettings(countryCode: String, walletNumber: String, userId: String){
            // RU maps to 3, UZ to 2, and any other code, including empty, to 1.
            this.countryId  =  when{
                countryCode.equals("RU", true) -> 3
                countryCode.equals("UZ", true) -> 2
                else -> 1
            }
            this.walletNumber = walletNumber
            // Currency follows the country code and falls back to TJS.
            walletCurrency  = when{
                countryCode.equals("UZ", true) -> Currency.UZS.code
                countryCode.equals("RU", true) -> Currency.RUB.code
                else -> Currency.TJS.code
            }
            this.countryCode = countryCode
            this.userId = userId
        }
    }
}

/** What the server says of itself: its current time in ms. */
data class ServerSetting(val sysDate: Long)
