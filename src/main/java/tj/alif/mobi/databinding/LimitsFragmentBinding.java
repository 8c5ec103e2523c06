/*
 * Holds typed references to the limits screen's views for the subclass to pass in. commonToolbar
 * is the binding of an included layout rather than a view.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LimitsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final RecyclerView limitsRecycler;

  @NonNull
  public final ShimmerFrameLayout parentShimmerLayout;

  @NonNull
  public final Button raiseButton;

  /**
   * Parameters come in field order; the subclass picks each from its own slot in the mapped
   * bindings array.
   */
  public LimitsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar, RecyclerView limitsRecycler,
      ShimmerFrameLayout parentShimmerLayout, Button raiseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.limitsRecycler = limitsRecycler;
    this.parentShimmerLayout = parentShimmerLayout;
    this.raiseButton = raiseButton;
  }
}
