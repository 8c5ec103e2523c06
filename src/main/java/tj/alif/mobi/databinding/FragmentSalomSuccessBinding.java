/*
 * Declares typed references to the Salom success screen's views and offers static inflate helpers
 * that build the binding for the fragment_salom_success layout; both helpers end in
 * ViewDataBinding.inflateInternal.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class FragmentSalomSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final View loadDocBtn;

  @NonNull
  public final TextView salomTitle;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final View view7;

  /**
   * Stores each reference once; the implementation class chooses which inflated view goes to each
   * parameter.
   */
  public FragmentSalomSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageView imageView15, ImageView imageView30, View loadDocBtn, TextView salomTitle,
      TextView textView22, TextView textView23, TextView textView25, TextView textView35,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.imageView15 = imageView15;
    this.imageView30 = imageView30;
    this.loadDocBtn = loadDocBtn;
    this.salomTitle = salomTitle;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView35 = textView35;
    this.view7 = view7;
  }

  @NonNull
  public static FragmentSalomSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalomSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent set to false, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<FragmentSalomSuccessBinding>inflateInternal(inflater, R.layout.fragment_salom_success, null, false, component);
  }
}
