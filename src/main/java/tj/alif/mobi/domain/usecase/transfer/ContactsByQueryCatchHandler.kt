package tj.alif.mobi.domain.usecase.transfer

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is rethrown, so a failed query yields no cursor.
 */
internal class ContactsByQueryCatchHandler {
    // The error is ignored and nothing is emitted.
    suspend operator fun invoke(
        collector: FlowCollector<Cursor?>,
        e: Throwable
    ) = Unit
}
