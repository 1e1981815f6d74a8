/*
 * Stand-in for the console's errors tag: writes the messages that the request attribute
 * org.apache.struts.action.ERROR holds when it is an IBMErrorMessage array, one line each with
 * its severity as the class.
 */
package com.ibm.ws.console.taglib.common;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import com.ibm.ws.console.core.error.IBMErrorMessage;

public class ErrorsTag extends TagSupport {

    public int doStartTag() throws JspException {
        Object errors = pageContext.getRequest().getAttribute("org.apache.struts.action.ERROR");
        if (errors instanceof IBMErrorMessage[]) {
            JspWriter out = pageContext.getOut();
            try {
                out.write("<ul class=\"messages\">\n");
                for (IBMErrorMessage message : (IBMErrorMessage[]) errors) {
                    out.write("<li class=\"" + message.getSeverity() + "\">" + message.getText() + "</li>\n");
                }
                out.write("</ul>\n");
            } catch (IOException e) {
                throw new JspException(e);
            }
        }
        return SKIP_BODY;
    }
}
