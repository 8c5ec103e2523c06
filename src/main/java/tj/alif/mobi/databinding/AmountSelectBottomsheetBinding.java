/*
 * Holds the views of the amount_select_bottomsheet layout: a title, a divider line and, for each
 * of dollar, euro, rouble and somoni, a RelativeLayout holder with two TextViews. Only inflate
 * variants without a parent are offered, so the view is created detached and the caller must
 * attach it. The one-argument variant passes DataBindingUtil's default component to the deprecated
 * one, which hands the layout id to ViewDataBinding.inflateInternal.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class AmountSelectBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView dollarAccount;

  @NonNull
  public final RelativeLayout dollarHolder;

  @NonNull
  public final TextView dollarIsDefault;

  @NonNull
  public final TextView euroAccount;

  @NonNull
  public final RelativeLayout euroHolder;

  @NonNull
  public final TextView euroIsDefault;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView roubleAccount;

  @NonNull
  public final RelativeLayout roubleHolder;

  @NonNull
  public final TextView roubleIsDefault;

  @NonNull
  public final TextView somoniAccount;

  @NonNull
  public final RelativeLayout somoniHolder;

  @NonNull
  public final TextView somoniIsDefault;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in alphabetical field order, not layout order; the subclass reorders its
   * bindings array to match.
   */
  public AmountSelectBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dollarAccount, RelativeLayout dollarHolder, TextView dollarIsDefault,
      TextView euroAccount, RelativeLayout euroHolder, TextView euroIsDefault, View line,
      TextView roubleAccount, RelativeLayout roubleHolder, TextView roubleIsDefault,
      TextView somoniAccount, RelativeLayout somoniHolder, TextView somoniIsDefault,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dollarAccount = dollarAccount;
    this.dollarHolder = dollarHolder;
    this.dollarIsDefault = dollarIsDefault;
    this.euroAccount = euroAccount;
    this.euroHolder = euroHolder;
    this.euroIsDefault = euroIsDefault;
    this.line = line;
    this.roubleAccount = roubleAccount;
    this.roubleHolder = roubleHolder;
    this.roubleIsDefault = roubleIsDefault;
    this.somoniAccount = somoniAccount;
    this.somoniHolder = somoniHolder;
    this.somoniIsDefault = somoniIsDefault;
    this.title = title;
  }

  @NonNull
  public static AmountSelectBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmountSelectBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied at
    // inflation.
    return ViewDataBinding.<AmountSelectBottomsheetBinding>inflateInternal(inflater, R.layout.amount_select_bottomsheet, null, false, component);
  }
}
