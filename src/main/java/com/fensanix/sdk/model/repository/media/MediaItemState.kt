/*
 * Models the progress of one media lookup as a closed set of states: Initial, Loading, and the
 * outcomes Success, Expired and Error. The object states compare by identity, while Success and
 * Error compare by their payload, so two Success instances holding equal Media are equal.
 */
package com.fensanix.sdk.model.repository.media

sealed class MediaItemState {
    object Initial : MediaItemState()
    object Loading : MediaItemState()

    class Success(val media: Media = Media()) : MediaItemState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Success) return false

            if (media != other.media) return false

            return true
        }

        override fun hashCode(): Int {
            return media.hashCode()
        }

        override fun toString(): String {
            return "Success(media=$media)"
        }
    }

    object Expired : MediaItemState()

    /**
     * The message is private and defaults to null; a null message hashes to 0, so any two Errors
     * without a message are equal.
     */
    class Error(private val messageError: String? = null) : MediaItemState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Error) return false

            if (messageError != other.messageError) return false

            return true
        }

        override fun hashCode(): Int {
            return messageError?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Error(messageError=$messageError)"
        }
    }
}
