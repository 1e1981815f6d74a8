/*
 * Checks the page headers. The collection page has a show-me link in its title, instructions with
 * a help link, and no breadcrumb trail. The detail page has its title alone, plus a trail that
 * depends on the Referer each request sends. No After method is needed, since no test here changes
 * a setting.
 */
package org.apache.jsp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DescLayoutTest {

    /**
     * Returns the H3 trail up to its closing tag, or an empty string when the page has none, so
     * tests can assert absence with isEmpty.
     */
    private static String trail(String page) {
        int start = page.indexOf("<H3 id='bread-crumb'>");
        return start < 0 ? "" : page.substring(start, page.indexOf("</H3>", start));
    }

    /**
     * Unlike trail, this throws when the page has no H1 title, because substring then receives -1.
     */
    private static String title(String page) {
        return page.substring(page.indexOf("<H1 id=\"bread-crumb\">"), page.indexOf("</H1>"));
    }

    @Test
    public void collectionHeaderHasTitleInstructionsHelpAndShowMe() throws Exception {
        String page = new Browser().get("/admin/TaskCollection.do");
        String title = title(page);
        assertTrue(title, title.contains("Tasks"));
        assertTrue(title, title.contains("topic=TaskManagement.viewlet"));
        assertTrue(title, title.contains("src=\"/admin/images/showme.gif\""));
        assertTrue(title, title.contains("Show me how"));
        String instructions = page.substring(page.indexOf("<p class=\"instruction-text\">"));
        assertTrue(instructions, instructions.contains("Use this page to view the tasks"));
        assertTrue(instructions, instructions.contains("src=\"/admin/images/help.gif\""));
        assertTrue(instructions, instructions.contains("/admin/help?topic=Task.collection\""));
        assertTrue(page, trail(page).isEmpty());
    }

    @Test
    public void detailHeaderHasItsTitleOnly() throws Exception {
        String page = new Browser().get("/admin/TaskDetail.do");
        String title = title(page);
        assertTrue(title, title.contains("Task"));
        assertFalse(title, title.contains("Show me how"));
        assertFalse(page, page.contains("instruction-text"));
    }

    @Test
    public void detailPageLeadsBackToCollectionUntilTheNavigatorStartsANewTrail() throws Exception {
        Browser browser = new Browser();
        String collection = Browser.base() + "/admin/TaskCollection.do";
        browser.get("/admin/TaskCollection.do");
        // The same browser keeps the collection visit's session. With the collection page as
        // Referer, the trail links back to it with EditAction=true and a refId.
        String page = browser.get("/admin/TaskDetail.do?refId=TASK-1001", collection);
        assertTrue(page, trail(page).contains("<a href='" + collection + "?EditAction=true&amp;refId="));
        assertTrue(page, trail(page).contains("'>Tasks</a> >"));

        // A Referer from the navigator page empties the trail, even within the same session.
        page = browser.get("/admin/TaskDetail.do?refId=TASK-1001", Browser.base() + "/admin/secure/navigator.jsp");
        assertTrue(page, trail(page).isEmpty());
    }

    @Test
    public void trailKeepsTheReferrersContextWhileTheSessionHoldsNone() throws Exception {
        Browser browser = new Browser();
        String query = "?EditAction=true&contextId=cells:c1&refId=TASK-1001&resourceUri=task.xml";
        String collection = Browser.base() + "/admin/TaskCollection.do" + query;
        browser.get("/admin/TaskCollection.do");
        String page = browser.get("/admin/TaskDetail.do?refId=TASK-1001&resourceUri=task.xml", collection);
        // The trail keeps the referrer's whole query, contextId and resourceUri included, with
        // each & escaped as &amp; in the href.
        assertTrue(page, trail(page).contains("<a href='" + collection.replace("&", "&amp;") + "'>Tasks</a> >"));
    }
}
