package tpms2010.client.ui.task;

import javax.swing.JDialog;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;

/**
 * An {@link org.jdesktop.application.Task} to open a {@link javax.swing.JDialog}.
 */
public class OpenJDialogTask extends Task<Object, Void> {

    private JDialog ui;

    /**
     * Constructor of OpenJDialogTask class
     * @param ui the JDialog to be shown for user
     * @param view the main view of system
     */
    public OpenJDialogTask(JDialog ui, MainView view) {
        super(view.getApplication());
        this.ui = ui;
    }

    @Override
    protected Object doInBackground() {
        return null;
    }

    @Override
    protected void succeeded(Object result) {
        // The dialog is shown from succeeded, so it becomes visible on the event dispatch thread.
        // If the dialog is modal, this call blocks until it closes.
        ui.setVisible(true);
    }
}
