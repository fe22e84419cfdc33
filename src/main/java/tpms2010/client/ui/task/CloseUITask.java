package tpms2010.client.ui.task;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.ui.ClosableUI;

/**
 * A mutual {@link org.jdesktop.application.Task} to close GUI.
 */
public class CloseUITask extends Task<Object, Void> {

    private ClosableUI frame;

    /**
     * The CloseUITask constructor.
     * @param frame current UI that inherits {@link tpms2010.client.ui.ClosableUI} interface.
     * @param view main view of system
     */
    public CloseUITask(ClosableUI frame, MainView view) {
        super(view.getApplication());
        this.frame = frame;
    }

    /**
     * There is no background work. The task exists so closeUI runs from succeeded, on the event
     * dispatch thread.
     */
    protected Object doInBackground() {
        return null;
    }

    protected void succeeded(Object result) {
        frame.closeUI();
    }
}
