/*
 * Declares the views of the app_data_shimmer layout: a ShimmerFrameLayout root and seventeen
 * TextViews, all public and final. It has no inflate methods of its own. Instances come from an
 * including layout's mapping, such as the fragment binding that places one in its slot 1 and then
 * drives its invalidation and execution.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AppDataShimmerBinding extends ViewDataBinding {
  @NonNull
  public final TextView imageView10;

  @NonNull
  public final TextView imageView12;

  @NonNull
  public final TextView imageView14;

  @NonNull
  public final TextView imageView22;

  @NonNull
  public final TextView imageView27;

  @NonNull
  public final TextView imageView29;

  @NonNull
  public final TextView imageView33;

  @NonNull
  public final TextView imageView39;

  @NonNull
  public final TextView imageView4;

  @NonNull
  public final TextView imageView40;

  @NonNull
  public final TextView imageView41;

  @NonNull
  public final TextView imageView6;

  @NonNull
  public final TextView imageView8;

  /**
   * The root of the layout, which carries the shimmer effect; the other views sit inside it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Parameters come in alphabetical field order, so imageView4 follows imageView39 and shimmer
   * sits between imageView8 and textView13; the subclass must pass slots in exactly this order.
   */
  public AppDataShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imageView10, TextView imageView12, TextView imageView14, TextView imageView22,
      TextView imageView27, TextView imageView29, TextView imageView33, TextView imageView39,
      TextView imageView4, TextView imageView40, TextView imageView41, TextView imageView6,
      TextView imageView8, ShimmerFrameLayout shimmer, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.imageView14 = imageView14;
    this.imageView22 = imageView22;
    this.imageView27 = imageView27;
    this.imageView29 = imageView29;
    this.imageView33 = imageView33;
    this.imageView39 = imageView39;
    this.imageView4 = imageView4;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.shimmer = shimmer;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }
}
