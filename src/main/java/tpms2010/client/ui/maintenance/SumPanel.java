/*
 * Swing panel where the user moves districts from an available list into a chosen list, asks the
 * server for the maintenance plan results of the chosen districts, views them in a read-only table
 * sorted by road or by B/C, and exports them as comma-separated text. The available list starts
 * from getAccountDistricts, and both lists are observable and bound to the two JLists, so include
 * and exclude only need to move items between them. Retrieve, the two sorts and export all work on
 * the shared results list. Retrieve and the sorts also rebuild the per-row colour lists beside it,
 * which the table setup and RoadTableModel read. Each action is a framework Task that disables the
 * controls for its run and re-enables them at the end.
 */
package tpms2010.client.ui.maintenance;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.jdesktop.application.Task;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.converter.DataConverter;
import tpms2010.client.ui.renderer.DataObjectListCellRenderer;
import tpms2010.client.util.TableColumnProperties;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.online.OnlinePlanResult;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.user.AccountAdmin;
import tpms2010.share.data.user.AccountCentral;
import tpms2010.share.data.user.AccountDistrict;
import tpms2010.share.data.user.AccountDivision;
import tpms2010.share.data.user.AccountPart;
import tpms2010.share.message.OnlinePlanRetrieveMessage;
import tpms2010.share.message.VersionCurrentMessage;

/**
 * Implements EnablableUI through setEnabledUI and setDisabledUI, which switch the same nine
 * controls on or off together.
 */
public class SumPanel extends JPanel implements EnablableUI {

    /**
     * Districts still available for selection, shown in beforeList through the ${districts}
     * binding; filled once from getAccountDistricts in initData.
     */
    private List<District> districts = new ArrayList<District>();
    /**
     * Districts chosen for retrieval, shown in afterList; a copy of this list is what the retrieve
     * task sends to the server.
     */
    private List<District> districts2 = new ArrayList<District>();
    /**
     * Rows of roadTable in their current order: emptied and refilled by each retrieve, and
     * reordered in place by each sort.
     */
    private List<OnlinePlanResult> results = new ArrayList<OnlinePlanResult>();
    /**
     * One background colour per row, index-aligned with results: white for a maintained result,
     * light grey otherwise. It is rebuilt after every reordering so each colour stays with its
     * row.
     */
    private List<Color> tableBackgroundList = new ArrayList<Color>();
    /**
     * Selection colour per row, index-aligned with results; every entry added is dark grey.
     */
    private List<Color> tableSelectionList = new ArrayList<Color>();
    /**
     * Column definitions in display order; RoadTableModel takes its column count, headers and
     * column classes from this list.
     */
    private List<TableColumnProperties> columnPropertiesList = new ArrayList<TableColumnProperties>();
    /**
     * Static, so constructing another SumPanel reassigns these for every instance;
     * RoadTableModel.getValueAt compares each one's number with the requested column to choose the
     * cell value.
     */
    private static TableColumnProperties DISTRICT_PROPERTIES;
    private static TableColumnProperties SECTION_PROPERTIES;
    private static TableColumnProperties CONTROL_PROPERTIES;
    private static TableColumnProperties KMSTART_PROPERTIES;
    private static TableColumnProperties KMEND_PROPERTIES;
    private static TableColumnProperties DIRECTION_PROPERTIES;
    private static TableColumnProperties PAVETYPE_PROPERTIES;
    private static TableColumnProperties STANDARD_PROPERTIES;
    private static TableColumnProperties COST_PROPERTIES;
    private static TableColumnProperties BC_PROPERTIES;
    private static TableColumnProperties IRIBEFORE_PROPERTIES;
    private static TableColumnProperties IRIAFTER_PROPERTIES;
    private static TableColumnProperties AADT_PROPERTIES;

    /**
     * The order matters: initData must wrap and fill the lists before initComponents binds the
     * JLists to them, and initUI needs the components that initComponents creates.
     */
    public SumPanel() {
        initData();
        initComponents();
        initUI();
    }

