/*
 * Exposes the clParent container, the ivIcon image and the tvBalance, tvMaskedPan and tvName text
 * views of the item_cash_account layout as typed fields. Its static factories inflate that layout
 * or wrap an existing view built from it. The component-free overloads fetch DataBindingUtil's
 * default component and forward to deprecated overloads that call ViewDataBinding helpers with
 * this layout's id, so the library chooses the concrete class returned.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.item_cash_account. Each field is set once in the constructor.
 */
public abstract class ItemCashAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMaskedPan;

  @NonNull
  public final TextView tvName;

  /**
   * Views are taken in a fixed order (clParent, ivIcon, tvBalance, tvMaskedPan, tvName); passing
   * the three text views in another order would compile but swap their fields.
   */
  public ItemCashAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clParent, ImageView ivIcon, TextView tvBalance, TextView tvMaskedPan, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivIcon = ivIcon;
    this.tvBalance = tvBalance;
    this.tvMaskedPan = tvMaskedPan;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCashAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCashAccountBinding>inflateInternal(inflater, R.layout.item_cash_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCashAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCashAccountBinding>inflateInternal(inflater, R.layout.item_cash_account, null, false, component);
  }

  public static ItemCashAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCashAccountBinding)bind(component, view, R.layout.item_cash_account);
  }
}
