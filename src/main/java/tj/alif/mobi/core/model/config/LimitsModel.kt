package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * Limits model class
 */
@Keep
data class LimitsModel(
	var code: Int,
	var message: String,
	var payload: LimitsPayload?
)
