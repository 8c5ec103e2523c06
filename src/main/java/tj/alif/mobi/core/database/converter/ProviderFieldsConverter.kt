package tj.alif.mobi.core.database.converter

import tj.alif.mobi.core.model.provider.ProviderFields

/**
 * Converts ProviderFields lists to and from JSON text for Room columns.
 */
class ProviderFieldsConverter : DataConverter<ProviderFields>(Array<ProviderFields>::class.java)
