/*
 * Holds typed references to the seven views of the support_fragment layout: three CardViews, three
 * AppCompatTextView titles and a plain TextView heading. Instances come only from inflate. The
 * one-argument form supplies the default binding component, and the deprecated two-argument form
 * asks the library to inflate R.layout.support_fragment and returns the binding it builds. All
 * fields are final and set once in the constructor, so the view references never change for the
 * life of the binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class SupportFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CardView call;
    @NonNull
    public final AppCompatTextView callTitle;
    @NonNull
    public final AppCompatTextView chatTitle;
    @NonNull
    public final CardView fensanixChat;
    @NonNull
    public final CardView sendTelegram;
    @NonNull
    public final TextView supportTitle;
    @NonNull
    public final AppCompatTextView telegramTitle;

    /**
     * Assigns the views in the order they arrive; a subclass must pass them in exactly this
     * parameter order, because arguments of the same type would otherwise be silently swapped.
     */
    public SupportFragmentBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final CardView call, final AppCompatTextView callTitle,
            final AppCompatTextView chatTitle, final CardView fensanixChat,
            final CardView sendTelegram, final TextView supportTitle,
            final AppCompatTextView telegramTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.call = call;
        this.callTitle = callTitle;
        this.chatTitle = chatTitle;
        this.fensanixChat = fensanixChat;
        this.sendTelegram = sendTelegram;
        this.supportTitle = supportTitle;
        this.telegramTitle = telegramTitle;
    }

    @NonNull
    public static SupportFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SupportFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Inflates with no parent and no attaching, so layout params from a container are not
        // applied and the caller adds the root itself.
        return ViewDataBinding.<SupportFragmentBinding>inflateInternal(inflater, R.layout.support_fragment, null, false, component);
    }
}
