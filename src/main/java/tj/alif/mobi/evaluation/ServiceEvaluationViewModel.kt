package tj.alif.mobi.evaluation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.domain.data.config.ConfigRepository

class ServiceEvaluationViewModel(
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Each call returns a new LiveData, so callers must observe the instance returned.
     */
    fun sendRating(requestId: String, rating: Int, reason: String?): LiveData<Resource<Boolean>> {
        return configRepository.sendRating(
            JSONObject().apply {
                put("rating", rating)
                put("requestId", requestId)
                // When reason is null the description key is left out rather than sent as null.
                reason?.let { desc ->
                    put("description", desc)
                }
            }
        ).asLiveData()
    }
}
