/*
 * Exposes five views of R.layout.fragment_news_and_notification_content as fields: two
 * LinearLayouts, a ProgressBar, a RecyclerView and a ShimmerFrameLayout from the Facebook shimmer
 * library. Static factories inflate the layout or bind an existing view. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * FragmentNewsAndNotificationContentBindingImpl fills the fields from mapBindings slots 1 to 5.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_news_and_notification_content. Each field is set once in the constructor.
 */
public abstract class FragmentNewsAndNotificationContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout layoutWithData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the shimmer library's container, so callers reach its shimmer controls without a
   * cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Argument order matches slot order 1 to 5 in the Impl's id map. Swapping the two LinearLayouts
   * would still compile yet bind the wrong views.
   */
  public FragmentNewsAndNotificationContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyLayout, LinearLayout layoutWithData, ProgressBar progress, RecyclerView recycler, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.layoutWithData = layoutWithData;
    this.progress = progress;
    this.recycler = recycler;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentNewsAndNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated layout as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsAndNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsAndNotificationContentBinding>inflateInternal(inflater, R.layout.fragment_news_and_notification_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsAndNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsAndNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached.
    return ViewDataBinding.<FragmentNewsAndNotificationContentBinding>inflateInternal(inflater, R.layout.fragment_news_and_notification_content, null, false, component);
  }

  public static FragmentNewsAndNotificationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsAndNotificationContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that bind returns to this type.
    return (FragmentNewsAndNotificationContentBinding)bind(component, view, R.layout.fragment_news_and_notification_content);
  }
}
