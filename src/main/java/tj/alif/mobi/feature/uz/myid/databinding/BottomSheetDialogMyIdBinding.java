/*
 * Base binding for the bottom sheet layout. It exposes the layout's four child views as public
 * final fields, which the constructor sets once. The static inflate methods inflate that layout
 * and return the binding that the data binding runtime creates for it.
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

public abstract class BottomSheetDialogMyIdBinding extends ViewDataBinding {
  public final TextView close;

  public final TextView description;

  public final ImageView icon;

  public final Button nextButton;

  public BottomSheetDialogMyIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView description, ImageView icon, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.description = description;
    this.icon = icon;
    this.nextButton = nextButton;
  }

  public static BottomSheetDialogMyIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogMyIdBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false leaves attaching the inflated root view to the
    // caller.
    return ViewDataBinding.<BottomSheetDialogMyIdBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_my_id, null, false, component);
  }
}
