/*
 * Builds the main window: a banner, a Help menu, a status bar and a left column of six buttons.
 * Each button is bound by name to an @Action method that swaps a newly built panel into the
 * right-hand content area. Any framework Task in the application context drives the status bar
 * through a TaskMonitor listener, so the panel-switch Tasks show a busy icon and a progress bar
 * while they run. The instance is published in the static MAIN_VIEW, which the Task factories use.
 * Button availability comes from setDisabledUI and setEnabledUI, and the latter reads
 * MainApp.ACCOUNT.
 */
package tpms2010.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskMonitor;

import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.global.GlobalPanel;
import tpms2010.client.ui.maintenance.BudgetAnalysisPanel;
import tpms2010.client.ui.maintenance.MaintenancePlanPanel;
import tpms2010.client.ui.maintenance.RoadsPanel;
import tpms2010.client.ui.maintenance.SumPanel;
import tpms2010.client.ui.user.EditUserPanel;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.user.AccountAdmin;
import tpms2010.share.data.user.AccountCentral;

/**
 * The application's main frame.
 */
public class MainView extends FrameView implements EnablableUI {

    /**
     * Assigned in the constructor, so it is null until a MainView is built, and a later
     * construction would replace it.
     */
    public static MainView MAIN_VIEW;

    public MainView(SingleFrameApplication app) {
        super(app);
        // Published before initComponents and before any action can run, because every Task
        // factory below dereferences MAIN_VIEW.
        MAIN_VIEW = this;
        MAIN_VIEW.getFrame().setExtendedState(JFrame.MAXIMIZED_BOTH);
        initComponents();
        // All six navigation buttons start disabled. In this file only setEnabledUI turns them on,
        // and it is called at the end of each panel switch.
        setDisabledUI();
        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Delay in milliseconds taken from the resource map. The message label is cleared once
        // this much time has passed after the latest message.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // One-shot timer, so each message is cleared once; restart() in the message branch below
        // pushes the deadline back for every new message.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Reads the keys StatusBar.busyIcons[0] through StatusBar.busyIcons[14], one key per slot
        // of the 15-element array.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Steps cyclically through the frames. With 15 icons, index 14 becomes (14 + 1) %
                // 15 = 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // Stays hidden until a task reports started or progress.
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Reacts to the monitor's property changes for the foreground task: started, done, message
        // and progress.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // Without this check, a second start notice would reset the running animation
                    // to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // The bar stays indeterminate until a progress event supplies a concrete
                    // value.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Reset so that the next task does not briefly show the previous value.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message clears the label. Restarting the timer keeps the text visible
                    // for a full timeout after the latest message.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // Task progress is a percentage from 0 to 100, matching the bar's default
                    // range. A value of 40, for example, switches the bar to determinate mode and
                    // fills it to 40 percent.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    @Action
    public void showAboutBox() {
        // The about box is built on first use, and later calls show that same dialog again.
        if (aboutBox == null) {
            JFrame mainFrame = MainApp.getApplication().getMainFrame();
            aboutBox = new MainAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        MainApp.getApplication().show(aboutBox);
    }

    @Action
    public Task clickEditUserPanel() {
        // Each navigation action returns a Task that the framework runs when the bound button is
        // pressed. The steps are: turn off all buttons, replace the contents of jPanel2 with a
        // newly built panel, then turn buttons back on according to the account. A new panel
        // instance is built on every click, so nothing in the old panel survives a switch. The
        // steps run on the event thread, as Swing components may only be changed there.
        return new Task(MAIN_VIEW.getApplication()) {

            @Override
            protected Object doInBackground() throws Exception {
                // invokeAndWait blocks the Task's worker thread until the Swing work has finished.
                // So the Task, and with it the busy state in the status bar, ends only after the
                // new panel is in place.
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        setDisabledUI();
                        try {
                            // Removing all children drops the old panel. The following updateUI
                            // asks Swing to refresh the emptied container.
                            jPanel2.removeAll();
                            jPanel2.updateUI();
                            // The first switch replaces the generated GroupLayout with a
                            // BorderLayout. The new panel is the only child, so in CENTER it takes
                            // the whole content area.
                            jPanel2.setLayout(new BorderLayout());
                            jPanel2.add(new EditUserPanel(), BorderLayout.CENTER);
                            jPanel2.updateUI();
                        } catch (Exception ex) {
                            UIUtil.errorUI(ex, MAIN_VIEW.getFrame());
                        }
                        setEnabledUI();
                    }
                });
                // The Task has no result; its only effect is the panel switch.
                return null;
            }
        };
    }

    @Action
    public Task clickGlobalPanel() {
        // Same steps as clickEditUserPanel, showing GlobalPanel.
        return new Task(MAIN_VIEW.getApplication()) {

            @Override
            protected Object doInBackground() throws Exception {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        setDisabledUI();
                        try {
                            jPanel2.removeAll();
                            jPanel2.updateUI();
                            jPanel2.setLayout(new BorderLayout());
                            jPanel2.add(new GlobalPanel(), BorderLayout.CENTER);
                            jPanel2.updateUI();
                        } catch (Exception ex) {
                            UIUtil.errorUI(ex, MAIN_VIEW.getFrame());
                        }
                        setEnabledUI();
                    }
                });
                return null;
            }
        };
    }

    @Action
    public Task clickRoadsPanel() {
        // Same steps as clickEditUserPanel, showing RoadsPanel.
        return new Task(MAIN_VIEW.getApplication()) {

            @Override
            protected Object doInBackground() throws Exception {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        setDisabledUI();
                        try {
                            jPanel2.removeAll();
                            jPanel2.updateUI();
                            jPanel2.setLayout(new BorderLayout());
                            jPanel2.add(new RoadsPanel(), BorderLayout.CENTER);
                            jPanel2.updateUI();
                        } catch (Exception ex) {
                            UIUtil.errorUI(ex, MAIN_VIEW.getFrame());
                        }
                        setEnabledUI();
                    }
                });
                return null;
            }
        };
    }

    @Action
    public Task clickBudgetAnalysisPanel() {
        // Same steps as clickEditUserPanel, showing BudgetAnalysisPanel.
        return new Task(MAIN_VIEW.getApplication()) {

            @Override
            protected Object doInBackground() throws Exception {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        setDisabledUI();
                        try {
                            jPanel2.removeAll();
                            jPanel2.updateUI();
                            jPanel2.setLayout(new BorderLayout());
                            jPanel2.add(new BudgetAnalysisPanel(), BorderLayout.CENTER);
                            jPanel2.updateUI();
                        } catch (Exception ex) {
                            UIUtil.errorUI(ex, MAIN_VIEW.getFrame());
                        }
                        setEnabledUI();
                    }
                });
                return null;
            }
        };
    }

    @Action
    public Task clickMaintenancePlanPanel() {
        // Same steps as clickEditUserPanel, showing MaintenancePlanPanel.
        return new Task(MAIN_VIEW.getApplication()) {

            @Override
            protected Object doInBackground() throws Exception {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        setDisabledUI();
                        try {
                            jPanel2.removeAll();
                            jPanel2.updateUI();
                            jPanel2.setLayout(new BorderLayout());
                            jPanel2.add(new MaintenancePlanPanel(), BorderLayout.CENTER);
                            jPanel2.updateUI();
                        } catch (Exception ex) {
                            UIUtil.errorUI(ex, MAIN_VIEW.getFrame());
                        }
                        setEnabledUI();
                    }
                });
                return null;
            }
        };
    }

    @Action
    public Task clickOnlinePlanPanel() {
        // Same steps as clickEditUserPanel, showing SumPanel.
        return new Task(MAIN_VIEW.getApplication()) {

            @Override
            protected Object doInBackground() throws Exception {
                SwingUtilities.invokeAndWait(new Runnable() {

                    public void run() {
                        setDisabledUI();
                        try {
                            jPanel2.removeAll();
                            jPanel2.updateUI();
                            jPanel2.setLayout(new BorderLayout());
                            jPanel2.add(new SumPanel(), BorderLayout.CENTER);
                            jPanel2.updateUI();
                        } catch (Exception ex) {
                            UIUtil.errorUI(ex, MAIN_VIEW.getFrame());
                        }
                        setEnabledUI();
                    }
                });
                return null;
            }
        };
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        maintenanceButton = new JButton();
        usersButton = new JButton();
        parameterButton = new JButton();
        roadsButton = new JButton();
        budgetButton = new JButton();
        sumButton = new JButton();
        jScrollPane2 = new JScrollPane();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();

        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new Dimension(1024, 607));

        // The button column only scrolls vertically; the buttons stretch to the column's width
        // instead.
        jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(MainView.class);
        jPanel1.setBackground(resourceMap.getColor("jPanel1.background")); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setPreferredSize(new Dimension(81, 251));

        // Actions are looked up by name, and the framework names each @Action after its method.
        // Renaming a click method without changing the matching string here leaves its button
        // without an action.
        ActionMap actionMap = Application.getInstance(MainApp.class).getContext().getActionMap(MainView.class, this);
        maintenanceButton.setAction(actionMap.get("clickMaintenancePlanPanel")); // NOI18N
        // This button, like the users and parameter buttons, takes its background from the
        // roadsButton.background key.
        maintenanceButton.setBackground(resourceMap.getColor("roadsButton.background")); // NOI18N
        maintenanceButton.setFont(resourceMap.getFont("maintenanceButton.font")); // NOI18N
        maintenanceButton.setIcon(resourceMap.getIcon("maintenanceButton.icon")); // NOI18N
        maintenanceButton.setText(resourceMap.getString("maintenanceButton.text", new Object[0])); // NOI18N
        maintenanceButton.setName("maintenanceButton"); // NOI18N

        usersButton.setAction(actionMap.get("clickEditUserPanel")); // NOI18N
        usersButton.setBackground(resourceMap.getColor("roadsButton.background")); // NOI18N
        usersButton.setFont(resourceMap.getFont("usersButton.font")); // NOI18N
        usersButton.setIcon(resourceMap.getIcon("usersButton.icon")); // NOI18N
        usersButton.setText(resourceMap.getString("usersButton.text", new Object[0])); // NOI18N
        usersButton.setName("usersButton"); // NOI18N

        parameterButton.setAction(actionMap.get("clickGlobalPanel")); // NOI18N
        parameterButton.setBackground(resourceMap.getColor("roadsButton.background")); // NOI18N
        parameterButton.setFont(resourceMap.getFont("parameterButton.font")); // NOI18N
        parameterButton.setIcon(resourceMap.getIcon("parameterButton.icon")); // NOI18N
        parameterButton.setText(resourceMap.getString("parameterButton.text", new Object[0])); // NOI18N
        parameterButton.setName("parameterButton"); // NOI18N

        roadsButton.setAction(actionMap.get("clickRoadsPanel")); // NOI18N
        roadsButton.setBackground(resourceMap.getColor("roadsButton.background")); // NOI18N
        roadsButton.setFont(resourceMap.getFont("roadsButton.font")); // NOI18N
        roadsButton.setIcon(resourceMap.getIcon("roadsButton.icon")); // NOI18N
        roadsButton.setText(resourceMap.getString("roadsButton.text", new Object[0])); // NOI18N
        roadsButton.setName("roadsButton"); // NOI18N

        budgetButton.setAction(actionMap.get("clickBudgetAnalysisPanel")); // NOI18N
        // budgetButton and sumButton each have their own background key.
        budgetButton.setBackground(resourceMap.getColor("budgetButton.background")); // NOI18N
        budgetButton.setFont(resourceMap.getFont("budgetButton.font")); // NOI18N
        budgetButton.setIcon(resourceMap.getIcon("budgetButton.icon")); // NOI18N
        budgetButton.setText(resourceMap.getString("budgetButton.text", new Object[0])); // NOI18N
        budgetButton.setName("budgetButton"); // NOI18N

        sumButton.setAction(actionMap.get("clickOnlinePlanPanel")); // NOI18N
        sumButton.setBackground(resourceMap.getColor("sumButton.background")); // NOI18N
        sumButton.setFont(resourceMap.getFont("sumButton.font")); // NOI18N
        sumButton.setIcon(resourceMap.getIcon("sumButton.icon")); // NOI18N
        sumButton.setText(resourceMap.getString("sumButton.text", new Object[0])); // NOI18N
        sumButton.setName("sumButton"); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Most buttons are at least 211 pixels wide, and all of them grow with the column.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(sumButton, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(maintenanceButton, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(budgetButton, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(parameterButton, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                    .addComponent(roadsButton, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                    .addComponent(usersButton, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE))
                .addContainerGap())
        );
        // From top to bottom the order is budget, maintenance, sum, parameter, roads, users. Each
        // button is fixed at 60 pixels high, with a stretchable gap of at least 119 pixels below
        // the last one.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(budgetButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(maintenanceButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(sumButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(parameterButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(roadsButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(usersButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(119, Short.MAX_VALUE))
        );

        jScrollPane1.setViewportView(jPanel1);

        // The content area always shows a horizontal scroll bar, so panels wider than the viewport
        // can be scrolled sideways.
        jScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane2.setName("jScrollPane2"); // NOI18N

        jPanel2.setName("jPanel2"); // NOI18N
        // Because this size is set explicitly, it does not grow with the panel swapped in later,
        // so the scroll range stays 1000 by 800 pixels.
        jPanel2.setPreferredSize(new Dimension(1000, 800));

        // This placeholder layout only reserves the 1000 by 800 area; the first panel switch
        // replaces it.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1000, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 800, Short.MAX_VALUE)
        );

        jScrollPane2.setViewportView(jPanel2);

        jLabel1.setIcon(resourceMap.getIcon("jLabel1.icon")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text", new Object[0])); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The 220-pixel button column sits to the left of the content area, which takes the
        // remaining width, and the banner label jLabel1 spans both.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 803, Short.MAX_VALUE))
            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 1030, Short.MAX_VALUE)
        );
        // Vertically, the banner takes 82 pixels above the two scroll panes, which share the
        // remaining height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE))
                )
        );

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The separator runs along the top. Below it, from left to right: the message label, a
        // stretchable gap, the progress bar and the animation label.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 1030, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(ComponentPlacement.RELATED, 851, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        // Hands the main panel and the status bar to FrameView, which places them in the frame.
        setComponent(mainPanel);
        setStatusBar(statusPanel);
        // A Help menu with the about box, as Swing Application Framework frames have.
        setMenuBar(new javax.swing.JMenuBar());
        // The menu item is the showAboutBox action, found by the same name lookup as the buttons.
        getMenuBar().add(new javax.swing.JMenu(resourceMap.getString("helpMenu.text", new Object[0]))).add(actionMap.get("showAboutBox")); // NOI18N
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton budgetButton;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JPanel mainPanel;
    private JButton maintenanceButton;
    private JButton parameterButton;
    private JProgressBar progressBar;
    private JButton roadsButton;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JButton sumButton;
    private JButton usersButton;
    // End of variables declaration//GEN-END:variables
    private final Timer messageTimer;
    /**
     * Runs only while a task is active; the TaskMonitor listener starts and stops it.
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * The constructor loads one icon per slot, so the array length decides how many
     * StatusBar.busyIcons keys are read.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Index of the frame on show; set back to 0 whenever the animation starts.
     */
    private int busyIconIndex = 0;
    /**
     * Created on the first call to showAboutBox.
     */
    private JDialog aboutBox;

    /**
     * First turns every button off, then enables buttons by account type. An AccountAdmin or
     * AccountCentral gets all six. Any other account gets only budget and maintenance, and so does
     * a null MainApp.ACCOUNT, since instanceof is false for null. For example, if ACCOUNT is still
     * null, a panel switch leaves just those two buttons enabled.
     */
    @Override
    public void setEnabledUI() {
        budgetButton.setEnabled(false);
        maintenanceButton.setEnabled(false);
        usersButton.setEnabled(false);
        parameterButton.setEnabled(false);
        sumButton.setEnabled(false);
        roadsButton.setEnabled(false);
        if (!(MainApp.ACCOUNT instanceof AccountAdmin || MainApp.ACCOUNT instanceof AccountCentral)) {
            budgetButton.setEnabled(true);
            maintenanceButton.setEnabled(true);
        } else {
            budgetButton.setEnabled(true);
            maintenanceButton.setEnabled(true);
            usersButton.setEnabled(true);
            roadsButton.setEnabled(true);
            parameterButton.setEnabled(true);
            sumButton.setEnabled(true);
        }
    }

    /**
     * Used in the constructor and at the start of every panel switch, so the buttons cannot start
     * another switch while one is running.
     */
    @Override
    public void setDisabledUI() {
        roadsButton.setEnabled(false);
        budgetButton.setEnabled(false);
        maintenanceButton.setEnabled(false);
        sumButton.setEnabled(false);
        usersButton.setEnabled(false);
        parameterButton.setEnabled(false);
    }
}
