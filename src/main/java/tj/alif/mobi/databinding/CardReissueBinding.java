/*
 * Holds typed references to the views of the card reissue form: an address input inside a
 * TextInputLayout, a location spinner in its frame, three text labels, a plain View and an
 * included toolbar binding. It has no bindable variables, so the caller reads and writes the
 * widgets directly.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CardReissueBinding extends ViewDataBinding {
  @NonNull public final TextInputEditText adressEdt;
  /**
   * Binding of the included toolbar layout, exposed so callers reach its views through this
   * object.
   */
  @NonNull public final CommonToolbarBinding commonAppbar;
  @NonNull public final FrameLayout layoutLocation;
  @NonNull public final Spinner spinnerLocation;
  @NonNull public final TextInputLayout textInputLayout2;
  @NonNull public final TextView textView55;
  @NonNull public final TextView textView56;
  @NonNull public final TextView textView57;
  @NonNull public final View view8;

  /**
   * Only assigns the views mapped by the concrete subclass; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public CardReissueBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextInputEditText adressEdt,
      final CommonToolbarBinding commonAppbar, final FrameLayout layoutLocation,
      final Spinner spinnerLocation, final TextInputLayout textInputLayout2,
      final TextView textView55, final TextView textView56, final TextView textView57,
      final View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adressEdt = adressEdt;
    this.commonAppbar = commonAppbar;
    this.layoutLocation = layoutLocation;
    this.spinnerLocation = spinnerLocation;
    this.textInputLayout2 = textInputLayout2;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.view8 = view8;
  }
}
