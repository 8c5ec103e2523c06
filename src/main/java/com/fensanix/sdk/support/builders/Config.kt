package com.fensanix.sdk.support.builders

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * How the SDK shows itself in the host app: the chat notifications' small icon and accent colour,
 * and the greeting shown before the first message. A value left 0 keeps the SDK's default.
 */
class Config private constructor(
    @DrawableRes val notificationSmallIcon: Int,
    @ColorRes val notificationColorIcon: Int,
    @StringRes val welcomeMessage: Int,
) {
    class Builder {
        @DrawableRes
        private var notificationSmallIcon: Int = 0

        @ColorRes
        private var notificationColorIcon: Int = 0

        @StringRes
        private var welcomeMessage: Int = 0

        fun setNotificationSmallIcon(@DrawableRes icon: Int): Builder = apply { notificationSmallIcon = icon }

        fun setNotificationColorIcon(@ColorRes color: Int): Builder = apply { notificationColorIcon = color }

        fun setWelcomeMessage(@StringRes message: Int): Builder = apply { welcomeMessage = message }

        fun build(): Config = Config(notificationSmallIcon, notificationColorIcon, welcomeMessage)
    }
}
