/*
 * Stand-in for the console that hosts the module: starts an embedded Tomcat on localhost with the
 * module at /admin (src/main/webapp) and the console's shared pages (stubs/webapp) beside it, and
 * sets up each new session as the console does when a user logs on (LogonSession).
 * The port is the setting console.port (default 9060); start(0) takes a free port.
 */
package console;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.tomcat.util.scan.StandardJarScanner;

public class Launcher {

    public static Tomcat start(int port) throws Exception {
        File base = new File("target/tomcat").getAbsoluteFile();
        new File(base, "webapps").mkdirs();
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(base.getPath());
        tomcat.setPort(port);
        tomcat.getConnector().setProperty("address", "localhost");

        Context context = tomcat.addWebapp("/admin", new File("src/main/webapp").getAbsolutePath());
        context.setParentClassLoader(Launcher.class.getClassLoader());
        // struts-1.1.jar's manifest names jars that are not there
        ((StandardJarScanner) context.getJarScanner()).setScanManifest(false);
        WebResourceRoot resources = new StandardRoot(context);
        resources.addPostResources(new DirResourceSet(resources, "/",
                new File("stubs/webapp").getAbsolutePath(), "/"));
        context.setResources(resources);
        context.addApplicationListener(LogonSession.class.getName());

        tomcat.start();
        return tomcat;
    }

    public static void main(String[] args) throws Exception {
        Tomcat tomcat = start(Integer.getInteger("console.port", 9060));
        System.out.println("Task management console: http://localhost:"
                + tomcat.getConnector().getLocalPort() + "/admin/TaskCollection.do");
        tomcat.getServer().await();
    }
}
