package vigo.sdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A set of time intervals; sum() is the length of their union, overlaps counted once. */
public class SetInterval {

    private final List<Interval> intervals = new ArrayList<>();

    public synchronized void addInterval(Interval interval) {
        if (interval != null) intervals.add(interval);
    }

    public synchronized void clear() {
        intervals.clear();
    }

    /** The milliseconds covered by at least one interval. */
    public synchronized int sum() {
        if (intervals.isEmpty()) return 0;
        List<Interval> sorted = new ArrayList<>(intervals);
        Collections.sort(sorted, (a, b) -> Long.compare(a.left, b.left));
        long total = 0;
        long left = sorted.get(0).left, right = sorted.get(0).right;
        for (Interval i : sorted) {
            if (i.left > right) {
                total += right - left;
                left = i.left;
                right = i.right;
            } else if (i.right > right) {
                right = i.right;
            }
        }
        total += right - left;
        return (int) Math.min(total, Integer.MAX_VALUE);
    }
}
