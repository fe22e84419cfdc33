package tpms2010.client.ui.task;

import java.io.File;

import javax.swing.JFileChooser;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.util.UIUtil;

/**
 * An {@link org.jdesktop.application.Task} to copy a saved report to a folder chosen by the user
 */
public class SaveReportAsTask extends Task<Object, Void> {

    private MainView view;
    private File savedPath;
    private String[] containString;

    /**
     * Constructor of SaveReportAsTask class
     * @param savedPath the saved path
     * @param containString the strings passed to the directory copy
     * @param view the main view of the system
     */
    public SaveReportAsTask(File savedPath, String[] containString, MainView view) {
        super(view.getApplication());
        this.view = view;
        this.savedPath = savedPath;
        // The array is cloned so later changes to the caller's array do not alter what is copied.
        // A null array throws here.
        this.containString = containString.clone();
    }

    @Override
    protected Object doInBackground() {
        try {
            JFileChooser chooser = new JFileChooser(System.getProperty("user.home"));
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int returnValue = chooser.showSaveDialog(view.getFrame());

            // Cancelling or closing the dialog copies nothing, and the task still completes
            // normally. Copy errors are shown to the user instead of failing the task.
            if (returnValue == JFileChooser.APPROVE_OPTION) {
                File folder = chooser.getSelectedFile();
                UIUtil.copyDirectory(savedPath, folder, containString);
            }

        } catch (Exception e) {
            UIUtil.errorUI(e, view.getFrame());
        }

        return null;
    }

    @Override
    protected void succeeded(Object result) {
    }
}
