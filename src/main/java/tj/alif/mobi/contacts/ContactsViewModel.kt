/*
 * Loads the repository's contact list off the main thread and hands it to the UI: each getContacts
 * call launches a load on the IO dispatcher in the view model's scope and delivers the result
 * through its own LiveData.
 */
package tj.alif.mobi.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.repositories.contacts.ContactRepository

@HiltViewModel
class ContactsViewModel @Inject constructor(
    private val contactRepository: ContactRepository
) : ViewModel() {

    /**
     * Every call starts a separate load and returns a new LiveData that stays empty until that
     * load finishes.
     */
    fun getContacts(): LiveData<List<ContactModel>> {
        val liveData = MutableLiveData<List<ContactModel>>()

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required because this runs off the main thread.
            liveData.postValue(contactRepository.getContacts())
        }

        return liveData
    }
}
