/*
 * Holds direct references to two placeholder views inside a shimmer layout, so callers do not look
 * them up again. bind looks up each child by ID in turn. It returns a binding only when both are
 * found; otherwise it throws, naming the first missing ID by its resource name.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;

public final class AccountsShimmerPlaceholderBinding {
  private final ShimmerFrameLayout rootView;

  public final View sBalance;

  public final View sTitle;

  private AccountsShimmerPlaceholderBinding(ShimmerFrameLayout rootView,
      View sBalance, View sTitle) {
    this.rootView = rootView;
    this.sBalance = sBalance;
    this.sTitle = sTitle;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static AccountsShimmerPlaceholderBinding bind(View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.ViewIds.sBalance;
      View sBalance = ViewBindings.findChildViewById(rootView, id);
      if (sBalance == null) {
        break missingId;
      }

      id = R.ViewIds.sTitle;
      View sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ShimmerFrameLayout; any other root type throws
      // ClassCastException here.
      return new AccountsShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, sBalance,
          sTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
