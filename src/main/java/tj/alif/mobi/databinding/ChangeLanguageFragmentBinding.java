/*
 * Gives typed access to the change_language_fragment layout: an included toolbar binding and a
 * RecyclerView. Both factory methods pass a null parent and false for attaching, so the caller
 * adds the root view to a container itself.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class ChangeLanguageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the resolved toolbar binding and list. The subclass passes a local field count of
   * 1 so the toolbar can be observed.
   */
  public ChangeLanguageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolbarBinding commonToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ChangeLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeLanguageFragmentBinding>inflateInternal(inflater, R.layout.change_language_fragment, null, false, component);
  }
}
