/*
 * Shows the roughness parameters held in the current version's global parameters as a table, and
 * lets the user change the KGP value of one row and send the whole version back. The constructor
 * fetches the current version and copies its roughness rows into an observable list. A beans
 * binding shows that list in the table. A mouse click on a row stores it as the selection, fills
 * the read-only detail fields and enables the KGP field and the submit button. Submitting goes
 * through save(), which writes the KGP into the shared row object, sends the version and clears
 * the selection. The list, the selected row and global all hold the same row objects, which is how
 * an edit reaches the server.
 */
package tpms2010.client.ui.global;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.SavableUI;
import tpms2010.client.ui.converter.DataConverter;
import tpms2010.client.ui.renderer.DataTableModel;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.TableColumnProperties;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.parameter.condition.Conditions;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.roughness.Roughness2Parameter;
import tpms2010.share.data.road.Part;
import tpms2010.share.data.version.Version;
import tpms2010.share.message.VersionCurrentMessage;
import tpms2010.share.message.VersionEditGlobalMessage;

/**
 * Each constructed panel fetches its own copy of the current version. The enabled state of the KGP
 * field and the submit button follows selectedRoughness2 alone.
 */
public class Roughness2Panel extends JPanel implements EnablableUI, SavableUI {

    /**
     * Backing list for the table binding. initData replaces it with an observable wrapper before
     * the binding is created, so that the later addAll and set calls reach the table.
     */
    private List<Roughness2Parameter> roughness2List = new ArrayList<Roughness2Parameter>();

    /**
     * The binding expression "${roughness2List}" in initComponents resolves through this getter on
     * the panel.
     */
    public List<Roughness2Parameter> getRoughness2List() {
        return roughness2List;
    }

    public void setRoughness2List(List<Roughness2Parameter> roughness2List) {
        this.roughness2List = roughness2List;
    }
    
    /**
     * Column settings for the table, held in the same order as the column bindings: traffic
     * conditions, age conditions, part code, KGP. UIUtil applies them to the table's columns.
     */
    private List<TableColumnProperties> roughness2PropertiesList = new ArrayList<TableColumnProperties>();
    /**
     * These static fields are shared by every instance. initUI assigns them again each time a
     * panel is built.
     */
    private static TableColumnProperties ROUGHNESS2_AGE_PROPERTIES;
    private static TableColumnProperties ROUGHNESS2_TRAFFIC_DENSITY_PROPERTIES;
    private static TableColumnProperties ROUGHNESS2_PART_PROPERTIES;
    private static TableColumnProperties ROUGHNESS2_KGP_PROPERTIES;

    /**
     * Row object from the last mouse click, or null when nothing is selected. It is the same
     * reference held in roughness2List and in global, so setKgp on it changes the data that save()
     * sends.
     */
    private Roughness2Parameter selectedRoughness2;

    public Roughness2Parameter getSelectedRoughness2() {
        return selectedRoughness2;
    }

    public void setSelectedRoughness2(Roughness2Parameter selectedRoughness2) {
        this.selectedRoughness2 = selectedRoughness2;
    }
    /**
     * Set by initData. Both fields stay null if fetching the version throws, because the exception
     * is only reported.
     */
    private Version version;
    private GlobalParameters global;
    /**
     * True while the constructor runs. The click handler acts only after construction has finished
     * and this is set to false.
     */
    private boolean first = true;

    /**
     * The order of these calls matters. initData must wrap the list before initComponents binds
     * the table to it. initUI uses roughness2Table, which only initComponents creates.
     */
    public Roughness2Panel() {
        initData();
        initComponents();
        initUI();
        first = false;
    }

    /**
     * The observable wrapper has to exist before the binding is built. A plain list would not
     * report the rows that initUI adds later.
     */
    private void initData() {
        roughness2List = ObservableCollections.observableList(roughness2List);
        try {
            // Reads the version stored under the key "VERSION" in the reply. Any failure, whether
            // in the call or in the reply, goes to the catch block and leaves version and global
            // null.
            version = MainApp.MESSAGE_UTIL.exec(new VersionCurrentMessage()).getVersion("VERSION");
            global = version.getGlobalParameters();
        } catch (Exception ex) {
            UIUtil.errorUI(ex, MainView.MAIN_VIEW.getFrame());
        }
    }

