/*
 * Shows an upload in progress as the file's name followed by its state in parentheses.
 */
package com.fensanix.sdk.ui.chat.items.message.uploading.file

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** A file on its way. */
class UploadingFileItemViewModel(private val agentRepository: AgentRepository) : ChatItemViewModel {
    /**
     * An entry that is not Uploading fails the cast; name "a.pdf" gives "a.pdf (" + state + ")".
     */
    override fun text(entry: ChatEntry): CharSequence = (entry as ChatEntry.Uploading).file.let { "${it.name} (${it.state})" }
}
