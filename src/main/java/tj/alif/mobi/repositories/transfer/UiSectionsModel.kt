/*
 * Groups nullable lists of screen sections by key. Most use UiBodiesModel, while more, topUps and
 * transfers have their own element types, and @Keep guards the class against code shrinking.
 */
package tj.alif.mobi.repositories.transfer

import androidx.annotation.Keep

import tj.alif.mobi.repositories.home.UiBodiesModel
import tj.alif.mobi.repositories.home.UiMoreModel

@Keep
data class UiSectionsModel (
	var activateAlifCard: List<UiBodiesModel>?,
	var addCard: List<UiBodiesModel>?,
	var bottomNavigation: List<UiBodiesModel>?,
	var cardsScreen: List<UiBodiesModel>?,
	var countries: List<UiBodiesModel>?,
	var identification: List<UiBodiesModel>?,
	var more: List<UiMoreModel>?,
	var orderCard: List<UiBodiesModel>?,
	var remoteIdentification: List<UiBodiesModel>?,
	var topUps: List<TopUpBodies>?,
	var transfers: List<UiTransferBodiesModel>?
)
