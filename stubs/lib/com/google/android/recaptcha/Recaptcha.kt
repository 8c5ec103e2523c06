// Stand-in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha; no reCAPTCHA service can be
// reached here): a client for a site key that answers each action with a fresh opaque token, for the
// stand-in server to accept.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }

    override fun toString(): String = action
}

class RecaptchaException(message: String) : Exception(message)

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

object Recaptcha {
    /** A client for [siteKey]; a blank key fails as the real service would. */
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10_000L): Result<RecaptchaClient> {
        if (siteKey.isBlank()) return Result.failure(RecaptchaException("Invalid site key"))
        return Result.success(StandInClient(application.packageName, siteKey))
    }

    private class StandInClient(private val packageName: String, private val siteKey: String) : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
            Result.success("standin.$packageName.${action.action}.${UUID.randomUUID()}")
    }
}
