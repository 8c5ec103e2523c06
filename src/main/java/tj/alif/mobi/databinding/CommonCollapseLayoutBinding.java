/*
 * Gives typed access to the views of the collapsing app bar layout that other layouts include: the
 * app bar, its collapsing toolbar, the toolbar, and a round provider logo inside a wrapper. The
 * class declares no inflate method; instances reach callers as fields of parent bindings, such as
 * CheckCardFragmentBinding.commonAppbar.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommonCollapseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ConstraintLayout logoWrapper;

  @NonNull
  public final CircleImageView providerLogo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the views a subclass resolves; the five parameters have distinct types, so their
   * order cannot be swapped by mistake.
   */
  public CommonCollapseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapseToolbar, ConstraintLayout logoWrapper,
      CircleImageView providerLogo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.logoWrapper = logoWrapper;
    this.providerLogo = providerLogo;
    this.toolbar = toolbar;
  }
}
