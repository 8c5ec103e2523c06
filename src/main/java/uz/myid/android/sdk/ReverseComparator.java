/*
 * Casts both arguments to MaskAffinity and compares their affinity fields with b first, so larger
 * values sort earlier. For affinities 3 and 7, compare(3, 7) returns compareValues(7, 3), which is
 * positive, so 7 comes first. A null affinity sorts after non-null ones.
 */
package uz.myid.android.sdk;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders entries by descending affinity.
public final class ReverseComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MaskAffinity) b).affinity, ((MaskAffinity) a).affinity);
    }
}
