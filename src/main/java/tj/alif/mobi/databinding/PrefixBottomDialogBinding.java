/*
 * Gives typed access to the prefix_bottom_dialog layout, whose single exposed view is a
 * RecyclerView handed in by the Impl constructor. The inflate overloads create a new tree and the
 * bind overloads wrap an existing one, all through ViewDataBinding with this layout id. Those
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.prefix_bottom_dialog. Each field is set once in the constructor.
 */
public abstract class PrefixBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Impl passes 0 observed fields and the RecyclerView from its mapped slot 1.
   */
  public PrefixBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PrefixBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefixBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root, when present, only for layout
    // params.
    return ViewDataBinding.<PrefixBottomDialogBinding>inflateInternal(inflater, R.layout.prefix_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrefixBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefixBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must attach the returned root.
    return ViewDataBinding.<PrefixBottomDialogBinding>inflateInternal(inflater, R.layout.prefix_bottom_dialog, null, false, component);
  }

  public static PrefixBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrefixBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for view before the cast.
    return (PrefixBottomDialogBinding)bind(component, view, R.layout.prefix_bottom_dialog);
  }
}
