/*
 * Declares the order form's typed references: a nested toolbar binding, two text inputs with their
 * layouts, and the order button, filled in by the implementation class.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSalomOrderBinding extends ViewDataBinding {
  /**
   * A binding of an included layout rather than a view, so it carries its own views and
   * pending-binding state.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final TextInputEditText familyEdt;

  @NonNull
  public final Button orderBtn;

  /**
   * A masked input from the maskedEditText library, unlike familyEdt, which is a Material
   * TextInputEditText.
   */
  @NonNull
  public final MaskedEditText phoneEdt;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextInputLayout textInputLayout12;

  public FragmentSalomOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonAppbar, TextInputEditText familyEdt, Button orderBtn,
      MaskedEditText phoneEdt, TextInputLayout textInputLayout11, TextInputLayout textInputLayout12) {
    // Passes the local field count up unchanged; each final reference is stored once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.familyEdt = familyEdt;
    this.orderBtn = orderBtn;
    this.phoneEdt = phoneEdt;
    this.textInputLayout11 = textInputLayout11;
    this.textInputLayout12 = textInputLayout12;
  }
}
