/*
 * Gives typed access to the merchant_info_dialog views: text views for a merchant's address, name,
 * phones and schedule, a pay button, and a plain merchantInfo view. The class declares no
 * variables, so whoever holds the binding sets the texts and any click handling through these
 * fields. Every inflate and bind overload resolves through ViewDataBinding with
 * R.layout.merchant_info_dialog. When no component is given, the overloads fill in
 * DataBindingUtil's default.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.merchant_info_dialog. Each field is set once in the constructor.
 */
public abstract class MerchantInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView merchantAddress;

  /**
   * Typed as a plain View, so callers must cast it to reach the methods of a more specific type.
   */
  @NonNull
  public final View merchantInfo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView merchantPhones;

  @NonNull
  public final TextView merchantSchedule;

  /**
   * No listener is set here; the holder of the binding attaches one.
   */
  @NonNull
  public final Button payBtn;

  /**
   * The concrete subclass passes bindings slots 1 to 6 in this parameter order. Four TextView
   * parameters share a type, so a swap would compile yet fill the wrong fields.
   */
  public MerchantInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView merchantAddress, View merchantInfo, TextView merchantName, TextView merchantPhones, TextView merchantSchedule, Button payBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantAddress = merchantAddress;
    this.merchantInfo = merchantInfo;
    this.merchantName = merchantName;
    this.merchantPhones = merchantPhones;
    this.merchantSchedule = merchantSchedule;
    this.payBtn = payBtn;
  }

  @NonNull
  public static MerchantInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MerchantInfoDialogBinding>inflateInternal(inflater, R.layout.merchant_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<MerchantInfoDialogBinding>inflateInternal(inflater, R.layout.merchant_info_dialog, null, false, component);
  }

  public static MerchantInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MerchantInfoDialogBinding)bind(component, view, R.layout.merchant_info_dialog);
  }
}
