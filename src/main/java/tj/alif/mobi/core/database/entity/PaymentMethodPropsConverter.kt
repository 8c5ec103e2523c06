/*
 * Binds the generic DataConverter to PaymentMethodProps by passing Array<PaymentMethodProps> as
 * its class.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.payment.PaymentMethodProps

class PaymentMethodPropsConverter :
    DataConverter<PaymentMethodProps>(Array<PaymentMethodProps>::class.java)
