/*
 * Displays the road sections of one district in a read-only table, with the district picked from a
 * list bound to the districts field. The constructor fills that list and nine shared
 * column-property objects, builds the components with the list binding and a RoadTableModel, then
 * installs the list renderer and applies the column properties to the table. Pressing the retrieve
 * button invokes clickRetrieve through the action map, which checks the selection and returns a
 * ClickRetrieveTask. The task disables the controls, clears and refills the shared roads list from
 * the server's reply, then refreshes the table and re-enables everything. RoadTableModel holds no
 * data of its own: each call reads roads and columnPropertiesList directly, and it maps a column
 * index to a field through each static property object's getNumber.
 */
package tpms2010.client.ui.maintenance;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.jdesktop.application.Task;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.converter.DataConverter;
import tpms2010.client.ui.renderer.DataObjectListCellRenderer;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.TableColumnProperties;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlCondition;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;
import tpms2010.share.message.RoadInventoryDtlsListMessage;
import tpms2010.share.message.data.RoadInventoryDtlsHeader;

/**
 * Shows the road inventory of one district, read-only. The district is chosen from those the
 * logged-in account may see, and its sections are fetched from the server on each retrieve.
 */
public class RoadsPanel extends JPanel implements EnablableUI {

    /**
     * Replaced in initData by an observable wrapper, and the ${districts} binding reads it through
     * getDistricts, so it must be filled before initComponents binds.
     */
    private List<District> districts = new ArrayList<District>();
    /**
     * One entry per table row, refilled in place by each retrieve.
     */
    private List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
    /**
     * Position in this list is the model column: getColumnName, getColumnCount and getColumnClass
     * all index into it, while getValueAt matches columns by getNumber instead.
     */
    private List<TableColumnProperties> columnPropertiesList = new ArrayList<TableColumnProperties>();
    /**
     * Static, yet assigned again by every constructor call, so all RoadTableModel instances
     * compare column indexes against the objects from the latest construction.
     */
    private static TableColumnProperties SECTION_PROPERTIES;
    private static TableColumnProperties CONTROL_PROPERTIES;
    private static TableColumnProperties KMSTART_PROPERTIES;
    private static TableColumnProperties KMEND_PROPERTIES;
    private static TableColumnProperties LENGTH_PROPERTIES;
    private static TableColumnProperties DIRECTION_PROPERTIES;
    private static TableColumnProperties PAVETYPE_PROPERTIES;
    private static TableColumnProperties IRI_PROPERTIES;
    private static TableColumnProperties AADT_PROPERTIES;

    /**
     * initData fills the district list and the column properties that initComponents binds and
     * reads; initUI needs the components that initComponents creates.
     */
    public RoadsPanel() {
        initData();
        initComponents();
        initUI();
    }

    private void initUI() {
        // Wraps the renderer the JList already holds, so it must run after initComponents has
        // created districtList.
        districtList.setCellRenderer(new DataObjectListCellRenderer(districtList.getCellRenderer(), DataConverter.DISTRICT));
        // Needs roadTable to exist with its RoadTableModel already set, which initComponents does.
        UIUtil.setTableColumnProperties(roadTable, columnPropertiesList);
    }

