package tpms2010.client.ui.task;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.ui.DeletableUI;

/**
 * A mutual {@link org.jdesktop.application.Task} to delete GUI.
 */
public class DeleteUITask extends Task<Object, Void> {

    private DeletableUI ui;

    /**
     * The DeleteUITask constructor.
     * @param ui current UI that inherits {@link tpms2010.client.ui.DeletableUI} interface.
     * @param view main view of system
     */
    public DeleteUITask(DeletableUI ui, MainView view) {
        super(view.getApplication());
        this.ui = ui;
    }

    /**
     * There is no background work. deleteUI runs later in succeeded, which the framework calls on
     * the event dispatch thread.
     */
    protected Object doInBackground() {
        return null;
    }

    protected void succeeded(Object result) {
        ui.deleteUI();
    }
}
