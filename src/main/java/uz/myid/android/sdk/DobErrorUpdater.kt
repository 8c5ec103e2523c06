/*
 * Shows or hides the date-of-birth error label on the auth screen when invoked with a Boolean. It
 * picks the message for the first check that fails: empty, bad format, or under the minimum age.
 * The text is English, Russian or the default Uzbek, and it is set on the label. The label is
 * visible only when the flag is false and some check failed.
 */
package uz.myid.android.sdk

import android.widget.TextView
import uz.myid.android.sdk.presentation.auth.AuthScreen

internal class DobErrorUpdater(
    private val screen: AuthScreen,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        screen.run {
            // The flag is inverted, so a true argument always hides the label, although the
            // message text is still set.
            val isValid = !result
            val dob = viewModel.state.value.dateOfBirth
            // Checks run in order and stop at the first failure; a well-formed date at least
            // minAge years back yields an empty message.
            val msg = when {
                dob.isEmpty() -> when (SdkSettings.locale.language) {
                    "en" -> "Date of birth should not be empty"
                    "ru" -> "Укажите дату рождения"
                    else -> "Tug'ilgan sanani kiriting"
                }

                !PassportUtils.isValidDate(dob) -> when (SdkSettings.locale.language) {
                    "en" -> "Incorrect format of date of birth"
                    "ru" -> "Неверный формат даты рождения"
                    else -> "Tug'ilgan sana formati noto'g'ri"
                }

                !PassportUtils.isAgeAtLeast(dob, SdkSettings.minAge) -> when (SdkSettings.locale.language) {
                    "en" -> "Users under age of ${SdkSettings.minAge} cannot use this service"
                    "ru" -> "Пользователи младше ${SdkSettings.minAge} лет не могут воспользоваться сервисом"
                    else -> "${SdkSettings.minAge} yoshdan kichik foydalanuvchilar xizmatdan foydalana olmaydi"
                }

                else -> ""
            }
            tvErrorDob.setVisible(isValid && msg.isNotEmpty())
            tvErrorDob.text = msg
        }
    }
}
