package com.fensanix.sdk.model.pojo.rate

/** How the chat asks for a rating: the question and its choices. */
data class RateSettings(val title: String? = null, val choices: List<String>? = null)
