package tj.alif.mobi.core.common.helpers.constants

import tj.alif.mobi.core.common.enums.Currency

/**
 * Mutable process-wide state held in the companion; values persist until overwritten or the
 * process ends.
 */
class SettingsHelper{
    companion object{
        var walletCurrency = Currency.TJS.code
        var accountId = ""
        var countryCode = "TJ"
        var countryId = 1
        var walletNumber = ""
        var requestPassKey = ""
        var myIdHash = ""
        var userId = ""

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
                countryCode == "UZ" -> Currency.UZS.code
                countryCode == "RU" -> Currency.RUB.code
                else -> Currency.TJS.code
            }
            this.countryCode = countryCode
            this.userId = userId
        }
    }
}
