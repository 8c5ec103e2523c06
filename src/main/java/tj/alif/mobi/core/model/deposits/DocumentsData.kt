package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

/**
 * A document of a deposit or savings account offer; document is its URL and may be missing.
 */
@Keep
data class DocumentsData(
    val title: String,
    val document: String?
)
