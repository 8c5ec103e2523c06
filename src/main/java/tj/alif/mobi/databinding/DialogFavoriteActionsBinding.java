/*
 * Abstract binding for the dialog_favorite_actions layout that exposes its LinearLayout
 * layoutDelete and EditText layoutEdit as final fields. Instances come from the inflate overloads,
 * which inflate the layout, or from bind, which works on a view already inflated from it. Each
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component, and the twin calls into ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.dialog_favorite_actions. Each field is set once in the constructor.
 */
public abstract class DialogFavoriteActionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final EditText layoutEdit;

  /**
   * The shown subclass passes 0 for _localFieldCount and hands over views it has cast from its
   * mapped array.
   */
  public DialogFavoriteActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutDelete, EditText layoutEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
  }

  @NonNull
  public static DialogFavoriteActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFavoriteActionsBinding>inflateInternal(inflater, R.layout.dialog_favorite_actions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFavoriteActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the layout parameters of the layout's top element are not applied.
    return ViewDataBinding.<DialogFavoriteActionsBinding>inflateInternal(inflater, R.layout.dialog_favorite_actions, null, false, component);
  }

  public static DialogFavoriteActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFavoriteActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed to the dialog_favorite_actions layout id, and its result is cast to
    // this type.
    return (DialogFavoriteActionsBinding)bind(component, view, R.layout.dialog_favorite_actions);
  }
}
