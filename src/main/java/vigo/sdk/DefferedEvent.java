/*
 * A pending request: its target URI and creation time in milliseconds.
 */
package vigo.sdk;

import android.net.Uri;

class DefferedEvent{
    long timestamp = 0;
    Uri URI;
}
