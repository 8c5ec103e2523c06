/*
 * Binds the views of the unblock_device_fragment layout to typed fields so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * hand it to bind, which looks up six required children by id and stores them with the root. If
 * any child is absent, bind throws a NullPointerException that names the first missing id. The
 * root must be a ConstraintLayout, since bind casts it to one. Every field is final, so a binding
 * never changes after it is built.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

public final class UnblockDeviceFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FragmentContainerView supportFragment;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout unblockLayout;

  @NonNull
  public final TextView unblockText;

  private UnblockDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon,
      @NonNull FragmentContainerView supportFragment, @NonNull TextView title,
      @NonNull ConstraintLayout unblockLayout, @NonNull TextView unblockText) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.supportFragment = supportFragment;
    this.title = title;
    this.unblockLayout = unblockLayout;
    this.unblockText = unblockText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnblockDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view stays detached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnblockDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added by hand below when asked.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.unblock_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnblockDeviceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the first view
    // that was not found, which the code after the block reports.
    missingId: {
      id = R.ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.supportFragment;
      FragmentContainerView supportFragment = ViewBindings.findChildViewById(rootView, id);
      if (supportFragment == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.unblockLayout;
      ConstraintLayout unblockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unblockLayout == null) {
        break missingId;
      }

      id = R.ViewIds.unblockText;
      TextView unblockText = ViewBindings.findChildViewById(rootView, id);
      if (unblockText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new UnblockDeviceFragmentBinding((ConstraintLayout) rootView, description, icon,
          supportFragment, title, unblockLayout, unblockText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry,
    // replacing the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
