/*
 * Declares typed fields for the home screen's app bar, collapsing toolbar, toolbar, logo,
 * navigation host and blocking overlay with its progress bar. A subclass constructor fills these
 * fields once from the inflated layout. The static inflate methods build activity_home through
 * ViewDataBinding.inflateInternal with no parent and attachToParent false, so the caller must
 * place the returned root in a view hierarchy itself.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final ProgressBar blockUiProgressBar;

  public final FrameLayout blockUiView;

  public final CollapsingToolbarLayout collapseToolbar;

  public final CoordinatorLayout homeLinearLayout;

  public final FragmentContainerView navHostFragment;

  public final CircleImageView providerLogo;

  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the views follow in
   * alphabetical order of field name, not layout order.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ProgressBar blockUiProgressBar, FrameLayout blockUiView,
      CollapsingToolbarLayout collapseToolbar, CoordinatorLayout homeLinearLayout,
      FragmentContainerView navHostFragment, CircleImageView providerLogo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.blockUiProgressBar = blockUiProgressBar;
    this.blockUiView = blockUiView;
    this.collapseToolbar = collapseToolbar;
    this.homeLinearLayout = homeLinearLayout;
    this.navHostFragment = navHostFragment;
    this.providerLogo = providerLogo;
    this.toolbar = toolbar;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }
}
