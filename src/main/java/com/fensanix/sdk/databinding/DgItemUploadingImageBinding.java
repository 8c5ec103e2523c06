/*
 * Abstract binding for the uploading-image chat item: it holds six views of that layout as public
 * fields and two bindable variables, the view holder and the view model, each with an abstract
 * setter the subclass implements. The static bind methods attach a binding to an already inflated
 * view of the dg_item_uploading_image layout.
 */
package com.fensanix.sdk.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensanix.sdk.R;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewHolder;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel;

public abstract class DgItemUploadingImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView status;

  /**
   * Bindable view holder, set through setView.
   */
  @Bindable
  protected UploadingImageItemViewHolder mView;

  /**
   * Bindable view model, set through setViewModel.
   */
  @Bindable
  protected UploadingImageItemViewModel mViewModel;

  public DgItemUploadingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView image, ConstraintLayout mediaContainer,
      AppCompatImageView placeholder, ProgressBar progress, AppCompatImageView status) {
    // _localFieldCount is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.placeholder = placeholder;
    this.progress = progress;
    this.status = status;
  }

  public abstract void setView(@Nullable UploadingImageItemViewHolder view);

  public abstract void setViewModel(@Nullable UploadingImageItemViewModel viewModel);

  @NonNull
  public static DgItemUploadingImageBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgItemUploadingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the dg_item_uploading_image layout; the binding found for it is cast
    // to this type.
    return (DgItemUploadingImageBinding)bind(component, view, R.layout.dg_item_uploading_image);
  }
}
