/*
 * Gives typed access to the profile_upload_bottom_sheet layout and its three views with ids
 * chooseFromGallery, deletePhoto and makePhoto, passed in by the Impl constructor. The inflate
 * overloads build a new tree and bind wraps an existing one, each through ViewDataBinding with
 * this layout id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.profile_upload_bottom_sheet. Each field is set once in the constructor.
 */
public abstract class ProfileUploadBottomSheetBinding extends ViewDataBinding {
  /**
   * All three views are typed as plain View, so callers can set click listeners whatever widget
   * the layout uses.
   */
  @NonNull
  public final View chooseFromGallery;

  @NonNull
  public final View deletePhoto;

  @NonNull
  public final View makePhoto;

  /**
   * Parameter order is chooseFromGallery, deletePhoto, makePhoto; the Impl fills them from slots
   * 1, 2 and 3.
   */
  public ProfileUploadBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, View chooseFromGallery, View deletePhoto, View makePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFromGallery = chooseFromGallery;
    this.deletePhoto = deletePhoto;
    this.makePhoto = makePhoto;
  }

  @NonNull
  public static ProfileUploadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileUploadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ProfileUploadBottomSheetBinding>inflateInternal(inflater, R.layout.profile_upload_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileUploadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileUploadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUploadBottomSheetBinding>inflateInternal(inflater, R.layout.profile_upload_bottom_sheet, null, false, component);
  }

  public static ProfileUploadBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUploadBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for view before the cast.
    return (ProfileUploadBottomSheetBinding)bind(component, view, R.layout.profile_upload_bottom_sheet);
  }
}
