/*
 * Holds typed references to the three views of a country spinner item, a ConstraintLayout root and
 * two text views, so callers reach them without lookups; the subclass that finds the views passes
 * them in through the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CountrySpinerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout spinnerLayout;

  @NonNull
  public final TextView txtCountryName;

  @NonNull
  public final TextView txtFlag;

  public CountrySpinerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout spinnerLayout, TextView txtCountryName, TextView txtFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerLayout = spinnerLayout;
    this.txtCountryName = txtCountryName;
    this.txtFlag = txtFlag;
  }

}
