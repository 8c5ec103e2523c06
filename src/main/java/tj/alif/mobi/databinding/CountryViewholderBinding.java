/*
 * Exposes the views of a country list row as typed fields, plus a protected slot for the
 * CountryPayload that subclasses bind into the row. The static inflate methods build the row from
 * the country_viewholder layout through the library's internal inflater, which returns the
 * concrete subclass cast to this type. The short form supplies the library's default binding
 * component, and passing attachToRoot as true adds the inflated row to the given parent.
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
import tj.alif.mobi.core.model.config.CountryPayload;

public abstract class CountryViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryNameVisa;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final View grayLine;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Set by the subclass's setter and read each time bindings execute; it may be null.
   */
  protected CountryPayload mCountryModel;

  public CountryViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCode, TextView countryName, TextView countryNameVisa, TextView flag,
      ImageView flagImg, View grayLine, ImageView imgCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.countryNameVisa = countryNameVisa;
    this.flag = flag;
    this.flagImg = flagImg;
    this.grayLine = grayLine;
    this.imgCheck = imgCheck;
  }

  @NonNull
  public static CountryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is any object and is passed to the internal inflater as is.
   */
  @NonNull
  @Deprecated
  public static CountryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryViewholderBinding>inflateInternal(inflater, R.layout.country_viewholder, root, attachToRoot, component);
  }

}
