/*
 * A login dialog with a user name field, a password field, a message line and a login button. The
 * button runs clickLogin, whose Task disables the inputs, calls login and then enables them again.
 * login opens a new connection helper from the host and port in MainApp.PROPERTIES and sends a
 * LoginMessage. When an account comes back, it stores the account and area lists in MainApp
 * statics, finds or creates the user's Project and starts a PingHandler. It then enables the main
 * view and disposes the dialog. Each failure writes its own message into messageLabel and returns
 * false, leaving the dialog open for another try.
 */
package tpms2010.client.ui.main;

import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.data.Project;
import tpms2010.client.handler.PingHandler;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.util.MessageUtil;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.user.Account;
import tpms2010.share.message.LoginMessage;
import tpms2010.share.message.ResponseMessage;

/**
 * The login dialog shown in front of the main window at start. A successful login fills the
 * MainApp statics the panels read, turns on the main view's buttons and closes the dialog; a
 * failure is told in the dialog, which stays open.
 */
public class LoginUI extends JDialog implements EnablableUI {

    /**
     * Making the login button the default means Enter in either field starts a login. The dialog
     * is packed before UIUtil places it, so it is placed at its final size.
     */
    public LoginUI(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        getRootPane().setDefaultButton(loginButton);
        pack();
        UIUtil.setJDialogBeMiddleScreen(this);
    }

    @Action
    public Task clickLogin() {
        return new ClickLoginTask(Application.getInstance(MainApp.class));
    }

    private class ClickLoginTask extends Task<Object, Void> {

        ClickLoginTask(Application app) {
            super(app);
        }

        /**
         * setEnabledUI runs whether or not login succeeded, so after a failure the user can try
         * again. After a success the dialog has already been disposed.
         */
        @Override
        protected Object doInBackground() {
            setDisabledUI();
            login();
            setEnabledUI();
            return null;
        }
    }

    /**
     * Sends the user name and password to the server of client.properties. Returns true when the
     * account was found and the dialog closed.
     */
    public boolean login() {
        // Only an empty name is caught here. A name made only of spaces passes and goes to the
        // server.
        String username = usernameField.getText();
        if (username.length() == 0) {
            messageLabel.setText("กรุณาใส่ชื่อผู้ใช้");
            return false;
        }
        ResponseMessage response;
        try {
            // A new MessageUtil replaces MainApp.MESSAGE_UTIL on each attempt. If the port
            // property is missing or not a number, parseInt throws NumberFormatException. That is
            // caught below and reported the same way as an unreachable server.
            MainApp.MESSAGE_UTIL = new MessageUtil(MainApp.PROPERTIES.getProperty("host"),
                    Integer.parseInt(MainApp.PROPERTIES.getProperty("port")));
            response = MainApp.MESSAGE_UTIL.exec(new LoginMessage(username, new String(passwordField.getPassword())));
        } catch (Exception ex) {
            messageLabel.setText("ไม่สามารถติดต่อเซิร์ฟเวอร์ได้");
            return false;
        }
        // The server rejects a login by leaving ACCOUNT empty in its response. A null account here
        // means a wrong name or password.
        Account account = response.getAccount("ACCOUNT");
        if (account == null) {
            messageLabel.setText("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง");
            return false;
        }
        // The account and area lists are stored before the project and the pinger, so they are in
        // place before the main view is enabled.
        MainApp.ACCOUNT = account;
        MainApp.PARTS = response.getParts("PARTS");
        MainApp.DIVISIONS = response.getDivisions("DIVISIONS");
        MainApp.DISTRICTS = response.getDistricts("DISTRICTS");
        // The X fields are given the same list objects, not copies, so right after login each
        // holds exactly what its plain counterpart holds.
        MainApp.PARTSX = MainApp.PARTS;
        MainApp.DIVISIONSX = MainApp.DIVISIONS;
        MainApp.DISTRICTSX = MainApp.DISTRICTS;
        // The saved analyses are kept per user name.
        MainApp.PROJECT = MainApp.PROJECTS.getProjects().get(username);
        // On the first login under this name, an empty Project is put into PROJECTS and written at
        // once. Later logins then find it instead of creating another.
        if (MainApp.PROJECT == null) {
            MainApp.PROJECT = new Project();
            MainApp.PROJECTS.getProjects().put(username, MainApp.PROJECT);
            MainApp.saveProject();
        }
        // A daemon, so the pings do not keep the program alive after the main window closes.
        MainApp.PING_HANDLER = new PingHandler(username, MainApp.MESSAGE_UTIL);
        // setDaemon must come before start, because Thread throws IllegalThreadStateException once
        // the thread is running. The pinger reuses the MessageUtil just created for this login.
        MainApp.PING_HANDLER.setDaemon(true);
        MainApp.PING_HANDLER.start();
        // MainView.MAIN_VIEW must already be set when a login succeeds, because it is dereferenced
        // here without a null check.
        MainView.MAIN_VIEW.setEnabledUI();
        // The dialog is disposed only after every static is filled, so the main view never sees a
        // half-finished login.
        dispose();
        return true;
    }

    /**
     * Only the three inputs are toggled. messageLabel is left alone, so the last failure message
     * stays visible while the next attempt runs.
     */
    public void setEnabledUI() {
        usernameField.setEnabled(true);
        passwordField.setEnabled(true);
        loginButton.setEnabled(true);
    }

    public void setDisabledUI() {
        usernameField.setEnabled(false);
        passwordField.setEnabled(false);
        loginButton.setEnabled(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        usernameField = new JTextField();
        jLabel3 = new JLabel();
        passwordField = new JPasswordField();
        messageLabel = new JLabel();
        loginButton = new JButton();

        // Closing the dialog from the title bar only disposes it. None of the login steps run, and
        // the main view's buttons are not enabled.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(LoginUI.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N
        setResizable(false);

        jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setFont(resourceMap.getFont("jLabel2.font")); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        usernameField.setFont(resourceMap.getFont("usernameField.font")); // NOI18N
        usernameField.setName("usernameField"); // NOI18N

        jLabel3.setFont(resourceMap.getFont("jLabel3.font")); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        passwordField.setFont(resourceMap.getFont("passwordField.font")); // NOI18N
        passwordField.setName("passwordField"); // NOI18N

        messageLabel.setFont(resourceMap.getFont("messageLabel.font")); // NOI18N
        // messageLabel starts with no text. It gets the resource colour here, and login writes the
        // failure messages into it.
        messageLabel.setForeground(resourceMap.getColor("messageLabel.foreground")); // NOI18N
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setName("messageLabel"); // NOI18N

        ActionMap actionMap = Application.getInstance(MainApp.class).getContext().getActionMap(LoginUI.class, this);
        loginButton.setAction(actionMap.get("clickLogin")); // NOI18N
        loginButton.setFont(resourceMap.getFont("loginButton.font")); // NOI18N
        // This text is set after setAction, so the resource label replaces the one the action
        // supplied.
        loginButton.setText(resourceMap.getString("loginButton.text")); // NOI18N
        loginButton.setName("loginButton"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the captions are fixed at 90 wide, and the fields start at 244 and
        // stretch. The login button is fixed at 130 and is pushed right by a gap that can grow
        // from zero.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                    .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(usernameField, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
                            .addComponent(passwordField, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, every row has a fixed height: 40 for the heading, 27 for the fields and the
        // message line, and 30 for the button. The dialog cannot be resized anyway.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addComponent(usernameField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JButton loginButton;
    private JLabel messageLabel;
    private JPasswordField passwordField;
    private JTextField usernameField;
}
