/*
 * Declares typed references to the three views with ids on the news list screen: the list, a
 * progress bar and a shimmer placeholder container, set once by a subclass constructor. It has no
 * bound variables and no inflate helpers.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsRecycle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public NewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsRecycle, ProgressBar progress, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsRecycle = newsRecycle;
    this.progress = progress;
    this.shimmerLayout = shimmerLayout;
  }
}
