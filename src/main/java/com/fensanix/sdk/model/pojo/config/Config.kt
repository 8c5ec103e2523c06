package com.fensanix.sdk.model.pojo.config

import com.fensanix.sdk.model.pojo.rate.RateSettings

/** The widget's settings from the SDK's API: its site and the hosts of the chat server, the API and the files. */
data class Config(
    val siteId: String,
    val chatserverHost: String,
    val apiHost: String,
    val filesHost: String,
    val license: Boolean? = null,
    val showRateForm: Int? = null,
    val rateSettings: RateSettings? = null,
)
