/*
 * Typed holder for the select_card_dialog views: a TextView, cardHolderName, and two
 * RecyclerViews, recyclerView and recyclerViewWallet. The static inflate and bind methods all
 * resolve to the library with R.layout.select_card_dialog. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.select_card_dialog. Each field is set once in the constructor.
 */
public abstract class SelectCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardHolderName;

  /**
   * Each RecyclerView shows nothing until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewWallet;

  public SelectCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardHolderName, RecyclerView recyclerView, RecyclerView recyclerViewWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHolderName = cardHolderName;
    this.recyclerView = recyclerView;
    this.recyclerViewWallet = recyclerViewWallet;
  }

  @NonNull
  public static SelectCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only provides layout parameters, leaving the caller to
    // add the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectCardDialogBinding>inflateInternal(inflater, R.layout.select_card_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: layout parameters declared on the root element are not applied, since
    // there is no parent to produce them.
    return ViewDataBinding.<SelectCardDialogBinding>inflateInternal(inflater, R.layout.select_card_dialog, null, false, component);
  }

  public static SelectCardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's base-type result; the layout id tells the library which binding to
    // create for the view.
    return (SelectCardDialogBinding)bind(component, view, R.layout.select_card_dialog);
  }
}
