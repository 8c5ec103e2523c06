/*
 * Runs a support chat over two WebSocket connections and a set of repository calls. The repository
 * wrappers return LiveData for authentication, channel and room tokens, and public-user
 * registration. The start methods take those tokens and open the missed-conversations socket and
 * the room socket. Each socket gets a listener built from the private callback lambdas, and those
 * lambdas publish everything through postValue. Room batches are merged into one sorted history
 * with day markers, and a confirmed send asks the missed socket to refresh its list.
 */
package tj.alif.mobi.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.repositories.chat.AutenticateRequestData
import tj.alif.mobi.repositories.chat.AuthenticateUserResponse
import tj.alif.mobi.repositories.chat.BinaryItemPayload
import tj.alif.mobi.repositories.chat.ChatRepository
import tj.alif.mobi.repositories.chat.MessagePayload
import tj.alif.mobi.repositories.chat.MissedWebSocketPayload
import tj.alif.mobi.repositories.chat.PublicUserClientPanel
import tj.alif.mobi.repositories.chat.PublicUserModel
import tj.alif.mobi.repositories.chat.RegisterPublicUserPanelResponse
import tj.alif.mobi.repositories.chat.TextMessagePayload
import tj.alif.mobi.repositories.chat.User
import tj.alif.mobi.repositories.chat.WebSocketTokenResponse

