/*
 * Stand-in for the console's PluginInformation tag: records the plug-in id and the plug-in's
 * context root for the rest of the request, as request attributes of the same names.
 */
package com.ibm.ws.console.taglib.common;

import javax.servlet.jsp.tagext.TagSupport;

public class PluginInformationTag extends TagSupport {

    private String pluginIdentifier;
    private String pluginContextRoot;

    public void setPluginIdentifier(String pluginIdentifier) {
        this.pluginIdentifier = pluginIdentifier;
    }

    public void setPluginContextRoot(String pluginContextRoot) {
        this.pluginContextRoot = pluginContextRoot;
    }

    public int doStartTag() {
        pageContext.getRequest().setAttribute("pluginIdentifier", pluginIdentifier);
        pageContext.getRequest().setAttribute("pluginContextRoot", pluginContextRoot);
        return SKIP_BODY;
    }
}
