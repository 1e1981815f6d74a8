/*
 * Stand-in for the console's property item: one row of a detail page, naming the form property,
 * the message key of its label and, as its icon, the product that the row needs.
 */
package com.ibm.ws.console.core.item;

public class PropertyItem {

    private String attribute = "";
    private String label = "";
    private String icon = "";

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
