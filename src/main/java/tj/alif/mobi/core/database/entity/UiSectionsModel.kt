/*
 * Holds the UI sections and screen configuration in one data class with all-nullable fields, and
 * can produce a detached duplicate of itself by writing it to JSON with Gson and parsing it back.
 */
package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.appdata.UiMoreModel
import tj.alif.mobi.core.model.transfer.TopUpBodies
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel

@Keep
data class UiSectionsModel(
    var activateAlifCard: List<UiBodiesModel>?,
    var addCard         : List<UiBodiesModel>?,
    var bottomNavigation: List<UiBodiesModel>?,
    var cardsScreen     : List<UiBodiesModel>?,
    var countries       : List<UiBodiesModel>?,
    var identification  : List<UiBodiesModel>?,
    var more            : List<UiMoreModel>?,
    var orderCard       : List<UiBodiesModel>?,
    var remoteIdentification : List<UiBodiesModel>?,
    var topUps          : List<TopUpBodies>?,
    var transfers       : List<UiTransferBodiesModel>?,
    var mainScreen       : MainScreenModel?,
    var configs     : UiConfigs?,
    var transferCountries: List<TransferCountry>?,
) {
    fun asExternalModel(): UiSectionsModel {
        val gson = GsonBuilder().create()
        // The round trip rebuilds every nested list and object from the JSON text, so changes to
        // the result do not reach this instance.
        val sections = gson.fromJson(gson.toJson(this), UiSectionsModel::class.java)

        return sections.copy()
    }
}
