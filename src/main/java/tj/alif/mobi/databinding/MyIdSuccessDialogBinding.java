/*
 * Inflates or binds my_id_success_dialog and keeps typed references to its root LinearLayout and
 * four child views. Both inflate overloads reach bind, which looks each child up under the root.
 * bind fails fast and names the first view it cannot find, so a returned binding always has all
 * four views.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

/**
 * Holds the views of my_id_success_dialog: the icon, title, description and the close button of
 * the MyID success sheet.
 */
public final class MyIdSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final Button closeBtn;

  private MyIdSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView textTitle, @NonNull TextView textDescription, @NonNull Button closeBtn) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIdSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIdSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so bind
    // still receives the inflated root.
    View root = inflater.inflate(R.layout.my_id_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyIdSuccessDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a failed lookup it names the
    // missing view. For example, if textTitle is absent, the block is left with id set to
    // R.ViewIds.textTitle.
    int id = R.ViewIds.imgIcon;
    missing: {
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) break missing;
      id = R.ViewIds.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) break missing;
      id = R.ViewIds.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) break missing;
      id = R.ViewIds.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) break missing;
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyIdSuccessDialogBinding((LinearLayout) rootView, imgIcon, textTitle,
          textDescription, closeBtn);
    }
    // Reached only through break missing. getResourceName turns the id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
