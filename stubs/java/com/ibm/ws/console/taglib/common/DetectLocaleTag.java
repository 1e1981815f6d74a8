/*
 * Stand-in for the console's detectLocale tag: keeps the browser's locale in the session under
 * Struts' locale key, where the Struts message tags look for it.
 */
package com.ibm.ws.console.taglib.common;

import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.Globals;

public class DetectLocaleTag extends TagSupport {

    public int doStartTag() {
        pageContext.getSession().setAttribute(Globals.LOCALE_KEY, pageContext.getRequest().getLocale());
        return SKIP_BODY;
    }
}
