/*
 * Fetches the task detail page through Browser and checks its action plan table. The first test
 * reads the example task as it stands, while the second rewrites parts of it with Browser.useTask.
 * The After method clears the settings so that an override cannot leak into later tests.
 */
package org.apache.jsp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ActionPlanStepsLayoutTest {

    @After
    public void clear() {
        Browser.clearSettings();
    }

    private static String plan(String page) {
        // Cuts from the table's opening tag to the first </table> after it, then folds every run
        // of whitespace into one space, so the expected sentences match however the page wraps its
        // lines. It throws if the page has no action plan table.
        return page.substring(page.indexOf("<table id=\"actionplan\""), page.indexOf("</table>", page.indexOf("id=\"actionplan\"")))
                .replaceAll("\\s+", " ");
    }

    @Test
    public void planShowsExpiryAndEachKindOfStep() throws Exception {
        String plan = plan(new Browser().get("/admin/TaskDetail.do"));
        int expiry = plan.indexOf("<b>This action plan expires on 2027-01-31.</b>");
        int cfg = plan.indexOf("Step 1&nbsp;: Set the attribute maximumHeapSize of "
                + "cells/cell01/nodes/node01/servers/server1|server.xml#JavaVirtualMachine_1 from 256 to 512.");
        int op = plan.indexOf("Step 2&nbsp;: Call the operation restart(java.lang.String, int) "
                + "on the MBeans *:type=Server,name=server1,* with the parameters server1, 30.");
        int translated = plan.indexOf("Step 3&nbsp;: Restart the server server1 on the node node01.");
        assertTrue(plan, expiry > 0 && expiry < cfg && cfg < op && op < translated);
    }

    @Test
    public void noExpiryRowWithoutDateAndOtherStepsUseTheGeneralMessage() throws Exception {
        Browser.useTask("expirationDate=", "step.4.type=manual", "step.2.signature=", "step.2.parameters=");
        String plan = plan(new Browser().get("/admin/TaskDetail.do"));
        assertFalse(plan, plan.contains("expires"));
        assertTrue(plan, plan.contains("Step 2&nbsp;: Call the operation restart() on the MBeans "
                + "*:type=Server,name=server1,* with the parameters ."));
        assertTrue(plan, plan.contains("Step 4&nbsp;: Perform the step as the task describes."));
    }
}
