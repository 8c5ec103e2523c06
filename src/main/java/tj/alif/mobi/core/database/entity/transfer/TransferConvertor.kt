/*
 * Binds the generic DataConverter to UiTransferBodiesModel by passing its array class, for the
 * transfer list column.
 */
package tj.alif.mobi.core.database.entity.transfer

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel

class TransferConvertor : DataConverter<UiTransferBodiesModel>(Array<UiTransferBodiesModel>::class.java)
