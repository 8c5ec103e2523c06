/*
 * Exposes the create-house dialog's title text, house-name input and create button as typed final
 * fields. It also offers static ways to obtain such a binding, either by inflating
 * R.layout.bottom_dialog_create_my_house or by wrapping a view that already holds it. Every entry
 * point ends in a base-class call keyed by that layout id, and the result is cast to this type.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.bottom_dialog_create_my_house. Each field is set once in the constructor.
 */
public abstract class BottomDialogCreateMyHouseBinding extends ViewDataBinding {
  @NonNull
  public final Button createBtn;

  @NonNull
  public final EditText houseName;

  @NonNull
  public final TextView title;

  /**
   * The subclass must pass the views in createBtn, houseName, title order; _localFieldCount goes
   * unchanged to the base class.
   */
  public BottomDialogCreateMyHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createBtn, EditText houseName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBtn = createBtn;
    this.houseName = houseName;
    this.title = title;
  }

  @NonNull
  public static BottomDialogCreateMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component. If root is null, attachToRoot has no effect and
    // the inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogCreateMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the base class, which inflates it and builds the binding object for
    // it; component may be null.
    return ViewDataBinding.<BottomDialogCreateMyHouseBinding>inflateInternal(inflater, R.layout.bottom_dialog_create_my_house, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogCreateMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is inflated without layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogCreateMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomDialogCreateMyHouseBinding>inflateInternal(inflater, R.layout.bottom_dialog_create_my_house, null, false, component);
  }

  public static BottomDialogCreateMyHouseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogCreateMyHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call picks the binding class by layout id; the cast throws ClassCastException if
    // the object built is not of this type.
    return (BottomDialogCreateMyHouseBinding)bind(component, view, R.layout.bottom_dialog_create_my_house);
  }
}
