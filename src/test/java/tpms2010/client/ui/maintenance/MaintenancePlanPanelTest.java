/*
 * Runs MaintenancePlanPanel for a district account and reads its result table and its cost and IRI
 * labels. It checks treatment choices, a user's edit, urgent sections, the written report and
 * saving under each budget mode. The server and login are shared by the class. Each test starts
 * from a new Project and a new panel already calculated with an unlimited budget, whose table has
 * one row per road of the account's district. Columns are found by header and read through their
 * model index, so reading rows does not depend on how the columns are ordered on screen.
 */
package tpms2010.client.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static tpms2010.client.StartTestSupport.data;
import static tpms2010.client.StartTestSupport.find;
import static tpms2010.client.StartTestSupport.login;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.StartTestSupport;
import tpms2010.client.data.MaintenancePlanInput;
import tpms2010.client.data.Project;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.AccountDistrict;
import tpms2010.stub.StubServer;

public class MaintenancePlanPanelTest {

    private static StubServer server;
    private MaintenancePlanPanel panel;
    private TableModel model;
    /**
     * These model indexes are looked up by header text in calculate, before any test reads a row.
     */
    private int standardColumn, costColumn, urgentColumn, sectionColumn;

    @BeforeClass
    public static void logInAsDistrict() throws Exception {
        server = StartTestSupport.startServer();
        login(AccountDistrict.class);
    }

    @AfterClass
    public static void stop() throws Exception {
        StartTestSupport.stop(server);
    }

    /**
     * A new panel on the account's district, calculated: every section with the treatment an
     * unlimited budget gives it.
     */
    @Before
    public void calculate() throws Exception {
        MainApp.PROJECT = new Project();
        panel = new MaintenancePlanPanel();
        JTable table = (JTable) find(panel, "resultTable");
        model = table.getModel();
        standardColumn = table.getColumn(UIUtil.ROAD_HEADER_STANDARD_STRING).getModelIndex();
        costColumn = table.getColumn(UIUtil.ROAD_HEADER_COST_STRING).getModelIndex();
        urgentColumn = table.getColumn(UIUtil.ROAD_HEADER_URGENT_STRING).getModelIndex();
        sectionColumn = table.getColumn(UIUtil.ROAD_HEADER_CONTROL_STRING).getModelIndex();
        // The task from clickCalculate is run directly on the test thread.
        panel.clickCalculate().run();
        // Counting the district's roads in data() gives the row count the table must have: one row
        // per section.
        int sections = 0;
        for (RoadInventoryDtl road : data().getRoads()) {
            if (road.getDistrict().equals(((AccountDistrict) MainApp.ACCOUNT).getDistrict())) {
                sections++;
            }
        }
        assertEquals(sections, model.getRowCount());
    }

    private String code(int row) {
        return ((MaintenanceStandardParameter) model.getValueAt(row, standardColumn)).getMaintenanceStandardCode();
    }

    private double cost(int row) {
        return (Double) model.getValueAt(row, costColumn);
    }

    /**
     * Parses a label's number with the form's parser; totalCost uses it on the cost label.
     */
    private double label(String name) {
        return AnalysisFormPanel.parse(((JLabel) find(panel, name)).getText());
    }

    private double totalCost() {
        return label("costValueLabel");
    }

    private List<String> codes() {
        List<String> codes = new ArrayList<String>();
        for (int row = 0; row < model.getRowCount(); row++) {
            codes.add(code(row));
        }
        return codes;
    }

    /**
     * The row whose calculated treatment costs most.
     */
    private int dearest() {
        // Starts at row 0 and moves only on a strictly higher cost, so among equal costs the
        // earliest row wins.
        int dearest = 0;
        for (int row = 0; row < model.getRowCount(); row++) {
            if (cost(row) > cost(dearest)) {
                dearest = row;
            }
        }
        return dearest;
    }

    @Test
    public void unlimitedBudgetKeepsEachTreatmentAndTakesAnEditedOne() throws Exception {
        List<String> calculated = codes();
        assertTrue(calculated.contains("RM00"));
        int row = calculated.indexOf("SL10");
        // The treatment box offers the standards of the section's surface only.
        JTable table = (JTable) find(panel, "resultTable");
        // The cell editor's component is the combo box a user picks a standard from. The model
        // index is converted to a view column because getCellEditor takes view coordinates.
        JComboBox box = (JComboBox) table.getCellEditor(row, table.convertColumnIndexToView(standardColumn))
                .getTableCellEditorComponent(table, model.getValueAt(row, standardColumn), true, row, standardColumn);
        MaintenanceStandardParameter overlay = null;
        for (int i = 0; i < box.getItemCount(); i++) {
            MaintenanceStandardParameter standard = (MaintenanceStandardParameter) box.getItemAt(i);
            assertTrue(standard.isAsphaltStandard());
            if (standard.getMaintenanceStandardCode().equals("OL50")) {
                overlay = standard;
            }
        }
        double before = cost(row);
        // Setting the value in the model is the same edit as a user picking OL50 in that box.
        model.setValueAt(overlay, row, standardColumn);

        // After recalculating, the edited row keeps OL50 and every other row keeps its calculated
        // code.
        panel.clickRecalculate().run();
        List<String> expected = new ArrayList<String>(calculated);
        expected.set(row, "OL50");
        assertEquals(expected, codes());
        assertTrue(cost(row) > before);
        // The cost label must equal the sum of all row costs to within 0.01.
        double sum = 0;
        for (int i = 0; i < model.getRowCount(); i++) {
            sum += cost(i);
        }
        assertEquals(sum, totalCost(), 0.01);
    }

