/*
 * Runs BudgetAnalysisPanel in its unlimited-budget, limited-budget and limited-IRI modes against
 * one server shared by the class. It checks the ReportPlan each mode gives, the chart, report box
 * and figure table the panel shows, the CSV report it writes, an empty or interrupted run, and
 * reopening a saved analysis from the project file. Setup logs in as district1 on a new Projects
 * and builds a fresh panel. Each test then edits the input of the panel's formPanel and goes
 * through run, which calls calculate and then showResults.
 */
package tpms2010.client.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static tpms2010.client.StartTestSupport.find;
import static tpms2010.client.StartTestSupport.login;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.jdesktop.application.Task;
import org.jfree.chart.ChartPanel;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.StartTestSupport;
import tpms2010.client.data.BudgetAnalysisInput;
import tpms2010.client.data.Projects;
import tpms2010.client.plan.LimitedBudgetPlan;
import tpms2010.client.plan.LimitedIRIPlan;
import tpms2010.client.plan.ReportPlan;
import tpms2010.client.plan.UnlimitedBudgetPlan;
import tpms2010.client.prediction.PlanResult;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubServer;

/**
 * Each budget mode from a filled input through the panel's run to its report plan, against the
 * stand-in.
 */
public class BudgetAnalysisPanelTest {

