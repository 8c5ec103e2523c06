/*
 * Holds a server reply with a status code, a message and favorite payloads; Room also declares it
 * as a view over the FavoritePayLoad table.
 */
package tj.alif.mobi.repositories.favorite

import androidx.annotation.Keep
import androidx.room.DatabaseView
import com.google.gson.annotations.SerializedName

@Keep
@DatabaseView("SELECT * FROM FavoritePayLoad")
data class FavoriteModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("payload")
    val payload: List<FavoritePayLoad>
)
