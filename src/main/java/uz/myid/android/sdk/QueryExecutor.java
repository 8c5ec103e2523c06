/*
 * Turns a list of strings plus parse options into MrzData, or throws MrzParseException.
 */
package uz.myid.android.sdk;

import java.util.List;

public interface QueryExecutor {
    MrzData execute(List<String> entries, MrzParseOptions queryContext) throws MrzParseException;
}
