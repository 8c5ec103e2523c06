/*
 * Sends analytics events to Mixpanel on the IO dispatcher, wrapping each MixPanelProperty's key
 * and value in a one-entry JSON properties object.
 */
package tj.alif.mobi.domain.repositories.mixpanel

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty

class MixPanelRepositoryImpl(private val context: Context) : MixPanelRepository {

   /**
    * Obtained once, when the repository is constructed, from the given context.
    */
   private val mixpanelAPI: MixpanelAPI =  MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN")

    override suspend fun sendEvent(mixPanelProperty: MixPanelProperty) {
        withContext(Dispatchers.IO){
        try {
        val props = JSONObject().put(mixPanelProperty.key, mixPanelProperty.value)
        mixpanelAPI.track(mixPanelProperty.eventName, props)
    } catch (unknownError: Exception) {
        unknownError.printStackTrace()
    }
        }

    }
}
