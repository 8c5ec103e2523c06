/*
 * Reacts to the token request result during identification. A 202 Accepted status restarts
 * identification with the same message and not from a document. A non-empty access token shows a
 * localized loading message and launches CollectLatestAction in the view model scope. Any other
 * result puts into the state an exception built from the result note and code.
 */
package uz.myid.android.sdk

import androidx.lifecycle.viewModelScope
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.launch
import uz.myid.android.sdk.data.response.AccessTokenResponse

internal class IdentificationResultHandler(
    private val viewModel: IdentificationViewModel,
    private val message: String,
) : (SuccessResult) -> Unit {
    override fun invoke(successResult: SuccessResult) {
        (successResult.response.body as AccessTokenResponse?).let { result ->
          val type = result?.tokenType
          val token = result?.accessToken

          // Status is checked first, so a 202 restarts identification even when a token is
          // present.
          when {
            successResult.response.status == HttpStatusCode.Accepted -> {
              viewModel.startIdentification(
                message = message,
                fromDocument = false,
              )
            }

            !token.isNullOrEmpty() -> {
                viewModel.updateState(
                  loading = true,
                  loadingMessage =
                    (
                        when (SdkSettings.locale.language) {
                          "en" -> "Identification is in progress"
                          "ru" -> "Проводится идентификация"
                          else -> "Identifikatsiya amalga oshirilmoqda"
                        }
                        ),
                )
                // The token passed on is the type and the token joined by a space, for example
                // type Bearer and token abc give "Bearer abc"; a missing comparison becomes 0.0.
                viewModel.viewModelScope.launch(
                  block = CollectLatestAction(
                    viewModel = viewModel,
                    token = "$type $token",
                    comparison = result?.comparison ?: 0.0,
                  ),
                )
            }

            else -> {
              viewModel.updateState(
                exception = ErrorMessages.createException(
                  message = result?.resultNote,
                  code = result?.resultCode,
                ),
              )
            }
          }
        }
    }
}
