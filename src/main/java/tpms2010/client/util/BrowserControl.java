package tpms2010.client.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a URL, such as a report file, with the desktop's own program for it: through the Java
 * desktop where it can browse, else through xdg-open.
 */
public class BrowserControl {

    private static BrowserControl instance = new BrowserControl();

    public static BrowserControl getInstance() {
        return instance;
    }

    private BrowserControl() {
    }

    public void displayURL(String url) throws Exception {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            Desktop.getDesktop().browse(new URI(url));
        } else {
            new ProcessBuilder("xdg-open", url).start();
        }
    }
}
