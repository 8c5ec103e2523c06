/*
 * Fetches remote config, reads the payment test group assigned to this install, saves it to
 * preferences and reports it as an event. `initConfigs` only registers a completion listener, so
 * it returns before the fetch finishes and callers cannot wait for the stored value.
 */
package tj.alif.mobi.main.domain

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.profileUserId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.testGroupId
import tj.alif.mobi.core.model.event.Event
import tj.alif.mobi.core.model.event.EventData
import tj.alif.mobi.core.model.event.SingleEvent
import tj.alif.mobi.core.network.retrofit.EventApi
import java.util.Date

class TestGroupRepositoryImpl(
    private val context: Context,
    private val eventApi: EventApi
) : TestGroupRepository {

    override suspend fun initConfigs() {

        val preferences = PreferenceHelper.defaultPreference(context)

        var event = EventData()
        val eventList = Event(action = "initialConfigs", list = emptyList())

        val propertyList = mutableSetOf<SingleEvent>()
        // Captured when `initConfigs` is called, so the event timestamp marks the request rather
        // than the moment the fetch completed.
        val currentDateTime: Date = Date()

        // Once remote config is fetched, store the assigned test group and report it
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    val groupId: String = Firebase.remoteConfig.getString("payment_group")

                    // Both the literal text null and an empty value count as no assignment. In
                    // those cases, and when the fetch fails, nothing is stored or sent.
                    if (groupId != "null" && groupId.isNotEmpty()) {
                        propertyList.run {
                            add(
                                SingleEvent(
                                    key = "payment_type",
                                    value = groupId
                                )
                            )
                        }

                        // The event carries one property, `payment_type` set to `groupId`, under
                        // the `initialConfigs` action, along with the stored profile user ID.
                        event = event.copy(
                            userId = preferences.profileUserId.toString(),
                            timestamp = currentDateTime.time,
                            event = eventList.copy(list = propertyList.toList())
                        )

                        // The group ID is saved before the event is sent, so it is kept even if
                        // sending throws.
                        preferences.testGroupId = groupId
                        eventApi.sendEvent(event)
                    }

                }
            }
    }

}
