/*
 * Decides which row each chat entry becomes. Each provide method pairs a test on ChatEntry with a
 * view-model Provider in a ChatItemDelegate, and provideChatAdapter gathers these delegates into
 * one SimpleDiffAdapter. Messages are split by sender and by the part of their type before '/'.
 * Uploads are split by the file name's extension. Checked case by case, no two of the tests shown
 * accept the same entry.
 */
package com.fensanix.sdk.di.ui.chat

import com.fensanix.sdk.support.dg.AdapterDelegate
import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemDelegate
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel
import com.fensanix.sdk.ui.chat.items.contacts.ContactFormItemViewModel
import com.fensanix.sdk.ui.chat.items.event.EventItemViewModel
import com.fensanix.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel
import com.fensanix.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel
import com.fensanix.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel
import com.fensanix.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel
import com.fensanix.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel
import com.fensanix.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel
import com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel
import com.fensanix.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel
import io.noties.markwon.Markwon
import javax.inject.Provider

/** The chat list's rows, one delegate per kind of entry. */
class JivoChatFragmentModule {
    /**
     * For example, "image/png" gives "image" and "text/plain" gives "text". A type with no '/' is
     * returned whole, and a non-message entry or a null type gives "".
     */
    private fun ChatEntry.kind(): String = (this as? ChatEntry.Message)?.message?.type?.substringBefore('/').orEmpty()
    /**
     * True only for a Message whose fromClient equals client and whose kind passes the given test.
     */
    private fun ChatEntry.isMessage(client: Boolean, kind: (String) -> Boolean) =
        this is ChatEntry.Message && fromClient == client && kind(this.kind())
    private val isText: (String) -> Boolean = { it == "text" }
    private val isImage: (String) -> Boolean = { it == "image" }
    /**
     * Every other kind shows as a file row, including "application/pdf", "atom" and the empty
     * kind.
     */
    private val isFile: (String) -> Boolean = { it != "text" && it != "image" }

    /**
     * Unlike the agent text row, rows made here pass ChatItemDelegate no binding callback.
     */
    private fun delegate(isFor: (ChatEntry) -> Boolean, provider: Provider<out ChatItemViewModel>): AdapterDelegate<ChatEntry> =
        ChatItemDelegate(isFor, provider)

    /**
     * The cast to Welcome relies on the delegate using this view model only for entries its test
     * accepted.
     */
    fun provideWelcomeMessageItemDelegate(): AdapterDelegate<ChatEntry> =
        delegate({ it is ChatEntry.Welcome }, Provider { object : ChatItemViewModel {
            override fun text(entry: ChatEntry) = (entry as ChatEntry.Welcome).text
        } })

    fun provideOfflineMessageItemDelegate(): AdapterDelegate<ChatEntry> =
        delegate({ it is ChatEntry.Offline }, Provider { object : ChatItemViewModel {
            /**
             * The same fixed text is shown whatever the entry holds.
             */
            override fun text(entry: ChatEntry) = "No connection. Your messages will be sent once the chat is back online."
        } })

    /**
     * This test and the image upload test below split Uploading entries by file name, so exactly
     * one of them accepts each upload.
     */
    fun provideUploadingFileItemDelegate(viewModelProvider: Provider<UploadingFileItemViewModel>) =
        delegate({ it is ChatEntry.Uploading && !it.file.name.isImageName() }, viewModelProvider)

    fun provideUploadingImageItemDelegate(viewModelProvider: Provider<UploadingImageItemViewModel>) =
        delegate({ it is ChatEntry.Uploading && it.file.name.isImageName() }, viewModelProvider)

    fun provideClientTextItemDelegate(viewModelProvider: Provider<ClientTextItemViewModel>) = delegate({ it.isMessage(true, isText) }, viewModelProvider)
    fun provideClientFileItemDelegate(viewModelProvider: Provider<ClientFileItemViewModel>) = delegate({ it.isMessage(true, isFile) }, viewModelProvider)
    fun provideClientImageItemDelegate(viewModelProvider: Provider<ClientImageItemViewModel>) = delegate({ it.isMessage(true, isImage) }, viewModelProvider)

    /** An agent's text may hold markdown. */
    fun provideAgentTextItemDelegate(viewModelProvider: Provider<AgentTextItemViewModel>, markwonProvider: Provider<Markwon>): AdapterDelegate<ChatEntry> =
        ChatItemDelegate({ it.isMessage(false, isText) }, viewModelProvider) { vm, entry, view ->
            markwonProvider.get().setMarkdown(view, vm.text(entry).toString())
        }

    fun provideAgentImageItemDelegate(viewModelProvider: Provider<AgentImageItemViewModel>) = delegate({ it.isMessage(false, isImage) }, viewModelProvider)
    fun provideAgentFileItemDelegate(viewModelProvider: Provider<AgentFileItemViewModel>) = delegate({ it.isMessage(false, isFile) }, viewModelProvider)
    fun provideEventItemDelegate(viewModelProvider: Provider<EventItemViewModel>) = delegate({ it is ChatEntry.Event }, viewModelProvider)
    fun provideContactFormItemDelegate(viewModelProvider: Provider<ContactFormItemViewModel>) = delegate({ it is ChatEntry.ContactForm }, viewModelProvider)
    fun provideUnsupportedItemDelegate(viewModelProvider: Provider<UnsupportedItemViewModel>) = delegate({ it is ChatEntry.Unsupported }, viewModelProvider)
    fun provideRatingItemDelegate(viewModelProvider: Provider<RateItemViewModel>) = delegate({ it is ChatEntry.Rating }, viewModelProvider)

    /**
     * A Set has no declared order. That does not matter here, because no two tests accept the same
     * entry.
     */
    fun provideChatAdapter(delegates: Set<AdapterDelegate<ChatEntry>>): SimpleDiffAdapter<ChatEntry> = SimpleDiffAdapter(delegates)

    /**
     * For example, "Photo.JPG" gives "jpg" and shows as an image. "report", which has no dot,
     * gives the whole name, is not in the set, and shows as a file.
     */
    private fun String.isImageName() = substringAfterLast('.').lowercase() in setOf("png", "jpg", "jpeg", "gif", "webp")
}
