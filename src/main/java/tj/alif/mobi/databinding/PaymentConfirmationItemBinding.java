/*
 * Holds typed references to the five views of the payment confirmation row and the
 * PaymentConfirmationData they show, while a subclass supplies the views and the binding logic.
 * Callers get an instance from inflate, which inflates the row layout and returns the binding
 * attached to it. They then set the data through the subclass, and its label and value are written
 * into the text views.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.model.payment.PaymentConfirmationData;

public abstract class PaymentConfirmationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView value;

  /**
   * The subclass reads this when it binds; null leaves both bound texts empty.
   */
  @Bindable
  protected PaymentConfirmationData mConfData;

  public PaymentConfirmationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, ImageView icon, TextView label, TextView status, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.icon = icon;
    this.label = label;
    this.status = status;
    this.value = value;
  }

  /**
  * Inflates the layout with the given binding component.
  */
  @Deprecated
  @NonNull
  public static PaymentConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PaymentConfirmationItemBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.payment_confirmation_item, parent, attachToParent, component);
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToParent false, the parent
   * only supplies layout params and the caller adds the row itself.
   */
  @NonNull
  public static PaymentConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
