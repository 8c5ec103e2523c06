/*
 * Runs an online support chat screen for the wallet user stored in preferences. When the view is
 * created it makes a chain of ChatViewModel requests, each started inside the observer of the one
 * before: register a public user, authenticate, register a client panel, then fetch a room token
 * and a channel token. Once both tokens are in hand, it opens two websockets and starts one
 * repeating ping timer for each. Messages reach the list through viewModel.allMessages, while the
 * send button and the image picker hand new messages to viewModel.sendMessage. onDestroy stops
 * both sockets and both timers.
 */
package tj.alif.mobi.help

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import tj.alif.mobi.R
import tj.alif.mobi.adapters.MessagesWithoutDateAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.walletNumber
import tj.alif.mobi.databinding.FragmentOnlineChatBinding
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.ui.helpers.permission.Permission
import tj.alif.mobi.core.ui.helpers.permission.PermissionManager
import tj.alif.mobi.repositories.chat.AutenticateRequestData
import tj.alif.mobi.repositories.chat.BinaryItemPayload
import tj.alif.mobi.repositories.chat.DefinedClientPanel
import tj.alif.mobi.repositories.chat.PublicUserClientPanel
import tj.alif.mobi.repositories.chat.User
import tj.alif.mobi.repositories.chat.UserType
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class OnlineChatFragment : Hilt_OnlineChatFragment() {

    /**
     * Set in onViewCreated with every "+" removed. It is the user name at registration, the sender
     * passed to each sendMessage call and the value given to the adapter. Reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var walletNumber: String

    private lateinit var defaultPrefs: SharedPreferences
    /**
     * Size of the most recent list from allMessages, used as the scroll target for the next
     * update.
     */
    var allMessageCount = 0
    /**
     * When true, the next allMessages emission is applied after a one second delay, which also
     * re-attaches scrollListener and then sets this back to false.
     */
    var isLoadMore = false
    lateinit var messageListAdapter: MessagesWithoutDateAdapter
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Token from a successful authenticate call, sent as "Bearer <token>" to the panel
     * registration and to both token requests.
     */
    lateinit var userToken: String
    val permissionManager = PermissionManager.from(this)

    /**
     * Room token from getTokenForChannelRoom, passed to the chat websocket; the channel token
     * below goes to the missed-conversation websocket.
     */
    var webSocketTokenChannelRoom: String = ""
    var webSocketTokenChannel: String = ""
    /**
     * Both timers are kept in fields so they can be cancelled in onDestroy and before a
     * replacement is started.
     */
    private var pingRoomTimer: CountDownTimer? = null
    private var pingMissedTimer: CountDownTimer? = null
    /**
     * Lazy, so one binding and one root view serve every onCreateView call on this fragment
     * instance.
     */
    private val binding by lazy { FragmentOnlineChatBinding.inflate(layoutInflater) }

    private val viewModel: ChatViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The timers must be cancelled here, because each one restarts itself in onFinish and would
     * keep calling the ViewModel indefinitely.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.stopChatSocketWebSockets()
        viewModel.stopMissedSocketWebSockets()
        pingRoomTimer?.cancel()
        pingMissedTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).apply {

            val toolbar = binding.commonAppbar.findViewById<Toolbar>(R.id.toolbar) as Toolbar
            setSupportActionBar(toolbar)

            supportActionBar
        }

        val title: TextView = this.binding.commonAppbar.findViewById<TextView>(R.id.title) as TextView
        title.text = getString(R.string.support_online_chat)


        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this

        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        // The !! throws NullPointerException when no wallet number has been saved. A stored
        // "+123456" becomes "123456" on the next line.
        walletNumber = defaultPrefs.walletNumber!!
        walletNumber = walletNumber.replace("+", "")
        initDataBinding() // Initializes Data bindings
    }

    /**
     * Shared failure path: it dismisses the progress dialog on parentFragmentManager and shows the
     * server message, or an empty alert when the message is null.
     */
    fun hideProgressDialog(text: String?) {
        AlifAlert.showProgressDialog(
            false,
            parentFragmentManager
        )
        AlifAlert.showAlert(requireContext(), "", text ?: "")
    }

    private fun initDataBinding() {
        // Shown before the request chain starts. It is closed either by hideProgressDialog on a
        // failure branch or by the success dialog once both tokens have arrived.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // A country code of exactly "TJ" selects tjChannelName; any other code, null included,
        // selects uzChannelName.
        val channelTJ = if (SettingsHelper.getCountryCode() == "TJ") {
            getString(R.string.tjChannelName)
        } else {
            getString(R.string.uzChannelName)
        }

        // Registers the wallet number as a user of type "public-user", leaving every other field
        // null.
        val user = User(null, walletNumber, UserType(null, "public-user"), null, null, null, null, null, null, null, null, null)

        // This only catches exceptions thrown while the observers are being attached. Failures
        // inside the nested callbacks, such as the !! dereferences, happen later and are not
        // caught here.
        try {
            viewModel.registerNewPublicUser(user)
                .observe(viewLifecycleOwner, Observer {
                    // Setup goes on only when a payload is present, so a non-OK status with a
                    // payload still proceeds.
                    if (it.payload != null) {
                        // Authenticates with the username the registration returned, not the local
                        // wallet number.
                        viewModel.authenticate(
                            AutenticateRequestData(
                                it.payload!!.username,
                                null
                            )
                        )
                            .observe(viewLifecycleOwner, Observer { servisio ->
                                if (servisio.status == "OK") {
                                    // Reached only when the status is "OK"; the !! throws if that
                                    // response has no token.
                                    userToken = servisio.payload?.token!!
                                    // The panel is named "<username>:alif-mobi-android" and joined
                                    // to the channel chosen above.
                                    val channelRegisterPayload = PublicUserClientPanel(
                                        DefinedClientPanel(channelTJ, null, null, null),
                                        it.payload!!.username + ":alif-mobi-android",
                                        "alif-mobi-android pannel for " + it.payload!!.username,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                    )

                                    // A null payload or a null panel id ends the chain with the
                                    // server message; otherwise channel_name and room_id are
                                    // dereferenced with !!.
                                    viewModel.registerClientPanel(
                                        channelRegisterPayload,
                                        "Bearer $userToken"
                                    ).observe(viewLifecycleOwner, Observer { channel ->
                                        if (channel.payload == null || channel.payload!!.id == null) {
                                            hideProgressDialog(channel.message)
                                        } else {
                                            viewModel.getTokenForChannelRoom(
                                                channel.payload!!.channel_name!!,
                                                channel.payload!!.room_id!!,
                                                "Bearer $userToken"
                                            ).observe(viewLifecycleOwner, Observer { tokenResponse ->
                                                webSocketTokenChannelRoom = tokenResponse.payload!!
                                                // Requested inside the room-token observer, so both
                                                // tokens are set before either socket opens.
                                                viewModel.getTokenForChannel(
                                                    channel.payload!!.channel_name!!,
                                                    "Bearer $userToken"
                                                ).observe(viewLifecycleOwner, Observer { tokenResponseA ->
                                                    webSocketTokenChannel = tokenResponseA.payload!!
                                                    AlifAlert.showProgressDialog(false, childFragmentManager, ProcessDialogType.SUCCESS)

                                                    // The room socket uses the room token; the
                                                    // missed-conversation socket below uses the
                                                    // channel-wide token.
                                                    viewModel.startChatWebSocket(
                                                        channel.payload!!.channel_name!!,
                                                        channel.payload!!.room_id!!,
                                                        walletNumber,
                                                        webSocketTokenChannelRoom
                                                    )

                                                    viewModel.startMissedConversationWebSocket(
                                                        channel.payload!!.channel_name!!,
                                                        walletNumber,
                                                        webSocketTokenChannel
                                                    )


                                                    // Cancelling first means a repeated emission of this
                                                    // chain cannot leave an older timer running without
                                                    // a reference to it.
                                                    pingRoomTimer?.cancel()
                                                    // CountDownTimer calls onTick once at start and
                                                    // again about 300000 ms later. onFinish fires at
                                                    // 600000 ms and restarts the timer, which ticks
                                                    // again at once, so pings go out roughly every five
                                                    // minutes.
                                                    pingRoomTimer = object : CountDownTimer(600_000, 300_000) {// Ping to websocket (every 5 min and Timer 10 min)
                                                        override fun onTick(millisUntilFinished: Long) {
                                                            viewModel.sendPingRoom()
                                                        }

                                                        // restart so the pings keep going
                                                        override fun onFinish() {
                                                            cancel()
                                                            start()
                                                        }
                                                    }.start()

                                                    pingMissedTimer?.cancel()
                                                    // Same scheme as the room timer, but it pings the
                                                    // missed-conversation socket.
                                                    pingMissedTimer = object : CountDownTimer(600_000, 300_000) {// Ping to websocket (every 5 min and Timer 10 min)
                                                        override fun onTick(millisUntilFinished: Long) {
                                                            viewModel.sendPingMissed()
                                                        }

                                                        override fun onFinish() {
                                                            cancel()
                                                            start()
                                                        }
                                                    }.start()
                                                })
                                            })

                                        }
                                    })

                                } else {
                                    hideProgressDialog(servisio.message)
                                }
                            })
                    } else {
                        hideProgressDialog(it.message)
                    }
                })
        } catch (ex: Exception) {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
        }

        // A null value is ignored and true does nothing. False shows the disconnect alert and
        // leaves the screen through onBackPressed.
        viewModel.couldConnectToServerChat.observe(viewLifecycleOwner, Observer { ifNotif ->
            if (ifNotif != null) {
                if (!ifNotif) {
                    AlifAlert.showAlert(
                        requireContext(),
                        "",
                        resources.getString(R.string.online_chat_disconnect_message)
                    )

                    requireActivity().onBackPressed()
                }
            }
        })

        // Same handling for the missed-conversation socket, but without a null check.
        viewModel.couldConnectToServerMissed.observe(viewLifecycleOwner, Observer { ifNotif ->
            if (!ifNotif) {
                AlifAlert.showAlert(
                    requireContext(),
                    "",
                    resources.getString(R.string.online_chat_disconnect_message)
                )

                requireActivity().onBackPressed()
            }
        })

        // Fixed size and a 150-view item cache keep already bound message rows from being rebound
        // while scrolling.
        layoutManager = LinearLayoutManager(context)
        binding.messageListRecycler.layoutManager = layoutManager
        binding.messageListRecycler.setHasFixedSize(true);
        binding.messageListRecycler.setItemViewCacheSize(150);

        // The adapter receives the wallet number with the "+" already removed.
        messageListAdapter = MessagesWithoutDateAdapter(walletNumber, requireContext())
        binding.messageListRecycler.adapter = messageListAdapter

        // Keeps the send button disabled, with the disabled drawable, whenever the field is empty.
        binding.txtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val drawable =
                    if (s!!.isNotEmpty()) R.drawable.ic_send_message else R.drawable.send_message_disable
                binding.btnSendMessage.isEnabled = s.isNotEmpty()
                binding.btnSendMessage.setBackgroundResource(drawable)
            }
        })

        // observe all messages list changes
        viewModel.allMessages.observe(viewLifecycleOwner) { listMessages ->
            if (isLoadMore) {
                Handler(Looper.getMainLooper()).postDelayed({
                    messageListAdapter.submitList(listMessages)
                    binding.progressBar.visibility = View.GONE
                    binding.messageListRecycler.addOnScrollListener(scrollListener)
                    isLoadMore = false
                }, 1000)
            } else {
                messageListAdapter.submitList(listMessages)
                binding.messageListRecycler.smoothScrollToPosition(allMessageCount)
            }
            allMessageCount = listMessages.size
            binding.messageListRecycler.smoothScrollToPosition(allMessageCount)
        }

        // Any emission, whatever its value, hides the progress bar and detaches the scroll
        // listener, which stops further load-more triggers.
        viewModel.isLastItem.observe(viewLifecycleOwner, Observer { isLastItem ->
            binding.progressBar.visibility = View.GONE
            if (::scrollListener.isInitialized) binding.messageListRecycler.removeOnScrollListener(scrollListener)
        })

        // Empty text sends nothing; after a send the field is cleared, and the TextWatcher then
        // disables the button again.
        binding.btnSendMessage.setOnClickListener {
            val text = binding.txtMessage.text.toString()
            if (text.isNotEmpty()) {
                viewModel.sendMessage(walletNumber, text)
                binding.txtMessage.setText("")
            }
        }

        binding.btnSendImage.setOnClickListener {
            permissionManager
                .request(Permission.Storage)
                .rationale(
                    getString(R.string.permission_gallery) + " " + getString(R.string.permission_gallery_chat),
                    R.drawable.permission_gallery
                )
                .checkPermission { granted ->
                    if (granted) {
                        pickImage.launch("image/*")
                    } else {
                        Utils.setUpPermission(requireContext())
                    }
                }
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. A null uri means the user cancelled, and nothing is sent.
     */
    val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {

            val bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, uri)

            // get byte array here
            val byteArrayOutputStream = ByteArrayOutputStream()
            // JPEG quality 20 out of 100 shrinks the upload at the cost of image detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()

            // Built with empty placeholders, and then every field is overwritten below.
            val newmessagepayload = BinaryItemPayload(
                "",
                "",
                "",
                ByteArray(0)
            )

            newmessagepayload.binary_data = byteArray
            newmessagepayload.binary_type = "PICTURE"
            newmessagepayload.binary_extra_info = bitmap.toString()

            // Whatever text is in the field goes along with the image in the same message, and the
            // field is cleared afterwards.
            viewModel.sendMessage(
                walletNumber,
                binding.txtMessage.text.toString(),
                false,
                null,
                arrayListOf<BinaryItemPayload>(newmessagepayload)
            )

            binding.txtMessage.setText("")
        }
    }
}
