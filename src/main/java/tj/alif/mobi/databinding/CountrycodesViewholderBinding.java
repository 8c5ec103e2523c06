/*
 * Exposes the views of a dialing-code list row as typed fields, plus a protected slot for the
 * CountryCodesPayload bound into it. Rows are built from the countrycodes_viewholder layout
 * through the library's internal inflater. The three-argument inflate fills in the default binding
 * component, and attachToRoot decides whether the row is added to the given parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.CountryCodesPayload;

public abstract class CountrycodesViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView flag;

  @NonNull
  public final View grayLine;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Written by the subclass setter and read each time bindings execute; it may hold null.
   */
  protected CountryCodesPayload mCountryCodesModel;

  public CountrycodesViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCode, TextView countryName, TextView flag, View grayLine, ImageView imgCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.flag = flag;
    this.grayLine = grayLine;
    this.imgCheck = imgCheck;
  }

  @NonNull
  public static CountrycodesViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component argument to the internal inflater unchanged.
   */
  @NonNull
  @Deprecated
  public static CountrycodesViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountrycodesViewholderBinding>inflateInternal(inflater, R.layout.countrycodes_viewholder, root, attachToRoot, component);
  }

}
