/*
 * Contract for generic per-table operations: clear a table, count its rows, test whether a uid
 * exists.
 */
package com.mivemex.weight.fast.data.Helper;

public interface DatabaseMethodsInterface {
    void deleteAll(String table);

    int getCount(String table);

    boolean existsUID(String table, String idColumn, int id);

}
