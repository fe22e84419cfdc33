package tpms2010.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
import tpms2010.client.handler.PingHandler;
import tpms2010.client.ui.main.ErrorUI;
import tpms2010.client.ui.main.LoginUI;
import tpms2010.share.data.user.Account;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubData;
import tpms2010.stub.StubServer;

/**
 * What the window tests share: the stand-in with MainApp pointed at it, its sample data, a login
 * through the login dialog's own code, a named component, and an answer to the next modal dialog.
 */
public class StartTestSupport {

    public static final File DATA = new File("stubs/data.json");

    /** The ping threads of the logins so far. */
    private static final List<PingHandler> PINGS = new ArrayList<PingHandler>();

    /**
     * Starts the stand-in on a free port and sets up what MainApp.startup would: the properties,
     * an empty project list in a scratch file, a scratch reports folder and the main view.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer(DATA);
        MainApp.PROPERTIES = new Properties();
        MainApp.PROPERTIES.setProperty("host", "localhost");
        MainApp.PROPERTIES.setProperty("port", Integer.toString(server.start(0)));
        MainApp.PROJECTS = new Projects();
        MainApp.PPATH = File.createTempFile("project", ".json");
        MainApp.PPATH.deleteOnExit();
        MainApp.PATH = Files.createTempDirectory("reports").toFile();
        if (MainView.MAIN_VIEW == null) {
            new MainView(MainApp.getApplication());
        }
        return server;
    }

    /** Stops the ping threads of the logins, then the stand-in. */
    public static void stop(StubServer server) throws Exception {
        for (PingHandler ping : PINGS) {
            ping.interrupt();
        }
        PINGS.clear();
        server.stop();
    }

    /** The stand-in's sample data, read afresh. */
    public static StubData data() throws Exception {
        return JSONUtil.fromFile(DATA, StubData.class);
    }

    /** The first sample account of the given kind. */
    public static Account sample(Class<? extends Account> kind) throws Exception {
        for (Account account : data().getAccounts()) {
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
        if (dialog.login()) {
            PINGS.add(MainApp.PING_HANDLER);
        }
        return dialog;
    }

    /** Logs in as the first sample account of the given kind. */
    public static LoginUI login(Class<? extends Account> kind) throws Exception {
        Account account = sample(kind);
        return login(account.getUsername(), account.getPassword());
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
     * text of an error dialog (closed too, so a failing test does not hang). The dialog is shown
     * by the calling thread; it is answered only once that thread waits in the dialog's modal
     * loop, as an answer any sooner may not close the dialog or may be reset when it shows.
     */
    public static FutureTask<String> answerNextDialog(final Object answer) {
        final Thread caller = Thread.currentThread();
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception {
                while (true) {
                    for (Window window : Window.getWindows()) {
                        if (window.isShowing() && window instanceof JDialog && inModalLoop(caller)) {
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

    private static boolean inModalLoop(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().equals("java.awt.WaitDispatchSupport")) {
                return true;
            }
        }
        return false;
    }
}
