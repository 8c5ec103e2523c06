package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

/**
 * Limits model class
 */
@Keep
data class Limits(
	var title: String,
	var subTitle: String,
	var description: String,
	var total: Double,
	var used: Double,
	var left: Double,
	var type: String
)
