/*
 * Declares the view fields of the online identification info screen and the entry points that
 * inflate its layout through the data binding library. The concrete subclass passes each view into
 * the constructor in a fixed order. A returned binding therefore exposes the toolbar, the limits
 * section, the description views and the support fragment container as final fields.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tj.alif.mobi.R;

/**
 * Fields are final and set once, in the constructor, so a binding always refers to the views of
 * the tree it was built from.
 */
public abstract class FragmentOnlineIdentificationInfoBinding extends ViewDataBinding {
  public final ConstraintLayout body;

  public final Button btnOnlineIdentification;

  public final TextView descriptionText1;

  public final TextView idenDesc;

  public final ImageView idenDescIcon;

  public final LinearLayout idenDescParent;

  public final TextView limitAmount1;

  public final TextView limitAmount2;

  public final TextView limitText1;

  public final TextView limitText2;

  /**
   * Holds the root LinearLayout, which the subclass takes from slot 0 of the mapped array.
   */
  public final LinearLayout main;

  public final ConstraintLayout monthsLimitsLayout;

  public final FragmentContainerView supportFragment;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final View view6;

  /**
   * Parameter order must match the subclass's casts; swapping two same-typed TextViews, such as
   * limitText1 and limitAmount1, would compile yet bind the wrong view.
   */
  public FragmentOnlineIdentificationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout body, Button btnOnlineIdentification,
      TextView descriptionText1, TextView idenDesc, ImageView idenDescIcon,
      LinearLayout idenDescParent, TextView limitAmount1, TextView limitAmount2,
      TextView limitText1, TextView limitText2, LinearLayout main,
      ConstraintLayout monthsLimitsLayout, FragmentContainerView supportFragment,
      TextView titleText, Toolbar toolbar, TextView toolbarTitle, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnOnlineIdentification = btnOnlineIdentification;
    this.descriptionText1 = descriptionText1;
    this.idenDesc = idenDesc;
    this.idenDescIcon = idenDescIcon;
    this.idenDescParent = idenDescParent;
    this.limitAmount1 = limitAmount1;
    this.limitAmount2 = limitAmount2;
    this.limitText1 = limitText1;
    this.limitText2 = limitText2;
    this.main = main;
    this.monthsLimitsLayout = monthsLimitsLayout;
    this.supportFragment = supportFragment;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view6 = view6;
  }

  public static FragmentOnlineIdentificationInfoBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineIdentificationInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching; callers add the returned root to a
    // container themselves.
    return ViewDataBinding.<FragmentOnlineIdentificationInfoBinding>inflateInternal(inflater, R.layout.fragment_online_identification_info, null, false, component);
  }
}
