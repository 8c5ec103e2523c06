package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

/**
 * Ссылка на функцию обработчика состояний в основной VM экрана
 */
internal val SchedulePaymentContent.eventDispatcher: (ScheduleAutoPaymentIntent) -> Unit
    get() = viewModel::eventDispatcher
