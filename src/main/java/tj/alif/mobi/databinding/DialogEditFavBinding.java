/*
 * Holds references to the views of the dialog_edit_fav layout, among them three TextInputEditText
 * inputs, three TextInputLayout containers and several TextViews. It offers static inflate methods
 * that build an instance through the data binding library. The abstract constructor stores each
 * view passed by a subclass, so the fields stay fixed for the life of the binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;

public abstract class DialogEditFavBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelDialogEditBtn;

  /**
   * edtAmount, edtEditDescription and edtEditReceiver are the three editable TextInputEditText
   * fields. The TextInputLayout fields are separate objects, numbered 8, 10 and 11 by name.
   */
  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtEditDescription;

  @NonNull
  public final TextInputEditText edtEditReceiver;

  @NonNull
  public final TextView invisibleAmount;

  @NonNull
  public final TextView saveDialogEditBtn;

  /**
   * The name siffixAmount is kept exactly as declared, since callers refer to this field by it.
   */
  @NonNull
  public final TextView siffixAmount;

  @NonNull
  public final TextInputLayout textInputLayout10;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final TextView textView76;

  /**
   * Eleven views follow the base arguments. Several share the TextInputEditText, TextInputLayout
   * or TextView type, so swapping two of the same type still compiles and silently wires the wrong
   * view.
   */
  public DialogEditFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelDialogEditBtn, TextInputEditText edtAmount,
      TextInputEditText edtEditDescription, TextInputEditText edtEditReceiver,
      TextView invisibleAmount, TextView saveDialogEditBtn, TextView siffixAmount,
      TextInputLayout textInputLayout10, TextInputLayout textInputLayout11,
      TextInputLayout textInputLayout8, TextView textView76) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDialogEditBtn = cancelDialogEditBtn;
    this.edtAmount = edtAmount;
    this.edtEditDescription = edtEditDescription;
    this.edtEditReceiver = edtEditReceiver;
    this.invisibleAmount = invisibleAmount;
    this.saveDialogEditBtn = saveDialogEditBtn;
    this.siffixAmount = siffixAmount;
    this.textInputLayout10 = textInputLayout10;
    this.textInputLayout11 = textInputLayout11;
    this.textInputLayout8 = textInputLayout8;
    this.textView76 = textView76;
  }

  @NonNull
  public static DialogEditFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached root for the caller to
    // place.
    return ViewDataBinding.<DialogEditFavBinding>inflateInternal(inflater, R.layout.dialog_edit_fav, null, false, component);
  }
}
