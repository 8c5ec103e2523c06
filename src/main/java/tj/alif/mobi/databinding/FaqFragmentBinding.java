/*
 * Gives typed access to the FAQ screen: an included toolbar binding, the RecyclerView of
 * questions, and a ShimmerFrameLayout shown while loading. It also holds a bindable FaqViewModel.
 * Instances come from the static inflate methods, which inflate the faq_fragment layout without a
 * parent. The subclass supplies the views and implements setViewModel.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.help.FaqViewModel;

public abstract class FaqFragmentBinding extends ViewDataBinding {
  /**
   * A child binding for the included common_toolbar layout rather than a plain view, so its own
   * bindings must be run together with this one.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final RecyclerView faqRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected FaqViewModel mViewModel;

  public FaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonAppbar, RecyclerView faqRecycler,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.faqRecycler = faqRecycler;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FaqViewModel viewModel);

  @Nullable
  public FaqViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component; the caller attaches the returned
    // root, for example as a fragment's view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaqFragmentBinding>inflateInternal(inflater, R.layout.faq_fragment, null, false, component);
  }
}
