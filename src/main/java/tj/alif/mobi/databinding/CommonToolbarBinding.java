/*
 * Declares typed, final references to the toolbar layout's views so callers reach them without
 * lookups. The constructor only stores the views handed in by the implementing subclass after it
 * has mapped the inflated tree. It passes the binding component, root and observed-field count on
 * to ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every view argument must already be resolved, since the fields are final and marked non-null
   * and nothing fills them later.
   */
  public CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout constraintLayout2, ImageView icon, TextView rightTxt,
      TabLayout tablayout, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.constraintLayout2 = constraintLayout2;
    this.icon = icon;
    this.rightTxt = rightTxt;
    this.tablayout = tablayout;
    this.title = title;
    this.toolbar = toolbar;
  }
}
