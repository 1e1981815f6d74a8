<%-- Stand-in for the console's browser detection: nothing to detect here. --%>
