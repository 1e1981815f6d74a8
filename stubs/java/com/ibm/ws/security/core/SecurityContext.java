/*
 * Stand-in for the server's security context: whether administrative security is on is the
 * setting console.security (true or false, default false).
 */
package com.ibm.ws.security.core;

public class SecurityContext {

    public static boolean isSecurityEnabled() {
        return Boolean.getBoolean("console.security");
    }
}
