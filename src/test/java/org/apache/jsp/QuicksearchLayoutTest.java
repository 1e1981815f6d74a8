/*
 * Drives the collection page's quick-search panel through TaskCollectionAction: the closed
 * default, the open panel's options, the toggle link, and the filters kept after a search. The
 * last test expects the panel to stay open on a request without quickSearchState, so each test
 * starts its own Browser, and with it a fresh session, to begin closed.
 */
package org.apache.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class QuicksearchLayoutTest {

    private static final String[] STATES = {"all", "new", "renewed", "suppressed", "inprogress", "denied",
        "closed", "failed", "expired"};
    private static final String[] SEVERITIES = {"all", "fatal", "critical", "severe", "minor", "warning",
        "harmless", "information"};

    /** The page that the panel's toggle link leads to. */
    private static String toggle(Browser browser, String page) throws Exception {
        // The link with tabindex 1 is the panel's toggle link. The test fails if the page has
        // none.
        Matcher link = Pattern.compile("<A HREF=\"([^\"]*)\" tabindex=\"1\">").matcher(page);
        assertTrue(page, link.find());
        return browser.get(link.group(1));
    }

    private static List<String> selected(String page) {
        List<String> selected = new ArrayList<String>();
        // Collects, in page order, every option marked SELECTED in both lists, so one list
        // comparison covers all chosen filters.
        Matcher option = Pattern.compile("<OPTION VALUE=\"(\\w+)\" SELECTED=\"SELECTED\">").matcher(page);
        while (option.find()) {
            selected.add(option.group(1));
        }
        return selected;
    }

    @Test
    public void panelIsClosedByDefault() throws Exception {
        String page = new Browser().get("/admin/TaskCollection.do");
        // A closed panel's link sends an empty quickSearchState. The action treats anything but
        // "open" as closed, so following the link opens the panel.
        assertTrue(page, page.contains("<A HREF=\"/admin/TaskCollection.do?quickSearchState=\" tabindex=\"1\">"));
        assertTrue(page, page.contains("images/plus_sign.gif\" ALT=\"Show filter\""));
        assertFalse(page, page.contains("<SELECT"));
        assertFalse(page, page.contains("searchAction"));
    }

    @Test
    public void openPanelListsEveryStateAndSeverity() throws Exception {
        Browser browser = new Browser();
        String page = toggle(browser, browser.get("/admin/TaskCollection.do"));
        assertTrue(page, page.contains("images/minus_sign.gif\" ALT=\"Hide filter\""));
        // The first </SELECT> ends the state list only while that list comes first. The severities
        // are cut from their own start so they do not rely on that order.
        String states = page.substring(page.indexOf("NAME=\"stateFilter\""), page.indexOf("</SELECT>"));
        String severities = page.substring(page.indexOf("NAME=\"severityFilter\""));
        severities = severities.substring(0, severities.indexOf("</SELECT>"));
        for (String state : STATES) {
            assertTrue(states, states.contains("<OPTION VALUE=\"" + state + "\">"));
        }
        for (String severity : SEVERITIES) {
            assertTrue(severities, severities.contains("<OPTION VALUE=\"" + severity + "\">"));
        }
        assertTrue(states, states.contains("In progress"));
        assertTrue(severities, severities.contains("Harmless"));
        assertTrue(page, page.contains("<INPUT TYPE=\"submit\" NAME=\"searchAction\" VALUE=\"Go\""));
    }

    @Test
    public void toggleLinkOpensAndClosesThePanel() throws Exception {
        Browser browser = new Browser();
        String page = toggle(browser, browser.get("/admin/TaskCollection.do"));
        // Once the panel is open, the link carries quickSearchState=open, so following it closes
        // the panel and a third toggle opens it again.
        assertTrue(page, page.contains("<A HREF=\"/admin/TaskCollection.do?quickSearchState=open\" tabindex=\"1\">"));
        assertTrue(page, page.contains("<SELECT"));
        page = toggle(browser, page);
        assertTrue(page, page.contains("ALT=\"Show filter\""));
        assertFalse(page, page.contains("<SELECT"));
        assertTrue(toggle(browser, page).contains("ALT=\"Hide filter\""));
    }

    @Test
    public void searchKeepsExactlyTheChosenFilters() throws Exception {
        Browser browser = new Browser();
        toggle(browser, browser.get("/admin/TaskCollection.do"));
        // With repeated stateFilter values, the action replaces both selections with exactly the
        // values given. Only new, closed and critical come back selected.
        String page = browser.get("/admin/TaskCollection.do?stateFilter=new&stateFilter=closed"
                + "&severityFilter=critical&searchAction=Go");
        assertTrue(page, page.contains("ALT=\"Hide filter\""));
        assertEquals(List.of("new", "closed", "critical"), selected(page));

        // Without searchAction, a filter parameter alone still replaces the selections. Each value
        // is split at colons, the form selectFilters() sends, so failed:expired yields two states
        // and the earlier choices are gone.
        page = browser.get("/admin/TaskCollection.do?stateFilter=failed:expired&severityFilter=minor:warning");
        assertEquals(List.of("failed", "expired", "minor", "warning"), selected(page));
    }
}
