/*
 * Back-press handler for an IdentificationScreen that finishes the screen only when
 * getCanStartCapture() returns true. Otherwise the press is consumed and nothing happens.
 */
package uz.myid.android.sdk;

import androidx.activity.OnBackPressedCallback;

import uz.myid.android.sdk.presentation.identification.IdentificationScreen;

public final class IdentificationBackCallback extends OnBackPressedCallback {
    public final IdentificationScreen screen;

    public IdentificationBackCallback(IdentificationScreen identificationScreen) {
        // Passing true enables the callback at once, so the dispatcher hands back presses here
        // instead of running the default handling.
        super(true);
        this.screen = identificationScreen;
    }

    @Override
    public final void handleOnBackPressed() {
        // Only leaves the screen once closing is allowed.
        if (this.screen.getCanStartCapture()) {
            this.screen.finish();
        }
    }
}
