package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * The array class gives ProviderFieldsModel[] as a runtime type, since generic arguments are
 * erased.
 */
class ProviderFieldsModelConverter :
    DataConverter<ProviderFieldsModel>(Array<ProviderFieldsModel>::class.java)
