/*
 * Saves a string to a text file that the user picks. The constructor stores the text and the main
 * view. doInBackground opens a file-save dialog over the main frame and, once the user approves
 * it, writes the text as UTF-8, replacing any earlier content of that file.
 */
package tpms2010.client.ui.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.swing.JFileChooser;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.util.UIUtil;

/**
 * An {@link org.jdesktop.application.Task} to save a string to a text file
 */
public class SaveStringTask extends Task<Object, Void> {
        private MainView view;
        private String input;
    
    
    public SaveStringTask(String input,MainView view) {
        super(view.getApplication());
        this.input = input;
        this.view = view;
    }
    
        @Override
    protected Object doInBackground() {
        try {
            JFileChooser chooser = new JFileChooser(System.getProperty("user.home"));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            int returnValue = chooser.showSaveDialog(view.getFrame());
            
                     
            // Cancelling or closing the dialog returns another value, so no file is created or
            // touched.
            if (returnValue == JFileChooser.APPROVE_OPTION) {
                File file = chooser.getSelectedFile();
                PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file),"UTF-8"));
                writer.print(input);
                writer.close();
            }
        } catch (Exception e) {
            // Failures are shown over the main frame and the task still returns null, so succeeded
            // runs.
            UIUtil.errorUI(e, view.getFrame());
        }

        return null;
    }

    @Override
    protected void succeeded(Object result) {
    }
}
