/*
 * Gives typed access to the title text, value text and plain view of the payment information row
 * layout. It declares no binding variables, so any text shown is set on the views directly or
 * comes from the layout itself.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentInformationItemBinding extends ViewDataBinding {
  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the three views exactly as the subclass passes them. The subclass passes a local field
   * count of 0 because nothing is observed.
   */
  public PaymentInformationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line2, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
  * Inflates the layout with the given binding component.
  */
  @Deprecated
  @NonNull
  public static PaymentInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PaymentInformationItemBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.payment_information_item, parent, attachToParent, component);
  }

  /**
   * Uses the default binding component. With attachToParent false, the parent only resolves layout
   * params.
   */
  @NonNull
  public static PaymentInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
