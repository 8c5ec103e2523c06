package uz.myid.android.sdk;

import java.util.List;

public interface QueryExecutor {
    /**
     * Implementations report failure by throwing QueryException rather than returning a result.
     */
    QueryResult execute(List entries, QueryContext queryContext) throws QueryException;
}
