/*
 * Shows the chat and keeps the socket service running while the screen is started. onAttach
 * injects the adapter provider and view model factory. onCreateView builds the layout in code and
 * ties it to the view model's connection state and rows. onStart binds the service, which is
 * started once bound, and onStop stops it and unbinds.
 */
package com.fensanix.sdk.ui.chat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule
import com.fensanix.sdk.model.repository.connection.ConnectionState
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter
import com.fensanix.sdk.support.vm.ViewModelFactory
import com.fensanix.sdk.ui.chat.items.ChatEntry
import javax.inject.Provider

/** The chat screen the host app places in its own container: the messages, a text field and Send. */
class JivoChatFragment : Fragment() {
    /**
     * Set by the injection in onAttach; reading either field before then throws.
     */
    lateinit var chatAdapterProvider: Provider<SimpleDiffAdapter<ChatEntry>>
    lateinit var viewModelFactory: ViewModelFactory<JivoChatViewModel>

    /**
     * Lazy, so the factory is first used in onCreateView, after onAttach has injected it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[JivoChatViewModel::class.java] }
    private var socket: JivoWebSocketService.LocalBinder? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The service is started only when the binder is its LocalBinder; any other binder
            // leaves socket null.
            socket = (binder as? JivoWebSocketService.LocalBinder)?.also { it.start() }
        }
        // Android calls this only when the connection is lost, not on unbindService, so onStop
        // clears socket itself.
        override fun onServiceDisconnected(name: ComponentName?) { socket = null }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Jivo.component().chatComponent(JivoChatFragmentModule()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val status = TextView(context).apply { setPadding(24, 12, 24, 12) }
        val list = RecyclerView(context).apply {
            // stackFromEnd keeps a short chat against the bottom, next to the input.
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            adapter = chatAdapterProvider.get()
        }
        val input = EditText(context).apply { hint = "Message" }
        val send = Button(context).apply { text = "Send" }
        // The field is cleared only when the view model accepts the text, so a blank entry stays
        // as typed.
        send.setOnClickListener { if (viewModel.sendMessage(input.text.toString())) input.text.clear() }
        viewModel.connectionState.observe(viewLifecycleOwner) {
            status.text = when (it) {
                ConnectionState.CONNECTED -> "Online"
                ConnectionState.DISCONNECTED, ConnectionState.ERROR -> "No connection"
                else -> "Connecting…"
            }
        }
        // The scroll runs in submitList's callback, after the diff is applied; with no rows the
        // position stays at 0.
        viewModel.entries.observe(viewLifecycleOwner) { rows ->
            (list.adapter as SimpleDiffAdapter<ChatEntry>).submitList(rows) { list.scrollToPosition(maxOf(rows.size - 1, 0)) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply {
                addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(send)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.setVisible(true)
        // BIND_AUTO_CREATE creates the service if needed; start is called in onServiceConnected,
        // not here.
        requireContext().bindService(Intent(requireContext(), JivoWebSocketService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        viewModel.setVisible(false)
        // The socket is stopped before unbinding, and only if the connection has already arrived.
        socket?.stop()
        socket = null
        requireContext().unbindService(connection)
        super.onStop()
    }
}
