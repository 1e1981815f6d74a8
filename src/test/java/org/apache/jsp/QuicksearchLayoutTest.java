package org.apache.jsp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuicksearchLayoutTest {

    private static final String[] STATES = {"all", "new", "renewed", "suppressed", "inprogress", "denied",
        "closed", "failed", "expired"};
    private static final String[] SEVERITIES = {"all", "fatal", "critical", "severe", "minor", "warning",
        "harmless", "information"};

    @Test
    public void panelIsClosedByDefault() throws Exception {
        String page = new Browser().get("/admin/TaskCollection.do");
        assertTrue(page, page.contains("<A HREF=\"/admin/TaskCollection.do?quickSearchState=\" tabindex=\"1\">"));
        assertTrue(page, page.contains("images/plus_sign.gif\" ALT=\"Show filter\""));
        assertFalse(page, page.contains("<SELECT"));
        assertFalse(page, page.contains("searchAction"));
    }

    @Test
    public void openPanelListsEveryStateAndSeverity() throws Exception {
        String page = new Browser().get("/admin/TaskCollection.do?quickSearchState=open");
        assertTrue(page, page.contains("images/minus_sign.gif\" ALT=\"Hide filter\""));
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
}