/**
 * Holds at most one room socket and one missed socket at a time; a start call replaces a socket
 * only once it has reached CLOSED.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(private val chatRepository: ChatRepository) : ViewModel() {

    /**
     * Null until the first startChatWebSocket call, then kept after closing so the next start can
     * see its CLOSED state and replace it.
     */
    private var chatSocket: WebSocket? = null
    /**
     * Same lifecycle as chatSocket, driven by startMissedConversationWebSocket.
     */
    private var missedSocket: WebSocket? = null

    /**
     * Gets the message of any exception from socket creation and of any failure routed through
     * handler.
     */
    val errorMessage = MutableLiveData<String>()
    private val factory = WebSocketFactory()


    private val errorMsg = MutableLiveData<String>()

    //local livedata for missed rooms
    val missedPayload = MutableLiveData<MissedWebSocketPayload>()
    /**
     * Posted on every connect callback of the missed socket, null included.
     */
    val couldConnectToServerMissed = MutableLiveData<Boolean>()

    //local livedata for chat
    val couldConnectToServerChat = MutableLiveData<Boolean>()
    /**
     * Each raw batch from the room socket, posted before the pagination check or any merging.
     */
    val messageComes = MutableLiveData<List<MessagePayload>>()
    /**
     * Full room history in ascending dateTime order, rebuilt from a copy on every batch that has
     * no pagination payload.
     */
    val allMessages = MutableLiveData<List<MessagePayload>>()

    //last merged list and the value it was merged from, kept until its postValue is applied
    private var pendingAllMessages: List<MessagePayload>? = null
    /**
     * postValue applies later on the main thread, so allMessages.value can still hold the older
     * list when a second batch arrives. Merging onto that older list would drop the first batch.
     * The base records which value the pending list was built from, and while value is still that
     * same object, the pending list has not landed yet.
     */
    private var pendingAllMessagesBase: List<MessagePayload>? = null

    /**
     * Forwards the exception's message to errorMessage.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        errorMessage.postValue(exception.message)
    }

    /**
     * These repository calls are passed straight through, so their LiveData comes from
     * ChatRepository unchanged.
     */
    fun authenticate(authData: AutenticateRequestData): LiveData<AuthenticateUserResponse> =
        chatRepository.authenticateUser(authData)

    fun getTokenForChannel(
        channelName: String,
        token: String,
    ): LiveData<WebSocketTokenResponse> =
        chatRepository.getTokenForChannel(channelName, token)

    fun getTokenForChannelRoom(
        channelName: String,
        roomId: String,
        userToken: String,
    ): LiveData<WebSocketTokenResponse> = chatRepository.getTokenForChannelRoom(
        channelName, roomId, userToken
    )

    fun registerClientPanel(
        publicUserClientPanel: PublicUserClientPanel,
        token: String,
    ): LiveData<RegisterPublicUserPanelResponse> =
        chatRepository.registerClientPanel(publicUserClientPanel, token)

    fun registerNewPublicUser(user: User): LiveData<PublicUserModel> =
        chatRepository.registerNewPublicUser(user)

    //all function for send ping
    fun sendPingMissed() {
        // Pings only an OPEN socket; a null, connecting or closed socket is skipped.
        if (missedSocket != null && missedSocket!!.state == WebSocketState.OPEN) {
            missedSocket!!.sendPing()
        }
    }

    fun sendPingRoom() {
        if (chatSocket != null && chatSocket!!.state == WebSocketState.OPEN) {
            chatSocket!!.sendPing()
        }
    }


    //all functions related to webSockets
    //for missed
    fun startMissedConversationWebSocket(
        channel_name: String,
        username: String,
        missedtoken: String,
    ) {
        // The first call creates the socket. Later calls rebuild it only when it is CLOSED, so a
        // call while it is connecting or open does nothing, and its token and names are not used.
        if (missedSocket == null) {
            try {
                // Each query value is URL-encoded as UTF-8, so a token containing '&', '=' or '+'
                // stays one parameter.
                missedSocket = factory.createSocket(Networking.toTestHost(
                    "wss://chat.example/chat_back/agentPublicUserConversationsWS?" +
                            "token=${URLEncoder.encode(missedtoken, "UTF-8")}&channel_name=${URLEncoder.encode(channel_name, "UTF-8")}&username=${URLEncoder.encode(username, "UTF-8")}")
                )
                missedSocket!!.addListener(
                    UserRoomsSocketListener(
                        onConnectChatMissed,
                        onMissedPayloadRecived
                    )
                )
                // Returns at once; the outcome arrives later through the listener and
                // onConnectChatMissed.
                missedSocket!!.connectAsynchronously()
            } catch (e: Exception) {
                // If creation throws, only the message is posted and missedSocket keeps its
                // previous value.
                errorMessage.postValue(e.message)
            }
        } else {
            // A closed socket is replaced by a new one from the factory, with a fresh listener
            // attached.
            if (missedSocket!!.state == WebSocketState.CLOSED) {
                try {
                    missedSocket = factory.createSocket(Networking.toTestHost(
                        "wss://chat.example/chat_back/agentPublicUserConversationsWS?" +
                                "token=${URLEncoder.encode(missedtoken, "UTF-8")}&channel_name=${URLEncoder.encode(channel_name, "UTF-8")}&username=${URLEncoder.encode(username, "UTF-8")}")
                    )

                    missedSocket!!.addListener(
                        UserRoomsSocketListener(
                            onConnectChatMissed,
                            onMissedPayloadRecived
                        )
                    )
                    missedSocket!!.connectAsynchronously()
                } catch (e: Exception) {
                    errorMessage.postValue(e.message)
                }
            }
        }

    }

    //for chat
    fun startChatWebSocket(
        channel_name: String,
        room_id: String,
        username: String,
        token: String,
    ) {
        // Same create-or-replace rule as the missed socket, with one try around both branches.
        try {
            if (chatSocket == null) {
                chatSocket = factory.createSocket(Networking.toTestHost(
                    "wss://chat.example/chat_back/rooms/${room_id}?" +
                            "token=${URLEncoder.encode(token, "UTF-8")}&channel_name=${URLEncoder.encode(channel_name, "UTF-8")}&username=${URLEncoder.encode(username, "UTF-8")}")
                )
                chatSocket?.let {
                    // The listener gets four callbacks: connection state, binary message batches,
                    // text status and close.
                    var listener = ChatInRoomSocketListener(
                        onConnectChat,
                        binaryMessageRecievedChat,
                        textMessageRecivedChat,
                        onCloseChatListener
                    )
                    it.addListener(
                        listener
                    )
                    it.connectAsynchronously()
                }
            } else {
                if (chatSocket!!.state == WebSocketState.CLOSED) {
                    chatSocket = factory.createSocket(Networking.toTestHost(
                        "wss://chat.example/chat_back/rooms/${room_id}?" +
                                "token=${URLEncoder.encode(token, "UTF-8")}&channel_name=${URLEncoder.encode(channel_name, "UTF-8")}&username=${URLEncoder.encode(username, "UTF-8")}")
                    )

                    chatSocket?.let {
                        var listener = ChatInRoomSocketListener(
                            onConnectChat,
                            binaryMessageRecievedChat,
                            textMessageRecivedChat,
                            onCloseChatListener
                        )
                        it.addListener(
                            listener
                        )
                        it.connectAsynchronously()
                    }
                }
            }
        } catch (e: Exception) {
            errorMessage.postValue(e.message)
        }

    }

    /**
     * Sends only after onConnectChat has posted some value, true or false. Text longer than 500
     * characters, or any attachment list, goes as a binary frame; everything else goes as a text
     * frame. For example, 501 characters go binary, and 500 characters with list null go as text.
     */
    fun sendMessage(
        username: String,
        msg: String,
        flag: Boolean = false,
        extra: String? = null,
        list: List<BinaryItemPayload>? = null
    ) {
        if (couldConnectToServerChat.value != null) {
            //check size of text and attached items
            if (msg.length > 500 || list != null) {
                //here send to binary
                val messagePayload = MessagePayload(
                    TextMessagePayload(
                        username, null, null, msg, null, null, null,
                        null, null, list, null, null, null
                    ),
                    null, null, null, null
                )
                // Gson serialises the payload to JSON, and toByteArray encodes it as UTF-8 for the
                // binary frame.
                val rawData = Gson().toJson(messagePayload)
                chatSocket!!.sendBinary(rawData.toByteArray())
            } else {
                //here regular text

                val messagePayload = MessagePayload(
                    TextMessagePayload(
                        username, null, null, msg, null, null, null,
                        null, null, null, null, null, null
                    ),
                    null, null, null, null
                )
                val rawData = Gson().toJson(messagePayload)
                chatSocket!!.sendText(rawData)
            }
        }
    }


    /**
     * Sends a close frame only when the socket is OPEN; the reference is kept, so a later start
     * replaces it once it is CLOSED.
     */
    fun stopChatSocketWebSockets() {
        if (chatSocket != null && chatSocket!!.state == WebSocketState.OPEN) {
            chatSocket!!.sendClose();
        }
    }

    fun stopMissedSocketWebSockets() {
        if (missedSocket != null && missedSocket!!.state == WebSocketState.OPEN) {
            missedSocket!!.sendClose();
        }
    }

    /**
     * A null connection flag is ignored, so couldConnectToServerChat keeps its last value.
     */
    private val onConnectChat: (String, Boolean?) -> Unit =
        { errorMessage: String, isConnected: Boolean? ->
            isConnected?.let {
                couldConnectToServerChat.postValue(it)
            }
        }


    /**
     * Unlike the room callback, this posts the flag even when it is null.
     */
    private val onConnectChatMissed: (String, Boolean?) -> Unit =
        { _: String, isConnected: Boolean? ->
            couldConnectToServerMissed.postValue(isConnected)
        }


    /**
     * Each batch is posted as it arrives and then merged onto the newest list, pending or applied.
     * A batch whose last item carries a pagination payload is not merged.
     */
    private val binaryMessageRecievedChat: (List<MessagePayload>) -> Unit =
        { messages: List<MessagePayload> ->
            //publish the new messages and merge them into the full list
            messageComes.postValue(messages)
            val currentAllMsgs = allMessages.value
            var allMsgs = if (pendingAllMessages != null && currentAllMsgs === pendingAllMessagesBase) pendingAllMessages else currentAllMsgs
            var listAllMsgs: MutableList<MessagePayload> = if (allMsgs == null) {
                // First batch, or nothing posted yet: the merge starts from an empty list.
                mutableListOf()
            } else allMsgs.toMutableList()

            if (messages.last().paginationPayload != null) {
                // Marks the end of paging, and allMessages stays as it was.
                isLastItem.postValue(true)
            } else {
                listAllMsgs.addAll(messages)
                if (listAllMsgs.size > 1) {
                    // Compares the dateTime strings, so the order is their text order.
                    listAllMsgs.sortBy { p->
                        p.textMessagePayload!!.dateTime
                    }
                }
                //from old to new with asending
                var dayMsg = listAllMsgs.first().textMessagePayload!!.dateTime!!.substring(0, 10)
                // Sets formattedDate on the first message of each day after the first day,
                // comparing the first ten characters of dateTime. For days A, A, B, B, only the
                // third message gets B; the first message of the list never gets one. The payload
                // objects are changed in place, so items also held in messageComes show the
                // change.
                listAllMsgs.forEach { payload ->
                    val currentDay = payload.textMessagePayload!!.dateTime!!.substring(0, 10)
                    if (currentDay != dayMsg) {
                        dayMsg = payload.textMessagePayload!!.dateTime!!.substring(0, 10)
                        dayMsg.also {
                            payload.textMessagePayload!!.formattedDate = it
                        }
                    }
                }
                // Both fields are set before postValue, so a batch arriving before the post is
                // applied merges onto this list.
                pendingAllMessagesBase = currentAllMsgs
                pendingAllMessages = listAllMsgs
                allMessages.postValue(listAllMsgs)
            }
        }


    //status text of a sent message, e.g. "sending done."
    private val textMessageRecivedChat: (String?) -> Unit = { status: String? ->
        if (missedSocket != null && missedSocket!!.state == WebSocketState.OPEN) {
            // Case-insensitive match on the server's status text.
            if (status.equals("sending done.", true)) {
                // Asks the missed socket for a fresh list, which comes back through
                // onMissedPayloadRecived.
                missedSocket!!.sendText("update-missed-list")
            }
        }
    }

    // nothing to do when the chat socket closes
    private var onCloseChatListener: (String) -> Unit = {
    }


    /**
     * Each missed-list payload is posted unchanged.
     */
    private val onMissedPayloadRecived: (MissedWebSocketPayload) -> Unit =
        { payload: MissedWebSocketPayload ->
            missedPayload.postValue(payload)
        }

    /**
     * Only ever posted as true, when a batch ends with a pagination payload; nothing here resets
     * it.
     */
    val isLastItem = MutableLiveData<Boolean>()

}
