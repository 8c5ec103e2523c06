package tj.alif.mobi.repositories.home

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Тело data
 *
 * P.s поле для ввода пользователя
 *
 * @param name заголовок/name поля
 * @param regex регулярной выражение для заполения
 */
@Keep
@Parcelize
data class BodyPayload(
    val name: String,
    val regex: String
) : Parcelable
