package tpms2010.client.ui.task;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.ui.EnablableUI;

/**
 * A {@link org.jdesktop.application.Task} to cancel a running thread.
 * The task interrupts the thread; the thread has to notice it and stop itself.
 */
public class TaskCancelTask extends Task<Object, Void> {

    private Thread task;
    private EnablableUI enablable;

    /**
     * Constructor of TaskCancelTask class
     * @param task the {@link java.lang.Thread} to be stopped
     * @param enablable the {@link tpms2010.client.ui.EnablableUI} to mark when this operation is done
     * @param view the main view of system
     */
    public TaskCancelTask(Thread task, EnablableUI enablable, MainView view) {
        super(view.getApplication());
        this.task = task;
        this.enablable = enablable;
    }

    @Override
    protected Object doInBackground() {
        // interrupt only sets the flag, and the target thread has to notice it and stop itself.
        // The flag is set before interrupt returns, so it is not waited for: a target that catches
        // the interrupt clears it again. Then succeeded re-enables the UI.
        task.interrupt();

        return null;
    }

    @Override
    protected void succeeded(Object result) {
        enablable.setEnabledUI();
    }
}
