package com.fensanix.sdk.model

import android.content.Context

/** The host app's context and the chat widget the SDK serves; [isChatVisible] while the chat screen shows. */
class SdkContext(val appContext: Context, var widgetId: String) {
    @Volatile var isChatVisible: Boolean = false
}
