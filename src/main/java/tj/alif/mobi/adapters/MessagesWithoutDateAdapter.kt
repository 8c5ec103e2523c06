/*
 * Shows chat messages in a RecyclerView, giving each row one of three layouts: sent by the current
 * user, a system notice, or received from someone else. submitList replaces the whole list and
 * redraws every row. Each bind parses the payload's dateTime with a yyyy-MM-dd pattern and shows
 * an optional date header built from formattedDate. It also sets a time label formatted through
 * Utils.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.databinding.MessageHolderBinding
import tj.alif.mobi.repositories.chat.MessagePayload
import tj.alif.mobi.utils.Utils

class MessagesWithoutDateAdapter(
    private val current_username: String,
    private val context: Context
) :
    RecyclerView.Adapter<MessagesWithoutDateAdapter.MessageListViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until submitList is first called.
     */
    private var list: List<MessagePayload> = ArrayList<MessagePayload>()

    override fun getItemCount(): Int {
        return list.size
    }

    fun submitList(newMessageList: List<MessagePayload>) {
        list = newMessageList
        // Every row is rebound with no diffing, so changes are not animated per item.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MessageListViewHolder, i: Int) {
        var newMessageDate: String
        var newMessageListDate: String? = null
        // Formatters are created on each bind; parsing reads only the leading yyyy-MM-dd part of
        // dateTime and ignores any trailing text.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy")
        val getDateFromDataList =
            list[i].textMessagePayload?.dateTime
        // A dateTime that does not begin with a yyyy-MM-dd date makes parse throw, failing the
        // whole bind.
        val date: Date = inputFormat.parse(getDateFromDataList)
        newMessageDate = outputFormat.format(date)


        if (list[i].textMessagePayload?.formattedDate != null) {
            newMessageListDate = list[i].textMessagePayload?.formattedDate
        }
        // formattedDate is split on dashes, with index 2 read as the day and index 1 passed to
        // Utils.setMonth. It therefore needs at least three dash-separated parts, such as
        // year-month-day.
        var date_pair =
            newMessageListDate?.split("-")

        // The header shows only when formattedDate is present; otherwise it is hidden so a reused
        // holder does not keep an old header.
        if (newMessageListDate != null) {

            holder.binding.txtDate.visibility = View.VISIBLE

            holder.binding.txtDate.text =
                date_pair!![2] + " " + Utils.setMonth(date_pair[1], context)
        } else {

            holder.binding.txtDate.visibility = View.GONE
        }

        // Rows whose sender equals the username given at construction use the sent layout. Each
        // branch sets all three layouts' visibility because holders are reused.
        if (current_username == list[i].textMessagePayload?.sender_username) {
            holder.binding.layoutSendMessage.visibility = View.VISIBLE
            holder.binding.layoutMessageRecieved.visibility = View.GONE
            holder.binding.layoutCloseConversation.visibility = View.GONE
            holder.binding.txtSendMessage.text =
                list[i].textMessagePayload?.text
            // The sent label is built from the dd.MM.yyyy string via Utils.getDateName, while
            // received rows format the raw dateTime with Utils.parseDateInChat.
            holder.binding.txtDateSend.text = Utils.getDateName(newMessageDate, false)


        } else {


            when (list[i].textMessagePayload?.sender_username) {
                "system" -> {
                    holder.binding.layoutCloseConversation.visibility = View.VISIBLE
                    holder.binding.txtCloseConversation.text =
                        list[i].textMessagePayload?.text

                    holder.binding.layoutSendMessage.visibility = View.GONE
                    holder.binding.layoutMessageRecieved.visibility = View.GONE

                }
                else -> {
                    holder.binding.layoutMessageRecieved.visibility = View.VISIBLE
                    holder.binding.layoutSendMessage.visibility = View.GONE
                    holder.binding.layoutCloseConversation.visibility = View.GONE
                    holder.binding.txtMessageRecieve.text =
                        list[i].textMessagePayload?.text
                    // Received rows label the sender's public name followed by the chat-formatted
                    // time.
                    holder.binding.txtDateRecieve.text =
                        "${list[i].textMessagePayload?.sender_publicname}, ${Utils.parseDateInChat(
                            getDateFromDataList.toString(), context
                        )}"


                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): MessageListViewHolder {
        return MessageListViewHolder(
            MessageHolderBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup, false
            )
        )
    }

    //ViewHolder
    class MessageListViewHolder(
        val binding:
        MessageHolderBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
