<%-- Stand-in for the console's accessibility header: a link that skips to the main content. --%>
<a href="#main" class="skip-link">Skip to main content</a>
