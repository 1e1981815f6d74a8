/*
 * Renders a console content page inside Struts Tiles. It first reads the tile attributes
 * descTitle, descImage, descText and contentList into locals, splits any plugin marker off
 * descImage, and runs the plugin-information and locale-detection tags. If the session workspace
 * has modified entries and the request is not for the save or logoff action, it puts a warning and
 * an info message at the front of the request's Struts error array. It then writes an HTML head
 * with localized status strings as JavaScript variables, includes two helper pages, and inserts a
 * description tile and a vertical box tile built from those locals. Every tag is pushed on a
 * stack, so the finally block can release whatever a return or exception left open.
 */
package org.apache.jsp;

import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.console.taglib.common.DetectLocaleTag;
import com.ibm.ws.console.taglib.common.PluginInformationTag;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.struts.taglib.html.HtmlTag;
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.struts.taglib.tiles.PutTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;
import org.apache.struts.util.MessageResources;

/**
 * All rendering happens in _jspService, and each request builds its own tag instances and locals.
 * The only state shared between requests is the static init flag.
 */
public class _contentLayout extends HttpJspBase {

  /**
   * Guards the one-time call to _jspx_init. It is static, so one flag serves every instance of the
   * class.
   */
  private static boolean _jspx_inited = false;

  /**
   * The body is empty, so initialization does no work beyond letting the flag be set.
   */
  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    // Holds the currently open tags. Each tag is pushed before doStartTag and popped and released
    // after doEndTag, so after an early return or a throw the finally loop releases only the tags
    // still open.
    Stack _jspx_tagStack = new Stack();
    JspWriter out = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    try {
      // The flag is tested once without the lock to keep the common path cheap, then tested again
      // under the lock so two concurrent first requests cannot both run the init.
      if (_jspx_inited == false) {
        synchronized (this) {
          if (_jspx_inited == false) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=ISO-8859-1");
      // Asks for no error page, a session, an 8192-byte buffer and autoflush. The application,
      // session and out objects used below all come from this page context.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      session = pageContext.getSession();
      out = pageContext.getOut();
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n");
      //  tiles:useAttribute
      UseAttributeTag _jspx_th_tiles_useAttribute_1 = new UseAttributeTag();
      _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_1.setParent(null);
      _jspx_th_tiles_useAttribute_1.setName("descTitle");
      _jspx_th_tiles_useAttribute_1.setClassname("java.lang.String");
      _jspx_tagStack.push(_jspx_th_tiles_useAttribute_1);
      int _jspx_eval_tiles_useAttribute_1 = _jspx_th_tiles_useAttribute_1.doStartTag();
      // If doEndTag returns SKIP_PAGE, the request ends at once. The tag is still on the stack, so
      // the finally block releases it.
      if (_jspx_th_tiles_useAttribute_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      ((Tag) _jspx_tagStack.pop()).release();
      java.lang.String descTitle = null;
      // The useAttribute tag exposes the tile attribute under the same name, and findAttribute
      // searches the page, request, session and application scopes in that order. The local is
      // null if no scope holds the name.
      descTitle = (java.lang.String) pageContext.findAttribute("descTitle");
      out.write("\n");
      //  tiles:useAttribute
      UseAttributeTag _jspx_th_tiles_useAttribute_2 = new UseAttributeTag();
      _jspx_th_tiles_useAttribute_2.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_2.setParent(null);
      _jspx_th_tiles_useAttribute_2.setName("descImage");
      _jspx_th_tiles_useAttribute_2.setClassname("java.lang.String");
      _jspx_tagStack.push(_jspx_th_tiles_useAttribute_2);
      int _jspx_eval_tiles_useAttribute_2 = _jspx_th_tiles_useAttribute_2.doStartTag();
      if (_jspx_th_tiles_useAttribute_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      ((Tag) _jspx_tagStack.pop()).release();
      java.lang.String descImage = null;
      descImage = (java.lang.String) pageContext.findAttribute("descImage");
      out.write("\n");
      //  tiles:useAttribute
      UseAttributeTag _jspx_th_tiles_useAttribute_3 = new UseAttributeTag();
      _jspx_th_tiles_useAttribute_3.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_3.setParent(null);
      _jspx_th_tiles_useAttribute_3.setName("descText");
      _jspx_th_tiles_useAttribute_3.setClassname("java.lang.String");
      _jspx_tagStack.push(_jspx_th_tiles_useAttribute_3);
      int _jspx_eval_tiles_useAttribute_3 = _jspx_th_tiles_useAttribute_3.doStartTag();
      if (_jspx_th_tiles_useAttribute_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      ((Tag) _jspx_tagStack.pop()).release();
      java.lang.String descText = null;
      descText = (java.lang.String) pageContext.findAttribute("descText");
      out.write("\n");
      //  tiles:useAttribute
      UseAttributeTag _jspx_th_tiles_useAttribute_4 = new UseAttributeTag();
      _jspx_th_tiles_useAttribute_4.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_4.setParent(null);
      _jspx_th_tiles_useAttribute_4.setName("contentList");
      _jspx_th_tiles_useAttribute_4.setClassname("java.util.List");
      _jspx_tagStack.push(_jspx_th_tiles_useAttribute_4);
      int _jspx_eval_tiles_useAttribute_4 = _jspx_th_tiles_useAttribute_4.doStartTag();
      if (_jspx_th_tiles_useAttribute_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      ((Tag) _jspx_tagStack.pop()).release();
      List contentList = null;
      // The vbox insert below does not use this local. It looks the list up by bean name
      // "contentList" in page scope.
      contentList = (List) pageContext.findAttribute("contentList");
      out.write("\n");
      out.write("\n");

    // These stay empty unless a marker is found in descImage, and empty values are passed
    // unchanged to the PluginInformation tag.
    String iconTypeJsp = "";
    String pluginId = "";
    String pluginContextRoot = "";
    // the "descImage" value can either be a URL just pointing to the image,
    // or the image followed by "pluginId=..." or "pluginContextRoot=..."
    if (descImage != "") {
        int i;
        // The pluginId marker is checked first. If both markers are present, only pluginId is
        // taken, and the id is everything after it, including any pluginContextRoot text.
        i = descImage.indexOf("pluginId=");
        if (i >= 0) {
            // 9 is the length of "pluginId=". For example, with "icon.gifpluginId=abc", i is 8, so
            // pluginId becomes "abc" and descImage becomes "icon.gif".
            pluginId = descImage.substring(i + 9);
            // An index of 0 means the value held only the marker, so there is no image and
            // descImage is cleared.
            if (i != 0) {
                descImage = descImage.substring(0,i);
            } else {
                descImage = "";
            }
        } else {
            i = descImage.indexOf("pluginContextRoot=");
            if (i >= 0) {
                // 18 is the length of "pluginContextRoot=". For example,
                // "a.gifpluginContextRoot=/p" gives i of 5, a context root of "/p" and an image of
                // "a.gif".
                pluginContextRoot = descImage.substring(i + 18);
                if (i != 0) {
                    descImage = descImage.substring(0,i);
                } else {
                    descImage = "";
                }
            }
        }
    }

      out.write("\n");
      //  plugin:PluginInformation
      PluginInformationTag _jspx_th_plugin_PluginInformation_1 = new PluginInformationTag();
      _jspx_th_plugin_PluginInformation_1.setPageContext(pageContext);
      _jspx_th_plugin_PluginInformation_1.setParent(null);
      // Both values come from the parsing above. At most one of them is non-empty, because the
      // pluginContextRoot branch runs only when no pluginId marker was found.
      _jspx_th_plugin_PluginInformation_1.setPluginIdentifier(pluginId);
      _jspx_th_plugin_PluginInformation_1.setPluginContextRoot(pluginContextRoot);
      _jspx_tagStack.push(_jspx_th_plugin_PluginInformation_1);
      int _jspx_eval_plugin_PluginInformation_1 = _jspx_th_plugin_PluginInformation_1.doStartTag();
      if (_jspx_th_plugin_PluginInformation_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      ((Tag) _jspx_tagStack.pop()).release();
      out.write("\n");
      out.write("\n\n");
      //  detectLocale
      DetectLocaleTag _jspx_th_detectLocale_1 = new DetectLocaleTag();
      _jspx_th_detectLocale_1.setPageContext(pageContext);
      _jspx_th_detectLocale_1.setParent(null);
      _jspx_tagStack.push(_jspx_th_detectLocale_1);
      int _jspx_eval_detectLocale_1 = _jspx_th_detectLocale_1.doStartTag();
      if (_jspx_th_detectLocale_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      ((Tag) _jspx_tagStack.pop()).release();
      out.write("\n\n\n");

    // warn about unsaved configuration changes, except on the save and logoff pages
    WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");
    // All four conditions must hold. The URL test matches "syncworkspace.do" or "logoff.do"
    // anywhere in the full request URL, query string excluded, and either match suppresses the
    // warning.
    if (workSpace != null
            && workSpace.getModifiedList().size() > 0
            && request.getRequestURL().toString().indexOf("syncworkspace.do") == -1
            && request.getRequestURL().toString().indexOf("logoff.do") == -1) {
        // The locale is read from the session under the Struts locale key, and the resources from
        // the application under the Struts message key. Both go to the two message factories
        // below.
        Locale locale = (Locale) session.getAttribute("org.apache.struts.action.LOCALE");
        MessageResources resources = (MessageResources) application.getAttribute("org.apache.struts.action.MESSAGE");
        IBMErrorMessage changesWarning = IBMErrorMessages.createWarningMessage(locale, resources,
                "warning.config.changes.made", null);
        IBMErrorMessage restartInfo = IBMErrorMessages.createInfoMessage(locale, resources,
                "info.restart.server", null);
        // Messages already queued for this request are kept, and the two new ones are placed ahead
        // of them.
        Object errors = request.getAttribute("org.apache.struts.action.ERROR");
        if (errors != null) {
            // If the attribute is present but is not an IBMErrorMessage array, it is left
            // untouched and neither new message is added.
            if (errors instanceof IBMErrorMessage[]) {
                IBMErrorMessage[] oldErrors = (IBMErrorMessage[]) errors;
                // Two slots are reserved at the front. For example, with 3 existing messages the
                // new array has 5: the warning at 0, the info at 1, and the old messages at 2 to 4
                // in their original order.
                IBMErrorMessage[] newErrors = new IBMErrorMessage[oldErrors.length + 2];
                newErrors[0] = changesWarning;
                newErrors[1] = restartInfo;
                System.arraycopy(oldErrors, 0, newErrors, 2, oldErrors.length);
                request.setAttribute("org.apache.struts.action.ERROR", newErrors);
            }
        } else {
            // With no existing messages, the array holds just the warning followed by the info
            // message.
            request.setAttribute("org.apache.struts.action.ERROR",
                    new IBMErrorMessage[]{changesWarning, restartInfo});
        }
    }

      out.write("\n\n");
      //  html:html
      HtmlTag _jspx_th_html_html_1 = new HtmlTag();
      _jspx_th_html_html_1.setPageContext(pageContext);
      _jspx_th_html_html_1.setParent(null);
      // setLocale(true) has the Struts html tag render the page's language attribute from the
      // current locale.
      _jspx_th_html_html_1.setLocale(true);
      _jspx_tagStack.push(_jspx_th_html_html_1);
      int _jspx_eval_html_html_1 = _jspx_th_html_html_1.doStartTag();
      // The body is written at least once and is repeated while doAfterBody returns
      // EVAL_BODY_AGAIN. For a SKIP_BODY start result the whole head and body are skipped.
      if (_jspx_eval_html_html_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n<HEAD>\n\n");
          // The output is flushed before the include. If the request attribute then reads "true",
          // rendering stops here, and the finally block still releases the open html tag.
          JspRuntimeLibrary.include(request, response, "/secure/layouts/browser_detection.jsp", out, true);
          if ("true".equals(request.getAttribute("javax.servlet.forward.seen"))) {
            return;
          }
          out.write("\n\n \n");

    // The literal text "null" is the marker for a missing message. Each lookup has its own try, so
    // one failing key leaves only its own marker. If messages is null, every lookup throws, and
    // all nine keep "null".
    String statusStarted = "null";
    String statusStopped = "null";
    String statusUnavailable = "null";
    String statusUnknown = "null";
    String statusPartialStart = "null";
    String statusPartialStop = "null";
    String statusSynchronized = "null";
    String statusNotSynchronized = "null";
    String statusHeader = "null";
    // These resources are read from the same application key as in the workspace block, but
    // lookups here use the request's locale rather than the session locale.
    MessageResources messages = (MessageResources) application.getAttribute("org.apache.struts.action.MESSAGE");
    try {
        statusStarted = messages.getMessage(request.getLocale(), "ExecutionState.STARTED");
    } catch (Exception e) {}
    try {
        statusStopped = messages.getMessage(request.getLocale(), "ExecutionState.STOPPED");
    } catch (Exception e) {}
    try {
        statusUnavailable = messages.getMessage(request.getLocale(), "ExecutionState.UNAVAILABLE");
    } catch (Exception e) {}
    try {
        statusUnknown = messages.getMessage(request.getLocale(), "ExecutionState.UNKNOWN");
    } catch (Exception e) {}
    try {
        statusPartialStart = messages.getMessage(request.getLocale(), "ExecutionState.PARTIAL_START");
    } catch (Exception e) {}
    try {
        statusPartialStop = messages.getMessage(request.getLocale(), "ExecutionState.PARTIAL_STOP");
    } catch (Exception e) {}
    try {
        statusSynchronized = messages.getMessage(request.getLocale(), "Node.synchronized");
    } catch (Exception e) {}
    try {
        statusNotSynchronized = messages.getMessage(request.getLocale(), "Node.not.synchronized");
    } catch (Exception e) {}
    try {
        statusHeader = messages.getMessage(request.getLocale(), "Node.status.displayName");
    } catch (Exception e) {}

          // Each Java value is printed between double quotes as a JavaScript string. The script
          // written next compares each one to "null" and substitutes an English default.
          out.write("\n<script>\ntop.statusCollection = \"yes\";\nvar statusStarted = \"");
          out.print(statusStarted);
          out.write("\";\nvar statusStopped = \"");
          out.print(statusStopped);
          out.write("\";\nvar statusUnavailable = \"");
          out.print(statusUnavailable);
          out.write("\";\nvar statusUnknown = \"");
          out.print(statusUnknown);
          out.write("\";\nvar statusPartialStart = \"");
          out.print(statusPartialStart);
          out.write("\";\nvar statusPartialStop = \"");
          out.print(statusPartialStop);
          out.write("\";\nvar statusSynchronized = \"");
          out.print(statusSynchronized);
          out.write("\";\nvar statusNotSynchronized = \"");
          out.print(statusNotSynchronized);
          out.write("\";\nvar statusHeader = \"");
          out.print(statusHeader);
          // The English fallbacks apply only on the client side. The two script URLs are built
          // from the request's context path so they resolve under whatever path the console is
          // deployed at.
          out.write("\";\nif (statusStarted == \"null\") { statusStarted = \"Started\" }\nif (statusStopped == \"null\") { statusStopped = \"Stopped\" }\nif (statusUnavailable == \"null\") { statusUnavailable = \"Unavailable\" }\nif (statusUnknown == \"null\") { statusUnknown = \"Unknown\" }\nif (statusPartialStart == \"null\") { statusPartialStart = \"Partial Start\" }\nif (statusPartialStop == \"null\") { statusPartialStop = \"Partial Stop\" }\nif (statusSynchronized == \"null\") { statusSynchronized = \"Synchronized\" }\nif (statusNotSynchronized == \"null\") { statusNotSynchronized = \"Not Synchronized\" }\nif (statusHeader == \"null\") { statusHeader = \"Status\" }\n</script>\n \n<script language=\"JavaScript\" src=\"");
          out.print(request.getContextPath());
          out.write("/scripts/menu_functions.js\"></script>\n<script language=\"JavaScript\" src=\"");
          out.print(request.getContextPath());
          out.write("/scripts/collectionform.js\"></script>\n\n\n</HEAD>\n\n\n<body class=\"content\">\n\n");
          JspRuntimeLibrary.include(request, response, "/secure/layouts/content_accessibility.jsp", out, true);
          if ("true".equals(request.getAttribute("javax.servlet.forward.seen"))) {
            return;
          }
          out.write("\n\n\n                        \n    ");
          //  tiles:insert
          InsertTag _jspx_th_tiles_insert_1 = new InsertTag();
          _jspx_th_tiles_insert_1.setPageContext(pageContext);
          // The parent is set to the html tag so the Tiles insert knows its enclosing tag. The put
          // tags below name this insert as their parent, which is how their values reach the
          // description layout.
          _jspx_th_tiles_insert_1.setParent(_jspx_th_html_html_1);
          _jspx_th_tiles_insert_1.setPage("/com.ibm.ws.console.taskmanagement/descLayout.jsp");
          _jspx_tagStack.push(_jspx_th_tiles_insert_1);
          int _jspx_eval_tiles_insert_1 = _jspx_th_tiles_insert_1.doStartTag();
          if (_jspx_eval_tiles_insert_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.write("\n        ");
              //  tiles:put
              PutTag _jspx_th_tiles_put_1 = new PutTag();
              _jspx_th_tiles_put_1.setPageContext(pageContext);
              _jspx_th_tiles_put_1.setParent(_jspx_th_tiles_insert_1);
              _jspx_th_tiles_put_1.setName("descTitle");
              // This passes the local as it stands after parsing, so descImage here has any plugin
              // marker already removed.
              _jspx_th_tiles_put_1.setValue(descTitle);
              _jspx_tagStack.push(_jspx_th_tiles_put_1);
              int _jspx_eval_tiles_put_1 = _jspx_th_tiles_put_1.doStartTag();
              if (_jspx_th_tiles_put_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              ((Tag) _jspx_tagStack.pop()).release();
              out.write("\n        ");
              //  tiles:put
              PutTag _jspx_th_tiles_put_2 = new PutTag();
              _jspx_th_tiles_put_2.setPageContext(pageContext);
              _jspx_th_tiles_put_2.setParent(_jspx_th_tiles_insert_1);
              _jspx_th_tiles_put_2.setName("descImage");
              _jspx_th_tiles_put_2.setValue(descImage);
              _jspx_tagStack.push(_jspx_th_tiles_put_2);
              int _jspx_eval_tiles_put_2 = _jspx_th_tiles_put_2.doStartTag();
              if (_jspx_th_tiles_put_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              ((Tag) _jspx_tagStack.pop()).release();
              out.write("\n        ");
              //  tiles:put
              PutTag _jspx_th_tiles_put_3 = new PutTag();
              _jspx_th_tiles_put_3.setPageContext(pageContext);
              _jspx_th_tiles_put_3.setParent(_jspx_th_tiles_insert_1);
              _jspx_th_tiles_put_3.setName("descText");
              _jspx_th_tiles_put_3.setValue(descText);
              _jspx_tagStack.push(_jspx_th_tiles_put_3);
              int _jspx_eval_tiles_put_3 = _jspx_th_tiles_put_3.doStartTag();
              if (_jspx_th_tiles_put_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              ((Tag) _jspx_tagStack.pop()).release();
              out.write("\n    ");
            } while (_jspx_th_tiles_insert_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          }
          // The insert is ended only after its body loop, so all three put values are registered
          // before the description layout is rendered.
          if (_jspx_th_tiles_insert_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          ((Tag) _jspx_tagStack.pop()).release();
          out.write("\n    <br>\n\n\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"10\" WIDTH=\"100%\" SUMMARY=\"List layout table\">\n\n\t<TBODY>\n\t\t<TR>\n\t\t\t<TD CLASS=\"layout-manager\" ID=\"notabs\">\n                        \n\n    ");
          //  tiles:insert
          InsertTag _jspx_th_tiles_insert_2 = new InsertTag();
          _jspx_th_tiles_insert_2.setPageContext(pageContext);
          _jspx_th_tiles_insert_2.setParent(_jspx_th_html_html_1);
          _jspx_th_tiles_insert_2.setPage("/secure/layouts/vboxLayout.jsp");
          // A flush of "true" writes out the buffered output before the vbox layout is inserted.
          _jspx_th_tiles_insert_2.setFlush("true");
          _jspx_tagStack.push(_jspx_th_tiles_insert_2);
          int _jspx_eval_tiles_insert_2 = _jspx_th_tiles_insert_2.doStartTag();
          if (_jspx_eval_tiles_insert_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.write("\n        ");
              //  tiles:put
              PutTag _jspx_th_tiles_put_4 = new PutTag();
              _jspx_th_tiles_put_4.setPageContext(pageContext);
              _jspx_th_tiles_put_4.setParent(_jspx_th_tiles_insert_2);
              _jspx_th_tiles_put_4.setName("list");
              // The list value is found by bean name in page scope, not passed from the
              // contentList local.
              _jspx_th_tiles_put_4.setBeanName("contentList");
              _jspx_th_tiles_put_4.setBeanScope("page");
              _jspx_tagStack.push(_jspx_th_tiles_put_4);
              int _jspx_eval_tiles_put_4 = _jspx_th_tiles_put_4.doStartTag();
              if (_jspx_th_tiles_put_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              ((Tag) _jspx_tagStack.pop()).release();
              out.write("\n    ");
            } while (_jspx_th_tiles_insert_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          }
          if (_jspx_th_tiles_insert_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          ((Tag) _jspx_tagStack.pop()).release();
          out.write("\n    \n                        </TD>\n               </TR>\n        </TBODY>\n</TABLE>\n\n\n\n</body>\n");
        } while (_jspx_th_html_html_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      // A SKIP_PAGE result from any end tag returns before the html tag is popped. In that case
      // the finally loop releases it.
      if (_jspx_th_html_html_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      ((Tag) _jspx_tagStack.pop()).release();
      out.write("\n\n");
    } catch(java.lang.Throwable e) {
    	// Whatever was buffered is discarded, so error handling does not start from half-written
    	// page content. An unbuffered writer is left alone.
    	if (out != null && out.getBufferSize() != 0) {
    		out.clearBuffer();
    	}
    	// The throwable is passed to the page context's exception handling. When the page context
    	// was never obtained, the throwable goes no further than this block.
    	if (pageContext != null) pageContext.handlePageException(e);
    } finally {
    	// Releases the tags left open by a return or exception in last-in, first-out order. After
    	// normal completion the stack is already empty.
    	while (!_jspx_tagStack.empty()) {
    	 ((Tag) _jspx_tagStack.pop()).release();
    	}
    	// Hands the page context back to the factory. This is skipped when the factory was never
    	// obtained, in which case pageContext is still null.
    	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