    private static StubServer server;
    private BudgetAnalysisPanel panel;
    private BudgetAnalysisInput input;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StartTestSupport.stop(server);
    }

    /** Logged in afresh each time, with an empty project. */
    @Before
    public void setUp() throws Exception {
        // PROJECTS is replaced before logging in, so the saved-analysis checks see only what this
        // test saves.
        MainApp.PROJECTS = new Projects();
        login("district1", "district1");
        panel = new BudgetAnalysisPanel();
        input = (BudgetAnalysisInput) ((AnalysisFormPanel) find(panel, "formPanel")).getInput();
        input.setName("ทดสอบ");
        // Distance grouping with 5 is set for every test, so every run works on grouped sections.
        input.setSelectByDistanceField("5");
    }

    private ReportPlan run() throws Exception {
        // calculate builds the plan and showResults fills the panel from it; the assertions read
        // both the returned plan and the panel.
        ReportPlan plan = panel.calculate();
        panel.showResults(plan);
        return plan;
    }

    /** The plans offered for the by-road report. */
    private int shownPlans() {
        return ((JComboBox) find(panel, "reportBox")).getItemCount();
    }

    @Test
    public void unlimitedBudgetPlansEveryYearAndWritesTheByRoadReport() throws Exception {
        input.setUnlimitedBudgetYear("3");
        input.setUnlimitedBudgetRate("12.00");
        // Through the run button's task; its results are shown on the event thread.
        Task task = panel.clickRun();
        // task.run does the work on this thread. The empty invokeAndWait then returns only after
        // the event-thread work queued before it has run, so the chart and report box are filled
        // before they are read.
        task.run();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        UnlimitedBudgetPlan plan = (UnlimitedBudgetPlan) task.get();

        assertEquals(3, plan.getNumYears());
        // With base year 2010, the first planned year is 2011, which is what the CSV check below
        // looks for.
        assertEquals(2010, plan.getBasedYear());
        assertEquals(PlanResult.B, plan.getType());
        assertEquals(3, plan.getPlan().getOutputMaps().size());
        assertEquals(3, plan.getPlanRM().getOutputMaps().size());
        // A three-year plan puts four categories on the line chart, one more than the number of
        // years.
        assertEquals(4, ((ChartPanel) find(panel, "lineChartPanel")).getChart().getCategoryPlot().getDataset().getColumnCount());
        assertEquals(2, shownPlans());

        // writeReport(0) writes the first plan's by-road report into MainApp.PATH. It is read back
        // as UTF-8 so the analysis name set in setUp can be found.
        File csv = panel.writeReport(0);
        assertTrue(csv.getParentFile().equals(MainApp.PATH));
        String text = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("ทดสอบ"));
        // One row per grouped section in the first year, numbered from 1.
        assertTrue(text.contains("\n1,2011,"));
    }

    @Test
    public void limitedBudgetPlansTheTickedPlansBesideRMAndUnlimited() throws Exception {
        input.setUnlimitedBudgetButton(false);
        input.setLimitedBudgetButton(true);
        input.setLimitedBudgetYear("2");
        input.setLimitedBudgetIRI(true);
        input.setLimitedBudgetBenefit(false);
        input.setPlanACheck(true);
        input.setPlanA1("1.00");
        input.setPlanA2("1.00");
        input.setPlanCCheck(true);
        input.setPlanC1("0.00");
        input.setPlanC2("0.00");
        LimitedBudgetPlan plan = (LimitedBudgetPlan) run();

        assertEquals(PlanResult.IRIC, plan.getType());
        // Four plans in all, with plan B unticked and therefore null.
        assertEquals(4, plan.getNumPlans());
        assertNull(plan.getPlanB());
        // Index 1, the second year, holds plan A's budget of 1.00 as 1000000. Each year plan A
        // spends within that amount, and plan C with a budget of 0.00 spends nothing.
        assertEquals(1000000L, plan.getBudgetA()[1]);
        for (int year = 0; year < 2; year++) {
            assertTrue(plan.getPlanA().getMaintenanceCost(year) <= 1000000);
            assertEquals(0, plan.getPlanC().getMaintenanceCost(year), 0);
        }
        assertEquals(4, shownPlans());
    }

    @Test
    public void limitedIRIPlansTowardTheTargets() throws Exception {
        input.setUnlimitedBudgetButton(false);
        input.setLimitedIRIButton(true);
        input.setLimitedIRIYear("2");
        input.setLimitedIRICost(true);
        input.setLimitedIRIBenefit(false);
        input.setPlanECheck(true);
        input.setPlanE1("3.00");
        input.setPlanE2("3.00");
        LimitedIRIPlan plan = (LimitedIRIPlan) run();

        assertEquals(PlanResult.CIRI, plan.getType());
        assertEquals(2, plan.getNumPlans());
        assertNotNull(plan.getPlanB());
        // In this mode plan E's target of 3.00 is held as plan B: getBudgetB()[0] is 3.0, and its
        // figure rows carry PLANB_NAME.
        assertEquals(3.0, plan.getBudgetB()[0], 0);
        assertEquals(2, shownPlans());
        // Plan E's network IRI after treatment, as the figures show it, meets 3.00 each year.
        TableModel figures = ((JTable) find(panel, "figureTable")).getModel();
        int years = 0;
        for (int row = 0; row < figures.getRowCount(); row++) {
            // Counts that plan's figure rows, one per planned year, and reads column 3 with
            // AnalysisFormPanel.parse, the parser the form uses for its own fields.
            if (ReportPlan.PLANB_NAME.equals(figures.getValueAt(row, 0))) {
                years++;
                assertTrue(AnalysisFormPanel.parse((String) figures.getValueAt(row, 3)) <= 3.0);
            }
        }
        assertEquals(2, years);
    }

    @Test
    public void noRunWhenTheFiltersLeaveNoSectionAndCancelStopsARun() throws Exception {
        input.setAsphaltIRICheck(true);
        input.setAsphaltIRIBox1(">");
        input.setAsphaltIRIField1("99.00");
        // An IRI filter above 99.00 keeps no section, and calculate then returns null instead of a
        // plan.
        assertNull(panel.calculate());

        input.setAsphaltIRICheck(false);
        // The interrupt flag is set before the call, so calculate must throw InterruptedException.
        // Thread.interrupted in the finally block clears the flag so it does not affect later work
        // on this thread.
        Thread.currentThread().interrupt();
        try {
            panel.calculate();
            fail();
        } catch (InterruptedException expected) {
        } finally {
            Thread.interrupted();
        }
    }

    @Test
    public void aSavedAnalysisOpensAgainFromTheProjectFile() throws Exception {
        input.setLimitedIRIButton(true);
        input.setUnlimitedBudgetButton(false);
        input.setPlanFCheck(true);
        input.setPlanFAuto(true);
        input.setPlanF7("2.75");
        input.setSelectByDistanceButton(false);
        input.setSelectByIRIButton(true);
        // clickSave stores the input in the project and writes the project file that is read back
        // below.
        panel.clickSave();

        // As after a restart: the project comes back from the file.
        MainApp.PROJECT = JSONUtil.fromFile(MainApp.PPATH, Projects.class).getProjects().get("district1");
        panel = new BudgetAnalysisPanel();
        ((JRadioButton) find(panel, "openButton")).doClick();
        ((JComboBox) find(panel, "openBox")).setSelectedIndex(0);
        BudgetAnalysisInput opened = (BudgetAnalysisInput) ((AnalysisFormPanel) find(panel, "formPanel")).getInput();
        assertEquals("ทดสอบ", opened.getName());
        assertEquals("district1", opened.getAccount().getUsername());
        assertNotNull(opened.getDate());
        assertTrue(opened.isLimitedIRIButton() && opened.isPlanFCheck() && opened.isPlanFAuto() && opened.isSelectByIRIButton());
        assertEquals("2.75", opened.getPlanF7());

        // Saving again updates the stored analysis rather than adding one.
        opened.setPlanF7("3.00");
        panel.clickSave();
        assertEquals(1, MainApp.PROJECT.getBudgetInputs().size());
        assertEquals("3.00", MainApp.PROJECT.getBudgetInputs().get(0).getPlanF7());
    }
}
