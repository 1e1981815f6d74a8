/*
 * Renders an HTML table listing the steps of an action plan for one request. _jspService reads
 * five string tile attributes into locals. It uses the first, formName, to look up the form bean's
 * expirationDate and contents properties, then writes an optional expiry row and one numbered row
 * per step. Each row's text comes from a message key: either the step's own translated key, or a
 * key chosen from its type with its configuration or MBean-operation details as arguments. Every
 * tag sits on a shared stack while active, so the finally block can release any tag left behind by
 * an early return or an exception, and then release the page context.
 */
package org.apache.jsp;

import com.ibm.ws.console.taglib.common.DetectLocaleTag;
import com.ibm.ws.console.taskmanagement.form.ActionStepDetailForm;
import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

/**
 * The container calls _jspService once per request; no per-request state is kept in fields, only
 * the static init flag.
 */
public class _actionPlanStepsLayout
        extends HttpJspBase {

    public _actionPlanStepsLayout() {
    }

    /**
     * Shared by all instances and set after _jspx_init has run; _jspService checks it both before
     * and inside its lock.
     */
    private static boolean _jspx_inited = false;

    /**
     * Hook run before the first request is served; its body is empty, so the guarded call in
     * _jspService does nothing beyond letting the flag be set.
     */
    public final void _jspx_init() throws JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        // Declared outside the try so the catch and finally blocks can tell whether the factory,
        // page context and writer were ever obtained; each stays null until its step succeeds.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        _actionPlanStepsLayout page = this;
        // Holds each tag from the moment it is pushed until it is popped and released; whatever
        // remains when the method exits is released in the finally block, newest first.
        Stack tagStack = new Stack();
        {
            final DetectLocaleTag localeTag = new DetectLocaleTag();

            try {
                // Checked once without the lock and again inside it, so concurrent first requests
                // on this instance call _jspx_init only once.
                if (!_actionPlanStepsLayout._jspx_inited) {
                    synchronized (this) {
                        if (!_actionPlanStepsLayout._jspx_inited) {
                            _jspx_init();
                            _actionPlanStepsLayout._jspx_inited = true;
                        }
                    }
                }
                _jspxFactory = JspFactory.getDefaultFactory();
                // Set before the page context is created so the writer obtained from it encodes
                // output as ISO-8859-1.
                response.setContentType("text/html;charset=ISO-8859-1");

                // The arguments give no error page URL, ask for a session, an 8192-character
                // buffer and automatic flushing; the buffer is what lets the catch block discard
                // output not yet sent.
                pageContext = _jspxFactory
                        .getPageContext(this, request, response, "", true, 8192, true);
                out = pageContext.getOut();

                // These writes carry only the whitespace between the page's directives and add no
                // markup.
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
                out.write("\n");
                out.write("\n");

                // Every tag below follows the same standard lifecycle. It gets the page context
                // and a null parent because it is top level, is pushed, has doStartTag and
                // doEndTag called, and is then popped and released. If doEndTag returns SKIP_PAGE
                // the method returns at once, leaving the tag on the stack for the finally block
                // to release.
                localeTag.setPageContext(pageContext);
                localeTag.setParent(null);
                tagStack.push(localeTag);
                localeTag.doStartTag();
                if (localeTag.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
                ((Tag) tagStack.pop()).release();

                out.write("\n");
                // Includes the browser detection page into the current output; the final true
                // flushes the writer before the include so earlier output keeps its order.
                JspRuntimeLibrary.include(request, response,
                        "/secure/layouts/browser_detection.jsp", out, true);

                // the rest of the page is skipped once the request has been forwarded
                if (!"true".equals(request.getAttribute("javax.servlet.forward.seen"))) {
                    out.write("\n\n");
                    // Copies the tile attribute formName into a page-scope variable of that name,
                    // which findAttribute then reads back. The same pattern repeats for formType,
                    // detailFormName, detailFormType and iterationProperty. formName is used below
                    // as the bean name for both define tags.
                    final UseAttributeTag formNameTag = new UseAttributeTag();
                    formNameTag.setPageContext(pageContext);
                    formNameTag.setParent(null);
                    formNameTag.setName("formName");
                    formNameTag.setClassname("java.lang.String");
                    tagStack.push(formNameTag);
                    formNameTag.doStartTag();
                    if (formNameTag.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    ((Tag) tagStack.pop()).release();

                    java.lang.String formName = null;
                    formName = (java.lang.String) pageContext.findAttribute("formName");

                    out.write("\n");
                    final UseAttributeTag formTypeTag = new UseAttributeTag();
                    formTypeTag.setPageContext(pageContext);
                    formTypeTag.setParent(null);
                    formTypeTag.setName("formType");
                    formTypeTag.setClassname("java.lang.String");
                    tagStack.push(formTypeTag);
                    formTypeTag.doStartTag();
                    if (formTypeTag.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    ((Tag) tagStack.pop()).release();

                    java.lang.String formType = null;
                    formType = (java.lang.String) pageContext.findAttribute("formType");

                    out.write("\n");
                    final UseAttributeTag detailFormNameTag = new UseAttributeTag();
                    detailFormNameTag.setPageContext(pageContext);
                    detailFormNameTag.setParent(null);
                    detailFormNameTag.setName("detailFormName");
                    detailFormNameTag.setClassname("java.lang.String");
                    tagStack.push(detailFormNameTag);
                    detailFormNameTag.doStartTag();
                    if (detailFormNameTag.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    ((Tag) tagStack.pop()).release();

                    java.lang.String detailFormName = null;
                    detailFormName = (java.lang.String) pageContext.findAttribute("detailFormName");

                    out.write("\n");
                    final UseAttributeTag detailFormTypeTag = new UseAttributeTag();
                    detailFormTypeTag.setPageContext(pageContext);
                    detailFormTypeTag.setParent(null);
                    detailFormTypeTag.setName("detailFormType");
                    detailFormTypeTag.setClassname("java.lang.String");
                    tagStack.push(detailFormTypeTag);
                    detailFormTypeTag.doStartTag();
                    if (detailFormTypeTag.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    ((Tag) tagStack.pop()).release();

                    java.lang.String detailFormType = null;
                    detailFormType = (java.lang.String) pageContext.findAttribute("detailFormType");

                    out.write("\n");
                    final UseAttributeTag iterationPropertyTag = new UseAttributeTag();
                    iterationPropertyTag.setPageContext(pageContext);
                    iterationPropertyTag.setParent(null);
                    iterationPropertyTag.setName("iterationProperty");
                    iterationPropertyTag.setClassname("java.lang.String");
                    tagStack.push(iterationPropertyTag);
                    iterationPropertyTag.doStartTag();
                    if (iterationPropertyTag.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    ((Tag) tagStack.pop()).release();

                    java.lang.String iterationProperty = null;
                    iterationProperty = (java.lang.String) pageContext.findAttribute("iterationProperty");

                    out.write("\n\n");
                    // Display number of the next step. It starts at 1 and goes up once per list
                    // element whatever its type, so the third element is labeled 3.
                    int stepnum = 1;
                    // The table opened here is closed only after every step row has been written.
                    out.write(
                            "\n\n<table id=\"actionplan\" class=\"wizard-table\" border=\"0\" cellpadding=\"8\" cellspacing=\"0\" width=\"100%\" summary=\"Multiple step process table\">\n\t<tbody>\n\t\t");
                    // Reads the expirationDate property of the bean named by formName and exposes
                    // it as the page variable time, declared as a String.
                    final DefineTag timeTag = new DefineTag();
                    timeTag.setPageContext(pageContext);
                    timeTag.setParent(null);
                    timeTag.setId("time");
                    timeTag.setName(formName);
                    timeTag.setProperty("expirationDate");
                    timeTag.setType("java.lang.String");
                    tagStack.push(timeTag);
                    timeTag.doStartTag();
                    String time = null;
                    if (timeTag.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    time = (String) pageContext.findAttribute("time");
                    ((Tag) tagStack.pop()).release();

                    out.write("\n\t\t");
                    // An empty expiration string suppresses the expiry row; otherwise the
                    // action.plan.expire message is written in bold with the date as its first
                    // argument.
                    if (time.length() > 0) {
                        out.write("\n\t\t\n\t\t<tr valign=\"top\">\n\t\t<td class=\"table-text\"><b>");
                        final MessageTag expireTag = new MessageTag();
                        expireTag.setPageContext(pageContext);
                        expireTag.setParent(null);
                        expireTag.setKey("action.plan.expire");
                        expireTag.setArg0(time);
                        tagStack.push(expireTag);
                        expireTag.doStartTag();
                        if (expireTag.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                        }
                        ((Tag) tagStack.pop()).release();

                        out.write("</b></td>\n\t\t</tr>\n\t     \n\t     ");
                    }
                    out.write("\n\t     \n\t\t");
                    // Exposes the bean's contents property as the page variable steps. Each
                    // element is cast to ActionStepDetailForm in the loop, so any other element
                    // type raises a ClassCastException that the catch block handles.
                    final DefineTag stepsTag = new DefineTag();
                    stepsTag.setPageContext(pageContext);
                    stepsTag.setParent(null);
                    stepsTag.setId("steps");
                    stepsTag.setName(formName);
                    stepsTag.setProperty("contents");
                    stepsTag.setType("java.util.List");
                    tagStack.push(stepsTag);
                    stepsTag.doStartTag();
                    List steps = null;
                    if (stepsTag.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    steps = (List) pageContext.findAttribute("steps");
                    ((Tag) tagStack.pop()).release();

                    out.write("\n\n\t\t");
                    // One table row per step, in list order; an empty list leaves the table with
                    // only the optional expiry row.
                    for (ActionStepDetailForm detailForm : (List<ActionStepDetailForm>) steps) {
                        out.write(
                                "\n\n\t\t<tr valign=\"top\">\n\t\t<td class=\"table-text\">\n\t\t\t\n\t\t\t\t");
                        // define variables
                        String subkey = ".action.msg";
                        // These four values feed arguments 0 to 3 of the untranslated message. For
                        // types other than cfg and op they stay empty and subkey stays
                        // .action.msg.
                        String ptype = "", pattr = "", pold = "", pnew = "";
                        String type = detailForm.getType();

                        // For a configuration change the key becomes cfg.action.msg, with the
                        // attribute, configuration id, original value and new value as arguments 0
                        // to 3.
                        if (type.equals("cfg")) {
                            subkey = "cfg" + subkey;
                            pattr = detailForm.getAttribute();
                            ptype = detailForm.getConfigId();
                            pold = detailForm.getOriginalValue();
                            pnew = detailForm.getNewValue();
                        }

                        else if (type.equals("op")) {
                            // For an MBean operation the key becomes op.action.msg, with the
                            // operation name, signature, MBean query and parameters as arguments 0
                            // to 3.
                            String mbeanQuery = detailForm.getMBeanQuery();
                            String methodName = detailForm.getOperation();
                            List parms = detailForm.getParameters();
                            List sig = detailForm.getSignature();
                            subkey = "op" + subkey;
                            // Joins the signature types with a comma and space: the types
                            // java.lang.String and int give "java.lang.String, int", and an empty
                            // signature gives an empty string.
                            String signatureString = "";
                            for (Iterator iter = sig.iterator(); iter.hasNext();) {
                                String sigType = (String) iter.next();
                                if (signatureString.length() > 0)
                                    signatureString += ", ";
                                signatureString += sigType;
                            }

                            // Parameters are joined the same way using each object's toString, so
                            // two parameters 5 and true give "5, true".
                            String parmString = "";
                            for (Iterator iter = parms.iterator(); iter.hasNext();) {
                                Object parm = iter.next();
                                if (parmString.length() > 0)
                                    parmString += ", ";
                                parmString += parm.toString();
                            }
                            out.write(
                                    "\n\t\t\t\t\n\t\t\t\t");
                            pattr = methodName;
                            ptype = signatureString;
                            pold = mbeanQuery;
                            pnew = parmString;
                        }

                        // Built once here because both branches below pass the step number to the
                        // step message as argument 0.
                        String stepnumber = Integer.toString(stepnum);
                        out.write("\n\t\t\t\t\n\t\t\t\t");
                        // A translated step supplies its own message key, and its first two
                        // translated parameters become arguments 0 and 1. The list needs at least
                        // two entries, or get throws IndexOutOfBoundsException into the catch
                        // block.
                        if (detailForm.isTranslated()) {
                            String key = detailForm
                                    .getTranslatedMsgKey();
                            List parms = detailForm.getTranslatedParms();
                            String p0 = (String) parms.get(0);
                            String p1 = (String) parms.get(1);
                            out.write("\n\t\t\t\t\n\t\t\t\t");
                            // Writes the localized step label from action.plan.step with the step
                            // number as its argument, followed by a non-breaking space and a
                            // colon.
                            final MessageTag stepTag = new MessageTag();
                            stepTag.setPageContext(pageContext);
                            stepTag.setParent(null);
                            stepTag.setKey("action.plan.step");
                            stepTag.setArg0(stepnumber);
                            tagStack.push(stepTag);
                            stepTag.doStartTag();
                            if (stepTag.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                            ((Tag) tagStack.pop()).release();

                            out.write("&nbsp;:\n\t\t\t\t\t");
                            final MessageTag translatedTag = new MessageTag();
                            translatedTag.setPageContext(pageContext);
                            translatedTag.setParent(null);
                            translatedTag.setKey(key);
                            translatedTag.setArg0(p0);
                            translatedTag.setArg1(p1);
                            tagStack.push(translatedTag);
                            translatedTag.doStartTag();
                            if (translatedTag.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                            ((Tag) tagStack.pop()).release();

                            out.write("\t\n\t\t\t\t\t\n\t\t\t\t");
                        } else {
                            // Untranslated steps use the key and the four arguments chosen from
                            // the step type above.
                            out.write("\n\t\t\t\t\n\t\t\t\t");
                            final MessageTag stepTag = new MessageTag();
                            stepTag.setPageContext(pageContext);
                            stepTag.setParent(null);
                            stepTag.setKey("action.plan.step");
                            stepTag.setArg0(stepnumber);
                            tagStack.push(stepTag);
                            stepTag.doStartTag();
                            if (stepTag.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                            ((Tag) tagStack.pop()).release();

                            out.write("&nbsp;:\n\t\t\t\t\t");
                            // Arguments 0 to 3 fill the message's placeholders in order; for an op
                            // step they are the method name, the signature, the MBean query and
                            // the parameter list.
                            final MessageTag actionMsgTag = new MessageTag();
                            actionMsgTag.setPageContext(pageContext);
                            actionMsgTag.setParent(null);
                            actionMsgTag.setKey(subkey);
                            actionMsgTag.setArg0(pattr);
                            actionMsgTag.setArg1(ptype);
                            actionMsgTag.setArg2(pold);
                            actionMsgTag.setArg3(pnew);
                            tagStack.push(actionMsgTag);
                            actionMsgTag.doStartTag();
                            if (actionMsgTag.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                            ((Tag) tagStack.pop()).release();

                            out.write("\n\t\t\t\t");
                        }
                        out.write("\n\t\t\t</td>\n\t\t</tr>\n\t\t");

                        // Advanced after the row is complete, so the next element is labeled one
                        // higher.
                        stepnum++;
                    }
                    out.write("\n\t</tbody>\n</table>\n");
                }
            } // end try
            catch (Throwable t) {
                // Discards output still held in the buffer so error handling does not follow a
                // half-written page; output already flushed, such as everything written before the
                // include, cannot be withdrawn.
                if (out != null && out.getBufferSize() != 0) {
                    out.clearBuffer();
                }
                if (pageContext != null) {
                    // Every Throwable, including tag and cast failures, goes to the page context's
                    // error handling.
                    pageContext.handlePageException(t);
                }
            } finally {
                // Releases any tags still on the stack, newest first, which happens after an early
                // SKIP_PAGE return or an exception between push and pop. This is done before the
                // page context is released because each tag was given that context.
                while (!tagStack.empty()) {
                    ((Tag) tagStack.pop()).release();
                }
                // Returns the page context to the factory whenever the factory was obtained; this
                // runs on every exit path, including the early returns.
                if (_jspxFactory != null) {
                    _jspxFactory.releasePageContext(pageContext);
                }
            }
        }

    }
}
