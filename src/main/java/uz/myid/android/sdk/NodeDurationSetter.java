/*
 * Sets an accessibility node's minimum duration between content changes, passing the given
 * Duration straight to the node.
 */
package uz.myid.android.sdk;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class NodeDurationSetter {
    public static void setMinContentChangeDuration(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration) {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(duration);
    }
}
