package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * Answer of config/{path}. payload is nullable, so callers check it before use.
 */
@Keep
data class ConfigModel(
    val code: Int,
    val message: String? = null,
    val payload: ConfigPayload?
)
