/*
 * Tracks the rating form as one of three observable states. Only the "asked" flag is persisted, so
 * Asked survives a restart, while Rated does not and a new instance starts at Hidden after rating.
 * setSettings must run before rate for its choices to be checked.
 */
package com.fensanix.sdk.model.repository.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi

/** The chat's rating form: not asked, asked, or rated. */
sealed class RatingState {
    object Hidden : RatingState()
    object Asked : RatingState()
    data class Rated(val rate: String) : RatingState()
}

interface RatingRepository {
    val state: LiveData<RatingState>
    fun setSettings(settings: RateSettings?)
    fun ask()
    fun rate(rate: String)
    fun clear()
}

class RatingRepositoryImpl(
    private val schedulers: Schedulers,
    private val storage: SharedStorage,
    private val transmitter: Transmitter,
    private val moshi: Moshi,
) : RatingRepository {
    private var settings: RateSettings? = null
    /**
     * The first value comes from the stored flag, so a form that was asked before a restart shows
     * again.
     */
    override val state = MutableLiveData<RatingState>(if (storage.rateFormShown) RatingState.Asked else RatingState.Hidden)

    override fun setSettings(settings: RateSettings?) { this.settings = settings }

    override fun ask() { storage.rateFormShown = true; state.postValue(RatingState.Asked) }

    override fun rate(rate: String) {
        // With no settings or no choices list, any rate passes. Otherwise a rate outside the
        // choices throws IllegalArgumentException before anything is sent.
        require(settings?.choices?.let { rate in it } ?: true) { "not a choice: $rate" }
        // Sends a JSON object such as {"rate":"good"} as an atom/chat.rate frame.
        transmitter.sendMessage("atom/chat.rate", moshi.adapter(Map::class.java).toJson(mapOf("rate" to rate)))
        // Clears the stored flag so a later restart does not reopen the form.
        storage.rateFormShown = false
        state.postValue(RatingState.Rated(rate))
    }

    override fun clear() { storage.rateFormShown = false; state.postValue(RatingState.Hidden) }
}
