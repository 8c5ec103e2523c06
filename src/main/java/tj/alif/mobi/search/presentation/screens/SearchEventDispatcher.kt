/*
 * Remembers a function that forwards each SearchIntent to the view model's eventDispatcher and is
 * recreated only when the view model instance changes.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.runtime.Composable
import tj.alif.mobi.search.presentation.intent.SearchIntent
import tj.alif.mobi.search.presentation.viewmodel.SearchViewModel

@Composable
internal fun rememberSearchEventDispatcher(viewModel: SearchViewModel): (SearchIntent) -> Unit =
    androidx.compose.runtime.remember(viewModel) { { viewModel.eventDispatcher(it) } }
