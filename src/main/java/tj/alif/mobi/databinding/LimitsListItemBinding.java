/*
 * Holds references to the limit row's ten views, plus the TransactionLimits it shows, and inflates
 * limits_list_item. The subclass fills only description and limitTitle from mLimitsData. The other
 * views, such as the amounts and the progress bar, are not touched by the binding.
 */
package tj.alif.mobi.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import tj.alif.mobi.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.model.config.TransactionLimits;

public abstract class LimitsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLeft;

  @NonNull
  public final TextView amountSpent;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView limitTitle;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBarLimit;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * executeBindings reads this for the description and title texts. When it is null, both texts
   * are set to empty.
   */
  @Bindable
  protected TransactionLimits mLimitsData;

  /**
   * Parameters are in name order, not in the layout's slot order. The subclass casts each slot to
   * the matching parameter, for example slot 9 to amountLeft.
   */
  public LimitsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView amountLeft, TextView amountSpent, TextView description,
      TextView limitTitle, View line, ProgressBar progressBarLimit,
      ConstraintLayout progressLayout, TextView textView4, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountLeft = amountLeft;
    this.amountSpent = amountSpent;
    this.description = description;
    this.limitTitle = limitTitle;
    this.line = line;
    this.progressBarLimit = progressBarLimit;
    this.progressLayout = progressLayout;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  /**
   * Inflates limits_list_item into parent's layout parameters; attaches it only when attachToRoot is true.
   */
  @NonNull
  public static LimitsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Always uses DataBindingUtil's default component, since no overload here accepts one.
    return ViewDataBinding.<LimitsListItemBinding>inflateInternal(inflater, R.layout.limits_list_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
