/*
 * Abstract holder for the reset-PIN screen's ten views. Each is a non-null final field assigned
 * once in the constructor from views a subclass has located. The static inflate methods inflate
 * R.layout.fragment_reset_pin without a parent and return it typed as this class; the one-argument
 * form supplies the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tj.alif.mobi.R;

public abstract class FragmentResetPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeUser;

  @NonNull
  public final Button exit;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final Button sendSmsBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final FragmentContainerView supportFragment;

  @NonNull
  public final TextView title;

  /**
   * Arguments must arrive in exactly this order. Several share a type, such as subtitle and
   * subtitle2, so swapping two of them still compiles but puts the wrong view in a field.
   */
  public FragmentResetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeUser, Button exit, ImageView icBack, View line, NestedScrollView scrollView2,
      Button sendSmsBtn, TextView subtitle, TextView subtitle2, FragmentContainerView supportFragment,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeUser = changeUser;
    this.exit = exit;
    this.icBack = icBack;
    this.line = line;
    this.scrollView2 = scrollView2;
    this.sendSmsBtn = sendSmsBtn;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.supportFragment = supportFragment;
    this.title = title;
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered with
    // setDefaultComponent, or null if none was.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, so its layout_ attributes
    // get no parent LayoutParams until the caller adds it to a container.
    return ViewDataBinding.<FragmentResetPinBinding>inflateInternal(inflater, R.layout.fragment_reset_pin, null, false, component);
  }
}
