/*
 * Gives typed access to eight views of the QR screen: two icon/title/layout groups, a bottom
 * switcher container and a ViewPager. inflate creates the layout and delegates to bind. bind finds
 * each view by id in a fixed order, and it either returns a complete binding or throws
 * NullPointerException naming the first id it could not find.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tj.alif.mobi.R;

public final class ShowQrMainFragmentBinding {
  /**
   * Held privately and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView qrIcon;

  @NonNull
  public final LinearLayout qrLayout;

  @NonNull
  public final TextView qrTitle;

  @NonNull
  public final AppCompatImageView scannerIcon;

  @NonNull
  public final LinearLayout scannerLayout;

  @NonNull
  public final TextView scannerTitle;

  @NonNull
  public final LinearLayout switcherBottom;

  @NonNull
  public final ViewPager viewPager;

  private ShowQrMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qrIcon, @NonNull LinearLayout qrLayout,
      @NonNull TextView qrTitle, @NonNull AppCompatImageView scannerIcon,
      @NonNull LinearLayout scannerLayout, @NonNull TextView scannerTitle,
      @NonNull LinearLayout switcherBottom, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.qrIcon = qrIcon;
    this.qrLayout = qrLayout;
    this.qrTitle = qrTitle;
    this.scannerIcon = scannerIcon;
    this.scannerLayout = scannerLayout;
    this.scannerTitle = scannerTitle;
    this.switcherBottom = switcherBottom;
    this.viewPager = viewPager;
  }

  /**
   * Returns the inflated root, which is what a fragment would return as its view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ShowQrMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. This way inflate
    // returns the layout's own root rather than the parent, while still using parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.show_qr_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because of the final cast. If several views are missing,
   * the lookup order decides which id is reported: qrIcon is checked first and viewPager last.
   */
  @NonNull
  public static ShowQrMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name
    int id;
    // A break from any lookup skips the constructor call and falls through to the exception below.
    missingId: {
      id = R.ViewIds.qrIcon;
      AppCompatImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.ViewIds.qrLayout;
      LinearLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.ViewIds.qrTitle;
      TextView qrTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTitle == null) {
        break missingId;
      }

      id = R.ViewIds.scannerIcon;
      AppCompatImageView scannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannerIcon == null) {
        break missingId;
      }

      id = R.ViewIds.scannerLayout;
      LinearLayout scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.scannerTitle;
      TextView scannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (scannerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.switcherBottom;
      LinearLayout switcherBottom = ViewBindings.findChildViewById(rootView, id);
      if (switcherBottom == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ShowQrMainFragmentBinding((ConstraintLayout) rootView, qrIcon, qrLayout, qrTitle,
          scannerIcon, scannerLayout, scannerTitle, switcherBottom, viewPager);
    }
    // Resolves the failing id to its resource name so the message names the view, for example an
    // id entry such as viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
