/*
 * Starts the client. On startup it prepares a TPMS folder in the user's home and loads or creates
 * the saved project list there. It then loads client settings from a bundled properties file,
 * creates a reports folder, shows the maximized MainView and queues a login dialog whose closing
 * ends the process. Shared data lives in public static fields; this class fills the paths,
 * projects, settings and application handle and leaves the account and road lists to other code.
 * saveProject writes the project list back to the same file.
 */
package tpms2010.client;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

import tpms2010.client.data.Project;
import tpms2010.client.data.Projects;
import tpms2010.client.handler.PingHandler;
import tpms2010.client.ui.main.LoginUI;
import tpms2010.client.util.MessageUtil;
import tpms2010.client.util.PropertiesUtil;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.road.Part;
import tpms2010.share.data.user.Account;
import tpms2010.share.util.JSONUtil;

/**
 * The main class of the application.
 */
public class MainApp extends SingleFrameApplication 
{
    
    /**
     * A random number turned into a string, different on each run of the program.
     */
    public static final String ID = ""+Math.random();
    /**
     * Shared client state. Of these fields, only MAIN_APP, PROPERTIES, PROJECTS, PATH, UPATH and
     * PPATH are assigned in this class.
     */
    public static MainApp MAIN_APP;
    public static MessageUtil MESSAGE_UTIL;
    public static Properties PROPERTIES;
    public static Account ACCOUNT;
    public static List<Division> DIVISIONS;
    public static List<Part> PARTS;
    public static List<District> DISTRICTS;
    public static List<Division> DIVISIONSX;
    public static List<District> DISTRICTSX;
    public static List<Part> PARTSX;
    public static File PATH;
    public static Project PROJECT;
    public static Projects PROJECTS;
    public static File UPATH, PPATH;
    public static PingHandler PING_HANDLER;
    
    
    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        try {          
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            String userHome = System.getProperty("user.home");
            UPATH = new File(userHome+"/TPMS");
            // mkdirs creates any missing parent folders and leaves an existing folder as it is.
            UPATH.mkdirs();
            PPATH = new File(UPATH.getAbsolutePath()+"/.project");
            if(PPATH.exists()) {
                // If reading gives null, an empty list is created and written back at once, so the
                // file then holds a valid list.
                PROJECTS = JSONUtil.fromFile(PPATH, Projects.class);
                if(PROJECTS==null) {
                    PROJECTS=new Projects();
                    saveProject();
                }
            }
            else {
                PROJECTS = new Projects();
                saveProject();
            }
            MAIN_APP = this;
            // Settings come from the client.properties resource on the classpath. If it cannot be
            // opened, the exception goes to the error dialog below and PROPERTIES stays null.
            PROPERTIES = PropertiesUtil.load(this.getClass().getResource("/tpms2010/client/client.properties").openStream());
        } catch (Exception ex) {
            UIUtil.errorUI(ex, getMainFrame());
        }
        // Report output folder, TPMS/reports under the user's home.
        MainApp.PATH=new File(UPATH.getAbsolutePath()+"/reports/");
        PATH.mkdirs();
        // startup itself runs on the event thread, so this queued login dialog appears only after
        // the main view below has been shown.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                LoginUI dialog = new LoginUI(new JFrame(), true);
                // Closing the login window through its close control ends the whole program.
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
        MainView mainView=new MainView(this);
        mainView.getFrame().setExtendedState(JFrame.MAXIMIZED_BOTH);
        show(mainView);
    }
    
    /**
     * Write errors are logged and not thrown, so callers cannot tell whether the save worked.
     * PPATH must already be set, as startup does before its first call.
     */
    public static void saveProject() {
        try {
            JSONUtil.toFile(PPATH, PROJECTS);
        } catch (Exception ex) {
            Logger.getLogger(MainApp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override protected void configureWindow(java.awt.Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of MainApp
     */
    public static MainApp getApplication() {
        // Returns the single instance that launch in main created.
        return Application.getInstance(MainApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(MainApp.class, args);
    }
}
