package tpms2010.client.util;

import java.awt.Desktop;
import java.io.File;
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
            // A file URL is rebuilt from its path, so paths with spaces or drive letters work.
            Desktop.getDesktop().browse(url.startsWith("file://") ? new File(url.substring(7)).toURI() : new URI(url));
        } else {
            new ProcessBuilder("xdg-open", url).start();
        }
    }
}
