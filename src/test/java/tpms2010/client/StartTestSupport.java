package tpms2010.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import tpms2010.client.data.Projects;
import tpms2010.client.ui.main.ErrorUI;
import tpms2010.client.ui.main.LoginUI;
import tpms2010.share.data.user.Account;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubData;
import tpms2010.stub.StubServer;

/**
 * What the start tests share: the stand-in with MainApp pointed at it, a login through the login
 * dialog's own code, a named component, and an answer to the next modal dialog.
 */
public class StartTestSupport {

    public static final File DATA = new File("stubs/data.json");

    /**
     * Starts the stand-in on a free port and sets up what MainApp.startup would: the properties,
     * an empty project list in a scratch file and the main view.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer(DATA);
        MainApp.PROPERTIES = new Properties();
        MainApp.PROPERTIES.setProperty("host", "localhost");
        MainApp.PROPERTIES.setProperty("port", Integer.toString(server.start(0)));
        MainApp.PROJECTS = new Projects();
        MainApp.PPATH = File.createTempFile("project", ".json");
        MainApp.PPATH.deleteOnExit();
        if (MainView.MAIN_VIEW == null) {
            new MainView(MainApp.getApplication());
        }
        return server;
    }

    /** The first sample account of the given kind. */
    public static Account sample(Class<? extends Account> kind) throws Exception {
        for (Account account : JSONUtil.fromFile(DATA, StubData.class).getAccounts()) {
            if (kind.isInstance(account)) {
                return account;
            }
        }
        throw new AssertionError("no sample account of " + kind.getSimpleName());
    }

    /** Types into a new login dialog and runs its login; the dialog is returned for its message. */
    public static LoginUI login(String username, String password) {
        LoginUI dialog = new LoginUI(null, false);
        ((JTextField) find(dialog, "usernameField")).setText(username);
        ((JPasswordField) find(dialog, "passwordField")).setText(password);
        dialog.login();
        return dialog;
    }

    public static Component find(Container container, String name) {
        for (Component component : container.getComponents()) {
            if (name.equals(component.getName())) {
                return component;
            }
            if (component instanceof Container) {
                Component found = find((Container) component, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits in another thread for the next modal dialog and answers it: an option pane with the
     * given value, a file chooser with the given file. Gives the option pane's message, or the
     * text of an error dialog (closed too, so a failing test does not hang).
     */
    public static FutureTask<String> answerNextDialog(final Object answer) {
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                while (true) {
                    for (Window window : Window.getWindows()) {
                        if (window.isShowing() && window instanceof JDialog) {
                            final JDialog dialog = (JDialog) window;
                            final Component content = dialog.getContentPane().getComponent(0);
                            final String[] text = {""};
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    if (content instanceof JOptionPane) {
                                        text[0] = String.valueOf(((JOptionPane) content).getMessage());
                                        ((JOptionPane) content).setValue(answer);
                                    } else if (content instanceof JFileChooser) {
                                        ((JFileChooser) content).setSelectedFile((File) answer);
                                        ((JFileChooser) content).approveSelection();
                                    } else if (dialog instanceof ErrorUI) {
                                        text[0] = "ErrorUI: " + ((JTextArea) find(dialog, "errorArea")).getText();
                                        dialog.dispose();
                                    }
                                }
                            });
                            return text[0];
                        }
                    }
                    Thread.sleep(50);
                }
            }
        });
        Thread thread = new Thread(task, "answer-dialog");
        thread.setDaemon(true);
        thread.start();
        return task;
    }
}
