/*
 * Inflates bottom_sheet_select_currency and binds it by hand. It looks up the single required
 * ComposeView below the root FrameLayout and fails fast with a NullPointerException naming the id
 * when it is absent. Both inflate overloads end in bind, which is also the only place instances
 * are created.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

/**
 * Holds the views of bottom_sheet_select_currency: a frame whose only child is the ComposeView the
 * currency list is drawn into.
 */
public final class BottomSheetSelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private BottomSheetSelectCurrencyBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_currency, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectCurrencyBinding bind(@NonNull View rootView) {
    // The lookup uses the R.ViewIds.compose_view id as it stands.
    int id = R.ViewIds.compose_view;
    // Returns null rather than throwing when no view below rootView has this id.
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      // Puts the resource name of the missing id into the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not a FrameLayout.
    return new BottomSheetSelectCurrencyBinding((FrameLayout) rootView, composeView);
  }
}
