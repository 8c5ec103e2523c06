/*
 * Holds direct references to the views of the dialog_add_fav layout and offers static inflate
 * methods that build an instance through the data binding library. The abstract constructor only
 * stores the views it is given; a subclass resolves them from the inflated tree and passes them
 * in, so each field is set once and stays fixed.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;

public abstract class DialogAddFavBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final ConstraintLayout linearDialogAdd;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView tvSuccess;

  /**
   * The views must be passed in exactly this parameter order; _localFieldCount is the number of
   * observed fields the base class tracks for this binding.
   */
  public DialogAddFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextInputLayout descriptionInput, EditText edtDescription,
      ConstraintLayout linearDialogAdd, TextView saveBtn, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.descriptionInput = descriptionInput;
    this.edtDescription = edtDescription;
    this.linearDialogAdd = linearDialogAdd;
    this.saveBtn = saveBtn;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static DialogAddFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToParent false returns a detached root, so the caller must
    // place it in a dialog or window itself.
    return ViewDataBinding.<DialogAddFavBinding>inflateInternal(inflater, R.layout.dialog_add_fav, null, false, component);
  }
}
