/*
 * Error hook for card-list collectors that accepts a throwable and returns Unit without emitting
 * anything.
 */
package tj.alif.mobi.repositories.card

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardPayload

internal suspend fun FlowCollector<Resource<List<CardPayload>>>.handleCardsAndAccountsError(e: Throwable) = Unit