    private void initUI() {
        
        // Each column gets a header, right alignment and a converter that matches its value class.
        // The two Conditions columns use CONDITIONS, part code uses STRING and KGP uses
        // DOUBLE_FORMAT2.
        ROUGHNESS2_TRAFFIC_DENSITY_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("ปริมาณความหนาแน่นจราจร", SwingConstants.RIGHT, 50, null, Conditions.class, null, null, DataConverter.CONDITIONS);
        ROUGHNESS2_AGE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("อายุ", SwingConstants.RIGHT, 50, null, Conditions.class, null, null, DataConverter.CONDITIONS);
        ROUGHNESS2_PART_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("ภาค", SwingConstants.RIGHT, 50, null, Part.class, null, null, DataConverter.STRING);
        ROUGHNESS2_KGP_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("KGP", SwingConstants.RIGHT, 50, null, Double.class, null, null, DataConverter.DOUBLE_FORMAT2);
        // The order of these additions must match the column binding order in initComponents,
        // because the properties are applied to the columns in the same positions.
        UIUtil.addTableColumnProperties(roughness2PropertiesList, ROUGHNESS2_TRAFFIC_DENSITY_PROPERTIES);
        UIUtil.addTableColumnProperties(roughness2PropertiesList, ROUGHNESS2_AGE_PROPERTIES);
        UIUtil.addTableColumnProperties(roughness2PropertiesList, ROUGHNESS2_PART_PROPERTIES);
        UIUtil.addTableColumnProperties(roughness2PropertiesList, ROUGHNESS2_KGP_PROPERTIES);
        // addAll copies references, so each row is the same object held by global. An edit through
        // the table therefore changes what global sends on save. When the version could not be
        // fetched, the table stays empty.
        if (global != null) {
            roughness2List.addAll(global.getRoughness2List());
        }
        // Wraps the model that the binding installed, so it must run after initComponents. The
        // column properties are then applied to the wrapped table, and updateUI repaints it with
        // the rows added just above.
        roughness2Table.setModel(new DataTableModel(roughness2Table.getModel()));
        UIUtil.setTableColumnPropertiesx(roughness2Table, roughness2PropertiesList);
        roughness2Table.updateUI();
        // Nothing is selected yet, so the KGP field and the save button start off.
        setEnabledUI();
    }

    /**
     * Disables both controls first and enables them only for a non-null selection. After a click
     * on a row both are enabled. After save() sets the selection to null both are disabled again.
     */
    public void setEnabledUI() {
        kgpField.setEnabled(false);
        submitButton.setEnabled(false);
        if (selectedRoughness2 != null) {
            kgpField.setEnabled(true);
            submitButton.setEnabled(true);
        }
    }

    /**
     * roughness2 must be non-null.
     */
    public void setData(Roughness2Parameter roughness2) {
        // Fills the four detail fields from the given row. Only the KGP field is editable, because
        // initComponents makes the other three read-only. The KGP text is what save() later
        // parses.
        trafficField.setText(roughness2.getTrafficConditions().toJListString());
        ageField.setText(roughness2.getAgeConditions().toJListString());
        partField.setText(roughness2.getPartCode());
        kgpField.setText(DataUtil.formatNumber2No(roughness2.getKgp()));
    }

    /**
     * The name of this method is the key that initComponents looks up in the action map for the
     * submit button. Renaming it leaves the button without an action.
     */
    @Action
    public Task selectSubmitButton() {
        // Passes this panel to the save task from UIUtil. save() is the SavableUI method this
        // class provides for that task.
        return UIUtil.getSaveUITaskInstance(Roughness2Panel.this, MainView.MAIN_VIEW);
    }

