/*
 * Gives the document-sending screen a thin facade over IdentificationRepository: each method
 * passes straight through for temporary images, uploads, the document purpose, the remote
 * identification request and cleanup. It keeps only two pieces of its own state: the current
 * upload image name and per-step statuses.
 */
package tj.alif.mobi.identification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.io.File
import tj.alif.mobi.core.network.CommonResponse
import tj.alif.mobi.repositories.identification.IdentificationRepository

@HiltViewModel
class SendIdentificationDocsViewModel @Inject constructor(
    private val identificationRepository: IdentificationRepository
)  : ViewModel() {

    var currantUploadImageName: String = ""

    /**
     * Three steps keyed "first", "second" and "third", each starting at 101. The reference is
     * privately settable, but the map stays mutable, so callers can change entries.
     */
    var stepStatus: MutableMap<String, Int> = mutableMapOf("first" to 101, "second" to 101, "third" to 101)
        private set

    fun getTemporaryIdentificationImage(kindOfImg: String): File {
        return identificationRepository.getTemporaryImage(kindOfImg)
    }

    fun uploadIdentificationImage(
        context: Context,
        kindOfImg: String,
        file: File
    ): MutableLiveData<CommonResponse> {
        return identificationRepository.uploadIdentificationImage(context, kindOfImg, file)
    }

    fun deleteTemporaryData() {
        identificationRepository.deleteTemporaryData()
    }


    /**
     * The purpose is stored in the repository rather than here, so it is shared with any other
     * holder of the same repository instance.
     */
    fun setPurposeOfTheDocument(purposeOfTheDocument: String){
        identificationRepository.purposeOfTheDocument = purposeOfTheDocument
    }
    fun getPurposeOfTheDocument(): String {
        return identificationRepository.purposeOfTheDocument
    }

    fun requestRemoteIdentification(): MutableLiveData<CommonResponse> {
        return identificationRepository.requestRemoteIdentification()
    }

    fun cleanProfile() {
        identificationRepository.cleanProfile()
    }

}
