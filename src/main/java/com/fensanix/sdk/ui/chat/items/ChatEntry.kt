package com.fensanix.sdk.ui.chat.items

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.media.MediaItemState
import com.fensanix.sdk.model.repository.media.MediaRepository
import com.fensanix.sdk.model.repository.rating.RatingState
import com.fensanix.sdk.model.repository.upload.FileState
import com.fensanix.sdk.support.dg.AdapterDelegate
import javax.inject.Provider

/** A row of the chat. */
sealed class ChatEntry {
    data class Welcome(val text: String) : ChatEntry()
    data class Message(val message: HistoryMessage, val fromClient: Boolean) : ChatEntry()
    data class Uploading(val file: FileState) : ChatEntry()
    data class Event(val text: String) : ChatEntry()
    object Offline : ChatEntry()
    object ContactForm : ChatEntry()
    data class Rating(val state: RatingState) : ChatEntry()
    data class Unsupported(val type: String) : ChatEntry()
}

/** What a row shows for its entry. */
interface ChatItemViewModel {
    fun text(entry: ChatEntry): CharSequence
    fun onClick(entry: ChatEntry) {}
}

/** The agent's name for a message, or none. */
fun AgentRepository.nameOf(message: HistoryMessage): String = agent(message.from)?.name.orEmpty()

/** A file's or picture's row: its name (or that it expired), after the agent's name when [agents] is given. */
fun mediaText(entry: ChatEntry, mediaRepository: MediaRepository, agents: AgentRepository? = null): String {
    val message = (entry as ChatEntry.Message).message
    val name = when (val state = mediaRepository.getMediaItemState(message.data).value) {
        is MediaItemState.Success -> state.media.name
        MediaItemState.Expired -> "(expired)"
        else -> message.data.substringAfterLast('/')
    }
    return listOf(agents?.nameOf(message).orEmpty(), name).filter { it.isNotEmpty() }.joinToString(": ")
}

/** A row of one kind: a text, at the end for the client's own messages; a tap goes to its view model. */
class ChatItemDelegate(
    private val isFor: (ChatEntry) -> Boolean,
    private val viewModelProvider: Provider<out ChatItemViewModel>,
    private val render: (ChatItemViewModel, ChatEntry, TextView) -> Unit = { vm, entry, view -> view.text = vm.text(entry) },
) : AdapterDelegate<ChatEntry>() {
    override fun isForItem(item: ChatEntry) = isFor(item)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(24, 12, 24, 12)
        }
        return object : RecyclerView.ViewHolder(view) {}.also { it.itemView.tag = viewModelProvider.get() }
    }

    override fun onBindViewHolder(item: ChatEntry, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as TextView
        val viewModel = view.tag as ChatItemViewModel
        view.gravity = if (item is ChatEntry.Message && item.fromClient) Gravity.END else Gravity.START
        render(viewModel, item, view)
        view.setOnClickListener { viewModel.onClick(item) }
    }
}
