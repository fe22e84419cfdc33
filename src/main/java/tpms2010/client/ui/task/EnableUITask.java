package tpms2010.client.ui.task;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.ui.EnablableUI;

/**
 * An {@link org.jdesktop.application.Task} to mark current UI as "enabled".
 */
public class EnableUITask extends Task<Object, Void> {

    private EnablableUI ui;

    /**
     * The EnableUITask constructor.
     * @param ui an EnablableUI instance that invoking this task
     * @param view main view of system
     */
    public EnableUITask(EnablableUI ui, MainView view) {
        super(view.getApplication());
        this.ui = ui;
    }

    /**
     * There is no background work. setEnabledUI runs later in succeeded, on the event dispatch
     * thread.
     */
    protected Object doInBackground() {
        return null;
    }

    protected void succeeded(Object result) {
        ui.setEnabledUI();
    }
}
