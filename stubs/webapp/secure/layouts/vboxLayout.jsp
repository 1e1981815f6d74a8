<%-- Stand-in for the console's vertical box layout: inserts each entry of the tile attribute
     "list", in order. --%>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-tiles" prefix="tiles" %>
<tiles:useAttribute id="list" name="list" classname="java.util.List" />
<% for (java.util.Iterator entries = list.iterator(); entries.hasNext();) { %>
<tiles:insert name="<%= (String) entries.next() %>" flush="true" />
<% } %>
