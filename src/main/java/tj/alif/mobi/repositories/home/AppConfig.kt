package tj.alif.mobi.repositories.home

import androidx.annotation.Keep

/**
 * Конфиг приложения
 *
 * @param newsBaseUrl url для получение новостиной ленты
 * @param providersBaseUrl url для получение провайдеров
 * @param storiesBaseUrl url для получении историй
 * @param cashBacksBaseUrl url для получении кэшбеков
 * @param uiBaseUrl url для ui
 * @param remoteIdentBaseUrl url для удалённой идентификации
 * @param hasFirebaseToken есть ли firebase токен
 */
@Keep
data class AppConfig(
    var newsBaseUrl: String,
    var providersBaseUrl: String,
    var storiesBaseUrl: String,
    val cashBacksBaseUrl: String,
    var uiBaseUrl: String,
    var remoteIdentBaseUrl: String,
    val hasFirebaseToken: Boolean
)
