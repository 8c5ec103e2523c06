/*
 * Holds the two views of the card limits layout that other code reaches directly, the shimmer
 * container and the list. Each is fixed once in the constructor, after the base class records the
 * root and the field count.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentUzCardLimitsContentBinding extends ViewDataBinding {
  public final RecyclerView limitsRecycler;

  public final ShimmerFrameLayout parentShimmerLayout;

  public FragmentUzCardLimitsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView limitsRecycler, ShimmerFrameLayout parentShimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitsRecycler = limitsRecycler;
    this.parentShimmerLayout = parentShimmerLayout;
  }
}
