/*
 * Renders the description header of an admin page: it reads title, image and text keys from Tiles
 * attributes, prints error messages, and keeps a breadcrumb trail across requests in the HTTP
 * session. The one service method derives a help topic from the session's current form class name
 * and rewrites the Referer URL with context values kept in the session. It then decides whether
 * this request adds a new trail level or returns to an earlier one. The trail is three parallel
 * string arrays in the session (names, links, help page ids), created here with 15 slots, which
 * each request reads, changes and stores back. Tag handlers are tracked on per-kind stacks so the
 * finally block can release any that an early return left behind.
 */
package org.apache.jsp;

import com.ibm.ws.console.taglib.common.ErrorsTag;
import com.ibm.ws.console.taglib.common.InfoTag;

import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.regexp.RE;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.util.MessageResources;

/**
 * Extends the container's JSP base class, which passes each request to _jspService.
 */
public class _descLayout extends com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase
    {
        /**
         * Static, so one flag covers every instance of this page class; it records that _jspx_init
         * has already run.
         */
        private static boolean _jspx_inited = false;

        /**
         * Has an empty body; _jspService calls it once, before the first request is handled.
         */
        public final void _jspx_init()
            throws org.apache.jasper.runtime.JspException
        {
        }

        /**
         * Escapes the five HTML-significant characters so session and request text can be placed
         * inside tag bodies and single-quoted href attributes. Null passes through as null. For
         * example, a<b'c becomes a&lt;b&#39;c.
         */
        private static String escapeHtml(String s) {
            if (s == null)
                return null;
            // Sizing the buffer to the input length fits the common case with no replacements; any
            // entity grows it past that.
            StringBuffer sb = new StringBuffer(s.length());
            for (int n = 0; n < s.length(); n++) {
                char c = s.charAt(n);
                switch (c) {
                    case '<': sb.append("&lt;"); break;
                    case '>': sb.append("&gt;"); break;
                    case '&': sb.append("&amp;"); break;
                    case '"': sb.append("&quot;"); break;
                    case '\'': sb.append("&#39;"); break;
                    default: sb.append(c);
                }
            }
            return sb.toString();
        }

        /**
         * Handles one request from top to bottom: it reads the Tiles attributes, updates the
         * breadcrumb arrays in the session and writes the header HTML. The steps are ordered
         * because the trail logic needs the localized title, the rebuilt Referrer and NewRef, all
         * computed beforehand.
         */
        public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException
        {
            JspFactory _jspxFactory = null;
            PageContext pageContext = null;
            HttpSession session = null;
            Object page = null;
            Object exception = null;
            JspWriter out = null;
            // Each started tag handler is pushed onto the stack for its kind and popped after a
            // normal end. A handler that is still on a stack at exit is released in the finally
            // block.
            Stack _jspx_TagStack_desc_images = new Stack();
            Stack _jspx_TagStack_desc_notes = new Stack();
            Stack _jspx_TagStack_desc_info = new Stack();
            Stack _jspx_TagStack_desc_titles = new Stack();

            try {
                // Checked once outside and once inside the lock, so that later requests skip
                // synchronizing and two concurrent first requests cannot both run the init.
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
                // Arguments are: no error page URL, the page needs a session, an 8192-byte output
                // buffer, and auto-flush when that buffer fills. The session fetched next is
                // therefore expected to be non-null.
                pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
                session = pageContext.getSession();
                out = pageContext.getOut();
                out.write("\n");
                out.write("\n");
                out.write("\n");
                out.write("\n");
                out.write("\n\n\n");
                out.write("\n\n");
                out.write("\n");
                out.write("\n");
                out.write("\n");
                out.write("\n\n");
                // The Tiles useAttribute tag copies the "descTitle" tile attribute into a page
                // attribute. The findAttribute call below reads it back into a local String.
                org.apache.struts.taglib.tiles.UseAttributeTag tagHandler_desc_title = new org.apache.struts.taglib.tiles.UseAttributeTag();
                tagHandler_desc_title.setPageContext(pageContext);
                tagHandler_desc_title.setParent(null);
                tagHandler_desc_title.setName("descTitle");
                tagHandler_desc_title.setClassname("java.lang.String");
                _jspx_TagStack_desc_titles.push(tagHandler_desc_title);
                tagHandler_desc_title.doStartTag();
                // On SKIP_PAGE the method returns with this handler still on its stack, and the
                // finally block releases it. The same pattern applies to every tag below.
                if (tagHandler_desc_title.doEndTag() == Tag.SKIP_PAGE)
                    return;
                ((Tag) _jspx_TagStack_desc_titles.pop()).release();
                String descTitle = null;
                descTitle = (String) pageContext.findAttribute("descTitle");
                out.write("\n");
                org.apache.struts.taglib.tiles.UseAttributeTag tagHandler_desc_image = new org.apache.struts.taglib.tiles.UseAttributeTag();
                tagHandler_desc_image.setPageContext(pageContext);
                tagHandler_desc_image.setParent(null);
                tagHandler_desc_image.setName("descImage");
                tagHandler_desc_image.setClassname("java.lang.String");
                _jspx_TagStack_desc_images.push(tagHandler_desc_image);
                tagHandler_desc_image.doStartTag();
                if (tagHandler_desc_image.doEndTag() == Tag.SKIP_PAGE)
                    return;
                ((Tag) _jspx_TagStack_desc_images.pop()).release();
                String descImage = null;
                descImage = (String) pageContext.findAttribute("descImage");
                out.write("\n");
                org.apache.struts.taglib.tiles.UseAttributeTag tagHandler_desc_text = new org.apache.struts.taglib.tiles.UseAttributeTag();
                tagHandler_desc_text.setPageContext(pageContext);
                tagHandler_desc_text.setParent(null);
                tagHandler_desc_text.setName("descText");
                tagHandler_desc_text.setClassname("java.lang.String");
                _jspx_TagStack_desc_notes.push(tagHandler_desc_text);
                tagHandler_desc_text.doStartTag();
                if (tagHandler_desc_text.doEndTag() == Tag.SKIP_PAGE)
                    return;
                ((Tag) _jspx_TagStack_desc_notes.pop()).release();
                String descText = null;
                descText = (String) pageContext.findAttribute("descText");
                out.write("\n\n");
                // Each value defaults to the empty string rather than null, so the equals("")
                // tests in the Referrer rebuild treat a missing session value like an empty one.
                String thecontext = "";
                String theref = "";
                String theresource = "";
                if (session.getAttribute("thecontext") != null) {
                    thecontext = (String) session.getAttribute("thecontext");
                }
                if (session.getAttribute("theref") != null) {
                    theref = (String) session.getAttribute("theref");
                }
                if (session.getAttribute("theresource") != null) {
                    theresource = (String) session.getAttribute("theresource");
                }
                out.write("\n\n<a name=\"important\"></a> \n");
                // Writes any pending error messages at the "important" anchor, before the title.
                ErrorsTag tagHandler_desc_errors = new ErrorsTag();
                tagHandler_desc_errors.setPageContext(pageContext);
                tagHandler_desc_errors.setParent(null);
                _jspx_TagStack_desc_info.push(tagHandler_desc_errors);
                tagHandler_desc_errors.doStartTag();
                if (tagHandler_desc_errors.doEndTag() == Tag.SKIP_PAGE)
                    return;
                ((Tag) _jspx_TagStack_desc_info.pop()).release();
                out.write("\n\n\n<a name=\"title\"></a>\n\n");
                // The help topic is taken from the simple class name of the current form. A
                // trailing DetailForm becomes ".detail" and CollectionForm becomes ".collection".
                // A plain Form suffix is dropped, and any other name is kept as it is.
                String currentFormType = (String) session.getAttribute("currentFormType");
                String helpTopic = null;
                String defaultImage = "";
                String FORM_SUFFIX_DETAIL = "DetailForm";
                int SFXLENGTH_DETAIL = FORM_SUFFIX_DETAIL.length();
                String FORM_SUFFIX_COLLECTION = "CollectionForm";
                int SFXLENGTH_COLLECTION = FORM_SUFFIX_COLLECTION.length();
                String FORM_SUFFIX = "Form";
                int SFXLENGTH = FORM_SUFFIX.length();
                if (currentFormType != null && currentFormType.length() > 0) {
                    int idx = currentFormType.lastIndexOf('.');
                    // The test is idx > 0, not >= 0, so a name with no dot, or only a leading dot,
                    // is used whole as the topic.
                    if (idx > 0) {
                        String formType = currentFormType.substring(idx + 1);
                        int typelen = formType.length();
                        // DetailForm and CollectionForm are tested before the shorter Form, which
                        // both also end with. Example: "x.y.ServerDetailForm" gives formType
                        // "ServerDetailForm" (16 chars), minus 10 gives "Server", so the topic is
                        // "Server.detail".
                        if (formType.endsWith(FORM_SUFFIX_DETAIL)) {
                            helpTopic = formType.substring(0, typelen - SFXLENGTH_DETAIL) + ".detail";
                        } else if (formType.endsWith(FORM_SUFFIX_COLLECTION)) {
                            helpTopic = formType.substring(0, typelen - SFXLENGTH_COLLECTION) + ".collection";
                        } else if (formType.endsWith(FORM_SUFFIX)) {
                            helpTopic = formType.substring(0, typelen - SFXLENGTH);
                        } else {
                            helpTopic = formType;
                        }
                    } else {
                        helpTopic = currentFormType;
                    }
                } else {
                    helpTopic = "";
                }
                out.write("\n\n\n\n        ");
                // Loads the Struts message resources from the servlet context. The title used in
                // the breadcrumb is the localized text for the descTitle key, and trail entries
                // are matched on that text.
                MessageResources msgres = (MessageResources) pageContext.getServletContext().getAttribute("org.apache.struts.action.MESSAGE");
                String pageDescTitle = msgres.getMessage(request.getLocale(), descTitle);
                String backLabel = msgres.getMessage(request.getLocale(), "button.back");
                String NewRef = "";
                String ReferrerStr = "";
                String Referrer = "";
                // A request with no Referer header gets the marker "badURL". The trail code stores
                // this marker for a link, and such entries are shown as plain text rather than as
                // anchors.
                if (request.getHeader("Referer") == null) {
                    Referrer = "badURL";
                } else {
                    Referrer = request.getHeader("Referer");
                }
                RE otherSep = new RE("&");
                String paramStr = "";
                String compStr = "";
                String[] list;
                int listLen;
                // Splits the Referrer at its first '?' into the base URL and the query string.
                // With no '?', both parts stay empty.
                if (Referrer.indexOf("?") > -1) {
                    paramStr = Referrer.substring(Referrer.indexOf("?") + 1);
                    ReferrerStr = Referrer.substring(0, Referrer.indexOf("?"));
                }
                // Rebuild the referrer's query with the context values kept in the session
                if (Referrer.indexOf("contextId") > -1) {
                    // Each parameter is matched by substring, not by exact name, and rejoined in
                    // its original order. Example: "contextId=a&refId=r&x=1" with thecontext "b"
                    // and theref "" becomes "contextId=b&refId=r&x=1".
                    list = otherSep.split(paramStr);
                    listLen = list.length;
                    for (int i = 0; i < listLen; i++) {
                        if (list[i].indexOf("contextId") > -1) {
                            compStr = "contextId=" + thecontext;
                            if (!thecontext.equals("")) {
                                // At index 0 paramStr is overwritten, not appended to. This
                                // discards the original query string that the split was taken from
                                // and starts the rebuilt one.
                                if (i == 0) {
                                    paramStr = compStr;
                                } else {
                                    paramStr = paramStr + "&" + compStr;
                                }
                            } else {
                                if (i == 0) {
                                    paramStr = list[i];
                                } else {
                                    paramStr = paramStr + "&" + list[i];
                                }
                            }
                        } else if (list[i].indexOf("refId") > -1) {
                            compStr = "refId=" + theref;
                            if (!theref.equals("")) {
                                if (i == 0) {
                                    paramStr = compStr;
                                } else {
                                    paramStr = paramStr + "&" + compStr;
                                }
                            } else {
                                if (i == 0) {
                                    paramStr = list[i];
                                } else {
                                    paramStr = paramStr + "&" + list[i];
                                }
                            }
                        } else if (list[i].indexOf("perspective") > -1) {
                            // Unlike the other three values, perspective comes from the current
                            // request's parameters, not from the session.
                            compStr = "perspective=" + request.getParameter("perspective");
                            if (request.getParameter("perspective") != null) {
                                if (i == 0) {
                                    paramStr = compStr;
                                } else {
                                    paramStr = paramStr + "&" + compStr;
                                }
                            } else {
                                if (i == 0) {
                                    paramStr = list[i];
                                } else {
                                    paramStr = paramStr + "&" + list[i];
                                }
                            }
                        } else if (list[i].indexOf("resourceUri") > -1) {
                            compStr = "resourceUri=" + theresource;
                            if (!theresource.equals("")) {
                                if (i == 0) {
                                    paramStr = compStr;
                                } else {
                                    paramStr = paramStr + "&" + compStr;
                                }
                            } else {
                                if (i == 0) {
                                    paramStr = list[i];
                                } else {
                                    paramStr = paramStr + "&" + list[i];
                                }
                            }
                        } else {
                            if (i == 0) {
                                paramStr = list[i];
                            } else {
                                paramStr = paramStr + "&" + list[i];
                            }
                        }
                    }
                    // Reassembles the Referrer from its base URL and the rebuilt query; any
                    // parameter not matched above is carried over unchanged.
                    Referrer = ReferrerStr + "?" + paramStr;
                }
                String queryStr = request.getQueryString();
                String rowURI = request.getRequestURI();
                // NewRef is built only when this request has a query string; otherwise it stays
                // empty and matches none of the link patterns tested later. Concatenating a
                // missing parameter produces the literal text "null", e.g. "&resourceUri=null".
                if (queryStr != null) {
                    String compResURIStr = "&resourceUri=" + request.getParameter("resourceUri");
                    String compContextIdStr = "&contextId=" + thecontext;
                    String compPerspectiveStr = "&perspective=" + request.getParameter("perspective");
                    String compRefIdStr = "&refId=" + theref;
                    rowURI = request.getRequestURI() + "?" + request.getQueryString();
                    // When the Referrer is a Struts action (.do?) the new link points at this
                    // page's own URI; otherwise it is appended to the Referrer.
                    if (Referrer.indexOf(".do?") > -1) {
                        NewRef = request.getRequestURI() + "?EditAction=true" + compRefIdStr + compContextIdStr + compResURIStr + compPerspectiveStr;
                    } else {
                        NewRef = Referrer + "?EditAction=true" + compRefIdStr + compContextIdStr + compResURIStr + compPerspectiveStr;
                    }
                }
                out.write("\n\n        ");
                // Each of these positions is -1 when its marker is absent. The tests below use
                // them as flags for where the request came from.
                int navigatorPos = Referrer.indexOf("/admin/secure/navigator.jsp");
                int bannerPos = Referrer.indexOf("/admin/secure/banner.jsp");
                int logonPos = Referrer.indexOf("logon.do");
                if (logonPos == -1)
                    logonPos = Referrer.indexOf("securelogon.do");
                // A Referrer ending in the bare "/admin/" path is counted as a logon page by
                // forcing the position to 1.
                if (logonPos == -1 && Referrer.endsWith("/admin/"))
                    logonPos = 1;
                int logoffPos = Referrer.indexOf("logoff.do");
                int statusPos = Referrer.indexOf("status.jsp");
                if (statusPos == -1)
                    statusPos = Referrer.indexOf("statusTray.do");
                int messagesPos = Referrer.indexOf("events.content.main");
                if (messagesPos < 0) {
                    // Sums four indexOf results, so when none of the markers is found the value is
                    // -4. One match at position p with the other three absent gives p - 3.
                    messagesPos = Referrer.indexOf("configproblems.content.main") + rowURI.indexOf("resourceUri=info") + rowURI.indexOf("resourceUri=warning") + rowURI.indexOf("resourceUri=error");
                }
                int messageCollectionPos = Referrer.indexOf("eventCollection.do");
                if (messageCollectionPos < 0) {
                    messageCollectionPos = Referrer.indexOf("configProbCollection.do");
                }
                int contentPagePos = rowURI.indexOf("/secure/content.jsp");
                int cheatSheetPos = Referrer.indexOf("cheatSheet");
                // A request with no Referer header is treated like one coming from a cheat sheet,
                // so it also starts a new trail.
                if (request.getHeader("Referer") == null) {
                    cheatSheetPos = 1;
                }
                // These are tested with > 0, not > -1, below; none of these markers is expected at
                // position 0 of a URI, which starts with the path.
                int quickSearchPos = rowURI.indexOf("quickSearchState=");
                int showPos = rowURI.indexOf("show=");
                int scopeShowPos = rowURI.indexOf("scopeShow=");
                int browseServersPos = rowURI.indexOf("browseServersAction=");
                int browseNodesPos = rowURI.indexOf("browseNodesAction=");
                int theLev = 0;
                String actStr = "push";
                // Capacity of the trail; the three local arrays below have exactly this many empty
                // slots.
                int depth = 15;
                String[] bcLinks = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                String[] bcNames = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                String[] bcPageId = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                // Coming from the navigator, banner, logon/logoff or a cheat sheet starts a new trail
                if (navigatorPos > -1 || bannerPos > -1 || logonPos > -1 || logoffPos > -1 || cheatSheetPos > -1) {
                    // Starting over stores fresh empty arrays and clears the three context values.
                    // The locals thecontext, theref and theresource were read earlier, so this
                    // request still uses the old values when rebuilding Referrer and NewRef.
                    session.setAttribute("bcnames", bcNames);
                    session.setAttribute("bclinks", bcLinks);
                    session.setAttribute("bcpageid", bcPageId);
                    session.setAttribute("thecontext", "");
                    session.setAttribute("theref", "");
                    session.setAttribute("theresource", "");
                }
                // Arrays are taken by reference, so the in-place edits below already change the
                // objects held in the session before they are stored again.
                if (session.getAttribute("bclinks") != null) {
                    bcLinks = (String[])session.getAttribute("bclinks");
                }
                if (session.getAttribute("bcnames") != null) {
                    bcNames = (String[])session.getAttribute("bcnames");
                }
                if (session.getAttribute("bcpageid") != null) {
                    bcPageId = (String[])session.getAttribute("bcpageid");
                }
                int contextIdPos = rowURI.indexOf("&contextId");
                // When the first trail entry already has this page's title and the URI carries a
                // contextId, the title becomes the server name from that id. Example:
                // "cells:c:nodes:n:servers:s1" is cut to "servers:s1", and the second ':' token,
                // "s1", becomes the title. The help topic is then cleared.
                if (bcNames[0].equals(pageDescTitle) && contextIdPos > -1) {
                    String contextId = request.getParameter("contextId");
                    int sIndex = contextId.indexOf("servers:");
                    if (sIndex != -1) {
                        contextId = contextId.substring(sIndex);
                        java.util.StringTokenizer st = new java.util.StringTokenizer(contextId, ":");
                        String token = null;
                        token = st.nextToken();
                        token = st.nextToken();
                        pageDescTitle = token;
                        helpTopic = "";
                    }
                }
                // First free slot of the breadcrumb trail
                int theTop = 0;
                int i = 0;
                // Example: names ["A","B","",...] give theTop 2. If all 15 slots are filled, no
                // empty slot is found and theTop stays 0.
                for (i = 0; i < depth; i++) {
                    if (!bcNames[i].equals("")) {
                        continue;
                    } else {
                        theTop = i;
                        break;
                    }
                }
                // Search, show and scope-show requests redisplay the current page, so the trail
                // returns to the last used level (theTop - 1) rather than growing. Browse-servers
                // and browse-nodes requests are exempt.
                if (quickSearchPos > 0 || showPos > 0 || scopeShowPos > 0) {
                    if (browseServersPos < 0 && browseNodesPos < 0) {
                        actStr = "pop";
                        if (theTop > 0)
                            theLev = theTop - 1;
                        else
                            theLev = theTop;
                    }
                } else {
                    // Otherwise, if this title is already in the trail, the trail is cut back to
                    // that level. Names and page ids are cleared from it onward, but the link at
                    // that level is kept.
                    for (i = 0; i < theTop; i++) {
                        if (pageDescTitle.equals(bcNames[i])) {
                            theLev = i;
                            for (int j = theLev; j < depth; j++) {
                                bcNames[j] = "";
                                bcPageId[j] = "";
                                if (theLev != j) {
                                    bcLinks[j] = "";
                                }
                            }
                            actStr = "pop";
                            break;
                        } else {
                            continue;
                        }
                    }
                }
                // Push case: the new page takes slot theTop. The slot before it gets a link back
                // to the page the user came from, unless it already holds a link of a recognized
                // action form.
                if (!actStr.equals("pop")) {
                    theLev = theTop;
                    i = theLev;
                    if (i >= 1) {
                        // A link counts as usable when it contains one of the recognized action or
                        // view query forms. The Referrer is preferred over NewRef; an
                        // EditAction=false NewRef is also accepted. Otherwise the slot gets the
                        // "badURL" marker.
                        if (bcLinks[i - 1].indexOf(".do?EditAction=true") < 0 && bcLinks[i - 1].indexOf(".do?forwardName=") < 0 && bcLinks[i - 1].indexOf(".do?action=") < 0 && bcLinks[i - 1].indexOf(".do?perspective=") < 0 && bcLinks[i - 1].indexOf("scopeShow=") < 0 && bcLinks[i - 1].indexOf("quickSearchState=") < 0 && bcLinks[i - 1].indexOf("show=") < 0) {
                            if (Referrer.indexOf(".do?EditAction=true") > -1 || Referrer.indexOf(".do?forwardName=") > -1 || Referrer.indexOf(".do?action=") > -1 || Referrer.indexOf(".do?perspective=") > -1 || Referrer.indexOf("scopeShow=") > -1 || Referrer.indexOf("quickSearchState=") > -1 || Referrer.indexOf("show=") > -1) {
                                bcLinks[i - 1] = Referrer;
                            } else {
                                if (NewRef.indexOf(".do?EditAction=true") > -1 || NewRef.indexOf(".do?forwardName=") > -1 || NewRef.indexOf(".do?action=") > -1 || NewRef.indexOf(".do?perspective=") > -1 || NewRef.indexOf("scopeShow=") > -1 || NewRef.indexOf("quickSearchState=") > -1 || NewRef.indexOf("show=") > -1) {
                                    bcLinks[i - 1] = NewRef;
                                } else {
                                    if (NewRef.indexOf(".do?EditAction=false") > -1) {
                                        bcLinks[i - 1] = NewRef;
                                    } else {
                                        bcLinks[i - 1] = "badURL";
                                    }
                                }
                            }
                        } else {
                            // A stored link carrying both "refId=null" and "resourceUri=null", the
                            // text left when those parameters were absent, is replaced by a usable
                            // NewRef.
                            if (bcLinks[i - 1].indexOf("refId=null") > 0 && bcLinks[i - 1].indexOf("resourceUri=null") > 0 && (NewRef.indexOf(".do?EditAction=true") > -1 || NewRef.indexOf(".do?forwardName=") > -1 || NewRef.indexOf(".do?action=") > -1 || NewRef.indexOf(".do?perspective=") > -1 || NewRef.indexOf("scopeShow=") > -1 || NewRef.indexOf("quickSearchState=") > -1 || NewRef.indexOf("show=") > -1)) {
                                bcLinks[i - 1] = NewRef;
                            }
                        }
                    } else {
                        // With an empty trail (theTop 0), the link goes into slot 0 itself,
                        // following the same Referrer, NewRef and "badURL" preference.
                        if (bcLinks[i].indexOf(".do?EditAction=true") < 0 && bcLinks[i].indexOf(".do?forwardName=") < 0 && bcLinks[i].indexOf(".do?action=") < 0 && bcLinks[i].indexOf(".do?perspective=") < 0 && bcLinks[i].indexOf("scopeShow=") < 0 && bcLinks[i].indexOf("quickSearchState=") < 0 && bcLinks[i].indexOf("show=") < 0) {
                            if (Referrer.indexOf(".do?EditAction=true") > -1 || Referrer.indexOf(".do?forwardName=") > -1 || Referrer.indexOf(".do?action=") > -1 || Referrer.indexOf(".do?perspective=") > -1 || Referrer.indexOf("scopeShow=") > -1 || Referrer.indexOf("quickSearchState=") > -1 || Referrer.indexOf("show=") > -1) {
                                bcLinks[i] = Referrer;
                            } else {
                                if (NewRef.indexOf(".do?EditAction=true") > -1 || NewRef.indexOf(".do?forwardName=") > -1 || NewRef.indexOf(".do?action=") > -1 || NewRef.indexOf(".do?perspective=") > -1 || NewRef.indexOf("scopeShow=") > -1 || NewRef.indexOf("quickSearchState=") > -1 || NewRef.indexOf("show=") > -1) {
                                    bcLinks[i] = NewRef;
                                } else {
                                    if (NewRef.indexOf(".do?EditAction=false") > -1) {
                                        bcLinks[i] = NewRef;
                                    } else {
                                        bcLinks[i] = "badURL";
                                    }
                                }
                            }
                        }
                    }
                    // Cut the trail back after the first link that appears again further on
                    for (i = 0; i < theLev; i++) {
                        // Example: links [L0, L1, L0, ...] with theLev 3. L0 reappears at index 2,
                        // so slots from 1 on lose their names and page ids, slot 1 keeps its link,
                        // and theLev becomes 1.
                        String tempStr = bcLinks[i];
                        for (int j = i + 1; j < depth; j++) {
                            if (bcLinks[j].equals(tempStr)) {
                                for (int k = i + 1; k < depth; k++) {
                                    bcNames[k] = "";
                                    bcPageId[k] = "";
                                    if (i + 1 != k) {
                                        bcLinks[k] = "";
                                    }
                                }
                                actStr = "pop";
                                theLev = i + 1;
                            }
                            if (actStr.equals("pop")) {
                                break;
                            }
                        }
                    }
                } else {
                    // When returning by exactly one level, the link of the level being returned to
                    // is refreshed if it is not already of a recognized form.
                    if (theTop - theLev == 1 && bcLinks[theLev].indexOf(".do?EditAction=true") < 0 && bcLinks[theLev].indexOf(".do?forwardName=") < 0 && bcLinks[theLev].indexOf(".do?action=") < 0 && bcLinks[theLev].indexOf(".do?perspective=") < 0 && bcLinks[theLev].indexOf("scopeShow=") < 0 && bcLinks[theLev].indexOf("quickSearchState=") < 0 && bcLinks[theLev].indexOf("show=") < 0) {
                        if (Referrer.indexOf(".do?EditAction=true") > -1 || Referrer.indexOf(".do?forwardName=") > -1 || Referrer.indexOf(".do?action=") > -1 || Referrer.indexOf(".do?perspective=") > -1 || Referrer.indexOf("scopeShow=") > -1 || Referrer.indexOf("quickSearchState=") > -1 || Referrer.indexOf("show=") > -1) {
                            bcLinks[theLev] = Referrer;
                        } else {
                            if (NewRef.indexOf(".do?EditAction=true") > -1 || NewRef.indexOf(".do?forwardName=") > -1 || NewRef.indexOf(".do?action=") > -1 || NewRef.indexOf(".do?perspective=") > -1 || NewRef.indexOf("scopeShow=") > -1 || NewRef.indexOf("quickSearchState=") > -1 || NewRef.indexOf("show=") > -1) {
                                bcLinks[theLev] = NewRef;
                            } else {
                                if (NewRef.indexOf(".do?EditAction=false") > -1) {
                                    bcLinks[theLev] = NewRef;
                                } else {
                                    bcLinks[theLev] = "badURL";
                                }
                            }
                        }
                    }
                }
                // The trail is printed only for a level of at least 1 and never on message, status
                // or message-collection pages. Each earlier level becomes an escaped link, or
                // plain text when its link holds "badURL".
                if (theLev >= 1 && messagesPos < 0 && statusPos < 0 && messageCollectionPos < 0) {
                    out.println("<H3 id='bread-crumb'>");
                    for (i = 0; i < theLev; i++) {
                        if (bcLinks[i].indexOf("badURL") < 0) {
                            out.println("<a href='" + escapeHtml(bcLinks[i]) + "'>" + escapeHtml(bcNames[i]) + "</a> > ");
                        } else {
                            out.println(escapeHtml(bcNames[i]) + " > ");
                        }
                    }
                    out.println("</H3>");
                }
                // Message and status pages store the arrays without recording themselves as a
                // level. The content page records nothing at all. Any other page writes its title
                // and help topic at theLev.
                if (messagesPos > -1 || statusPos > -1 || messageCollectionPos > -1) {
                    session.setAttribute("bcnames", bcNames);
                    session.setAttribute("bclinks", bcLinks);
                    session.setAttribute("bcpageid", bcPageId);
                } else {
                    if (contentPagePos < 0) {
                        bcNames[theLev] = pageDescTitle;
                        session.setAttribute("bcnames", bcNames);
                        session.setAttribute("bclinks", bcLinks);
                        bcPageId[theLev] = helpTopic;
                        session.setAttribute("bcpageid", bcPageId);
                    }
                }
                out.write("\n        \n\n");
                // Message pages that are not showing search or filter results get a single back
                // link to the Referrer instead of a trail.
                if (messagesPos > -1 && quickSearchPos < 0 && showPos < 0 && scopeShowPos < 0) {
                    out.println("<H3 id='bread-crumb'>");
                    out.println("< <a href='" + escapeHtml(Referrer) + "'>" + backLabel + "</a>");
                    out.println("</H3>");
                }
                out.write("\n        \n\n<H1 id=\"bread-crumb\"> \n");
                // With a contextId in the URI the heading prints pageDescTitle, which may be the
                // server name resolved above. Without one it prints the localized text of the
                // descTitle key.
                if (contextIdPos > -1) {
                    out.write("\n");
                    out.print(escapeHtml(pageDescTitle));
                    out.write("\n");
                } else {
                    out.write("\n");
                    MessageTag tagHandler_desc_title0 = new MessageTag();
                    tagHandler_desc_title0.setPageContext(pageContext);
                    tagHandler_desc_title0.setParent(null);
                    tagHandler_desc_title0.setKey(descTitle);
                    _jspx_TagStack_desc_titles.push(tagHandler_desc_title0);
                    tagHandler_desc_title0.doStartTag();
                    if (tagHandler_desc_title0.doEndTag() == Tag.SKIP_PAGE)
                        return;
                    ((Tag) _jspx_TagStack_desc_titles.pop()).release();
                    out.write(" \n\t");
                    // The task management page alone adds a viewlet info icon and a "show me"
                    // label after its title.
                    if (descTitle.equals("taskmanagement.desc.title")) {
                        out.write("\n\n&nbsp;&nbsp;\n");
                        InfoTag tagHandler_desc_info0 = new InfoTag();
                        tagHandler_desc_info0.setPageContext(pageContext);
                        tagHandler_desc_info0.setParent(null);
                        tagHandler_desc_info0.setImage("taskmanagement.viewlet.image");
                        tagHandler_desc_info0.setTopic("TaskManagement.viewlet");
                        _jspx_TagStack_desc_info.push(tagHandler_desc_info0);
                        tagHandler_desc_info0.doStartTag();
                        if (tagHandler_desc_info0.doEndTag() == Tag.SKIP_PAGE)
                            return;
                        ((Tag) _jspx_TagStack_desc_info.pop()).release();
                        out.write("\n");
                        MessageTag tagHandler_desc_title1 = new MessageTag();
                        tagHandler_desc_title1.setPageContext(pageContext);
                        tagHandler_desc_title1.setParent(null);
                        tagHandler_desc_title1.setKey("taskmanagement.showme.label");
                        _jspx_TagStack_desc_titles.push(tagHandler_desc_title1);
                        tagHandler_desc_title1.doStartTag();
                        if (tagHandler_desc_title1.doEndTag() == Tag.SKIP_PAGE)
                            return;
                        ((Tag) _jspx_TagStack_desc_titles.pop()).release();
                        out.write("\n");
                    }
                    out.write("\n");
                }
                out.write("\n</H1>\n   \n");
                // A null topic shows only the description text. Otherwise the description is
                // followed by a help icon for the derived topic. Both forms apply only on the task
                // management page.
                if (helpTopic == null) {
                    out.write("\n");
                    if (descTitle.equals("taskmanagement.desc.title")) {
                        out.write("\n<p class=\"instruction-text\">");
                        MessageTag tagHandler_desc_note = new MessageTag();
                        tagHandler_desc_note.setPageContext(pageContext);
                        tagHandler_desc_note.setParent(null);
                        tagHandler_desc_note.setKey(descText);
                        _jspx_TagStack_desc_notes.push(tagHandler_desc_note);
                        tagHandler_desc_note.doStartTag();
                        if (tagHandler_desc_note.doEndTag() == Tag.SKIP_PAGE)
                            return;
                        ((Tag) _jspx_TagStack_desc_notes.pop()).release();
                        out.write("</p>\n");
                    }
                    out.write("\n");
                } else {
                    out.write("\n\n");
                    if (descTitle.equals("taskmanagement.desc.title")) {
                        out.write("\n   <p class=\"instruction-text\">\n      ");
                        MessageTag tagHandler_desc_note0 = new MessageTag();
                        tagHandler_desc_note0.setPageContext(pageContext);
                        tagHandler_desc_note0.setParent(null);
                        tagHandler_desc_note0.setKey(descText);
                        _jspx_TagStack_desc_notes.push(tagHandler_desc_note0);
                        tagHandler_desc_note0.doStartTag();
                        if (tagHandler_desc_note0.doEndTag() == Tag.SKIP_PAGE)
                            return;
                        ((Tag) _jspx_TagStack_desc_notes.pop()).release();
                        out.write("\n      ");
                        InfoTag tagHandler_desc_info0 = new InfoTag();
                        tagHandler_desc_info0.setPageContext(pageContext);
                        tagHandler_desc_info0.setParent(null);
                        tagHandler_desc_info0.setImage("help.additional.information.image");
                        tagHandler_desc_info0.setTopic(helpTopic);
                        _jspx_TagStack_desc_info.push(tagHandler_desc_info0);
                        tagHandler_desc_info0.doStartTag();
                        if (tagHandler_desc_info0.doEndTag() == Tag.SKIP_PAGE)
                            return;
                        ((Tag) _jspx_TagStack_desc_info.pop()).release();
                        out.write("\n   </p>\n   ");
                    }
                    out.write("\n\n");
                }
                out.write("\n        \n       \n\n");
                // Removing the trace option map also removes the trace groups map stored beside
                // it, so the two are dropped together.
                if (session.getAttribute("traceOptionValuesMap") != null) {
                    session.removeAttribute("traceOptionValuesMap");
                    session.removeAttribute("traceGroupsMap");
                }
                out.write("\n\n\n<a name=\"main\"></a> \n");
            } catch (Throwable t) {
                // Clears buffered output before the page exception handler runs, so a half-written
                // page is not sent along with the error output. An unbuffered writer reports size
                // 0 and is left alone.
                if (out != null && out.getBufferSize() != 0) {
                    out.clearBuffer();
                }
                if (pageContext != null)
                    pageContext.handlePageException(t);
            } finally {
                // Releases any handler still on a stack, which happens only when a SKIP_PAGE
                // return or an exception skipped its normal pop.
                while (!_jspx_TagStack_desc_images.empty())
                    ((Tag) _jspx_TagStack_desc_images.pop()).release();
                while (!_jspx_TagStack_desc_notes.empty())
                    ((Tag) _jspx_TagStack_desc_notes.pop()).release();
                while (!_jspx_TagStack_desc_info.empty())
                    ((Tag) _jspx_TagStack_desc_info.pop()).release();
                while (!_jspx_TagStack_desc_titles.empty())
                    ((Tag) _jspx_TagStack_desc_titles.pop()).release();
                // Returns the page context to the factory. It is skipped if the failure happened
                // before the factory was obtained.
                if (_jspxFactory != null)
                    _jspxFactory.releasePageContext(pageContext);
            }
        }
    }
