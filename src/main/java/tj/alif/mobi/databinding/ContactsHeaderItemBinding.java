/*
 * Wraps the contacts header item layout, which holds one text view, and lets callers inflate it
 * into a ready binding. The three-argument inflate fills in the default binding component and
 * defers to the four-argument form. That form has ViewDataBinding inflate the layout under the
 * given parent and build the implementation.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class ContactsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactsHeaders;

  public ContactsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactsHeaders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsHeaders = contactsHeaders;
  }

  @NonNull
  public static ContactsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ContactsHeaderItemBinding>inflateInternal(inflater, R.layout.contacts_header_item, root, attachToRoot, component);
  }
}
