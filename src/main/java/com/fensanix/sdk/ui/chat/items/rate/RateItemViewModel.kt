/*
 * Picks the rating item's text from the entry's rating state. A click sends a "good" rating, but
 * only while the state is Asked.
 */
package com.fensanix.sdk.ui.chat.items.rate

import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.rating.RatingState
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** The rating form: a tap rates the chat good. */
class RateItemViewModel(private val storage: SharedStorage, private val ratingRepository: RatingRepository) : ChatItemViewModel {
    /**
     * Only Rated shows the thanks; Asked and every other state show the prompt.
     */
    override fun text(entry: ChatEntry): CharSequence = when (val state = (entry as ChatEntry.Rating).state) {
        is RatingState.Rated -> "Thank you for your rating"
        else -> "Rate the chat: good"
    }

    override fun onClick(entry: ChatEntry) {
        // Clicks in any state other than Asked are ignored, so a tap does not send a second
        // rating.
        if ((entry as ChatEntry.Rating).state == RatingState.Asked) ratingRepository.rate("good")
    }
}
