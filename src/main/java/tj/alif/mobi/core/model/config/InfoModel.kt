package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * Information model class
 */
@Keep
data class InfoModel(
	var code: Int,
	var message: String,
	var payload: Any?
)
