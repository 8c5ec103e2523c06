/*
 * Groups UI content by screen section. Most sections are lists of UiBodiesModel, while a few use
 * their own item types or hold a single object. Every property is a nullable var, so a missing
 * section stays null and can be reassigned later.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep
import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.profile.response.UiMoreResponse

@Keep
data class UiSectionsModel (
    var activateAlifCard: List<UiBodiesModel>?,
    var addCard: List<UiBodiesModel>?,
    var bottomNavigation: List<UiBodiesModel>?,
    var cardsScreen: List<UiBodiesModel>?,
    var countries: List<UiBodiesModel>?,
    var identification: List<UiBodiesModel>?,
    var more: List<UiMoreResponse>?,
    var orderCard: List<UiBodiesModel>?,
    var remoteIdentification: List<UiBodiesModel>?,
    var topUps: List<TopUpBodies>?,
    var transfers: List<UiTransferBodiesModel>?,
    var mainScreen: MainScreenModel?,
    var configs: UiConfigs?,
    var transferCountries: List<TransferCountry>?,
    var nasiya: InstallmentResponse?
)
