/*
 * Gives typed access to seven views of the dialog_tranche layout: a button, two linear layouts,
 * two text views, a scroll view and a RecyclerView. The constructor sets them once as final
 * fields, and inflate builds the layout and the concrete binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class DialogTrancheBinding extends ViewDataBinding {
  @NonNull
  public final Button enterNumber;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutEnterNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textView10;

  /**
   * This field only references the RecyclerView. Nothing here gives it an adapter or layout
   * manager, so the caller must set them before it can show items.
   */
  @NonNull
  public final RecyclerView transhRecycle;

  /**
   * Parameters are in alphabetical order of field name. Two LinearLayout parameters and two
   * TextView parameters share types, so swapping a pair still compiles.
   */
  public DialogTrancheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button enterNumber, LinearLayout linearLayout, LinearLayout linearLayoutEnterNumber,
      TextView name, ScrollView scrollview, TextView textView10, RecyclerView transhRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterNumber = enterNumber;
    this.linearLayout = linearLayout;
    this.linearLayoutEnterNumber = linearLayoutEnterNumber;
    this.name = name;
    this.scrollview = scrollview;
    this.textView10 = textView10;
    this.transhRecycle = transhRecycle;
  }

  @NonNull
  public static DialogTrancheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrancheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a root attached to no parent, which the caller must place itself.
    return (DialogTrancheBinding)ViewDataBinding.<DialogTrancheBinding>inflateInternal(inflater, R.layout.dialog_tranche, null, false, bindingComponent);
  }
}
