/*
 * Room converter for UiSubPayloadData that passes its array class to the generic DataConverter
 * base.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.profile.UiSubPayloadData

class UiSubPayloadDataConverter: DataConverter<UiSubPayloadData>(Array<UiSubPayloadData>::class.java)
