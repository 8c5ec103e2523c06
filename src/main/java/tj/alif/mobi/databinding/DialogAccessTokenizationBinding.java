/*
 * Gives typed access to the dialog_access_tokenization layout: cancel and OK buttons, an image and
 * a description text. Both inflate methods build the tree with no parent and unattached. The
 * one-argument form supplies the default binding component, and the deprecated form forwards a
 * caller's component object unchanged.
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

public abstract class DialogAccessTokenizationBinding extends ViewDataBinding {
  /**
   * Despite the Tv suffix, both action views are Buttons.
   */
  @NonNull
  public final Button accessTokenizationDialogCancelTv;

  @NonNull
  public final Button accessTokenizationDialogOKTv;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView tokenizationDescTv;

  public DialogAccessTokenizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button accessTokenizationDialogCancelTv,
      Button accessTokenizationDialogOKTv, ImageView imageView9, TextView tokenizationDescTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessTokenizationDialogCancelTv = accessTokenizationDialogCancelTv;
    this.accessTokenizationDialogOKTv = accessTokenizationDialogOKTv;
    this.imageView9 = imageView9;
    this.tokenizationDescTv = tokenizationDescTv;
  }

  /**
   * Returns the concrete binding cast to this type.
   */
  @NonNull
  public static DialogAccessTokenizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccessTokenizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAccessTokenizationBinding>inflateInternal(inflater, R.layout.dialog_access_tokenization, null, false, component);
  }

}
