/*
 * Stand-in for the JSP exception of the application server's Jasper runtime, thrown by every
 * page's _jspx_init. No served jar holds this class, so it is the JSP API's own exception.
 */
package org.apache.jasper.runtime;

public class JspException extends javax.servlet.jsp.JspException {
}
