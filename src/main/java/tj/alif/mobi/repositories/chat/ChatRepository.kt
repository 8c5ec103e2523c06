/*
 * Turns each chat API call into a LiveData that is returned at once and filled in later. Each
 * method makes a new MutableLiveData, launches a coroutine on GlobalScope, awaits the API's
 * deferred result and posts its body, so callers must observe the value rather than read it on
 * return. The calls share no state beyond the injected chatApi and may be made in any order.
 */
package tj.alif.mobi.repositories.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class ChatRepository @Inject constructor(private val chatApi: ChatApi) {
    fun authenticateUser(auth_user: AutenticateRequestData): LiveData<AuthenticateUserResponse> {
        val data = MutableLiveData<AuthenticateUserResponse>()
        GlobalScope.launch {
            try {
                val deferred = chatApi.authenticate(auth_user)
                // postValue is needed here because GlobalScope.launch runs the coroutine off the
                // main thread.
                data.postValue(deferred.await().body())
            } catch (e: IOException) {
                // Nothing is posted: the observer reads the response's status, so a failed
                // request leaves the LiveData empty.
            }
        }
        // This returns before the request completes, so the LiveData holds no value until the
        // coroutine posts one.
        return data
    }

    fun getTokenForChannel(channel_name: String, userToken: String): LiveData<WebSocketTokenResponse> {
        val data = MutableLiveData<WebSocketTokenResponse>()
        GlobalScope.launch {
            val deferred = chatApi.getTokenForChannel(channel_name, userToken)
            data.postValue(deferred.await().body())
        }
        return data
    }

    fun getTokenForChannelRoom(channelName: String, roomId: String, userToken: String): LiveData<WebSocketTokenResponse> {
        val data = MutableLiveData<WebSocketTokenResponse>()
        GlobalScope.launch {
            // The room id is sent along with the channel name, which is the only difference from
            // getTokenForChannel.
            val deferred = chatApi.getTokenForChannelAndRoom(channelName, roomId, userToken)
            data.postValue(deferred.await().body())
        }
        return data
    }

    fun registerClientPanel(panel: PublicUserClientPanel, token: String): LiveData<RegisterPublicUserPanelResponse> {
        val data = MutableLiveData<RegisterPublicUserPanelResponse>()
        GlobalScope.launch {
            val res = chatApi.registerPublicUserPanel(panel, token).await()
            data.postValue(res.body())
        }
        return data
    }

    fun registerNewPublicUser(user: User): LiveData<PublicUserModel> {
        val data = MutableLiveData<PublicUserModel>()
        GlobalScope.launch {
            val res = chatApi.createNewPublicUser(user).await()
            data.postValue(res.body())
        }
        return data
    }

}
