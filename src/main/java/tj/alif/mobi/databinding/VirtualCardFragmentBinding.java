/*
 * Declares typed fields for the views of a data-bound layout and stores the references passed to
 * its constructor. VirtualCardFragmentBindingImpl finds the views by index and supplies them,
 * while ViewDataBinding holds the binding component and the root.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VirtualCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup cardType;

  @Nullable
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final RadioButton currencyRub;

  @NonNull
  public final View line;

  @NonNull
  public final Button orderCourierBtn;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Switch swith;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
   * 1, for commonAppbar.
   */
  public VirtualCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup cardType, CommonToolbarBinding commonAppbar, RadioButton currencyRub, View line,
      Button orderCourierBtn, TextView question, TextView subtitle, Switch swith, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardType = cardType;
    this.commonAppbar = commonAppbar;
    this.currencyRub = currencyRub;
    this.line = line;
    this.orderCourierBtn = orderCourierBtn;
    this.question = question;
    this.subtitle = subtitle;
    this.swith = swith;
    this.title = title;
  }
}
