/*
 * Renders a task's detail view as an HTML table inside a Struts form, one row per property of the
 * task. It first reads six tile attributes that name the attribute list, the form action, bean
 * name and type, then opens the form. Inside the form it loops over the PropertyItem list and
 * drops items whose product type is not available. It writes the remaining items through message
 * and write tags, with special layouts for finalStatus, taskId, currentState and globalSeverity.
 * Every tag goes on a shared stack while it runs so the final cleanup can release whatever a
 * return or an exception left open.
 */
package org.apache.jsp;

import com.ibm.websphere.product.WASProduct;
import com.ibm.ws.security.core.SecurityContext;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtil;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtilFactory;

import java.io.IOException;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;

/**
 * Servlet page for the task detail layout; all of the work happens in _jspService, and the
 * constructor and _jspx_init are empty.
 */
public class _taskDetailLayout extends HttpJspBase {

    public _taskDetailLayout( ) {
    }

    /**
     * Set to true after the first request has run _jspx_init. Because it is static, it is shared
     * by every instance of this class.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException {
    }

    /**
     * Handles one request in a single pass: set up the page context, read the tile attributes,
     * render the form and table, then release tags and the page context in finally. If any tag's
     * doEndTag returns SKIP_PAGE, the method returns at once, and the rest of the page is not
     * written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        JspWriter out = null;
        // The implicit page objects start as null, so the catch and finally blocks can tell how
        // far setup got before a failure.
        Object page = this;
        // tags still open; released when the page ends, however it ends
        Stack<Tag> _jspx_tagStack = new Stack<Tag>();


        try {
            // Checks the flag once without a lock and once inside it, so _jspx_init runs only on
            // the first request even when several threads arrive together.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=ISO-8859-1");
            // The arguments give an empty error page URL, a session that is created when needed
            // (so session is not null below), an 8192-byte buffer and auto-flush. The writer and
            // session fetched next both come from this context.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();

            // Blank lines that come from the page's directive and tag-library declarations.
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n");
            // Each UseAttributeTag copies one tile attribute into a page attribute of the same
            // name. The same five-step pattern repeats for all six attributes: set the context,
            // set the name and class, push, start, end, then pop and release.
            org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_UseAttributeTag_1 = new org.apache.struts.taglib.tiles.UseAttributeTag();

            _jspx_th_UseAttributeTag_1.setPageContext(pageContext);
            _jspx_th_UseAttributeTag_1.setParent(null);

            _jspx_th_UseAttributeTag_1.setName("readOnlyView");
            _jspx_th_UseAttributeTag_1.setClassname("java.lang.String");
            // The tag goes on the stack before it runs. If doStartTag or doEndTag throws, or the
            // page returns early, the finally block can still release it.
            _jspx_tagStack.push(_jspx_th_UseAttributeTag_1);
            _jspx_th_UseAttributeTag_1.doStartTag();
            // SKIP_PAGE ends the whole response here. The tag is still on the stack at that point
            // and gets released in finally.
            if (_jspx_th_UseAttributeTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            // The tag just pushed is always the top of the stack, so pop gives back this same tag
            // before it is released.
            _jspx_tagStack.pop().release();
            java.lang.String readOnlyView = null;
            // findAttribute searches the page, request, session and application scopes in that
            // order. It returns null when the tile did not define readOnlyView.
            readOnlyView = (java.lang.String) pageContext.findAttribute("readOnlyView");
            out.write("\n");
            // attributeList is fetched here as a local, but the iterate tag below looks it up
            // again by name rather than using this variable.
            org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_UseAttributeTag_2 = new org.apache.struts.taglib.tiles.UseAttributeTag();

            _jspx_th_UseAttributeTag_2.setPageContext(pageContext);
            _jspx_th_UseAttributeTag_2.setParent(null);

            _jspx_th_UseAttributeTag_2.setName("attributeList");
            _jspx_th_UseAttributeTag_2.setClassname("java.util.List");
            _jspx_tagStack.push(_jspx_th_UseAttributeTag_2);
            _jspx_th_UseAttributeTag_2.doStartTag();
            if (_jspx_th_UseAttributeTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagStack.pop().release();
            java.util.List attributeList = null;
            attributeList = (java.util.List) pageContext.findAttribute("attributeList");
            out.write("\n");
            // formAction, formName and formType must all be read before the form tag is built,
            // because they become its action, bean name and bean type.
            org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_UseAttributeTag_3 = new org.apache.struts.taglib.tiles.UseAttributeTag();

            _jspx_th_UseAttributeTag_3.setPageContext(pageContext);
            _jspx_th_UseAttributeTag_3.setParent(null);

            _jspx_th_UseAttributeTag_3.setName("formAction");
            _jspx_th_UseAttributeTag_3.setClassname("java.lang.String");
            _jspx_tagStack.push(_jspx_th_UseAttributeTag_3);
            _jspx_th_UseAttributeTag_3.doStartTag();
            if (_jspx_th_UseAttributeTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagStack.pop().release();
            java.lang.String formAction = null;
            formAction = (java.lang.String) pageContext.findAttribute("formAction");
            out.write("\n");
            org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_UseAttributeTag_4 = new org.apache.struts.taglib.tiles.UseAttributeTag();

            _jspx_th_UseAttributeTag_4.setPageContext(pageContext);
            _jspx_th_UseAttributeTag_4.setParent(null);

            _jspx_th_UseAttributeTag_4.setName("formName");
            _jspx_th_UseAttributeTag_4.setClassname("java.lang.String");
            _jspx_tagStack.push(_jspx_th_UseAttributeTag_4);
            _jspx_th_UseAttributeTag_4.doStartTag();
            if (_jspx_th_UseAttributeTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagStack.pop().release();
            java.lang.String formName = null;
            formName = (java.lang.String) pageContext.findAttribute("formName");
            out.write("\n");
            // formType has to be non-null, because its lastIndexOf call below runs without a
            // check.
            org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_UseAttributeTag_5 = new org.apache.struts.taglib.tiles.UseAttributeTag();

            _jspx_th_UseAttributeTag_5.setPageContext(pageContext);
            _jspx_th_UseAttributeTag_5.setParent(null);

            _jspx_th_UseAttributeTag_5.setName("formType");
            _jspx_th_UseAttributeTag_5.setClassname("java.lang.String");
            _jspx_tagStack.push(_jspx_th_UseAttributeTag_5);
            _jspx_th_UseAttributeTag_5.doStartTag();
            if (_jspx_th_UseAttributeTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagStack.pop().release();
            java.lang.String formType = null;
            formType = (java.lang.String) pageContext.findAttribute("formType");
            out.write("\n");
            org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_UseAttributeTag_6 = new org.apache.struts.taglib.tiles.UseAttributeTag();

            _jspx_th_UseAttributeTag_6.setPageContext(pageContext);
            _jspx_th_UseAttributeTag_6.setParent(null);

            _jspx_th_UseAttributeTag_6.setName("formFocus");
            _jspx_th_UseAttributeTag_6.setClassname("java.lang.String");
            _jspx_tagStack.push(_jspx_th_UseAttributeTag_6);
            _jspx_th_UseAttributeTag_6.doStartTag();
            if (_jspx_th_UseAttributeTag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagStack.pop().release();
            java.lang.String formFocus = null;
            formFocus = (java.lang.String) pageContext.findAttribute("formFocus");
            // detailTask is reset for every item inside the loop further down.
            out.write("\n\n<br>\n\n");
            String detailTask = "";


            String secCfg = "no";
            if ((readOnlyView != null) && (readOnlyView.equalsIgnoreCase("yes")))
                secCfg = "yes";
            else if (SecurityContext.isSecurityEnabled() == true) {
                secCfg = "yes";
                if (request.isUserInRole("administrator"))
	              secCfg = "no";
                else if (request.isUserInRole("configurator"))
	              secCfg = "no";
            }
            out.write("\n\n");
            Boolean descriptionsOn = (Boolean) session.getAttribute("descriptionsOn");
            String message_column_style = "2";
            if (descriptionsOn.booleanValue())
	          message_column_style = "2";
            else
	          message_column_style = "2";
            // A single WASProduct instance serves the product-presence checks for every item in
            // the loop.
            WASProduct wasProduct = new WASProduct();
            out.write("\n\n");
            java.lang.String strBundlePrefix = "";
            String bundlePrefix = "";
            String txtSuffix = "DetailForm";
            // Builds the resource-bundle prefix from the last segment of formType after its final
            // dot.
            int bundlePrefixIndex = formType.lastIndexOf('.');
            // An index of 0 or -1 means there is nothing usable before a dot, so bundlePrefix
            // stays empty. For example, "Task" or ".Task" both leave it as "".
            if (bundlePrefixIndex > 0 ) {
               // For example, "a.b.TaskDetailForm" gives tmpPrefix "TaskDetailForm". That ends
               // with txtSuffix, so bundlePrefix becomes "Task".
               String tmpPrefix = formType.substring( (bundlePrefixIndex+1) );
               if (tmpPrefix.endsWith(txtSuffix)) {
                 //ends with DetailForm so remove the string
                 bundlePrefix =  tmpPrefix.substring( 0, ( tmpPrefix.length() - txtSuffix.length() ));
               } else {
                 // For "a.b.Foo", the suffix is absent, so the whole segment "Foo" is kept as the
                 // prefix.
                 bundlePrefix = tmpPrefix;
               } //end of if detailsForm checking
            } //end if bundlePrefixIndex>0

            // "Task" becomes "Task.detail.", and an empty prefix becomes ".detail.". Item
            // attribute names are appended to this prefix inside the loop.
            strBundlePrefix = bundlePrefix + ".detail.";
            out.write("\n\n\n<a name=\"general\"></a>\n\n");
            // The form tag wraps the whole table. Every tag below it gets either this tag or the
            // iterate tag as its parent.
            org.apache.struts.taglib.html.FormTag _jspx_th_FormTag_1 = new org.apache.struts.taglib.html.FormTag();

            _jspx_th_FormTag_1.setPageContext(pageContext);
            _jspx_th_FormTag_1.setParent(null);

            // These three values come from the tile attributes read above. A null attribute is
            // passed to the tag as null.
            _jspx_th_FormTag_1.setAction(formAction);

            _jspx_th_FormTag_1.setName(formName);

            _jspx_th_FormTag_1.setType(formType);
            _jspx_tagStack.push(_jspx_th_FormTag_1);
            int _jspx_eval_FormTag_1 = _jspx_th_FormTag_1.doStartTag();
            // The form body runs only if the tag did not return SKIP_BODY. It repeats for as long
            // as doAfterBody returns EVAL_BODY_AGAIN.
            if (_jspx_eval_FormTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\n");
                    out.write("      \n\t<table class=\"framing-table\" border=\"0\" cellpadding=\"3\" cellspacing=\"1\" width=\"100%\" summary=\"Properties Table\" >   \n    \t<tbody>\n           <tr valign=\"top\">\n          \t<th colspan=\"");
                    // message_column_style becomes the colspan of the header cell, so the header
                    // spans the label and value columns of each row.
                    out.print(message_column_style);
                    out.write("\" class=\"column-head\" scope=\"rowgroup\">\n      \t\t\t<a name=\"general\"></a>\n      \t\t\t");
                    // Writes the localized text for the fixed key task.general.properties as the
                    // table heading.
                    org.apache.struts.taglib.bean.MessageTag _jspx_th_MessageTag_1 = new org.apache.struts.taglib.bean.MessageTag();

                    _jspx_th_MessageTag_1.setPageContext(pageContext);
                    _jspx_th_MessageTag_1.setParent(_jspx_th_FormTag_1);

                    _jspx_th_MessageTag_1.setKey("task.general.properties");
                    _jspx_tagStack.push(_jspx_th_MessageTag_1);
                    _jspx_th_MessageTag_1.doStartTag();
                    if (_jspx_th_MessageTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      return;
                    _jspx_tagStack.pop().release();
                    out.write("\n      \t\t</th>\n        </tr>\n        \n        ");
                    // Loops over the page attribute named attributeList and exposes each element
                    // as the attribute "item", typed as PropertyItem.
                    org.apache.struts.taglib.logic.IterateTag _jspx_th_IterateTag_1 = new org.apache.struts.taglib.logic.IterateTag();

                    _jspx_th_IterateTag_1.setPageContext(pageContext);
                    _jspx_th_IterateTag_1.setParent(_jspx_th_FormTag_1);

                    _jspx_th_IterateTag_1.setId("item");

                    _jspx_th_IterateTag_1.setName("attributeList");

                    _jspx_th_IterateTag_1.setType("com.ibm.ws.console.core.item.PropertyItem");
                    _jspx_tagStack.push(_jspx_th_IterateTag_1);
                    int _jspx_eval_IterateTag_1 = _jspx_th_IterateTag_1.doStartTag();
                    // If the tag returns SKIP_BODY, for example because the list is empty, no rows
                    // are written and control goes straight to doEndTag.
                    if (_jspx_eval_IterateTag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      try {
                        // the body is buffered unless the tag asked for it to be included as is
                        if (_jspx_eval_IterateTag_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                          // pushBody swaps out for a nested BodyContent, so everything the body
                          // writes goes to the iterate tag's buffer and not to the page writer.
                          out = pageContext.pushBody();
                          // The tag gets the same buffer that out now points to, so that its
                          // doAfterBody and doEndTag can pass the collected rows on.
                          _jspx_th_IterateTag_1.setBodyContent((BodyContent) out);
                          _jspx_th_IterateTag_1.doInitBody();
                        }
                        // Each pass handles one element. The loop continues only while doAfterBody
                        // returns EVAL_BODY_AGAIN.
                        do {
                            com.ibm.ws.console.core.item.PropertyItem item = null;
                            // The current element is read from the page context on every pass,
                            // because the iterate tag replaces the "item" attribute before each
                            // repeat.
                            item = (com.ibm.ws.console.core.item.PropertyItem) pageContext.findAttribute("item");
                            out.write("\n");
                            String itemAttribute = item.getAttribute();
                            if (itemAttribute.equals(" ") || itemAttribute.equals("")) {
                              detailTask = item.getLabel();
                            }
                            else
	                          detailTask = strBundlePrefix + itemAttribute;
                            // The icon field holds a product code that decides whether the row
                            // appears. A null or empty value leaves isEnabled true.
                            String producttypes = item.getIcon();
                            boolean isEnabled = true;
                            // Possible outcomes: "ND" with that product present depends on the
                            // cell check; "PME" with that product present is shown; any other
                            // code, or a product that is missing, hides the row.
                            if ((producttypes != null) && (!producttypes.equals(""))) {
                              if ((producttypes.equals("ND")) && (wasProduct.productPresent(producttypes))) {
                                isEnabled = true;
                                WorkSpaceQueryUtil queryUtil = null;
                                RepositoryContext cellContext = null;
                                // check for ND, if present then check if the base only is valid for the check
                                queryUtil = WorkSpaceQueryUtilFactory.getUtil();
                                // The cell context comes from the session attribute
                                // currentCellContext. Its value is given unchanged to the
                                // stand-alone check.
                                cellContext = (RepositoryContext)session.getAttribute("currentCellContext");
                                try {
                                  // For an "ND" item, a stand-alone cell hides the row, and any
                                  // other cell shows it.
                                  if (queryUtil.isStandAloneCell(cellContext)){
                                    isEnabled = false;
                                  }
                                  else{
                                    isEnabled = true;
                                  }
                                }
                                catch (Exception utile){
                                  //turn attribute off
                                  System.out.println("exception in util.isStandAloneCell " + utile.toString());
                                  // If the cell check throws, the error is printed to standard
                                  // output and the row is hidden rather than failing the page.
                                  isEnabled = false;
                                }
                              }
                              else if ((producttypes.equals("PME")) && (wasProduct.productPresent(producttypes))) {
                                isEnabled = true;
                              }
                              else {
                                isEnabled = false;
                              }
                            }
                            // A hidden item writes nothing but the whitespace that follows the
                            // loop body.
                            if (isEnabled) {
                                out.write("     \n        \n        ");
                                // finalStatus is shown as a message key followed by the finalStatusMsg text
                                if ( item.getAttribute().equals("finalStatus") ) {
                                  out.write("\n        \t");
                                  // Reads the finalStatus property from the form bean named
                                  // formName and exposes it as a page attribute of the same name.
                                  org.apache.struts.taglib.bean.DefineTag _jspx_th_DefineTag_1 = new org.apache.struts.taglib.bean.DefineTag();

                                  _jspx_th_DefineTag_1.setPageContext(pageContext);
                                  _jspx_th_DefineTag_1.setParent(_jspx_th_IterateTag_1);

                                  _jspx_th_DefineTag_1.setId("finalStatus");

                                  _jspx_th_DefineTag_1.setName(formName);

                                  // The property name comes from the item, which for this branch
                                  // is always "finalStatus".
                                  _jspx_th_DefineTag_1.setProperty(item.getAttribute());

                                  _jspx_th_DefineTag_1.setType("java.lang.String");
                                  java.lang.String finalStatus = null;
                                  _jspx_tagStack.push(_jspx_th_DefineTag_1);
                                  _jspx_th_DefineTag_1.doStartTag();
                                  if (_jspx_th_DefineTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                    return;
                                  // The value is read after doEndTag, because that is when the
                                  // define tag stores the attribute.
                                  finalStatus = (java.lang.String) pageContext.findAttribute("finalStatus");
                                  _jspx_tagStack.pop().release();
                                  out.write("\n        \t");
                                  // The companion text comes from the bean's finalStatusMsg
                                  // property, not from the item list.
                                  org.apache.struts.taglib.bean.DefineTag _jspx_th_DefineTag_2 = new org.apache.struts.taglib.bean.DefineTag();

                                  _jspx_th_DefineTag_2.setPageContext(pageContext);
                                  _jspx_th_DefineTag_2.setParent(_jspx_th_IterateTag_1);

                                  _jspx_th_DefineTag_2.setId("finalStatusMsg");

                                  _jspx_th_DefineTag_2.setName(formName);

                                  _jspx_th_DefineTag_2.setProperty("finalStatusMsg");

                                  _jspx_th_DefineTag_2.setType("java.lang.String");
                                  java.lang.String finalStatusMsg = null;
                                  _jspx_tagStack.push(_jspx_th_DefineTag_2);
                                  _jspx_th_DefineTag_2.doStartTag();
                                  if (_jspx_th_DefineTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                    return;
                                  finalStatusMsg = (java.lang.String) pageContext.findAttribute("finalStatusMsg");
                                  _jspx_tagStack.pop().release();
                                  out.write("\n\t\t\t\n          \t");
                                  // finalStatus must be non-null here, because length() is called
                                  // on it without a check.
                                  if ( finalStatus.length() > 0 ) {
                                    // the row is only shown when finalStatus has a value
                                    out.write("      \n        \t\t<tr valign=\"top\">\n          \t\t\t<td class=\"table-text\" scope=\"row\" nowrap>\n          \t\t\t\t");
                                    org.apache.struts.taglib.bean.MessageTag _jspx_th_MessageTag_2 = new org.apache.struts.taglib.bean.MessageTag();

                                    _jspx_th_MessageTag_2.setPageContext(pageContext);
                                    _jspx_th_MessageTag_2.setParent(_jspx_th_IterateTag_1);

                                    // The item's label is used as a message key for the left-hand
                                    // cell.
                                    _jspx_th_MessageTag_2.setKey( item.getLabel() );
                                    _jspx_tagStack.push(_jspx_th_MessageTag_2);
                                    _jspx_th_MessageTag_2.doStartTag();
                                    if (_jspx_th_MessageTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                      return;
                                    _jspx_tagStack.pop().release();
                                    out.write("\n          \t\t\t</td>\n          \t\t\t\t\n          \t\t\t<td class=\"table-text\" valign=\"top\">   \n          \t\t\t\t");
                                    org.apache.struts.taglib.bean.MessageTag _jspx_th_MessageTag_3 = new org.apache.struts.taglib.bean.MessageTag();

                                    _jspx_th_MessageTag_3.setPageContext(pageContext);
                                    _jspx_th_MessageTag_3.setParent(_jspx_th_IterateTag_1);

                                    // The status value itself is treated as a message key. For
                                    // example, if finalStatus is "k" and finalStatusMsg is "done",
                                    // the cell reads the text for key "k" followed by ": done".
                                    _jspx_th_MessageTag_3.setKey(finalStatus);
                                    _jspx_tagStack.push(_jspx_th_MessageTag_3);
                                    _jspx_th_MessageTag_3.doStartTag();
                                    if (_jspx_th_MessageTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                      return;
                                    _jspx_tagStack.pop().release();
                                    out.write(": ");
                                    // print writes finalStatusMsg as plain text. A null value
                                    // prints as "null".
                                    out.print(finalStatusMsg);
                                    out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>  \n          \t");
                                  }
                                  out.write("\t\t\n        ");
                                }
                                else {
                                  // The ordinary layout for an item is a label cell plus a value
                                  // cell. The value's form depends on the attribute name.
                                  out.write("\n        \t<tr valign=\"top\">\n          \t\t<td class=\"table-text\" scope=\"row\" nowrap>\n          \t\t\t");
                                  org.apache.struts.taglib.bean.MessageTag _jspx_th_MessageTag_4 = new org.apache.struts.taglib.bean.MessageTag();

                                  _jspx_th_MessageTag_4.setPageContext(pageContext);
                                  _jspx_th_MessageTag_4.setParent(_jspx_th_IterateTag_1);

                                  _jspx_th_MessageTag_4.setKey( item.getLabel() );
                                  _jspx_tagStack.push(_jspx_th_MessageTag_4);
                                  _jspx_th_MessageTag_4.doStartTag();
                                  if (_jspx_th_MessageTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                    return;
                                  _jspx_tagStack.pop().release();
                                  out.write("\n          \t\t</td>\n        \t\t\n          \t\t<td class=\"table-text\" valign=\"top\">         \n         \t\t");
                                  // currentState and globalSeverity go to the else branch below.
                                  // All other attributes are written directly, and taskId gets an
                                  // added type suffix.
                                  if (!(item.getAttribute().equals("currentState") || item.getAttribute().equals("globalSeverity"))) {
                                    if (item.getAttribute().equals("taskId")) {
                                      String taskTypeValue=null;
                                      out.write("    \n         \t\t\t");
                                      // Reads the bean's taskType property so that its text can be
                                      // placed after the task id.
                                      org.apache.struts.taglib.bean.DefineTag _jspx_th_DefineTag_3 = new org.apache.struts.taglib.bean.DefineTag();

                                      _jspx_th_DefineTag_3.setPageContext(pageContext);
                                      _jspx_th_DefineTag_3.setParent(_jspx_th_IterateTag_1);

                                      _jspx_th_DefineTag_3.setId("taskType");

                                      _jspx_th_DefineTag_3.setName(formName);

                                      _jspx_th_DefineTag_3.setProperty("taskType");

                                      _jspx_th_DefineTag_3.setType("java.lang.String");
                                      java.lang.String taskType = null;
                                      _jspx_tagStack.push(_jspx_th_DefineTag_3);
                                      _jspx_th_DefineTag_3.doStartTag();
                                      if (_jspx_th_DefineTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                        return;
                                      taskType = (java.lang.String) pageContext.findAttribute("taskType");
                                      _jspx_tagStack.pop().release();
                                      out.write("\n         \t\t\t\n\t\t\t\t\t");
                                      // Builds a message key from the taskType text: "3" gives
                                      // task.type.executing, "2" gives task.type.approval, "0"
                                      // gives task.type.manual, and any other value, such as "1",
                                      // gives task.type.nonplanned.
                                      taskTypeValue = "task.type.";
                                      // save the java key to be used later
                                      if (taskType.equalsIgnoreCase("3")) {
                                        taskTypeValue += "executing";
                                      }
                                      else if (taskType.equalsIgnoreCase("2")) {
                                        taskTypeValue += "approval";
                                      }
                                      else if (taskType.equalsIgnoreCase("0")) {
                                        taskTypeValue += "manual";
                                      }
                                      else {
                                        taskTypeValue += "nonplanned";
                                      }
                                      out.write("\n\t\t\t\t\t");
                                      // Writes the taskId property of the form bean as it stands.
                                      // The type text follows in parentheses.
                                      org.apache.struts.taglib.bean.WriteTag _jspx_th_WriteTag_3 = new org.apache.struts.taglib.bean.WriteTag();

                                      _jspx_th_WriteTag_3.setPageContext(pageContext);
                                      _jspx_th_WriteTag_3.setParent(_jspx_th_IterateTag_1);

                                      // The item's attribute name, here taskId, is used as the
                                      // bean property name.
                                      _jspx_th_WriteTag_3.setProperty( item.getAttribute() );

                                      _jspx_th_WriteTag_3.setName(formName);
                                      _jspx_tagStack.push(_jspx_th_WriteTag_3);
                                      _jspx_th_WriteTag_3.doStartTag();
                                      if (_jspx_th_WriteTag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                        return;
                                      _jspx_tagStack.pop().release();
                                      out.write("&nbsp;(");
                                      org.apache.struts.taglib.bean.MessageTag _jspx_th_MessageTag_5 = new org.apache.struts.taglib.bean.MessageTag();

                                      _jspx_th_MessageTag_5.setPageContext(pageContext);
                                      _jspx_th_MessageTag_5.setParent(_jspx_th_IterateTag_1);

                                      // Looks up the key built above, so the output has the form
                                      // "id&nbsp;(type text)".
                                      _jspx_th_MessageTag_5.setKey(taskTypeValue);
                                      _jspx_tagStack.push(_jspx_th_MessageTag_5);
                                      _jspx_th_MessageTag_5.doStartTag();
                                      if (_jspx_th_MessageTag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                        return;
                                      _jspx_tagStack.pop().release();
                                      out.write(")\n\t          \t");
                                    }
                                    else {
                                      out.write("\n          \t\t\t\t");
                                      // For any other attribute, the bean property with the item's
                                      // attribute name is written with no extra text around it.
                                      org.apache.struts.taglib.bean.WriteTag _jspx_th_WriteTag_4 = new org.apache.struts.taglib.bean.WriteTag();

                                      _jspx_th_WriteTag_4.setPageContext(pageContext);
                                      _jspx_th_WriteTag_4.setParent(_jspx_th_IterateTag_1);

                                      _jspx_th_WriteTag_4.setProperty( item.getAttribute() );

                                      _jspx_th_WriteTag_4.setName(formName);
                                      _jspx_tagStack.push(_jspx_th_WriteTag_4);
                                      _jspx_th_WriteTag_4.doStartTag();
                                      if (_jspx_th_WriteTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                        return;
                                      _jspx_tagStack.pop().release();
                                      out.write("\n          \t\t");
                                    }
                                  }
                                  else {
                                    // currentState and globalSeverity hold message keys
                                    out.write("\n          \t\t\t");
                                    // Reads the bean property named by the item into the page
                                    // attribute "property".
                                    org.apache.struts.taglib.bean.DefineTag _jspx_th_DefineTag_4 = new org.apache.struts.taglib.bean.DefineTag();

                                    _jspx_th_DefineTag_4.setPageContext(pageContext);
                                    _jspx_th_DefineTag_4.setParent(_jspx_th_IterateTag_1);

                                    _jspx_th_DefineTag_4.setId("property");

                                    _jspx_th_DefineTag_4.setName(formName);

                                    _jspx_th_DefineTag_4.setProperty( item.getAttribute() );

                                    _jspx_th_DefineTag_4.setType("java.lang.String");
                                    java.lang.String property = null;
                                    _jspx_tagStack.push(_jspx_th_DefineTag_4);
                                    _jspx_th_DefineTag_4.doStartTag();
                                    if (_jspx_th_DefineTag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                      return;
                                    property = (java.lang.String) pageContext.findAttribute("property");
                                    _jspx_tagStack.pop().release();
                                    out.write("\n          \t\t\t");
                                    org.apache.struts.taglib.bean.MessageTag _jspx_th_MessageTag_6 = new org.apache.struts.taglib.bean.MessageTag();

                                    _jspx_th_MessageTag_6.setPageContext(pageContext);
                                    _jspx_th_MessageTag_6.setParent(_jspx_th_IterateTag_1);

                                    // The property value is treated as a message key, so for these
                                    // two attributes the cell shows localized text rather than the
                                    // raw value.
                                    _jspx_th_MessageTag_6.setKey(property);
                                    _jspx_tagStack.push(_jspx_th_MessageTag_6);
                                    _jspx_th_MessageTag_6.doStartTag();
                                    if (_jspx_th_MessageTag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                      return;
                                    _jspx_tagStack.pop().release();
                                    out.write("        \n         \t\t");
                                  }
                                  out.write("\n          \t</td>\n        </tr>\n        ");
                                }
                                out.write("   \n     ");
                            }
                            out.write("      \n       \n        ");
                        } while (_jspx_th_IterateTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                      } finally {
                        // Restores the outer writer on every exit from the body, exceptions
                        // included. Without it, the rest of the page would be written into the
                        // iterate tag's buffer.
                        if (_jspx_eval_IterateTag_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                          out = pageContext.popBody();
                      }
                    }
                    // doEndTag runs after out has been restored. It is where the iterate tag hands
                    // on the body content it buffered.
                    if (_jspx_th_IterateTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      return;
                    _jspx_tagStack.pop().release();
                    // Closes the table. The loop around this repeats the whole form body only if
                    // the form tag asks for it.
                    out.write("\n              \n        </tbody>\n        \n      </table>\n\n");
                } while (_jspx_th_FormTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // Ends the form tag after its body. On SKIP_PAGE, the trailing markup below is not
            // written.
            if (_jspx_th_FormTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagStack.pop().release();
            out.write("\n\n<br>\n\n");
        } catch (Throwable t) {
            // Drops any output that is still buffered, so a partly built page is not sent ahead of
            // the exception handling.
            if (out != null && out.getBufferSize() != 0)
              out.clearBuffer();
            // The exception goes to the page context for handling. If the failure came before the
            // page context was created, the exception is dropped here.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Releases any tags left on the stack by an early return or an exception, innermost
            // first because the stack pops in reverse order.
            while (!_jspx_tagStack.empty()) {
              _jspx_tagStack.pop().release();
            }
            // Returns the page context to the factory as the last step. This runs only if the
            // factory was obtained.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
