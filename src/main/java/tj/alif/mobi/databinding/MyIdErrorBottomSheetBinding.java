/*
 * Inflates my_id_error_bottom_sheet and keeps typed references to its LinearLayout root, its
 * tryCount text view and its nextBtn button. Both inflate overloads end in the three-argument one.
 * That overload inflates without attaching, then adds the root to the parent itself when asked.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tj.alif.mobi.R;

/**
 * Holds the views of my_id_error_bottom_sheet: the attempts counter and the retry button of the
 * installment's MyID error sheet.
 */
public final class MyIdErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tryCount;

  @NonNull
  public final Button nextBtn;

  private MyIdErrorBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tryCount,
      @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.tryCount = tryCount;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIdErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIdErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to build layout params. It also
    // returns the new root rather than the parent, which the LinearLayout cast below needs.
    View root = inflater.inflate(R.layout.my_id_error_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MyIdErrorBottomSheetBinding((LinearLayout) root,
        root.findViewById(R.ViewIds.tryCount), root.findViewById(R.ViewIds.nextBtn));
  }
}
