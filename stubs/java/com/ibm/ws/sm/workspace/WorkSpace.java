/*
 * Stand-in for the server's configuration workspace of a console session: every file in the
 * workspace folder is a configuration document that was changed and not saved yet.
 */
package com.ibm.ws.sm.workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkSpace {

    private final File folder;

    public WorkSpace(File folder) {
        this.folder = folder;
    }

    public List getModifiedList() {
        String[] names = folder.list();
        List modified = new ArrayList();
        if (names != null) {
            Arrays.sort(names);
            modified.addAll(Arrays.asList(names));
        }
        return modified;
    }
}
