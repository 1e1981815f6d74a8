/*
 * Renders the collapsible quick-search filter panel of a task collection page as HTML. The service
 * method first reads Tiles attributes into local strings: a URI, a parameter name, a form bean
 * name, message keys and form attributes. It then uses Struts bean:define tags to pull the panel
 * state and the selected state and severity lists from the named form bean. These values drive a
 * toggle link and a plus or minus icon. Only when the state is "open" do they also drive two
 * multi-select lists with matching options preselected, plus a submit button. Every tag instance
 * is pushed on a local stack before it runs and popped after it ends, so cleanup can release
 * whatever an early exit leaves behind.
 */
package org.apache.jsp;

import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

/**
 * All request work happens in _jspService, and the class keeps no per-request fields. The only
 * shared state is the static init flag.
 */
public class _quicksearchLayout extends HttpJspBase {


/**
 * The flag is static, so it is shared by every instance of this class. It flips to true once,
 * after the first request has run _jspx_init.
 */
static private boolean _jspx_inited = false;

/**
 * This is a one-time hook run before the first request produces output. Its body is empty, so
 * nothing is prepared here.
 */
public final void _jspx_init() throws JspException {
}

public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {

    // These are declared outside the try blocks so that catch and finally can reach them. They are
    // still null if setup fails before assignment, which is why both blocks test for null before
    // use.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    // tags still on the stack are released when the page ends
    Stack tagStack = new Stack();

  // The outer try/finally ensures tag release and page context release run after normal
  // completion, after an early return on SKIP_PAGE, and after an exception.
  try {
    try {
      // The flag is read without a lock first, then rechecked inside the lock. Threads arriving
      // together therefore run _jspx_init only once, and later requests skip the lock entirely.
      if (!_jspx_inited) {
          synchronized (this) {
              if (!_jspx_inited) {
                  _jspx_init();
                  _jspx_inited = true;
              }
          }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context obtains its writer, so the ISO-8859-1
      // charset applies to everything written below.
      response.setContentType("text/html;charset=ISO-8859-1");
      // The arguments are: no error page URL, session support on, an 8192-byte output buffer and
      // autoflush on. Buffering is what lets the catch block discard partial output that has not
      // yet been flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      out = pageContext.getOut();

      // These writes emit only template whitespace. They carry no content the page depends on.
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n");

      // tiles attributes
      UseAttributeTag _jspx_th_use_useAttribute_4 = new UseAttributeTag();
      // Every UseAttributeTag follows the same order: page context, no parent, attribute name and
      // class, push, start, end, pop, release. The value is then read back with findAttribute,
      // which searches the page, request, session and application scopes in turn.
      _jspx_th_use_useAttribute_4.setPageContext(pageContext);
      _jspx_th_use_useAttribute_4.setParent(null);
      _jspx_th_use_useAttribute_4.setName("selectUri");
      _jspx_th_use_useAttribute_4.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_4);
      _jspx_th_use_useAttribute_4.doStartTag();

      // SKIP_PAGE means rendering must stop. Returning here leaves the tag on the stack, and the
      // finally block releases it.
      if (_jspx_th_use_useAttribute_4.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_4.release();
      // The cast assumes the attribute holds a String. findAttribute returns null when no scope
      // holds the name.
      String selectUri = (String) pageContext.findAttribute("selectUri");

      out.write("\n");

      UseAttributeTag _jspx_th_use_useAttribute_5 = new UseAttributeTag();
      _jspx_th_use_useAttribute_5.setPageContext(pageContext);
      _jspx_th_use_useAttribute_5.setParent(null);
      _jspx_th_use_useAttribute_5.setName("parameterName");
      _jspx_th_use_useAttribute_5.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_5);
      _jspx_th_use_useAttribute_5.doStartTag();

      if (_jspx_th_use_useAttribute_5.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_5.release();
      // parameterName is used below only as the query-string key of the toggle link.
      String parameterName = (String) pageContext.findAttribute("parameterName");

      out.write("\n");

      UseAttributeTag _jspx_th_use_useAttribute_6 = new UseAttributeTag();
      _jspx_th_use_useAttribute_6.setPageContext(pageContext);
      _jspx_th_use_useAttribute_6.setParent(null);
      _jspx_th_use_useAttribute_6.setName("collectionForm");
      _jspx_th_use_useAttribute_6.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_6);
      _jspx_th_use_useAttribute_6.doStartTag();

      if (_jspx_th_use_useAttribute_6.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_6.release();
      // This value is the name of a form bean, not the bean itself. The three define tags below
      // use it to locate the bean they read properties from.
      String collectionForm = (String) pageContext.findAttribute("collectionForm");

      out.write("\n");

      UseAttributeTag _jspx_th_use_useAttribute_7 = new UseAttributeTag();
      _jspx_th_use_useAttribute_7.setPageContext(pageContext);
      _jspx_th_use_useAttribute_7.setParent(null);
      _jspx_th_use_useAttribute_7.setName("searchLabelKey");
      _jspx_th_use_useAttribute_7.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_7);
      _jspx_th_use_useAttribute_7.doStartTag();

      if (_jspx_th_use_useAttribute_7.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_7.release();
      // searchLabelKey and goLabelKey are message resource keys, not display text. MessageTag
      // resolves them into localized text further down.
      String searchLabelKey = (String) pageContext.findAttribute("searchLabelKey");

      out.write("\n");

      UseAttributeTag _jspx_th_use_useAttribute_8 = new UseAttributeTag();
      _jspx_th_use_useAttribute_8.setPageContext(pageContext);
      _jspx_th_use_useAttribute_8.setParent(null);
      _jspx_th_use_useAttribute_8.setName("searchInLabelKey");
      _jspx_th_use_useAttribute_8.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_8);
      _jspx_th_use_useAttribute_8.doStartTag();

      if (_jspx_th_use_useAttribute_8.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_8.release();
      String searchInLabelKey = (String) pageContext.findAttribute("searchInLabelKey");

      out.write("\n");

      UseAttributeTag _jspx_th_use_useAttribute_9 = new UseAttributeTag();
      _jspx_th_use_useAttribute_9.setPageContext(pageContext);
      _jspx_th_use_useAttribute_9.setParent(null);
      _jspx_th_use_useAttribute_9.setName("goLabelKey");
      _jspx_th_use_useAttribute_9.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_9);
      _jspx_th_use_useAttribute_9.doStartTag();

      if (_jspx_th_use_useAttribute_9.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_9.release();
      String goLabelKey = (String) pageContext.findAttribute("goLabelKey");

      out.write("\n\n");

      UseAttributeTag _jspx_th_use_useAttribute_10 = new UseAttributeTag();
      _jspx_th_use_useAttribute_10.setPageContext(pageContext);
      _jspx_th_use_useAttribute_10.setParent(null);
      _jspx_th_use_useAttribute_10.setName("formAction");
      _jspx_th_use_useAttribute_10.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_10);
      _jspx_th_use_useAttribute_10.doStartTag();

      if (_jspx_th_use_useAttribute_10.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_10.release();
      // formAction, formName and formType are printed unchanged into the attributes of the opening
      // form element.
      String formAction = (String) pageContext.findAttribute("formAction");

      out.write("\n");

      UseAttributeTag _jspx_th_use_useAttribute_11 = new UseAttributeTag();
      _jspx_th_use_useAttribute_11.setPageContext(pageContext);
      _jspx_th_use_useAttribute_11.setParent(null);
      _jspx_th_use_useAttribute_11.setName("formName");
      _jspx_th_use_useAttribute_11.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_11);
      _jspx_th_use_useAttribute_11.doStartTag();

      if (_jspx_th_use_useAttribute_11.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_11.release();
      String formName = (String) pageContext.findAttribute("formName");

      out.write("\n");

      UseAttributeTag _jspx_th_use_useAttribute_12 = new UseAttributeTag();
      _jspx_th_use_useAttribute_12.setPageContext(pageContext);
      _jspx_th_use_useAttribute_12.setParent(null);
      _jspx_th_use_useAttribute_12.setName("formType");
      _jspx_th_use_useAttribute_12.setClassname("java.lang.String");
      tagStack.push(_jspx_th_use_useAttribute_12);
      _jspx_th_use_useAttribute_12.doStartTag();

      if (_jspx_th_use_useAttribute_12.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }

      tagStack.pop();
      _jspx_th_use_useAttribute_12.release();
      String formType = (String) pageContext.findAttribute("formType");

      out.write("\n\n\n");

      // form beans
      DefineTag _jspx_th_define_defineTag_9 = new DefineTag();
      _jspx_th_define_defineTag_9.setPageContext(pageContext);
      _jspx_th_define_defineTag_9.setParent(null);
      // The tag looks up the bean named by collectionForm in session scope, reads its
      // quickSearchState property, and exposes the result under the id "quickSearchState".
      _jspx_th_define_defineTag_9.setId("quickSearchState");
      _jspx_th_define_defineTag_9.setName(collectionForm);
      _jspx_th_define_defineTag_9.setProperty("quickSearchState");
      _jspx_th_define_defineTag_9.setScope("session");
      tagStack.push(_jspx_th_define_defineTag_9);
      _jspx_th_define_defineTag_9.doStartTag();

      if (_jspx_th_define_defineTag_9.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }
      // The value is read after doEndTag, since that is when the define tag stores the variable.
      // The page-scoped variable is then found first by findAttribute.
      Object quickSearchState = pageContext.findAttribute("quickSearchState");

      tagStack.pop();
      _jspx_th_define_defineTag_9.release();

      out.write("\n");

      DefineTag _jspx_th_define_defineTag_10 = new DefineTag();
      _jspx_th_define_defineTag_10.setPageContext(pageContext);
      _jspx_th_define_defineTag_10.setParent(null);
      _jspx_th_define_defineTag_10.setId("selectedStates");
      // No scope is set here, so the bean is looked up in every scope. The property value is
      // declared as a java.util.List.
      _jspx_th_define_defineTag_10.setName(collectionForm);
      _jspx_th_define_defineTag_10.setProperty("selectedStates");
      _jspx_th_define_defineTag_10.setType("java.util.List");
      tagStack.push(_jspx_th_define_defineTag_10);
      _jspx_th_define_defineTag_10.doStartTag();

      if (_jspx_th_define_defineTag_10.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }
      List selectedStates = (List) pageContext.findAttribute("selectedStates");

      tagStack.pop();
      _jspx_th_define_defineTag_10.release();

      out.write("\n");

      DefineTag _jspx_th_define_defineTag_11 = new DefineTag();
      _jspx_th_define_defineTag_11.setPageContext(pageContext);
      _jspx_th_define_defineTag_11.setParent(null);
      _jspx_th_define_defineTag_11.setId("selectedSeverities");
      _jspx_th_define_defineTag_11.setName(collectionForm);
      _jspx_th_define_defineTag_11.setProperty("selectedSeverities");
      _jspx_th_define_defineTag_11.setType("java.util.List");
      tagStack.push(_jspx_th_define_defineTag_11);
      _jspx_th_define_defineTag_11.doStartTag();

      if (_jspx_th_define_defineTag_11.doEndTag() == Tag.SKIP_PAGE) {
          return;
      }
      List selectedSeverities = (List) pageContext.findAttribute("selectedSeverities");

      tagStack.pop();
      _jspx_th_define_defineTag_11.release();

      out.write("\n\n");

      // List order is the display order of the options, with "all" first. Each string serves both
      // as the submitted OPTION value and as the message key for its visible label.
      List stateValues = new ArrayList();
      stateValues.add("all");
      stateValues.add("new");
      stateValues.add("renewed");
      stateValues.add("suppressed");
      stateValues.add("inprogress");
      stateValues.add("denied");
      stateValues.add("closed");
      stateValues.add("failed");
      stateValues.add("expired");

      // Severity values follow the same convention as the state values: display order, option
      // value and message key in one.
      List severityValues = new ArrayList();
      severityValues.add("all");
      severityValues.add("fatal");
      severityValues.add("critical");
      severityValues.add("severe");
      severityValues.add("minor");
      severityValues.add("warning");
      severityValues.add("harmless");
      severityValues.add("information");

      out.write("\n\n");

      // link that toggles the filter panel
      String filterUri = "";
      // The current state is appended with the right separator. For example, selectUri
      // "/t.do?a=1", parameterName "qs" and state "open" give "/t.do?a=1&qs=open". Without a '?',
      // "/t.do" gives "/t.do?qs=open". The state object is concatenated through its string form.
      if (selectUri.indexOf('?') != -1) {
          filterUri = selectUri + "&" + parameterName + "=" + quickSearchState;
      } else {
          filterUri = selectUri + "?" + parameterName + "=" + quickSearchState;
      }

      // The script joins the selected option values of each list with colons. For example,
      // selecting "new" and "closed" yields "new:closed". It then sets window.location to a fixed
      // TaskCollection URI carrying both filters.
      out.write("\n\n\n<script>\nfunction selectFilters() {\n\t\n\tvar stateBox = document.getElementById(\"stateFilter\");\n\tvar stateFilter = \"\";\n\tvar stateOpts = stateBox.options;\n\tfor (var n=0; n<stateOpts.length; n++) {\n\t\tif (stateOpts[n].selected) {\n\t\t\tif (stateFilter.length == 0)\n\t\t\t\tstateFilter = stateOpts[n].value;\n\t\t\telse \n\t\t\t\tstateFilter = stateFilter + ':' + stateOpts[n].value;\n\t\t}\n\t}\n\t\n\tvar severityBox = document.getElementById(\"severityFilter\");\n\tvar severityFilter = \"\";\n\tvar severityOpts = severityBox.options;\n\tfor (var m=0; m<severityOpts.length; m++) {\n\t\tif (severityOpts[m].selected) {\n\t\t\tif (severityFilter.length == 0)\n\t\t\t\tseverityFilter = severityOpts[m].value;\n\t\t\telse \n\t\t\t\tseverityFilter = severityFilter + ':' + severityOpts[m].value;\n\t\t}\n\t}\n\t\n\talert ('stateFilter=' + stateFilter);\n\talert ('severityFilter=' + severityFilter);\n\tvar uri = \"/admin/TaskCollection.do?stateFilter=\" + stateFilter + \"&severityFilter=\" + severityFilter;\n\talert ('uri=' + uri);\n\twindow.location = uri;\n}\n</script>\n\n<form action=\"");
      out.print(formAction);
      out.write("\" name=\"");
      out.print(formName);
      out.write("\" type=\"");
      out.print(formType);
      out.write("\" class=\"nopad\"> \n\n<A NAME=\"filter\"></A>\n<TABLE BORDER=\"0\" CELLPADDING=\"2\" CELLSPACING=\"0\" WIDTH=\"75%\" SUMMARY=\"Table for displaying filtering function\">\n\t<TR>\n\t\t<TD CLASS=\"find-filter\" VALIGN=\"top\" WIDTH=\"100%\" NOWRAP>\n\t\t\t<A HREF=\"");
      // The toggle link points at filterUri, so following it sends the current panel state back
      // under parameterName.
      out.print(filterUri);
      out.write("\" tabindex=\"1\"> \n\t\t\t");

      // Only the exact string "open" counts as expanded. Any other value renders the plus icon and
      // the "show.filter" text.
      if (quickSearchState.equals("open")) {
          out.write(" \n\t\t\t\t<IMG SRC=\"");
          // The context path prefix makes the image resolve wherever the application is mounted.
          out.print(request.getContextPath() + "/com.ibm.ws.console.taskmanagement/images/minus_sign.gif");
          out.write("\" ALT=\"");

          // MessageTag writes the localized text for its key straight to out, so here the text
          // lands inside the ALT attribute of the image.
          MessageTag _jspx_th_message_messageTag_8 = new MessageTag();
          _jspx_th_message_messageTag_8.setPageContext(pageContext);
          _jspx_th_message_messageTag_8.setParent(null);
          _jspx_th_message_messageTag_8.setKey("hide.filter");
          tagStack.push(_jspx_th_message_messageTag_8);
          _jspx_th_message_messageTag_8.doStartTag();

          if (_jspx_th_message_messageTag_8.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_8.release();

          out.write("\" BORDER=\"0\" ALIGN=\"texttop\"></A> ");

          MessageTag _jspx_th_message_messageTag_9 = new MessageTag();
          _jspx_th_message_messageTag_9.setPageContext(pageContext);
          _jspx_th_message_messageTag_9.setParent(null);
          // The label key comes from a Tiles attribute rather than a literal, so each page using
          // this layout supplies its own heading text.
          _jspx_th_message_messageTag_9.setKey(searchLabelKey);
          tagStack.push(_jspx_th_message_messageTag_9);
          _jspx_th_message_messageTag_9.doStartTag();

          if (_jspx_th_message_messageTag_9.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_9.release();

          out.write(" \n\t\t\t");
      } else {
          out.write(" \n\t\t\t\t<IMG SRC=\"");
          out.print(request.getContextPath() + "/com.ibm.ws.console.taskmanagement/images/plus_sign.gif");
          out.write("\" ALT=\"");

          MessageTag _jspx_th_message_messageTag_10 = new MessageTag();
          _jspx_th_message_messageTag_10.setPageContext(pageContext);
          _jspx_th_message_messageTag_10.setParent(null);
          // The collapsed branch mirrors the open one; only the icon and the alt text key differ.
          _jspx_th_message_messageTag_10.setKey("show.filter");
          tagStack.push(_jspx_th_message_messageTag_10);
          _jspx_th_message_messageTag_10.doStartTag();

          if (_jspx_th_message_messageTag_10.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_10.release();

          out.write("\" BORDER=\"0\" ALIGN=\"texttop\"></A> ");

          MessageTag _jspx_th_message_messageTag_11 = new MessageTag();
          _jspx_th_message_messageTag_11.setPageContext(pageContext);
          _jspx_th_message_messageTag_11.setParent(null);
          _jspx_th_message_messageTag_11.setKey(searchLabelKey);
          tagStack.push(_jspx_th_message_messageTag_11);
          _jspx_th_message_messageTag_11.doStartTag();

          if (_jspx_th_message_messageTag_11.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_11.release();

          out.write(" \n\t\t\t");
      }

      out.write("\n\t\t</TD>\n\t</TR>\n\t\n\t");

      // expanded filter panel
      if (quickSearchState.equals("open")) {
          // This is the same "open" test as the icon, so the panel body appears exactly when the
          // link shows the minus sign. Otherwise only the header row is emitted.
          out.write("\n\t<TR> \n\t\t<TD CLASS=\"find-filter-expanded\">\n\t\t\t<TABLE border=\"0\" CELLPADDING=\"2\" CELLSPACING=\"1\" WIDTH=\"100%\" SUMMARY=\"Properties Table\">\n\t\t\t\t<TR VALIGN=\"top\">\n\t\t\t\t \t<TD colspan=\"2\" CLASS=\"find-filter\" nowrap VALIGN=\"top\">\n\t\t\t\t\t\t<label for=\"filterFieldset\">\n\t\t\t\t\t\t\t");

          MessageTag _jspx_th_message_messageTag_12 = new MessageTag();
          _jspx_th_message_messageTag_12.setPageContext(pageContext);
          _jspx_th_message_messageTag_12.setParent(null);
          _jspx_th_message_messageTag_12.setKey("task.filter.desc");
          tagStack.push(_jspx_th_message_messageTag_12);
          _jspx_th_message_messageTag_12.doStartTag();

          if (_jspx_th_message_messageTag_12.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_12.release();

          out.write("\n\t\t\t\t\t\t</label>\n\t\t\t\t\t</TD>\n\t\t\t\t</TR>\n\t\t\t\t\n\t\t\t\t<TR VALIGN=\"top\">\n\t\t\t\t\t<TD CLASS=\"find-filter\" nowrap VALIGN=\"top\">\n\t\t\t\t\t\n\t\t\t\t\t\t<TABLE border=\"0\" CELLPADDING=\"2\" CELLSPACING=\"1\" WIDTH=\"75%\" SUMMARY=\"Properties Table\">\n\t\t\t\t\t\t\t<TR VALIGN=\"top\">\n\t\t\t\t\t\t\t\t<TD CLASS=\"find-filter\" nowrap VALIGN=\"top\">\n\t\t\t\t\t\t\t\t\t<b>");

          MessageTag _jspx_th_message_messageTag_13 = new MessageTag();
          _jspx_th_message_messageTag_13.setPageContext(pageContext);
          _jspx_th_message_messageTag_13.setParent(null);
          _jspx_th_message_messageTag_13.setKey("taskmanagement.detail.currentstate");
          tagStack.push(_jspx_th_message_messageTag_13);
          _jspx_th_message_messageTag_13.doStartTag();

          if (_jspx_th_message_messageTag_13.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_13.release();

          out.write("</b>\n\t\t\t\t\t\t\t\t\t<BR><IMG SRC=\"");
          out.print(request.getContextPath());
          out.write("/images/blank20.gif\" BORDER=\"0\" WIDTH=\"10\" HEIGHT=\"13\"> \n\t\t\t\t\t\t\t\t\t<SELECT MULTIPLE SIZE=\"4\" NAME=\"stateFilter\" id=\"stateFilter\">\n\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t");

          // one option per state, preselected when chosen in the form
          Iterator stateIterator = stateValues.iterator();
          // contains compares with equals, so selectedStates must hold matching Strings. For
          // example, ["new","closed"] preselects those two options, and an empty list preselects
          // none.
          while (stateIterator.hasNext()) {
              String state = (String) stateIterator.next();
              if (selectedStates.contains(state)) {
                  out.write("\n\t\t\t\t\t\t\t\t\t\t\t<OPTION VALUE=\"");
                  out.print(state);
                  out.write("\" SELECTED=\"SELECTED\">\n\t\t\t\t\t\t\t\t\t\t\t\t");
              } else {
                  out.write("\n\t\t\t\t\t\t\t\t\t\t\t<OPTION VALUE=\"");
                  out.print(state);
                  out.write("\">\n\t\t\t\t\t\t\t\t\t\t\t\t");
              }

              // A fresh tag is created, pushed, popped and released on every pass, so the stack
              // never holds more than one per iteration.
              MessageTag _jspx_th_message_messageTag_state = new MessageTag();
              _jspx_th_message_messageTag_state.setPageContext(pageContext);
              _jspx_th_message_messageTag_state.setParent(null);
              _jspx_th_message_messageTag_state.setKey(state);
              tagStack.push(_jspx_th_message_messageTag_state);
              _jspx_th_message_messageTag_state.doStartTag();

              // Returning here leaves this tag on the stack for the finally block to release.
              if (_jspx_th_message_messageTag_state.doEndTag() == Tag.SKIP_PAGE) {
                  return;
              }

              tagStack.pop();
              _jspx_th_message_messageTag_state.release();

              out.write("\n\t\t\t\t\t\t\t\t\t\t\t</OPTION>\n\t\t\t\t\t\t\t\t\t\t");
          }

          out.write("\n\t\t\t\t\t\t\t\t\t</SELECT> \n\t\t\t\t\t\t\t\t</TD>\n\t\t\t\n\t\t\t\t\t\t\t\t<TD CLASS=\"find-filter\" nowrap VALIGN=\"top\">\n\t\t\t\t\t\t\t\t\t<b>");

          MessageTag _jspx_th_message_messageTag_14 = new MessageTag();
          _jspx_th_message_messageTag_14.setPageContext(pageContext);
          _jspx_th_message_messageTag_14.setParent(null);
          _jspx_th_message_messageTag_14.setKey("taskmanagement.detail.globalseverity");
          tagStack.push(_jspx_th_message_messageTag_14);
          _jspx_th_message_messageTag_14.doStartTag();

          if (_jspx_th_message_messageTag_14.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_14.release();

          out.write("</b>\n\t\t\t\t\t\t\t\t\t<BR><IMG SRC=\"");
          out.print(request.getContextPath());
          out.write("/images/blank20.gif\" BORDER=\"0\" WIDTH=\"10\" HEIGHT=\"13\"> \n\t\t\t\t\t\t\t\t\t<SELECT MULTIPLE SIZE=\"4\" NAME=\"severityFilter\" id=\"severityFilter\">\n\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t");

          // one option per severity, preselected when chosen in the form
          Iterator severityIterator = severityValues.iterator();
          // Severities use the same preselection rule as states, checked against
          // selectedSeverities.
          while (severityIterator.hasNext()) {
              String severity = (String) severityIterator.next();
              if (selectedSeverities.contains(severity)) {
                  out.write("\n\t\t\t\t\t\t\t\t\t\t\t<OPTION VALUE=\"");
                  out.print(severity);
                  out.write("\" SELECTED=\"SELECTED\">\n\t\t\t\t\t\t\t\t\t\t\t\t");
              } else {
                  out.write("\n\t\t\t\t\t\t\t\t\t\t\t<OPTION VALUE=\"");
                  out.print(severity);
                  out.write("\">\n\t\t\t\t\t\t\t\t\t\t\t\t");
              }

              // As with states, the severity string itself is the message key for the option
              // label.
              MessageTag _jspx_th_message_messageTag_severity = new MessageTag();
              _jspx_th_message_messageTag_severity.setPageContext(pageContext);
              _jspx_th_message_messageTag_severity.setParent(null);
              _jspx_th_message_messageTag_severity.setKey(severity);
              tagStack.push(_jspx_th_message_messageTag_severity);
              _jspx_th_message_messageTag_severity.doStartTag();

              if (_jspx_th_message_messageTag_severity.doEndTag() == Tag.SKIP_PAGE) {
                  return;
              }

              tagStack.pop();
              _jspx_th_message_messageTag_severity.release();

              out.write("\n\t\t\t\t\t\t\t\t\t\t\t</OPTION>\n\t\t\t\t\t\t\t\t\t\t");
          }

          // The form has no method attribute, so submitting this button sends the two selections
          // and searchAction to formAction using the browser default, GET.
          out.write("\n\t\t\t\t\t\t\t\t\t</SELECT>\n\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t<INPUT TYPE=\"submit\" NAME=\"searchAction\" VALUE=\"");

          MessageTag _jspx_th_message_messageTag_15 = new MessageTag();
          _jspx_th_message_messageTag_15.setPageContext(pageContext);
          _jspx_th_message_messageTag_15.setParent(null);
          _jspx_th_message_messageTag_15.setKey(goLabelKey);
          tagStack.push(_jspx_th_message_messageTag_15);
          _jspx_th_message_messageTag_15.doStartTag();

          if (_jspx_th_message_messageTag_15.doEndTag() == Tag.SKIP_PAGE) {
              return;
          }

          tagStack.pop();
          _jspx_th_message_messageTag_15.release();

          out.write("\" CLASS=\"buttons\" ID=\"other\">\n\t\t\t\t\t\t\t\t</TD>\n\t\t\t\t\t\t\t</TR>\n\t\t\t\t\t\t</TABLE>\n\t\t\t\t\t</TD>\n\t\t\t\t</TR>\n\t\t\t</TABLE>\n\t\t</TD>\n\t</TR>\n\t");
      }

      // The table and form are closed in both states, so the markup stays balanced whether or not
      // the panel was expanded.
      out.write("\n</TABLE>\n\n</form>");
    } catch (Throwable t) {
        // Only output still in the buffer can be discarded. With autoflush on, anything already
        // flushed to the client stays sent.
        if (out != null && out.getBufferSize() != 0) {
            out.clearBuffer();
        }
        if (pageContext != null) {
            // The throwable is handed to the page context, which processes it under the page's
            // error settings. A null page context means the failure happened before any output was
            // set up.
            pageContext.handlePageException(t);
        }
    }
  } finally {
      // After normal completion every tag has already been popped, so this loop only releases tags
      // left pushed by an early return or an exception.
      while (!tagStack.empty()) {
          ((Tag) tagStack.pop()).release();
      }
      if (_jspxFactory != null) {
          // The page context is returned to the factory last, after the tags that hold a reference
          // to it have been released.
          _jspxFactory.releasePageContext(pageContext);
      }
  }
}
}
