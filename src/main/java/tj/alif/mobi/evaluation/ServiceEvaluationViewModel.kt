/*
 * Sends a service rating through the config repository and exposes the request's progress and
 * outcome as LiveData for the screen to observe.
 */
package tj.alif.mobi.evaluation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class ServiceEvaluationViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Each call builds a new request and a new LiveData; the underlying flow starts only once that
     * LiveData gets an active observer.
     */
    fun sendRating(requestId: String, rating: Int, reason: String?): LiveData<Resource<Boolean>> {
        return configRepository.sendRating(
            JSONObject().apply {
                put("rating", rating)
                put("requestId", requestId)
                // A null reason leaves the description key out entirely instead of writing a null
                // value into the body.
                reason?.let { desc ->
                    put("description", desc)
                }
            }
        ).asLiveData()
    }
}
