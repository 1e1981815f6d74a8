/*
 * Stand-in for the server's workspace query factory.
 */
package com.ibm.ws.workspace.query;

public class WorkSpaceQueryUtilFactory {

    public static WorkSpaceQueryUtil getUtil() {
        return new WorkSpaceQueryUtil();
    }
}