    /**
     * The two colour lists are handed to the table setup only here, which is why the tasks below
     * clear and refill the same list objects in place instead of assigning new lists.
     */
    private void initUI() {
        afterList.setCellRenderer(new DataObjectListCellRenderer(afterList.getCellRenderer(), DataConverter.DISTRICT));
        beforeList.setCellRenderer(new DataObjectListCellRenderer(beforeList.getCellRenderer(), DataConverter.DISTRICT));
        UIUtil.setTableColumnProperties(
                roadTable,
                columnPropertiesList,
                tableBackgroundList,
                tableSelectionList,
                null);
    }

    /**
     * The districts that the logged-in account is responsible for.
     */
    public static List<District> getAccountDistricts() {
        // Account types matched by none of the branches, and a null account (instanceof is false
        // for null), get this list back empty.
        List<District> accountDistricts = new ArrayList<District>();
        // Only the districts the logged-in account is responsible for are offered
        if (MainApp.ACCOUNT instanceof AccountAdmin
                || MainApp.ACCOUNT instanceof AccountCentral) {
            // Admin and central accounts get every district, in DISTRICTSX order.
            accountDistricts.addAll(MainApp.DISTRICTSX);
        } else if (MainApp.ACCOUNT instanceof AccountPart) {
            AccountPart account = (AccountPart) MainApp.ACCOUNT;
            // For a part account, each division in that part is found first, then the districts of
            // that division, so the result is grouped by division in DIVISIONSX order. getPart is
            // called on every division, so none may return null.
            for (Division division : MainApp.DIVISIONSX) {
                if (division.getPart().equals(account.getPart())) {
                    for (District district : MainApp.DISTRICTSX) {
                        if (district.getDivision().equals(division)) {
                            accountDistricts.add(district);
                        }
                    }
                }
            }
        } else if (MainApp.ACCOUNT instanceof AccountDivision) {
            AccountDivision account = (AccountDivision) MainApp.ACCOUNT;
            // A division account gets the districts whose division equals its own, in DISTRICTSX
            // order.
            for (District district : MainApp.DISTRICTSX) {
                if (district.getDivision().equals(account.getDivision())) {
                    accountDistricts.add(district);
                }
            }
        } else if (MainApp.ACCOUNT instanceof AccountDistrict) {
            AccountDistrict account = (AccountDistrict) MainApp.ACCOUNT;
            // A district account gets only the entries equal to its own district; if that district
            // is not in DISTRICTSX the list stays empty.
            for (District district : MainApp.DISTRICTSX) {
                if (district.equals(account.getDistrict())) {
                    accountDistricts.add(district);
                }
            }
        }
        return accountDistricts;
    }

    /**
     * Both lists are wrapped with ObservableCollections before anything is added and before
     * initComponents binds them, so the JList bindings are built on lists that report each add and
     * remove.
     */
    private void initData() {
        districts = ObservableCollections.observableList(districts);
        districts2 = ObservableCollections.observableList(districts2);
        // Only districts is seeded; districts2 starts empty, so nothing is chosen for retrieval
        // until the user includes a district.
        districts.addAll(getAccountDistricts());
        DISTRICT_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("แขวง", 85, null, false);
        SECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("รหัสสายทาง", 85, null, false);
        CONTROL_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("ตอนควบคุม", 85, null, false);
        KMSTART_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("กม.เริ่มต้น", 70, null, false);
        KMEND_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("กม.สิ้นสุด", 70, null, false);
        DIRECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("ทิศทาง", 55, null, false);
        PAVETYPE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("ชนิดผิวทาง", 80, null, false);
        STANDARD_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("วิธีการซ่อม", 150, null, false);
        COST_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("งบประมาณการซ่อม", 135, null, false);
        BC_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("B/C", 55, null, false);
        IRIBEFORE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("IRI ก่อน", 55, null, false);
        IRIAFTER_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("IRI หลัง", 55, null, false);
        AADT_PROPERTIES = UIUtil.getTableColumnPropertiesInstance("AADT", 50, null, false);
        // The order of these calls sets the order of columnPropertiesList and so of the table
        // columns: the district column first, AADT last.
        UIUtil.addTableColumnProperties(columnPropertiesList, DISTRICT_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, SECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, CONTROL_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMSTART_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMEND_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, DIRECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, PAVETYPE_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, STANDARD_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, COST_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, BC_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, IRIBEFORE_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, IRIAFTER_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, AADT_PROPERTIES);
    }

