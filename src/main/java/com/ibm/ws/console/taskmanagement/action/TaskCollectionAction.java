package com.ibm.ws.console.taskmanagement.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.ibm.ws.console.taskmanagement.form.TaskCollectionForm;

/**
 * Receives the quick-search panel: its toggle link (quickSearchState, the panel's current state)
 * opens a closed panel and closes an open one; its Go button or its selectFilters() script
 * (stateFilter and severityFilter, several values or colon-joined) chooses the filters.
 * The form's class name goes into the session as currentFormType, the page's help topic.
 */
public class TaskCollectionAction extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        TaskCollectionForm collectionForm = (TaskCollectionForm) form;
        String quickSearchState = request.getParameter("quickSearchState");
        if (quickSearchState != null) {
            collectionForm.setQuickSearchState(quickSearchState.equals("open") ? "closed" : "open");
        }
        if (request.getParameter("searchAction") != null || request.getParameter("stateFilter") != null
                || request.getParameter("severityFilter") != null) {
            collectionForm.setSelectedStates(chosen(request, "stateFilter"));
            collectionForm.setSelectedSeverities(chosen(request, "severityFilter"));
        }
        request.getSession().setAttribute("currentFormType", collectionForm.getClass().getName());
        return mapping.findForward("success");
    }

    private static List chosen(HttpServletRequest request, String filter) {
        List chosen = new ArrayList();
        String[] values = request.getParameterValues(filter);
        if (values != null) {
            for (String value : values) {
                chosen.addAll(Arrays.asList(value.split(":")));
            }
        }
        return chosen;
    }
}
