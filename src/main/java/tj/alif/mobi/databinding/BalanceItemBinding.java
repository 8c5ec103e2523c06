/*
 * Declares the fourteen id views of balance_item as public final fields, plus the static ways to
 * get a binding for that layout. A binding comes from inflating a new view, with or without a
 * parent, or from binding a view that is already inflated. Each route goes through ViewDataBinding
 * with R.layout.balance_item. BalanceItemBindingImpl finds the views and passes them into the
 * constructor in the same order as the fields.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.balance_item. Each field is set once in the constructor.
 */
public abstract class BalanceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final ShimmerFrameLayout balanceShimmer;

  @NonNull
  public final LinearLayout blockedBackground;

  @NonNull
  public final LinearLayout clAccountChanger;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchCompat isTotal;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reasonOfBlock;

  @NonNull
  public final LinearLayout selectedBackground;

  @NonNull
  public final ImageView selectedMethodIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtNasiaBor;

  /**
   * Views arrive positionally in field order, balance first and txtNasiaBor last;
   * BalanceItemBindingImpl passes 0 as the local field count.
   */
  public BalanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balance, ShimmerFrameLayout balanceShimmer, LinearLayout blockedBackground, LinearLayout clAccountChanger, ImageView icon, SwitchCompat isTotal, LinearLayout layout, ImageView logo, TextView name, TextView reasonOfBlock, LinearLayout selectedBackground, ImageView selectedMethodIcon, TextView title, TextView txtNasiaBor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceShimmer = balanceShimmer;
    this.blockedBackground = blockedBackground;
    this.clAccountChanger = clAccountChanger;
    this.icon = icon;
    this.isTotal = isTotal;
    this.layout = layout;
    this.logo = logo;
    this.name = name;
    this.reasonOfBlock = reasonOfBlock;
    this.selectedBackground = selectedBackground;
    this.selectedMethodIcon = selectedMethodIcon;
    this.title = title;
    this.txtNasiaBor = txtNasiaBor;
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates balance_item into root and attaches it only when attachToRoot is true; root can be
    // null, in which case nothing is attached.
    return ViewDataBinding.<BalanceItemBinding>inflateInternal(inflater, R.layout.balance_item, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and no attaching, so the new root gets no layout params
    // from a parent until it is added somewhere.
    return ViewDataBinding.<BalanceItemBinding>inflateInternal(inflater, R.layout.balance_item, null, false, component);
  }

  public static BalanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from balance_item and casts the result to this type.
    return (BalanceItemBinding)bind(component, view, R.layout.balance_item);
  }
}