    /**
     * Read by the ${districts} binding that fills beforeList.
     */
    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    /**
     * Read by the ${districts2} binding that fills afterList.
     */
    public List<District> getDistricts2() {
        return districts2;
    }

    public void setDistricts2(List<District> districts2) {
        this.districts2 = districts2;
    }

    /**
     * Looked up by the name clickExport in initComponents and attached to exportButton; the
     * framework runs the returned Task when the button fires.
     */
    @org.jdesktop.application.Action
    public Task clickExport() {
        return new ClickExportTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    /**
     * Called at the end of every task below, turning back on the controls that setDisabledUI
     * turned off.
     */
    public void setEnabledUI() {
        includeButton.setEnabled(true);
        excludeButton.setEnabled(true);
        submitButton.setEnabled(true);
        exportButton.setEnabled(true);
        beforeList.setEnabled(true);
        afterList.setEnabled(true);
        roadTable.setEnabled(true);
        orderByBCButton.setEnabled(true);
        orderBySectionButton.setEnabled(true);
    }

    /**
     * Called at the start of every task so the user cannot start another action while one is still
     * running.
     */
    public void setDisabledUI() {
        includeButton.setEnabled(false);
        excludeButton.setEnabled(false);
        submitButton.setEnabled(false);
        exportButton.setEnabled(false);
        beforeList.setEnabled(false);
        afterList.setEnabled(false);
        roadTable.setEnabled(false);
        orderByBCButton.setEnabled(false);
        orderBySectionButton.setEnabled(false);
    }

    /**
     * Writes the results list to a file the user picks, as comma-separated text with one header
     * row.
     */
    private class ClickExportTask extends org.jdesktop.application.Task<Object, Void> {

        ClickExportTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() {
            setDisabledUI();
            final JFileChooser chooser = new JFileChooser();
            // The chooser is modal, so execution waits here; cancelling or closing it skips the
            // write but still reaches the re-enable below.
            int returnVal = chooser.showSaveDialog(MainView.MAIN_VIEW.getFrame());
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                FileWriter writer = null;
                try {
                    File file = chooser.getSelectedFile();
                    // FileWriter creates the file or overwrites an existing one, encoding with the
                    // platform default charset.
                    writer = new FileWriter(file);
                    // CSV header row
                    StringBuilder sb = new StringBuilder();
                    sb.append("รหัสสายทาง");
                    sb.append(",");
                    sb.append("ตอนควบคุม");
                    sb.append(",");
                    sb.append("กม.เริ่มต้น");
                    sb.append(",");
                    sb.append("กม.สิ้นสุด");
                    sb.append(",");
                    sb.append("ทิศทาง");
                    sb.append(",");
                    sb.append("ชนิดผิวทาง");
                    sb.append(",");
                    sb.append("วิธีการซ่อม");
                    sb.append(",");
                    sb.append("งบประมาณการซ่อม");
                    sb.append(",");
                    sb.append("BC");
                    sb.append(",");
                    sb.append("IRI ก่อน");
                    sb.append(",");
                    sb.append("IRI หลัง");
                    sb.append(",");
                    sb.append("AADT");
                    sb.append("\n");
                    writer.append(sb.toString());
                    // One line per result in the current order of results, so the file follows
                    // whichever sort was last applied. Text fields are written as returned;
                    // numeric fields are turned into text by string concatenation.
                    for (OnlinePlanResult result : results) {
                        writer.append(result.getRouteId());
                        writer.append(",");
                        writer.append(result.getCsId());
                        writer.append(",");
                        writer.append(result.getKmStart());
                        writer.append(",");
                        writer.append(result.getKmEnd());
                        writer.append(",");
                        writer.append(result.getDirection());
                        writer.append(",");
                        writer.append(result.getPavementType());
                        writer.append(",");
                        writer.append(result.getMaintenance());
                        writer.append(",");
                        // getC fills the same field that RoadTableModel serves for
                        // COST_PROPERTIES.
                        writer.append("" + result.getC());
                        writer.append(",");
                        writer.append("" + result.getBc());
                        writer.append(",");
                        writer.append("" + result.getIriBefore());
                        writer.append(",");
                        writer.append("" + result.getIriAfter());
                        writer.append(",");
                        writer.append("" + result.getAadt());
                        writer.append("\n");
                    }
                    // Closing flushes the buffered text to the file. If any write throws, the
                    // error is shown in a dialog and execution goes on to re-enable the controls.
                    writer.close();
                } catch (Exception ex) {
                    UIUtil.errorUI(ex, MainView.MAIN_VIEW.getFrame());
                }
            }
            setEnabledUI();
            return null;
        }
    }

