/*
 * Abstract binding for the uploading-file chat item: it exposes seven views of that layout as
 * public fields and keeps two bindable variables, the item's view holder and its view model, each
 * set through an abstract setter the subclass implements. The static bind methods attach a binding
 * to an already inflated view of the dg_item_uploading_file layout.
 */
package com.fensanix.sdk.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fensanix.sdk.R;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewHolder;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel;

public abstract class DgItemUploadingFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ShapeableImageView picture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final AppCompatTextView uploadState;

  /**
   * Bindable view holder, stored by setView.
   */
  @Bindable
  protected UploadingFileItemViewHolder mView;

  /**
   * Bindable view model whose LiveData values the subclass observes.
   */
  @Bindable
  protected UploadingFileItemViewModel mViewModel;

  public DgItemUploadingFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fileName, ConstraintLayout mediaContainer, ShapeableImageView picture,
      ProgressBar progressBar, AppCompatImageView status, TextView time,
      AppCompatTextView uploadState) {
    // _localFieldCount is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.mediaContainer = mediaContainer;
    this.picture = picture;
    this.progressBar = progressBar;
    this.status = status;
    this.time = time;
    this.uploadState = uploadState;
  }

  public abstract void setView(@Nullable UploadingFileItemViewHolder view);

  public abstract void setViewModel(@Nullable UploadingFileItemViewModel viewModel);

  @NonNull
  public static DgItemUploadingFileBinding bind(@NonNull View view) {
    // Uses the default binding component set in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgItemUploadingFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the dg_item_uploading_file layout; the binding found for it is cast
    // to this type.
    return (DgItemUploadingFileBinding)bind(component, view, R.layout.dg_item_uploading_file);
  }
}
