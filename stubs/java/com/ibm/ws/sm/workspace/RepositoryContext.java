/*
 * Stand-in for the server's configuration repository context: the console keeps the cell's
 * context in the session and hands it to the workspace queries.
 */
package com.ibm.ws.sm.workspace;

public class RepositoryContext {
}
