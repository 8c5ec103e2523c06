/*
 * Binds the generic data converter to the condition screen model through its array class.
 */
package tj.alif.mobi.salom.domain

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreenModel

class SalomConverter : DataConverter<SalomConditionScreenModel>(
    typeToken = Array<SalomConditionScreenModel>::class.java
)
