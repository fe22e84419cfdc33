package tpms2010.client.ui.task;

import java.io.File;

import javax.swing.JInternalFrame;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.util.BrowserControl;
import tpms2010.client.util.UIUtil;

/**
 * An {@link org.jdesktop.application.Task} to open the URL on a web browser.
 */
public class OpenURLTask extends Task<Object, Void> {

    public MainView view;
    public JInternalFrame frame;
    public File filePath;

    /**
     * Constructor of OpenURLTask class
     * @param view the main view of system
     * @param frame the {@link javax.swing.JInternalFrame} object invoking this task
     * @param filePath the path to the file to be opened
     */
    public OpenURLTask(MainView view, JInternalFrame frame, File filePath) {
        super(view.getApplication());

        this.view = view;
        this.frame = frame;
        this.filePath = filePath;
    }

    /**
     * Constructor of OpenURLTask class
     * @param view the main view of system
     * @param filePath the path to the file to be opened
     */
    public OpenURLTask(MainView view, File filePath) {
        // This constructor leaves frame null.
        super(view.getApplication());

        this.view = view;
        this.filePath = filePath;
    }

    @Override
    protected Object doInBackground() {
        try {
            BrowserControl.getInstance().
                    displayURL("file://" + filePath.getAbsolutePath());
        } catch (Exception e) {
            UIUtil.errorUI(e, view.getFrame());
        }
        return null;
    }

    @Override
    protected void succeeded(Object result) {
    }
}
