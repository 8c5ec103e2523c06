/*
 * Declares the typed binding for the card_rename layout, exposing its counter, editText, saveBtn
 * and toolbar views as final fields. A subclass locates the four views and passes them to the
 * constructor once. Callers get an instance through inflate, which builds the tree, or bind, which
 * wraps an existing one; both reach ViewDataBinding with this layout id.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.card_rename. Each field is set once in the constructor.
 */
public abstract class CardRenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView counter;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * EditText extends TextView, so swapping the counter and editText arguments still compiles; the
   * order here must match the field names.
   */
  public CardRenameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView counter, EditText editText, Button saveBtn, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counter = counter;
    this.editText = editText;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CardRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_rename under root, and the component is passed on as given.
    return ViewDataBinding.<CardRenameBinding>inflateInternal(inflater, R.layout.card_rename, root, attachToRoot, component);
  }

  @NonNull
  public static CardRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardRenameBinding>inflateInternal(inflater, R.layout.card_rename, null, false, component);
  }

  public static CardRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from card_rename, since the base bind matches by this layout
    // id.
    return (CardRenameBinding)bind(component, view, R.layout.card_rename);
  }
}
