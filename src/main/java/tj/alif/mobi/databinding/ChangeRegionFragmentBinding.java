/*
 * Gives typed access to the views of change_region_fragment: country and city rows with labels,
 * titles and selector icons, an autodetect row with a location icon, divider lines and an included
 * toolbar binding. It also holds a bindable ChangeRegionViewModel slot. A subclass resolves the
 * views and passes them to the constructor. Callers set the model through setViewModel, which the
 * subclass implements, and read it back with getViewModel. Inflation goes through the layout
 * resource with an optional parent and an attach flag.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.settings.ChangeRegionViewModel;

public abstract class ChangeRegionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout autodetectLayout;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final ImageView citySelecter;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final ConstraintLayout cityWrapper;

  @NonNull
  public final View citygrayLine;

  /**
   * This is the binding of the included toolbar layout, not a plain view, and it is observed
   * through the subclass's local field 0.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final ImageView countrySelecter;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final ConstraintLayout countryWrapper;

  @NonNull
  public final View grayLine;

  @NonNull
  public final View graytopLine;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout selectWrapper;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Stays null until setViewModel runs. The subclass's setVariable also routes BR.viewModel to
   * that setter.
   */
  @Bindable
  protected ChangeRegionViewModel mViewModel;

  @Nullable
  public ChangeRegionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Only assigns the views it receives. Many parameters share a type, so a swapped argument would
   * still compile; the order must match the parameter list exactly.
   */
  public ChangeRegionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout autodetectLayout, TextView cityLabel, ImageView citySelecter,
      TextView cityTitle, ConstraintLayout cityWrapper, View citygrayLine,
      CommonToolbarBinding commonToolbar, TextView countryLabel, ImageView countrySelecter,
      TextView countryTitle, ConstraintLayout countryWrapper, View grayLine, View graytopLine,
      TextView infoTitle, ImageView locationIcon, ConstraintLayout selectWrapper,
      TextView textView17, ConstraintLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autodetectLayout = autodetectLayout;
    this.cityLabel = cityLabel;
    this.citySelecter = citySelecter;
    this.cityTitle = cityTitle;
    this.cityWrapper = cityWrapper;
    this.citygrayLine = citygrayLine;
    this.commonToolbar = commonToolbar;
    this.countryLabel = countryLabel;
    this.countrySelecter = countrySelecter;
    this.countryTitle = countryTitle;
    this.countryWrapper = countryWrapper;
    this.grayLine = grayLine;
    this.graytopLine = graytopLine;
    this.infoTitle = infoTitle;
    this.locationIcon = locationIcon;
    this.selectWrapper = selectWrapper;
    this.textView17 = textView17;
    this.wrapper = wrapper;
  }

  @NonNull
  public static ChangeRegionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeRegionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ChangeRegionFragmentBinding>inflateInternal(inflater, R.layout.change_region_fragment, root, attachToRoot, component);
  }

  /**
   * The subclass shown stores the model in mViewModel and does nothing else with it.
   */
  public abstract void setViewModel(@Nullable ChangeRegionViewModel viewModel);
}
