/*
 * Validates the passport or PINFL entry in the auth screen's state whenever the field's focus
 * changes, and shows a localized error below it. Checks run in a fixed order and the first match
 * wins. English and Russian texts are chosen by locale, and any other language gets the third
 * text.
 */
package uz.myid.android.sdk

import android.text.TextUtils
import uz.myid.android.sdk.presentation.auth.AuthScreen

class PassportFieldValidator(private val screen: AuthScreen) : Function1<Boolean, Unit> {

    override fun invoke(hasFocus: Boolean) {
        // True when focus has just left the field; errors are displayed only then.
        val lostFocus = true xor hasFocus
        val authState = screen.viewModel.state.value.passportData
        val errorMessage = if (authState.length == 0) {
            when (AppLanguageHelper.currentLocale.language) {
                "en" -> "Passport field should not be empty"
                "ru" -> "Укажите серию и номер паспорта/ID карты или ПИНФЛ"
                else -> "Pasport/ID- karta seriyasi va raqamini yoki JSHSHIRni kiriting"
            }
        } else if (TextUtils.isDigitsOnly(authState) && authState.length != 14) {
            // All-digit input other than 14 digits, e.g. "12345", lands here.
            when (AppLanguageHelper.currentLocale.language) {
                "en" -> "Either passport (9 characters) or PINFL (14 characters) should be entered"
                "ru" -> "Пожалуйста введите реквизиты паспорта (9 символов), либо ПИНФЛ (14 символов)"
                else -> "Iltimos pasport ma'lumotlarini (9 belgi) yoki JSHSHIRni (14 belgi) kiriting"
            }
        } else if (authState.length == 14 && !AppFeatureProvider.isValidPinfl(authState)) {
            // Exactly 14 characters that AppFeatureProvider.isValidPinfl rejects.
            when (AppLanguageHelper.currentLocale.language) {
                "en" -> "Incorrect PINFL"
                "ru" -> "Неверный ПИНФЛ"
                else -> "JSHSHIR noto'g'ri"
            }
        } else if (
            authState.firstOrNull()?.isLetter() == true
            && authState.length != 9
        ) {
            // Starts with a letter but is not 9 characters long, e.g. "AB12345".
            when (AppLanguageHelper.currentLocale.language) {
                "en" -> "Either passport (9 characters) or PINFL (14 characters) should be entered"
                "ru" -> "Пожалуйста введите реквизиты паспорта (9 символов), либо ПИНФЛ (14 символов)"
                else -> "Iltimos pasport ma'lumotlarini (9 belgi) yoki JSHSHIRni (14 belgi) kiriting"
            }
        } else if (
            authState.firstOrNull()?.isLetter() == true
            && !AppFeatureProvider.isValidPassport(authState)
        ) {
            // Reached only by 9 characters starting with a letter, since other lengths stopped
            // above, that isValidPassport rejects.
            when (AppLanguageHelper.currentLocale.language) {
                "en" -> "Incorrect passport series and number"
                "ru" -> "Неверная серия и номер паспорта"
                else -> "Pasport seriya va raqami noto'g'ri"
            }
        } else {
            ""
        }
        // The text is set even when hidden, so an empty message clears the previous one.
        screen.tvErrorPassport.setVisible(lostFocus && errorMessage.isNotEmpty())
        screen.tvErrorPassport.text = errorMessage
    }
}
