/*
 * Abstract ViewDataBinding holding six views of a layout: a toolbar with its title, a material
 * button, a ConstraintLayout, a ViewPager2 and its DotsIndicator. The constructor keeps what
 * VisaOrderFragmentBindingImpl passes in and hands the component, root and observed-field count to
 * ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class VisaOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appbarToolbar;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 vpVisaCards;

  /**
   * Parameters are in alphabetical field order, which the subclass follows when it casts its
   * slots.
   */
  public VisaOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appbarToolbar, MaterialButton btnOrder, ConstraintLayout clParent,
      DotsIndicator dotsIndicator, TextView toolbarTitle, ViewPager2 vpVisaCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarToolbar = appbarToolbar;
    this.btnOrder = btnOrder;
    this.clParent = clParent;
    this.dotsIndicator = dotsIndicator;
    this.toolbarTitle = toolbarTitle;
    this.vpVisaCards = vpVisaCards;
  }
}
