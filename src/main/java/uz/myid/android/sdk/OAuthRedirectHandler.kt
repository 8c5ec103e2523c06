package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * OAuth redirect handler - handles OAuth authentication redirect
 * Extracts OAuth ID from the redirect URL and starts device job request
 *
 * @param viewModel Parent ViewModel
 * @param context Context
 * @param bitmap Current bitmap
 * @param index Selected document index
 * @param value Selected document value
 */
class OAuthRedirectHandler(
    private val viewModel: IdentificationViewModel,
    private val context: Context,
    private val bitmap: Bitmap,
    private val index: Int,
    private val value: String
) : (SuccessResult) -> Unit {
    override fun invoke(result: SuccessResult) {
        // Only the location header is needed
        val headers = result.response.headers
        
        // Any exception while parsing the location header or starting the job is reported as
        // "OAuth ID is empty".
        try {
            // Parsing URL and extracting oauth2_id parameter
            val url = Uri.parse(headers.get("location"))
            // A missing oauth2_id query parameter becomes an empty string, not an error.
            viewModel.lastInput = url.getQueryParameter("oauth2_id") ?: ""
            
            // Running data collection with new OAuth ID
            val collectDataAction = DeviceJobRequestLambda(
                index = index,
                context = context,
                bitmap = bitmap,
                documentType = value,
                null,
                viewModel
            )
            // lastInput is already set when the job is launched on the view model scope.
            viewModel.viewModelScope.launch(block = collectDataAction)
        } catch (e: Throwable) {
            // Processing error - no OAuth ID
            val error = ErrorMessages.createException("OAuth ID is empty", null as String?)
            viewModel.updateState(error = error)
        }
    }
}
