/*
 * Stand-in for the server's installed-product registry: the installed product ids are the
 * comma-separated setting console.products (for example ND,PME; none by default).
 */
package com.ibm.websphere.product;

import java.util.Arrays;

public class WASProduct {

    public boolean productPresent(String id) {
        return Arrays.asList(System.getProperty("console.products", "").split(",")).contains(id);
    }
}
