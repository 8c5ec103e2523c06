/*
 * Base binding for the alert layout. It holds the layout's four child views in public final
 * fields, assigned once in the constructor. The static inflate methods inflate that layout and
 * return the binding that the data binding runtime builds for it.
 */
package tj.alif.mobi.feature.uz.myid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.feature.uz.myid.R;

public abstract class MyIdAlertBinding extends ViewDataBinding {
  public final TextView close;

  public final TextView description;

  public final ImageView icon;

  public final Button nextButton;

  public MyIdAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView description, ImageView icon, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.description = description;
    this.icon = icon;
    this.nextButton = nextButton;
  }

  public static MyIdAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyIdAlertBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToParent false, the inflated root is not attached, so the
    // caller must add it.
    return ViewDataBinding.<MyIdAlertBinding>inflateInternal(inflater, R.layout.my_id_alert, null, false, component);
  }
}
