/*
 * Holds the quick-search panel between requests for TaskCollectionAction, which flips
 * quickSearchState on each toggle and replaces both lists whenever a search or filter parameter
 * arrives.
 */
package com.ibm.ws.console.taskmanagement.form;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * The task collection page's quick-search panel: whether it is open, and the states and
 * severities chosen as filters.
 */
public class TaskCollectionForm extends ActionForm {

    /**
     * Starts empty rather than "open", so a new form counts as a closed panel and the first toggle
     * opens it.
     */
    private String quickSearchState = "";
    private List selectedStates = new ArrayList();
    private List selectedSeverities = new ArrayList();

    public String getQuickSearchState() {
        return quickSearchState;
    }

    public void setQuickSearchState(String quickSearchState) {
        this.quickSearchState = quickSearchState;
    }

    public List getSelectedStates() {
        return selectedStates;
    }

    public void setSelectedStates(List selectedStates) {
        this.selectedStates = selectedStates;
    }

    public List getSelectedSeverities() {
        return selectedSeverities;
    }

    public void setSelectedSeverities(List selectedSeverities) {
        this.selectedSeverities = selectedSeverities;
    }
}
