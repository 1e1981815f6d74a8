/*
 * Stand-in for the console's info tag: writes a link to the console help for its topic, shown
 * as the image whose path the message resources hold under the image key.
 */
package com.ibm.ws.console.taglib.common;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.RequestUtils;

public class InfoTag extends TagSupport {

    private String image;
    private String topic;

    public void setImage(String image) {
        this.image = image;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int doStartTag() throws JspException {
        String contextPath = ((HttpServletRequest) pageContext.getRequest()).getContextPath();
        String imagePath = RequestUtils.message(pageContext, null, null, image);
        try {
            pageContext.getOut().write("<a href=\"" + contextPath + "/help?topic=" + topic
                    + "\" class=\"help-link\" target=\"_blank\"><img src=\"" + contextPath + imagePath
                    + "\" border=\"0\" alt=\"" + topic + "\"></a>");
        } catch (IOException e) {
            throw new JspException(e);
        }
        return SKIP_BODY;
    }
}
