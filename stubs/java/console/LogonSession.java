/*
 * Stand-in for the console's log-on: sets up each new session with what the console keeps there
 * for its pages: descriptionsOn, the workspace (over the folder that the setting
 * console.workspace names, default target/workspace), the cell's repository context, and as
 * taskDetailForm the task that the server's task runtime hands the console. The task is read from
 * the properties file that the setting console.taskFile names (default stubs/task.properties):
 * the form's properties by name, and each step of its action plan as step.N.<property>, from
 * step.1 on; list properties are comma-separated.
 */
package console;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;

import com.ibm.ws.console.taskmanagement.form.ActionStepDetailForm;
import com.ibm.ws.console.taskmanagement.form.TaskDetailForm;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

public class LogonSession implements HttpSessionListener {

    public void sessionCreated(HttpSessionEvent event) {
        HttpSession session = event.getSession();
        session.setAttribute("descriptionsOn", Boolean.TRUE);
        session.setAttribute("workspace",
                new WorkSpace(new File(System.getProperty("console.workspace", "target/workspace"))));
        session.setAttribute("currentCellContext", new RepositoryContext());
        try {
            session.setAttribute("taskDetailForm",
                    readTask(new File(System.getProperty("console.taskFile", "stubs/task.properties"))));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the task file", e);
        }
    }

    static TaskDetailForm readTask(File file) throws Exception {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        TaskDetailForm task = new TaskDetailForm();
        fill(task, properties, "");
        List steps = new ArrayList();
        for (int n = 1; ; n++) {
            ActionStepDetailForm step = new ActionStepDetailForm();
            if (!fill(step, properties, "step." + n + ".")) {
                break;
            }
            steps.add(step);
        }
        task.setContents(steps);
        return task;
    }

    /** Sets each property that the file holds under the prefix; tells whether there was one. */
    private static boolean fill(Object bean, Properties properties, String prefix) throws Exception {
        boolean found = false;
        for (String key : properties.stringPropertyNames()) {
            if (!key.startsWith(prefix) || key.indexOf('.', prefix.length()) >= 0) {
                continue;
            }
            String name = key.substring(prefix.length());
            String value = properties.getProperty(key);
            Class type = PropertyUtils.getPropertyType(bean, name);
            PropertyUtils.setProperty(bean, name, type == List.class
                    ? new ArrayList(value.isEmpty() ? List.of() : Arrays.asList(value.split(",")))
                    : ConvertUtils.convert(value, type));
            found = true;
        }
        return found;
    }
}
