/*
 * Declares the typed holder for the help screen layout. It exposes the coordinator, recycler and
 * fragment container views, plus two child bindings for included layouts, a toolbar and a no-data
 * view. It also carries a HelpViewModel variable whose setter the concrete subclass supplies, and
 * getViewModel returns whatever that setter last stored. Static inflate builds the binding from
 * R.layout.help_fragment.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;
import tj.alif.mobi.help.HelpViewModel;

public abstract class HelpFragmentBinding extends ViewDataBinding {
  /**
   * This field is a nested binding, not a View; its own fields reach the included toolbar's views.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView helpRecycler;

  @NonNull
  public final NodataLayoutBinding noDate;

  @NonNull
  public final FragmentContainerView supportFragment;

  /**
   * Protected so the generated subclass can write it; it stays null until setViewModel is called.
   */
  protected HelpViewModel mViewModel;

  public HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonAppbar, CoordinatorLayout coordinatorLayout,
      RecyclerView helpRecycler, NodataLayoutBinding noDate, FragmentContainerView supportFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.coordinatorLayout = coordinatorLayout;
    this.helpRecycler = helpRecycler;
    this.noDate = noDate;
    this.supportFragment = supportFragment;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached from any parent, because parent is null and attachToParent is
    // false.
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, null, false, component);
  }
}
