/*
 * Declares the typed views of the prayer-times sheet and the static factories that produce a
 * binding for pray_time_bottom_dialog. A factory either inflates the layout or wraps an existing
 * root view. Overloads without a component pass the default component to the deprecated ones. No
 * variables are declared, so the binding only gives typed access, and any content must be set on
 * the views by the caller.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Views of the prayer-times sheet: city and date lines, day arrows, the times list and the
 * settings button.
 */
public abstract class PrayTimeBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView city;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.ImageView icLeft;

  @NonNull
  public final android.widget.ImageView icRight;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewTimes;

  /**
   * Typed only as View, so only View methods such as click listeners are available without a cast.
   */
  @NonNull
  public final android.view.View settings;

  /**
   * Protected, so instances are created through the subclass. Each view is stored once in a final
   * field.
   */
  protected PrayTimeBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView city, android.widget.TextView date, android.widget.ImageView icLeft, android.widget.ImageView icRight, androidx.recyclerview.widget.RecyclerView recyclerViewTimes, android.view.View settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.date = date;
    this.icLeft = icLeft;
    this.icRight = icRight;
    this.recyclerViewTimes = recyclerViewTimes;
    this.settings = settings;
  }

  @NonNull
  public static PrayTimeBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false. With true, the sheet is added to root as well
    // as returned.
    return ViewDataBinding.<PrayTimeBottomDialogBinding>inflateInternal(inflater, R.layout.pray_time_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrayTimeBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<PrayTimeBottomDialogBinding>inflateInternal(inflater, R.layout.pray_time_bottom_dialog, null, false, component);
  }

  public static PrayTimeBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayTimeBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a pray_time_bottom_dialog layout.
    return (PrayTimeBottomDialogBinding)bind(component, view, R.layout.pray_time_bottom_dialog);
  }
}
