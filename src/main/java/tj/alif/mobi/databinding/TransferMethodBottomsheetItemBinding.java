/*
 * Holds the logo, mask and title views of one row in the transfer method bottom sheet list, plus
 * mCardData, a PaymentMethodProps slot that subclasses set and bind into those views.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.model.payment.PaymentMethodProps;

public abstract class TransferMethodBottomsheetItemBinding extends ViewDataBinding {
  public final ImageView cardLogo;

  public final TextView cardMask;

  public final TextView cardTypeTitle;

  protected PaymentMethodProps mCardData;

  public TransferMethodBottomsheetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardLogo, TextView cardMask, TextView cardTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLogo = cardLogo;
    this.cardMask = cardMask;
    this.cardTypeTitle = cardTypeTitle;
  }
}
