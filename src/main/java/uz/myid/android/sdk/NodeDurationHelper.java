/*
 * Reads an accessibility node's minimum duration between content changes and returns it as a
 * java.time Duration.
 */
package uz.myid.android.sdk;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class NodeDurationHelper {
    public static Duration getMinContentChangeDuration(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getMinDurationBetweenContentChanges();
    }
}