    /**
     * If the KGP text is not a number, Double.parseDouble throws before setKgp runs. For example,
     * with "abc" the row keeps its old value, nothing is sent, and the catch block shows the
     * error.
     */
    public void save() {
        try {
            // Only OK continues. Cancel or closing the dialog leaves the row, the selection and
            // the server data unchanged.
            int value = JOptionPane.showConfirmDialog(Roughness2Panel.this, "ต้องการแก้ไขข้อมูลใช่หรือไม่?", "ข้อมูลค่าความขรุขระ", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (value == JOptionPane.OK_OPTION) {
                selectedRoughness2.setKgp(Double.parseDouble(kgpField.getText()));
                // The row of the edited object, which the selection may have left since the click.
                // Setting the same object again makes the observable list fire a change, so the
                // table repaints the row.
                roughness2List.set(roughness2List.indexOf(selectedRoughness2), selectedRoughness2);
                // global already contains the edited row by reference, so this puts the same
                // parameters object back on the version before the whole version is sent. If the
                // send throws, the row keeps the new KGP locally, the selection stays in place,
                // and the error is shown.
                version.setGlobalParameters(global);
                MainApp.MESSAGE_UTIL.exec(new VersionEditGlobalMessage(version));
                // These steps run only after a successful send. They clear the table selection and
                // the stored row, then disable the KGP field and the submit button until the next
                // click.
                roughness2Table.clearSelection();
                roughness2Table.updateUI();
                this.selectedRoughness2 = null;
                setEnabledUI();
            }
        } catch (Exception ex) {
            UIUtil.errorUI(ex, MainView.MAIN_VIEW.getFrame());
        }
    }

    /**
     * Builds the components and the table binding, lays out the panel, and binds the binding group
     * at the end. Texts and fonts come from the application's resource map for this class.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        roughness2Table = new JTable();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        kgpField = new JTextField();
        jPanel4 = new JPanel();
        jLabel3 = new JLabel();
        trafficField = new JTextField();
        jPanel5 = new JPanel();
        jLabel4 = new JLabel();
        ageField = new JTextField();
        jPanel6 = new JPanel();
        jLabel5 = new JLabel();
        partField = new JTextField();
        submitButton = new JButton();

        setName("Form"); // NOI18N

        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(Roughness2Panel.class);
        jPanel1.setBorder(BorderFactory.createTitledBorder(null, resourceMap.getString("jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, resourceMap.getFont("jPanel1.border.titleFont"))); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        roughness2Table.setFont(resourceMap.getFont("roughness2Table.font")); // NOI18N
        // Placeholder model with four empty rows and no columns. The table binding below installs
        // its own model from roughness2List.
        roughness2Table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        roughness2Table.setName("roughness2Table"); // NOI18N

        // The READ_WRITE binding takes its rows from roughness2List. Each column reads one
        // property of a Roughness2Parameter: trafficConditions, ageConditions, partCode and kgp.
        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${roughness2List}");
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, roughness2Table);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${trafficConditions}"));
        columnBinding.setColumnName("Traffic Conditions");
        columnBinding.setColumnClass(Conditions.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${ageConditions}"));
        columnBinding.setColumnName("Age Conditions");
        columnBinding.setColumnClass(Conditions.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${partCode}"));
        columnBinding.setColumnName("Part Code");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${kgp}"));
        columnBinding.setColumnName("Kgp");
        columnBinding.setColumnClass(Double.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Only mouse clicks update the selection state. A selection change made any other way
        // leaves selectedRoughness2 and the detail fields as they were.
        roughness2Table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                roughness2TableMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(roughness2Table);

        // The table's scroll pane has a fixed preferred size of 700 by 200 inside the titled table
        // panel.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 700, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(12, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Detail panel that stacks four label-and-field rows from top to bottom: traffic, age,
        // part, then KGP.
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, resourceMap.getString("jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, resourceMap.getFont("jPanel2.border.titleFont"))); // NOI18N
        jPanel2.setName("jPanel2"); // NOI18N

        jPanel3.setName("jPanel3"); // NOI18N

        // All four labels take their font from the resource key "jLabel4.font".
        jLabel2.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        kgpField.setText(resourceMap.getString("kgpField.text")); // NOI18N
        kgpField.setName("kgpField"); // NOI18N

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(kgpField, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addComponent(kgpField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
        );

        jPanel4.setName("jPanel4"); // NOI18N

        jLabel3.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        // Read-only, like the age and part fields. Only kgpField accepts input.
        trafficField.setEditable(false);
        trafficField.setFont(resourceMap.getFont("trafficField.font")); // NOI18N
        trafficField.setText(resourceMap.getString("trafficField.text")); // NOI18N
        trafficField.setName("trafficField"); // NOI18N

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(trafficField, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addComponent(trafficField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
        );

        jPanel5.setName("jPanel5"); // NOI18N

        jLabel4.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        ageField.setEditable(false);
        ageField.setFont(resourceMap.getFont("ageField.font")); // NOI18N
        ageField.setText(resourceMap.getString("ageField.text")); // NOI18N
        ageField.setName("ageField"); // NOI18N

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ageField, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addComponent(ageField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
        );

        jPanel6.setName("jPanel6"); // NOI18N

        jLabel5.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        partField.setEditable(false);
        partField.setFont(resourceMap.getFont("partField.font")); // NOI18N
        partField.setText(resourceMap.getString("partField.text")); // NOI18N
        partField.setName("partField"); // NOI18N

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(partField, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                .addGap(141, 141, 141))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addComponent(partField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jPanel6, GroupLayout.Alignment.LEADING, 0, 365, Short.MAX_VALUE)
                        .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)))
                .addContainerGap(347, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The action registered for selectSubmitButton is set first. The text set after it
        // replaces the action's own text on the button.
        ActionMap actionMap = Application.getInstance(MainApp.class).getContext().getActionMap(Roughness2Panel.class, this);
        submitButton.setAction(actionMap.get("selectSubmitButton")); // NOI18N
        submitButton.setFont(resourceMap.getFont("submitButton.font")); // NOI18N
        submitButton.setText(resourceMap.getString("submitButton.text")); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        // Stacks the table panel, the detail panel and the submit button vertically. Both panels
        // stretch horizontally, and the button keeps a fixed preferred width of 120.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(15, Short.MAX_VALUE))
        );

        // Binds every binding in the group once the components are in place.
        bindingGroup.bind();
    }

    /**
     * Uses the table's selected row index directly as a position in roughness2List. A click on the
     * third row selects index 2 and loads roughness2List.get(2). A click that leaves no row
     * selected returns -1, which clears the selection and disables editing.
     */
    private void roughness2TableMouseClicked(MouseEvent evt) {
        if (!first) {
            if (roughness2Table.getSelectedRow() != -1) {
                selectedRoughness2 = roughness2List.get(roughness2Table.getSelectedRow());
                setData(selectedRoughness2);
            } else {
                selectedRoughness2 = null;
            }
            setEnabledUI();
        }
    }

    public void setDisabledUI() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField ageField;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    /**
     * The only editable detail field. setData fills it, and save() parses its text as a double.
     */
    private JTextField kgpField;
    private JTextField partField;
    /**
     * Created and bound in initComponents. initUI then wraps its model in DataTableModel and
     * applies the column properties.
     */
    private JTable roughness2Table;
    private JButton submitButton;
    private JTextField trafficField;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
