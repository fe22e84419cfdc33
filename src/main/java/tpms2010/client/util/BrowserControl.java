package tpms2010.client.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a URL, such as a report file, with the desktop's own program for it.
 */
public class BrowserControl {

    private static BrowserControl instance = new BrowserControl();

    public static BrowserControl getInstance() {
        return instance;
    }

    private BrowserControl() {
    }

    public void displayURL(String url) throws Exception {
        Desktop.getDesktop().browse(new URI(url));
    }
}