    private void initData() {
        // Wrapped before anything is added, so the JList binding created later sees a list that
        // already holds every district.
        districts = ObservableCollections.observableList(districts);
        // An account with no districts leaves the list empty; nothing can then be selected, and
        // every retrieve shows the warning.
        districts.addAll(SumPanel.getAccountDistricts());
        // Each property object takes a header text, a number, null and false; the same
        // four-argument form is used for all nine columns.
        SECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_SECTION_STRING, 85, null, false);
        CONTROL_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_CONTROL_STRING, 85, null, false);
        KMSTART_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_KMSTART_STRING, 70, null, false);
        KMEND_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_KMEND_STRING, 70, null, false);
        LENGTH_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_LENGTH_STRING, 70, null, false);
        DIRECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_DIRECTION_STRING, 55, null, false);
        PAVETYPE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_PAVETYPE_STRING, 180, null, false);
        IRI_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_IRI_STRING, 55, null, false);
        AADT_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_AADT_STRING, 70, null, false);
        // The order of these nine calls sets the left-to-right column order of the table model.
        UIUtil.addTableColumnProperties(columnPropertiesList, SECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, CONTROL_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMSTART_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMEND_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, LENGTH_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, DIRECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, PAVETYPE_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, IRI_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, AADT_PROPERTIES);
    }

    /**
     * Read by the ${districts} binding in initComponents.
     */
    public List<District> getDistricts() {
        return districts;
    }

    /**
     * Replaces the reference only; the list the JList was bound to at construction is not changed
     * by this call.
     */
    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    /**
     * Called by the task after every retrieve, whether it succeeded or failed, because the catch
     * block does not return early.
     */
    public void setEnabledUI() {
        retrieveButton.setEnabled(true);
        districtList.setEnabled(true);
        roadTable.setEnabled(true);
    }

    /**
     * Called at the start of every retrieve, so another retrieve cannot be started while roads is
     * being cleared and refilled.
     */
    public void setDisabledUI() {
        retrieveButton.setEnabled(false);
        districtList.setEnabled(false);
        roadTable.setEnabled(false);
    }

    /**
     * Runs on the event dispatch thread, so the message for a missing district is shown here and
     * no task is started.
     */
    @org.jdesktop.application.Action
    public Task clickRetrieve() {
        // The list allows single selection only, so this is the one chosen district or null.
        District district = (District) districtList.getSelectedValue();
        if (district == null) {
            // Returning null from an action method means the application framework has no task to
            // run.
            JOptionPane.showMessageDialog(this, "กรุณาเลือกแขวง", "ข้อมูลสายทาง", JOptionPane.WARNING_MESSAGE);
            return null;
        }
        // The Task returned from an @Action method is started by the application framework; the
        // selected district is handed over here.
        return new ClickRetrieveTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class), district);
    }

    /**
     * Fetches the sections of one district: a single header with its division and district codes,
     * every other field null so that it matches any value.
     */
    private class ClickRetrieveTask extends org.jdesktop.application.Task<Object, Void> {

        /**
         * Captured at click time, so changing the selection during the fetch does not change the
         * request already being built.
         */
        private District district;

        ClickRetrieveTask(org.jdesktop.application.Application app, District district) {
            super(app);
            this.district = district;
        }

        @Override
        protected Object doInBackground() {
            // Runs on the task's background worker thread, not the event dispatch thread.
            setDisabledUI();
            // Cleared first, so a failed request leaves an empty table rather than the previous
            // district's sections.
            roads.clear();
            try {
                List<RoadInventoryDtlsHeader> headers = new ArrayList<RoadInventoryDtlsHeader>();
                // A null district division here throws, and the catch below reports it like any
                // other failure.
                headers.add(new RoadInventoryDtlsHeader(district.getDivision().getDivisionCode(), district.getDistrictCode(), null, null, null, null));
                RoadInventoryDtlsListMessage message = new RoadInventoryDtlsListMessage();
                message.setRoadHeaders(headers);
                // The reply's list is read under the key "ROADS"; if it is null, addAll throws,
                // and the table stays empty after the error is shown.
                roads.addAll(MainApp.MESSAGE_UTIL.exec(message).getListRoadInventoryDtl("ROADS"));
            } catch (Exception e) {
                // Any failure from building, sending or reading the message is reported on the
                // main frame, and control falls through so the refresh and re-enable below still
                // run.
                UIUtil.errorUI(e, MainView.MAIN_VIEW.getFrame());
            }
            // The model fires no change events, so this call is what makes the table redraw with
            // the new row count.
            roadTable.updateUI();
            setEnabledUI();
            // The task's result is not used, so null is returned on success and on failure alike.
            return null;
        }
    }

    /**
     * Read-only view over roads; the retrieve task refreshes the table with updateUI.
     */
    class RoadTableModel extends AbstractTableModel {

        @Override
        public String getColumnName(int col) {
            // Header text comes from the properties object at the same position as the column.
            return columnPropertiesList.get(col).getHeader();
        }

        public int getRowCount() {
            // Follows roads directly, so the count changes as soon as the task clears or refills
            // it.
            return roads.size();
        }

        public int getColumnCount() {
            return columnPropertiesList.size();
        }

        public Object getValueAt(int row, int col) {
            // The row must be below roads.size(); the index comes straight from the table.
            RoadInventoryDtl road = roads.get(row);
            // Each branch compares the requested column with one property object's number; a
            // column that matches none of the nine falls through to an empty string.
            if (SECTION_PROPERTIES.getNumber() == col) {
                return road.getRouteId();
            } else if (CONTROL_PROPERTIES.getNumber() == col) {
                return road.getCsId();
            } else if (KMSTART_PROPERTIES.getNumber() == col) {
                // Start and end kilometres go through formatKm, while the length uses a
                // three-decimal number format.
                return DataUtil.formatKm(road.getKmStart());
            } else if (KMEND_PROPERTIES.getNumber() == col) {
                return DataUtil.formatKm(road.getKmEnd());
            } else if (LENGTH_PROPERTIES.getNumber() == col) {
                return DataUtil.formatNumber3(road.getLen());
            } else if (DIRECTION_PROPERTIES.getNumber() == col) {
                return road.getDirection();
            } else if (PAVETYPE_PROPERTIES.getNumber() == col) {
                // The raw pavement type is converted to display text with the PAVEMENTTYPE
                // converter.
                return DataConverter.getInstance().convert(road.getPavementType(), DataConverter.PAVEMENTTYPE);
            } else if (IRI_PROPERTIES.getNumber() == col) {
                // Asphalt and concrete keep their IRI under different names.
                RoadInventoryDtlCondition condition = road.getCondition();
                // A null condition fails both instanceof tests and ends with an empty cell, as
                // does any other condition subtype.
                if (condition instanceof RoadInventoryDtlConditionAsphalt) {
                    return DataUtil.formatNumber2(((RoadInventoryDtlConditionAsphalt) condition).getIriAvg());
                } else if (condition instanceof RoadInventoryDtlConditionConcrete) {
                    return DataUtil.formatNumber2(((RoadInventoryDtlConditionConcrete) condition).getIri());
                }
                // An empty string is returned rather than null for cells with no value.
                return new String();
            } else if (AADT_PROPERTIES.getNumber() == col) {
                // The same count that Filter tests AADT criteria against.
                return road.getAadt() == null ? new String() : DataUtil.formatNumber0(road.getAadt().getVeh2to12());
            } else {
                // Same empty-cell result as a section with no IRI value.
                return new String();
            }
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // Every cell is read-only; the panel only displays the retrieved sections.
            return false;
        }

        @Override
        public Class getColumnClass(int c) {
            // The class reported here comes from the column properties, independent of the values
            // getValueAt returns.
            return columnPropertiesList.get(c).getClazz();
        }
    }

    private void initComponents() {
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
        bindingGroup = new BindingGroup();

        // All components are created before any of them is configured, since the layout and
        // bindings below refer to each other.
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        districtList = new javax.swing.JList();
        retrieveButton = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        roadTable = new javax.swing.JTable();

        setName("Form"); // NOI18N

        // Resolves the @Action methods of this class; the entry named "clickRetrieve" is what the
        // retrieve button fires.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getActionMap(RoadsPanel.class, this);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getResourceMap(RoadsPanel.class);

        // Title text and font come from the resource map for this class.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, resourceMap.getString("jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("jPanel1.border.titleFont"))); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        districtList.setFont(resourceMap.getFont("districtList.font")); // NOI18N
        // Single selection lets clickRetrieve treat getSelectedValue as the one chosen district.
        districtList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        districtList.setName("districtList"); // NOI18N

        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${districts}");
        // READ_WRITE binding of the panel's districts property to the JList's elements; the
        // binding is only added to the group here and becomes active at bind().
        org.jdesktop.swingbinding.JListBinding jListBinding = org.jdesktop.swingbinding.SwingBindings.createJListBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, districtList);
        bindingGroup.addBinding(jListBinding);

        jScrollPane1.setViewportView(districtList);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // setAction also sets the button text from the action, so setText below must come after it
        // to override that text.
        retrieveButton.setAction(actionMap.get("clickRetrieve")); // NOI18N
        retrieveButton.setFont(resourceMap.getFont("retrieveButton.font")); // NOI18N
        retrieveButton.setText(resourceMap.getString("retrieveButton.text")); // NOI18N
        retrieveButton.setName("retrieveButton"); // NOI18N

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // Installed before initUI, which applies the column properties to this model's columns.
        roadTable.setModel(new RoadTableModel());
        roadTable.setName("roadTable"); // NOI18N
        roadTable.setRowHeight(25);
        jScrollPane2.setViewportView(roadTable);

        // District list panel and retrieve button share the top row; the road table sits below
        // them.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(retrieveButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 1024, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(retrieveButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(60, Short.MAX_VALUE))
        );

        // Activates the list binding, filling districtList from the districts list that initData
        // has already filled.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify
    private javax.swing.JList districtList;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JButton retrieveButton;
    private javax.swing.JTable roadTable;
    /**
     * Holds the one list binding, bound once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration
}
