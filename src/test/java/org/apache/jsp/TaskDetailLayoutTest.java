/*
 * Reads the detail page's General Properties table row by row and checks what each property shows.
 * Browser.useTask varies the example task, and system properties set the product and cell
 * settings. The After method clears both kinds of setting.
 */
package org.apache.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class TaskDetailLayoutTest {

    @After
    public void clear() {
        Browser.clearSettings();
    }

    /** The text of the value cell in the row labelled label, or null when there is no such row. */
    private static String row(String page, String label) {
        // Matches a label only as a whole line, between a tab and a newline, then returns the
        // trimmed text of the first value cell after it. A label with no row gives null.
        int at = page.indexOf("\t" + label + "\n");
        if (at < 0) {
            return null;
        }
        int cell = page.indexOf("<td class=\"table-text\" valign=\"top\">", at);
        return page.substring(page.indexOf('>', cell) + 1, page.indexOf("</td>", cell)).trim();
    }

    @Test
    public void propertyTableShowsTheTaskWithLabels() throws Exception {
        String page = new Browser().get("/admin/TaskDetail.do");
        assertTrue(page, page.contains("General Properties"));
        assertEquals("TASK-1001&nbsp;(Executing)", row(page, "Task ID"));
        assertEquals("Closed", row(page, "State"));
        assertEquals("Warning", row(page, "Severity"));
        assertEquals("Succeeded: all steps done", row(page, "Final status"));
        assertEquals(null, row(page, "Expiration date"));
    }

    @Test
    public void taskTypeNamesItsLabel() throws Exception {
        String[][] types = {{"2", "Approval"}, {"0", "Manual"}, {"1", "Not planned"}};
        for (String[] type : types) {
            // Each pass points console.taskFile at a fresh copy with one taskType. The digit
            // becomes the label shown after the task id.
            Browser.useTask("taskType=" + type[0]);
            assertEquals("TASK-1001&nbsp;(" + type[1] + ")", row(new Browser().get("/admin/TaskDetail.do"), "Task ID"));
        }
    }

    @Test
    public void finalStatusRowOnlyWhenThereIsAFinalStatus() throws Exception {
        Browser.useTask("finalStatus=");
        String page = new Browser().get("/admin/TaskDetail.do");
        assertEquals(null, row(page, "Final status"));
        assertEquals("Warning", row(page, "Severity"));
    }

    @Test
    public void networkDeploymentItemNeedsTheProductAndACellThatIsNotStandAlone() throws Exception {
        // The Expiration date row shows only when ND is among the products and
        // console.standAloneCell is not true. With PME alone the row is hidden, while other rows
        // such as State stay.
        System.setProperty("console.products", "ND");
        assertEquals("2027-01-31", row(new Browser().get("/admin/TaskDetail.do"), "Expiration date"));

        System.setProperty("console.standAloneCell", "true");
        assertEquals(null, row(new Browser().get("/admin/TaskDetail.do"), "Expiration date"));

        System.setProperty("console.products", "PME");
        System.setProperty("console.standAloneCell", "false");
        String page = new Browser().get("/admin/TaskDetail.do");
        assertEquals(null, row(page, "Expiration date"));
        assertEquals("Closed", row(page, "State"));
    }
}
