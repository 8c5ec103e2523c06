/*
 * Holds typed references to the views of the history_fragment layout and inflates that layout
 * through the data binding library. A subclass finds the views by id and passes them to the
 * constructor, which stores them in final, non-null fields. The static inflate methods use the
 * default component and no parent, so the caller must attach the returned root.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import tj.alif.mobi.R;

/**
 * Instances come only from inflate or a subclass; once constructed, every view field is fixed for
 * the life of the binding.
 */
public abstract class HistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView analytics;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayout2;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ConstraintLayout filterRecyclerViewWrapper;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final Button inButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final NestedScrollView nestedScrolview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final SwipeRefreshLayout swipeHistory;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtMonitoring;

  @NonNull
  public final CardView viewDot;

  /**
   * Parameters are in alphabetical order of field name, and several share a type, such as the four
   * TextViews near the end. A subclass that swapped two of them would compile but wire up the
   * wrong views. No null checks are done here.
   */
  public HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView analytics, AppBarLayout appBarLayout, ConstraintLayout appBarLayout2,
      ImageView emptyIcon, ConstraintLayout emptyLayout, RecyclerView filterRecyclerView,
      ConstraintLayout filterRecyclerViewWrapper, ConstraintLayout historyLayout, ImageView icBack,
      Button inButton, ConstraintLayout layout, ProgressBar mainProgress,
      NestedScrollView nestedScrolview, ProgressBar progress, RecyclerView recyclerView,
      ImageView searchBtn, SwipeRefreshLayout swipeHistory, TextView textView33, TextView title,
      TextView txtEmpty, TextView txtMonitoring, CardView viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analytics = analytics;
    this.appBarLayout = appBarLayout;
    this.appBarLayout2 = appBarLayout2;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.filterRecyclerViewWrapper = filterRecyclerViewWrapper;
    this.historyLayout = historyLayout;
    this.icBack = icBack;
    this.inButton = inButton;
    this.layout = layout;
    this.mainProgress = mainProgress;
    this.nestedScrolview = nestedScrolview;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.swipeHistory = swipeHistory;
    this.textView33 = textView33;
    this.title = title;
    this.txtEmpty = txtEmpty;
    this.txtMonitoring = txtMonitoring;
    this.viewDot = viewDot;
  }

  /**
   * Uses the library's default component; the view is inflated without a parent and is not
   * attached.
   */
  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, but it is where the one-argument form performs the inflation; component may
   * be null.
   */
  @NonNull
  @Deprecated
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes R.layout.history_fragment, a null parent and attachToRoot false. The library returns
    // the binding built for that layout, typed as this class.
    return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, null, false, component);
  }
}
