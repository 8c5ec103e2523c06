package tj.alif.mobi.domain.data.config

import androidx.lifecycle.LiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.entity.AppDataEntity
import tj.alif.mobi.core.database.entity.StoriesEntity
import tj.alif.mobi.core.database.entity.UIActionsEntity
import tj.alif.mobi.core.database.entity.uis.MainScreenItemEntity
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.appdata.AppDataPayload
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.profile.UiSubPayloadData
import tj.alif.mobi.core.model.profile.response.UIActionsResponse
import tj.alif.mobi.core.model.profile.response.UISubPayloadResponse
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.model.transfer.UiSectionsModel

private fun Story.asInternalModel() = twoWayAdapter<Story, StoriesEntity>(this).copy()

@Suppress("UNCHECKED_CAST")
fun <T> syncAppData(configDAO: AppDataDao, type: String, key: Any? = null, value: T) {
    when (type) {
        "cards" -> if (value is CardPayload) syncCards(configDAO, value)
    }
}

// Replaces the stored card that has the same id as the given one
fun syncCards(configDAO: AppDataDao, value: CardPayload) {
    // This runs on the IO dispatcher and is not awaited, so the function returns before the
    // database is read or written.
    GlobalScope.launch(Dispatchers.IO) {
        val appData = configDAO.getAppData()
        appData?.cards?.toMutableList()?.let { cards ->
            val index = cards.indexOfFirst { it.id == value.id }
            // If there is no stored card list or no card with a matching id, nothing is written.
            if (index != -1) {
                cards[index] = value
                appData.cards = cards
                configDAO.insertAppData(appData)
            }
        }
    }
}

/**
 * These top-level vars are process-wide state shared by every caller.
 */
var appDataCache: AppDataModel? = null
var commissionCache: LiveData<CommissionModel>? = null
var paymentMethodsCache: LiveData<PaymentMethodModel>? = null

var updateAppData: Boolean = false

internal fun convertStoryEntityToInternalModel(storyEntities: List<Story>): MutableList<StoriesEntity> {
    val storiesInternalModelList = mutableListOf<StoriesEntity>()
    // Input order is kept, and an empty list yields an empty list.
    storyEntities.forEach { storyEntity ->
        storiesInternalModelList.add(storyEntity.asInternalModel())
    }
    return storiesInternalModelList
}

private fun MainScreenItem.asInternalModel() =
    twoWayAdapter<MainScreenItem, MainScreenItemEntity>(this).copy()

internal fun convertEntityToModelStory(storyEntity: List<StoriesEntity>): MutableList<Story> {
    val states = mutableListOf<Story>()
    storyEntity.forEach { dbntity ->
        states.add(twoWayAdapter<StoriesEntity, Story>(dbntity).copy())
    }
    return states
}

internal fun UIActionsResponse.asInternalEntityList(sectionId: Int) = UIActionsEntity(
    action = this.action,
    payload = this.payload?.map {
        it.asInternalEntity()
    } ?: arrayListOf(),
    fields = this.fields ?: arrayListOf(),
    sectionId = sectionId
)

private fun UISubPayloadResponse.asInternalEntity() =
    twoWayAdapter<UISubPayloadResponse, UiSubPayloadData>(this).copy()

/**
 * The receiver is fully qualified because the entity and model packages both declare a
 * UiSectionsModel.
 */
internal fun tj.alif.mobi.core.database.entity.UiSectionsModel.asExternal() =
    twoWayAdapter<tj.alif.mobi.core.database.entity.UiSectionsModel, UiSectionsModel>(this).copy()

fun AppDataPayload.asInternalModel() = twoWayAdapter<AppDataPayload, AppDataEntity>(this).copy()

/**
 * The receiver is qualified because MainScreenModel exists in both the entity and the model
 * packages.
 */
fun tj.alif.mobi.core.database.entity.MainScreenModel.asExternalModel() =
    twoWayAdapter<tj.alif.mobi.core.database.entity.MainScreenModel, MainScreenModel>(this).copy()
