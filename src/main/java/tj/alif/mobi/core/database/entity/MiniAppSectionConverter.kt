/*
 * Declares a DataConverter for Section, passing it the Section array class.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.superapp.Section

class MiniAppSectionConverter : DataConverter<Section>(Array<Section>::class.java)
