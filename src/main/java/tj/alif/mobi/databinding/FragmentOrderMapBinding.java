/*
 * Exposes the toolbar card, back button and osmdroid MapView of R.layout.fragment_order_map, and
 * inflates that layout into a concrete binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.osmdroid.views.MapView;

import tj.alif.mobi.R;

public abstract class FragmentOrderMapBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvToolbar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final MapView map;

  public FragmentOrderMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvToolbar, ImageButton ibBack, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvToolbar = cvToolbar;
    this.ibBack = ibBack;
    this.map = map;
  }

  @NonNull
  public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentOrderMapBinding>inflateInternal(inflater, R.layout.fragment_order_map, null, false, component);
  }
}
