/*
 * Declares the view fields of the courier order form: address, city drop-down, date and time,
 * reference point, cost text, order button and toolbar. A subclass constructor sets each field
 * once through ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps TextInputLayout containers and edit-text views as separate fields; TextInputLayout
 * provides hint and error display, while the edit views hold the entered text.
 */
public abstract class FragmentOrderCourierBinding extends ViewDataBinding {
  public final TextInputLayout address;

  public final TextInputEditText addressEt;

  public final TextInputLayout city;

  public final AutoCompleteTextView cityDDMenu;

  public final TextView costInfoTv;

  public final TextInputLayout dateTime;

  public final AppCompatEditText fixedDayAndTimeTextView;

  public final Button orderCourierBtn;

  public final TextInputLayout referencePoint;

  public final TextInputEditText referencePointEt;

  public final Toolbar toolbar;

  /**
   * Subclasses must pass views in this parameter order, and _localFieldCount goes to
   * ViewDataBinding for observed-field tracking.
   */
  public FragmentOrderCourierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout address, TextInputEditText addressEt, TextInputLayout city,
      AutoCompleteTextView cityDDMenu, TextView costInfoTv, TextInputLayout dateTime,
      AppCompatEditText fixedDayAndTimeTextView, Button orderCourierBtn,
      TextInputLayout referencePoint, TextInputEditText referencePointEt, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressEt = addressEt;
    this.city = city;
    this.cityDDMenu = cityDDMenu;
    this.costInfoTv = costInfoTv;
    this.dateTime = dateTime;
    this.fixedDayAndTimeTextView = fixedDayAndTimeTextView;
    this.orderCourierBtn = orderCourierBtn;
    this.referencePoint = referencePoint;
    this.referencePointEt = referencePointEt;
    this.toolbar = toolbar;
  }
}
