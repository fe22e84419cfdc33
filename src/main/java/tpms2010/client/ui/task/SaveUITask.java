package tpms2010.client.ui.task;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.ui.SavableUI;

/**
 * A mutual {@link org.jdesktop.application.Task} to save GUI.
 * Saving is executed in background thread.
 */
public class SaveUITask extends Task<Object, Void> {

    private SavableUI ui;

    /**
     * The SaveUITask constructor.
     * @param ui current UI that inherits {@link tpms2010.client.ui.SavableUI} interface.
     * @param view main view of system
     */
    public SaveUITask(SavableUI ui, MainView view) {
        super(view.getApplication());
        this.ui = ui;
    }

    protected Object doInBackground() {
        // save runs on the background thread, not the event dispatch thread. succeeded does
        // nothing afterwards.
        ui.save();
        return null;
    }

    protected void succeeded(Object result) {
    }
}
