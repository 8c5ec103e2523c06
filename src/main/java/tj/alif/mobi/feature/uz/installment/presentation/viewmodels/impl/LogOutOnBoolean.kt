/*
 * Posts Unit to EventBus.logOut each time it is called.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import tj.alif.mobi.core.common.utils.EventBus

internal suspend fun logOutOnBoolean(value: Boolean) {
    EventBus.logOut.postValue(Unit)
}
