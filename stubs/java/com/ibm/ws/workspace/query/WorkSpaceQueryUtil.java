/*
 * Stand-in for the server's workspace queries. Whether the cell is stand-alone is the setting
 * console.standAloneCell (true or false, default false).
 */
package com.ibm.ws.workspace.query;

import com.ibm.ws.sm.workspace.RepositoryContext;

public class WorkSpaceQueryUtil {

    public boolean isStandAloneCell(RepositoryContext context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("no repository context for the cell");
        }
        return Boolean.getBoolean("console.standAloneCell");
    }
}
