/*
 * Checks the task collection page as a whole document: its html and closing tags, the status
 * labels its script uses, and its header, list layout and filter panel in that order. The second
 * test points console.workspace at a temporary folder so the page can report unsaved changes. The
 * After method removes that setting.
 */
package org.apache.jsp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContentLayoutTest {

    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    @After
    public void clear() {
        Browser.clearSettings();
    }

    @Test
    public void collectionPageIsWholeWithLabelsHeaderAndQuickSearch() throws Exception {
        String page = new Browser().get("/admin/TaskCollection.do");
        assertTrue(page, page.contains("<html lang="));
        assertTrue(page, page.contains("var statusUnknown = \"Unknown\";"));
        assertTrue(page, page.contains("var statusPartialStop = \"Partial Stop\";"));
        int header = page.indexOf("<H1 id=\"bread-crumb\">");
        int layout = page.indexOf("SUMMARY=\"List layout table\"");
        int panel = page.indexOf("SUMMARY=\"Table for displaying filtering function\"");
        assertTrue(page, header > 0 && header < layout && layout < panel);
        assertTrue(page, page.trim().endsWith("</html>"));
    }

    @Test
    public void unsavedWorkspaceChangesAreAnnouncedInTheHeader() throws Exception {
        System.setProperty("console.workspace", workspace.getRoot().getPath());
        Browser browser = new Browser();
        String page = browser.get("/admin/TaskCollection.do");
        assertFalse(page, page.contains("Changes have been made to your local configuration"));
        assertFalse(page, page.contains("class=\"messages\""));

        // An empty file is enough, because WorkSpace counts every file in the folder as a modified
        // document. On the same browser's next request, the warning and then the restart notice
        // appear above the title.
        new File(workspace.getRoot(), "server.xml").createNewFile();
        page = browser.get("/admin/TaskCollection.do");
        int warning = page.indexOf("<li class=\"warning\">Changes have been made to your local configuration");
        int restart = page.indexOf("<li class=\"info\">The server may need to be restarted");
        assertTrue(page, warning > 0 && warning < restart && restart < page.indexOf("<H1 id=\"bread-crumb\">"));
    }
}