    @Test
    public void urgentSectionKeepsItsTreatmentAndIsPaidFirstWhenTheBudgetIsShort() throws Exception {
        // The dearest section is used, so half of its cost is a budget too small to pay for it.
        int urgent = dearest();
        String urgentCode = code(urgent);
        double urgentCost = cost(urgent);
        MaintenancePlanInput input = panel.getInput();
        input.setUnlimitedBudgetButton(false);
        input.setLimitedBudgetButton(true);
        // Less than the urgent section alone costs, in million baht.
        input.setLimitedBudgetField(Double.toString(urgentCost / 2 / DataUtil.MILLION));

        // Not urgent, it does not fit; some cheaper sections do.
        panel.clickRecalculate().run();
        assertEquals("RM00", code(urgent));
        assertTrue(totalCost() > 0 && totalCost() <= urgentCost / 2);

        // Once the row is ticked urgent, it alone is treated and the whole total goes to it, even
        // though that total is above the budget set.
        model.setValueAt(Boolean.TRUE, urgent, urgentColumn);
        panel.clickRecalculate().run();
        for (int row = 0; row < model.getRowCount(); row++) {
            assertEquals(row == urgent ? urgentCode : "RM00", code(row));
        }
        assertEquals(Boolean.TRUE, model.getValueAt(urgent, urgentColumn));
        assertEquals(urgentCost, totalCost(), 0.01);

        // The by-road report of the plan shown is in the reports folder.
        File[] reports = MainApp.PATH.listFiles();
        // Picks the most recently modified file, on the assumption that the folder holds at least
        // one report; with >=, a later file with an equal timestamp wins.
        File latest = reports[0];
        for (File report : reports) {
            if (report.lastModified() >= latest.lastModified()) {
                latest = report;
            }
        }
        String csv = new String(Files.readAllBytes(latest.toPath()), StandardCharsets.UTF_8);
        // The section and code are matched with commas on both sides, so a match inside some other
        // field does not count.
        assertTrue(csv.contains("," + model.getValueAt(urgent, sectionColumn) + ","));
        assertTrue(csv.contains("," + urgentCode + ","));

        // Saved with its budget mode into the user's project.
        panel.clickSave();
        // get(0) is this test's save, because each test starts from a new Project.
        MaintenancePlanInput saved = MainApp.PROJECT.getMaintenanceInputs().get(0);
        assertNotSame(input, saved);
        assertTrue(saved.isLimitedBudgetButton());
        assertEquals(input.getLimitedBudgetField(), saved.getLimitedBudgetField());
    }

    @Test
    public void limitedIRIReachesTheTargetWithFewerTreatments() throws Exception {
        // The unlimited-budget figures left by calculate are the baseline.
        double unlimitedCost = totalCost();
        double iriBefore = label("iriBeforeValueLabel");
        double iriAfter = label("iriAfterValueLabel");
        MaintenancePlanInput input = panel.getInput();
        input.setUnlimitedBudgetButton(false);
        input.setLimitedIRIButton(true);
        // The target lies halfway between the IRI before and after the unlimited plan; for example
        // 4.0 and 3.0 give 3.5, which needs fewer treatments than the unlimited plan.
        double target = (iriBefore + iriAfter) / 2;
        input.setLimitedIRIField(Double.toString(target));

        panel.clickRecalculate().run();
        assertTrue(label("iriAfterValueLabel") <= target);
        assertTrue(totalCost() < unlimitedCost);
        assertTrue(codes().contains("RM00"));

        // A target the network already meets needs no treatment at all.
        input.setLimitedIRIField(Double.toString(iriBefore + 1));
        panel.clickRecalculate().run();
        assertEquals(0, totalCost(), 0);
        // Every row is left at RM00 and the total is exactly 0.
        assertEquals(model.getRowCount(), Collections.frequency(codes(), "RM00"));
    }
}
