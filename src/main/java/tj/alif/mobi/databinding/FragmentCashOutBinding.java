/*
 * Holds typed references to the cash-out layout's views, including commonAppbar, which is the
 * binding of an included toolbar layout rather than a view. The static inflate methods inflate
 * fragment_cash_out through ViewDataBinding.inflateInternal, which builds the concrete subclass.
 * That subclass passes the views to the constructor in field order.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class FragmentCashOutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScanner;

  @NonNull
  public final CardView clMap;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * This is a nested binding, not a view: its own views are reached through it, and the subclass
   * keeps its pending work in step with this binding.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final CardView cvManual;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tvAccountsTitle;

  @NonNull
  public final TextView tvLimitsAction;

  @NonNull
  public final TextView tvLimitsDesc;

  public FragmentCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnScanner, CardView clMap, ConstraintLayout clParent,
      CommonToolbarBinding commonAppbar, CardView cvManual, ImageView ivHeart, ImageView ivLocation,
      LinearLayout llActions, RecyclerView rvAccounts, TextView tvAccountsTitle,
      TextView tvLimitsAction, TextView tvLimitsDesc) {
    // The subclass passes 1 as _localFieldCount, which reserves the slot used to observe
    // commonAppbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanner = btnScanner;
    this.clMap = clMap;
    this.clParent = clParent;
    this.commonAppbar = commonAppbar;
    this.cvManual = cvManual;
    this.ivHeart = ivHeart;
    this.ivLocation = ivLocation;
    this.llActions = llActions;
    this.rvAccounts = rvAccounts;
    this.tvAccountsTitle = tvAccountsTitle;
    this.tvLimitsAction = tvLimitsAction;
    this.tvLimitsDesc = tvLimitsDesc;
  }

  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller adds the returned
    // root to a container.
    return ViewDataBinding.<FragmentCashOutBinding>inflateInternal(inflater, R.layout.fragment_cash_out, null, false, component);
  }
}
