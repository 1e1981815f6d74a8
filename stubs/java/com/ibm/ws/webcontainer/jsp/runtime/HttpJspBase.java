/*
 * Stand-in for the application server's JSP runtime: the base class of the compiled pages. The
 * server is not available, so it hands the servlet life cycle on to Jasper's own base class.
 */
package com.ibm.ws.webcontainer.jsp.runtime;

public abstract class HttpJspBase extends org.apache.jasper.runtime.HttpJspBase {
}
