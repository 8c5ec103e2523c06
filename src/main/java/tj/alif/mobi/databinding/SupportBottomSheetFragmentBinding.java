/*
 * Holds typed references to the three text views of the support_bottom_sheet_fragment layout and
 * creates them through the data-binding library. The one-argument inflate supplies the default
 * binding component and delegates to the two-argument overload. That overload asks the library to
 * inflate the layout and returns the binding object the library builds for it, with every view
 * already found.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class SupportBottomSheetFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView call;
    @NonNull
    public final AppCompatTextView writeChat;
    @NonNull
    public final AppCompatTextView writeTelegram;

    /**
     * Stores each view exactly as passed; the subclass supplies them after picking them out of the
     * inflated tree by slot index.
     */
    public SupportBottomSheetFragmentBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppCompatTextView call,
            final AppCompatTextView writeChat, final AppCompatTextView writeTelegram) {
        super(_bindingComponent, _root, _localFieldCount);
        this.call = call;
        this.writeChat = writeChat;
        this.writeTelegram = writeTelegram;
    }

    @NonNull
    public static SupportBottomSheetFragmentBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SupportBottomSheetFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Passes a null parent and false for attaching, so the caller must place the returned root
        // view into a hierarchy itself.
        return ViewDataBinding.<SupportBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.support_bottom_sheet_fragment, null, false, component);
    }
}
