/*
 * Wraps home_my_house_layout_uz with view binding rather than data binding. inflate creates the
 * view tree, and bind looks up the single required child and builds the immutable holder. bind is
 * the only caller of the private constructor, so every instance has a FrameLayout root and a
 * non-null layout.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

/**
 * Holds the views of home_my_house_layout_uz, the "my house" entry that providers_fragment
 * includes as myHouseUz: a frame around the clickable layout.
 */
public final class HomeMyHouseLayoutUzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private HomeMyHouseLayoutUzBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMyHouseLayoutUzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMyHouseLayoutUzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. The view is added to parent afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_my_house_layout_uz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMyHouseLayoutUzBinding bind(@NonNull View rootView) {
    int id = R.ViewIds.layout;
    ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails at once, with the resource's full name in the message, rather than
    // leaving a null field.
    if (layout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HomeMyHouseLayoutUzBinding((FrameLayout) rootView, layout);
  }
}
