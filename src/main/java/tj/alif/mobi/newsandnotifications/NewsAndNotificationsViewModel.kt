/*
 * Exposes contacts and news to the screen as LiveData and reports that all pushes were viewed.
 * Each getter makes a new MutableLiveData, starts a coroutine in viewModelScope that fills it with
 * postValue, and returns it at once, so it stays empty until the repository answers.
 */
package tj.alif.mobi.newsandnotifications

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.activePushId
import tj.alif.mobi.core.model.config.NewsModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.auth.AuthRepository
import tj.alif.mobi.repositories.contacts.ContactRepository

@HiltViewModel
class NewsAndNotificationsViewModel @Inject constructor(
  private val configRepository: ConfigRepository,
  private val contactRepository: ContactRepository,
  private val authRepository: AuthRepository,
  private val defaultPrefs: SharedPreferences
) : ViewModel() {

  fun getContacts(): LiveData<List<ContactModel>> {
    val data: MutableLiveData<List<ContactModel>> = MutableLiveData()
    viewModelScope.launch {
      data.postValue(contactRepository.getContacts())
    }
    return data
  }

  /**
   * Each call sends a new request and returns a new LiveData, so observers of an earlier result
   * never see later ones.
   */
  fun getNews(params: JSONObject): LiveData<NewsModel> {
    val data: MutableLiveData<NewsModel> = MutableLiveData()
    viewModelScope.launch {
      data.postValue(configRepository.getNews(params))
    }
    return data
  }

  /**
   * Builds the query from the push id read through activePushId on the default preferences, with
   * status viewed_all, and returns nothing to the caller.
   */
  fun pushOtpCallback() {
    viewModelScope.launch {
      authRepository.pushNotificationViewedAllOtpCallback(
        "?pushId=${defaultPrefs.activePushId}&status=viewed_all"
      )
    }
  }

}
