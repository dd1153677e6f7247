// Shared by every notes page: the font size and the light or dark colours come from the app's bridge,
// window.JavaMethods (NotesReaderActivity.JavaScriptInterface).

// Theme ids that the app counts as dark: Dark, Islands Dark, Darcla, Dracula, Monet Dark.
var DARK_THEME_IDS = [0, 2, 3, 4, 6];

// Called by the app after a theme change, with "dark" or "light".
function setThemeMode(mode) {
    document.body.className = mode === 'dark' ? 'dark' : 'light';
}

if (window.JavaMethods) {
    document.body.style.fontSize = JavaMethods.getFontSize();
    setThemeMode(DARK_THEME_IDS.indexOf(JavaMethods.getCurrentTheme()) >= 0 ? 'dark' : 'light');
}
