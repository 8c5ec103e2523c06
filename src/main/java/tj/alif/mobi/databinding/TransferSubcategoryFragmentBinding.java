/*
 * Declares the binding type for the transfer subcategory layout. It exposes the included toolbar
 * binding and the RecyclerView as final fields and holds a TransferCategoryViewModel variable
 * whose setter subclasses supply. The static inflate methods create the layout with the default
 * binding component, without attaching it to any parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;
import tj.alif.mobi.transfer.TransferCategoryViewModel;

public abstract class TransferSubcategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final RecyclerView transferSubCategoryRv;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected TransferCategoryViewModel mViewModel;

  public TransferSubcategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolbarBinding commonAppbar, RecyclerView transferSubCategoryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.transferSubCategoryRv = transferSubCategoryRv;
  }

  public abstract void setViewModel(@Nullable TransferCategoryViewModel viewModel);

  @Nullable
  public TransferCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TransferSubcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component configured globally in DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferSubcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<TransferSubcategoryFragmentBinding>inflateInternal(inflater, R.layout.transfer_subcategory_fragment, null, false, component);
  }
}
