/*
 * Declares the typed view holder for the withdrawals tariff-and-commission layout. It is a
 * ViewDataBinding whose four final view fields are filled once by the constructor, using views
 * that the concrete subclass looks up. The static inflate methods build one from the layout
 * resource through inflateInternal, so callers reach the views without findViewById.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class FragmentWithdrawalsTariffAndCommissionBinding extends ViewDataBinding {
  public final ConstraintLayout clParent;

  public final ImageView icBack;

  public final RecyclerView rcView;

  public final TextView title;

  public FragmentWithdrawalsTariffAndCommissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, ImageView icBack, RecyclerView rcView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.icBack = icBack;
    this.rcView = rcView;
    this.title = title;
  }

  /**
   * Delegates to the two-argument form, passing the process-wide default component from
   * DataBindingUtil.
   */
  public static FragmentWithdrawalsTariffAndCommissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalsTariffAndCommissionBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToParent is false, so the root comes back detached. The caller
    // must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentWithdrawalsTariffAndCommissionBinding>inflateInternal(inflater, R.layout.fragment_withdrawals_tariff_and_commission, null, false, component);
  }
}