    /**
     * Attached to orderBySectionButton by name.
     */
    @org.jdesktop.application.Action
    public Task clickSortByRoad() {
        return new ClickSortByRoadTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    /**
     * Re-sorts the results already loaded by road and rebuilds the colour lists to match, without
     * contacting the server.
     */
    private class ClickSortByRoadTask extends org.jdesktop.application.Task<Object, Void> {

        ClickSortByRoadTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() throws Exception {
            // Runs on the event thread, which also paints the table from results and the
            // colour lists.
            SwingUtilities.invokeAndWait(new Runnable() {

                public void run() {
                    setDisabledUI();
                    // Both colour lists are rebuilt after the sort so index i of each still
                    // describes results.get(i); sorting alone would leave each colour at its old
                    // row position.
                    tableBackgroundList.clear();
                    tableSelectionList.clear();
                    // Collections.sort is stable, so results that compare equal keep their
                    // previous relative order.
                    Collections.sort(results, getOnlinePlanResultByRoad());
                    for (OnlinePlanResult result : results) {
                        if (result.isMaintained()) {
                            tableBackgroundList.add(Color.WHITE);
                        } else {
                            tableBackgroundList.add(Color.LIGHT_GRAY);
                        }
                        tableSelectionList.add(Color.DARK_GRAY);
                    }
                    // RoadTableModel raises no change events, so updateUI is what makes the table
                    // redraw from the reordered rows.
                    roadTable.updateUI();
                    setEnabledUI();
                }
            });
            return null;
        }
    }

    /**
     * Attached to orderByBCButton by name.
     */
    @org.jdesktop.application.Action
    public Task clickSortByBC() {
        return new ClickSortByBCTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    /**
     * Same steps as the road sort task, differing only in the comparator.
     */
    private class ClickSortByBCTask extends org.jdesktop.application.Task<Object, Void> {

        ClickSortByBCTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() throws Exception {
            // Runs on the event thread, which also paints the table from results and the
            // colour lists.
            SwingUtilities.invokeAndWait(new Runnable() {

                public void run() {
                    setDisabledUI();
                    tableBackgroundList.clear();
                    tableSelectionList.clear();
                    // Example: B/C values 1.2, 3.0 and 0.8 end up in the order 3.0, 1.2, 0.8, with
                    // their colours rebuilt in that order.
                    Collections.sort(results, getOnlinePlanResultByBC());
                    for (OnlinePlanResult result : results) {
                        if (result.isMaintained()) {
                            tableBackgroundList.add(Color.WHITE);
                        } else {
                            tableBackgroundList.add(Color.LIGHT_GRAY);
                        }
                        tableSelectionList.add(Color.DARK_GRAY);
                    }
                    roadTable.updateUI();
                    setEnabledUI();
                }
            });
            return null;
        }
    }

    /**
     * Attached to includeButton by name.
     */
    @org.jdesktop.application.Action
    public Task clickInclude() {
        return new ClickIncludeTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    /**
     * Moves the district selected in beforeList over to afterList.
     */
    private class ClickIncludeTask extends org.jdesktop.application.Task<Object, Void> {

        ClickIncludeTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() {
            setDisabledUI();
            // With nothing selected, getSelectedValue returns null and nothing moves.
            District district = (District) beforeList.getSelectedValue();
            if (district != null) {
                // Adding before removing means the district is briefly in both lists but never in
                // neither. remove drops only the first equal element.
                districts2.add(district);
                districts.remove(district);
            }
            // Clearing the selection stops it from pointing at whichever district now occupies
            // that row.
            beforeList.clearSelection();
            setEnabledUI();
            return null;
        }
    }

    /**
     * Orders by route, then control section, then direction, using each value's own compareTo,
     * then by start km as a distance ("9+500" before "14+000"). All four must be non-null in every
     * result, or the sort throws.
     */
    public static Comparator<OnlinePlanResult> getOnlinePlanResultByRoad() {
        return new Comparator<OnlinePlanResult>() {

            @Override
            public int compare(OnlinePlanResult o1, OnlinePlanResult o2) {
                if (o1.getRouteId().compareTo(o2.getRouteId()) != 0) {
                    return o1.getRouteId().compareTo(o2.getRouteId());
                } else if (o1.getCsId().compareTo(o2.getCsId()) != 0) {
                    return o1.getCsId().compareTo(o2.getCsId());
                } else if (o1.getDirection().compareTo(o2.getDirection()) != 0) {
                    return o1.getDirection().compareTo(o2.getDirection());
                } else {
                    // Reached only when route, control section and direction all tie.
                    // Integer.valueOf throws NumberFormatException when the start km, after
                    // removing the plus, is not a plain integer, for example "9+500.5", and the
                    // whole sort then fails.
                    return Integer.valueOf(o1.getKmStart().replace("+", "")).compareTo(Integer.valueOf(o2.getKmStart().replace("+", "")));
                }
            }
        };
    }

    /**
     * For B/C 1.5 and 2.0 the swapped call compares 2.0 with 1.5, gets a positive result and
     * places 2.0 first. Double.compare ranks NaN above every number, so a NaN B/C sorts to the
     * front, and it orders 0.0 ahead of -0.0 rather than treating them as equal.
     */
    public static Comparator<OnlinePlanResult> getOnlinePlanResultByBC() {
        return new Comparator<OnlinePlanResult>() {

            @Override
            public int compare(OnlinePlanResult o1, OnlinePlanResult o2) {
                // Highest B/C first
                return Double.compare(o2.getBc(), o1.getBc());

            }
        };
    }

    /**
     * Attached to excludeButton by name.
     */
    @org.jdesktop.application.Action
    public Task clickExclude() {
        return new ClickExcludeTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    /**
     * Mirror of ClickIncludeTask: moves the district selected in afterList back to beforeList.
     */
    private class ClickExcludeTask extends org.jdesktop.application.Task<Object, Void> {

        ClickExcludeTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() {
            setDisabledUI();
            District district = (District) afterList.getSelectedValue();
            if (district != null) {
                // A returned district is appended at the end, so after some moves beforeList no
                // longer follows the order from getAccountDistricts.
                districts.add(district);
                districts2.remove(district);
            }
            afterList.clearSelection();
            setEnabledUI();
            return null;
        }
    }

    /**
     * Attached to submitButton by name.
     */
    @org.jdesktop.application.Action
    public Task clickRetrieve() {
        return new ClickRetrieveTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    /**
     * Fetches the plan results for the chosen districts from the server and reloads the table and
     * its colour lists.
     */
    private class ClickRetrieveTask extends org.jdesktop.application.Task<Object, Void> {

        ClickRetrieveTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() throws Exception {
            // Runs on the event thread, which also paints the table from results and the
            // colour lists.
            SwingUtilities.invokeAndWait(new Runnable() {

                public void run() {
                    setDisabledUI();
                    // Cleared before the request, so if the request fails the table shows no rows.
                    results.clear();
                    try {
                        // First request: the current version's base year, read from the BASED_YEAR
                        // field of the reply; it goes into the plan request as a string.
                        int byear = MainApp.MESSAGE_UTIL.exec(new VersionCurrentMessage()).getInteger("BASED_YEAR");
                        OnlinePlanRetrieveMessage message = new OnlinePlanRetrieveMessage();
                        // A copy of districts2 is sent, so later include or exclude clicks cannot
                        // change this request; an empty choice still sends a request.
                        message.setDistricts(new ArrayList<District>(districts2));
                        message.setByear(Integer.toString(byear));
                        // The reply's RESULTS list is appended to the emptied results.
                        results.addAll(MainApp.MESSAGE_UTIL.exec(message).getOnlinePlanResults("RESULTS"));
                        // Freshly loaded results are always sorted by road, whichever sort button
                        // is selected.
                        Collections.sort(results, getOnlinePlanResultByRoad());
                        tableBackgroundList.clear();
                        tableSelectionList.clear();
                        for (OnlinePlanResult result : results) {
                            if (result.isMaintained()) {
                                tableBackgroundList.add(Color.WHITE);
                            } else {
                                tableBackgroundList.add(Color.LIGHT_GRAY);
                            }
                            tableSelectionList.add(Color.DARK_GRAY);
                        }

                    } catch (Exception e) {
                        // A failure in either request or in the sort is shown in a dialog, and the
                        // rest of the try block is skipped; the table is still refreshed and the
                        // controls re-enabled below.
                        UIUtil.errorUI(e, MainView.MAIN_VIEW.getFrame());
                    }
                    roadTable.updateUI();
                    setEnabledUI();
                }
            });
            return null;
        }
    }

    /**
     * Read-only model over results: columns come from columnPropertiesList, and each cell is
     * chosen by matching the column index against the static column properties.
     */
    class RoadTableModel extends AbstractTableModel {

        @Override
        public String getColumnName(int col) {
            return columnPropertiesList.get(col).getHeader();
        }

        /**
         * Row i shows results.get(i); the colour lists are built to the same length.
         */
        public int getRowCount() {
            return results.size();
        }

        public int getColumnCount() {
            return columnPropertiesList.size();
        }

        /**
         * Each branch compares one property's number with col. Example: if col equals
         * BC_PROPERTIES.getNumber(), the cell is results.get(row).getBc(). A col whose number no
         * branch checks gets an empty String.
         */
        public Object getValueAt(int row, int col) {
            if (SECTION_PROPERTIES.getNumber() == col) {
                return results.get(row).getRouteId();
            } else if (CONTROL_PROPERTIES.getNumber() == col) {
                return results.get(row).getCsId();
            } else if (KMSTART_PROPERTIES.getNumber() == col) {
                return results.get(row).getKmStart();
            } else if (KMEND_PROPERTIES.getNumber() == col) {
                return results.get(row).getKmEnd();
            } else if (DIRECTION_PROPERTIES.getNumber() == col) {
                return results.get(row).getDirection();
            } else if (PAVETYPE_PROPERTIES.getNumber() == col) {
                return results.get(row).getPavementType();
            } else if (IRIBEFORE_PROPERTIES.getNumber() == col) {
                return results.get(row).getIriBefore();
            } else if (IRIAFTER_PROPERTIES.getNumber() == col) {
                return results.get(row).getIriAfter();
            } else if (AADT_PROPERTIES.getNumber() == col) {
                return results.get(row).getAadt();
            } else if (STANDARD_PROPERTIES.getNumber() == col) {
                return results.get(row).getMaintenance();
            } else if (COST_PROPERTIES.getNumber() == col) {
                return results.get(row).getC();
            } else if (BC_PROPERTIES.getNumber() == col) {
                return results.get(row).getBc();
            } else {
                return new String();
            }
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        /**
         * Ignores edits; together with isCellEditable returning false, the table never writes into
         * results.
         */
        @Override
        public void setValueAt(Object value, int row, int col) {
        }

        /**
         * Column class from the same properties the headers come from; JTable uses it to choose a
         * default renderer for the column.
         */
        @Override
        public Class getColumnClass(int c) {
            return columnPropertiesList.get(c).getClazz();
        }
    }

    /**
     * Builds and lays out the components, binds the two JLists to the district lists and wires
     * each control to its action by name.
     */
    private void initComponents() {
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
        bindingGroup = new BindingGroup();

        // Groups the two sort radio buttons so only one can be selected at a time.
        buttonGroup1 = new javax.swing.ButtonGroup();
        includeButton = new javax.swing.JButton();
        excludeButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        orderBySectionButton = new javax.swing.JRadioButton();
        orderByBCButton = new javax.swing.JRadioButton();
        exportButton = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        beforeList = new javax.swing.JList();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        afterList = new javax.swing.JList();
        jScrollPane2 = new javax.swing.JScrollPane();
        roadTable = new javax.swing.JTable();

        setName("Form"); // NOI18N

        // Actions in this map are keyed by the names of this class's @Action methods and call them
        // on this instance, so renaming one of those methods breaks the lookup strings below.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getActionMap(SumPanel.class, this);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getResourceMap(SumPanel.class);
        includeButton.setAction(actionMap.get("clickInclude")); // NOI18N
        includeButton.setText(resourceMap.getString("includeButton.text")); // NOI18N
        includeButton.setName("includeButton"); // NOI18N

        excludeButton.setAction(actionMap.get("clickExclude")); // NOI18N
        excludeButton.setText(resourceMap.getString("excludeButton.text")); // NOI18N
        excludeButton.setName("excludeButton"); // NOI18N

        submitButton.setAction(actionMap.get("clickRetrieve")); // NOI18N
        submitButton.setFont(resourceMap.getFont("submitButton.font")); // NOI18N
        submitButton.setText(resourceMap.getString("submitButton.text")); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        orderBySectionButton.setAction(actionMap.get("clickSortByRoad")); // NOI18N
        buttonGroup1.add(orderBySectionButton);
        orderBySectionButton.setFont(resourceMap.getFont("orderBySectionButton.font")); // NOI18N
        // Road order is selected from the start, matching the order the retrieve task always
        // applies.
        orderBySectionButton.setSelected(true);
        orderBySectionButton.setText(resourceMap.getString("orderBySectionButton.text")); // NOI18N
        orderBySectionButton.setName("orderBySectionButton"); // NOI18N

        orderByBCButton.setAction(actionMap.get("clickSortByBC")); // NOI18N
        buttonGroup1.add(orderByBCButton);
        // Reads the orderBySectionButton font key, so both sort buttons share one font.
        orderByBCButton.setFont(resourceMap.getFont("orderBySectionButton.font")); // NOI18N
        orderByBCButton.setText(resourceMap.getString("orderByBCButton.text")); // NOI18N
        orderByBCButton.setName("orderByBCButton"); // NOI18N

        exportButton.setAction(actionMap.get("clickExport")); // NOI18N
        exportButton.setFont(resourceMap.getFont("exportButton.font")); // NOI18N
        exportButton.setText(resourceMap.getString("exportButton.text")); // NOI18N
        exportButton.setName("exportButton"); // NOI18N

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, resourceMap.getString("jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("jPanel1.border.titleFont"))); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        beforeList.setFont(resourceMap.getFont("beforeList.font")); // NOI18N
        beforeList.setName("beforeList"); // NOI18N

        // READ_WRITE binding of beforeList's elements to the districts property; because the list
        // is observable, the adds and removes in the include and exclude tasks show up in the
        // JList.
        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${districts}");
        org.jdesktop.swingbinding.JListBinding jListBinding = org.jdesktop.swingbinding.SwingBindings.createJListBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, beforeList);
        bindingGroup.addBinding(jListBinding);

        jScrollPane1.setViewportView(beforeList);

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

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, resourceMap.getString("jPanel2.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("jPanel2.border.titleFont"))); // NOI18N
        jPanel2.setName("jPanel2"); // NOI18N

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        afterList.setFont(resourceMap.getFont("afterList.font")); // NOI18N
        afterList.setName("afterList"); // NOI18N

        // Same binding for afterList over districts2.
        eLProperty = org.jdesktop.beansbinding.ELProperty.create("${districts2}");
        jListBinding = org.jdesktop.swingbinding.SwingBindings.createJListBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, afterList);
        bindingGroup.addBinding(jListBinding);

        jScrollPane3.setViewportView(afterList);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // RoadTableModel is an inner class and reads this panel's results and column lists
        // directly.
        roadTable.setModel(new RoadTableModel());
        roadTable.setName("roadTable"); // NOI18N
        jScrollPane2.setViewportView(roadTable);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(excludeButton)
                            .addComponent(includeButton))
                        .addGap(18, 18, 18)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(orderBySectionButton)
                        .addGap(18, 18, 18)
                        .addComponent(orderByBCButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 1024, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(orderBySectionButton)
                                .addComponent(orderByBCButton))
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                                .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(81, 81, 81)
                        .addComponent(includeButton)
                        .addGap(18, 18, 18)
                        .addComponent(excludeButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(60, Short.MAX_VALUE))
        );

        // Activates both bindings; the lists were already filled in initData, so beforeList shows
        // the account's districts from the start.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify
    private javax.swing.JList afterList;
    private javax.swing.JList beforeList;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton excludeButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton includeButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JRadioButton orderByBCButton;
    private javax.swing.JRadioButton orderBySectionButton;
    private javax.swing.JTable roadTable;
    private javax.swing.JButton submitButton;
    /**
     * Holds the two JList bindings, which are activated once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration
}
