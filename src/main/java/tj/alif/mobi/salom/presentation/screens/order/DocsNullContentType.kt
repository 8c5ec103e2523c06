/*
 * A content-type function that returns null for every document.
 */
package tj.alif.mobi.salom.presentation.screens.order

import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

internal object DocsNullContentType : (OpenSalomDocsPayload) -> Nothing? by { null }
