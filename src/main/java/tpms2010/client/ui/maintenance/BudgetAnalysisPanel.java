/*
 * Turns the form's section filters and mode settings into a maintenance report plan and shows it.
 * A run starts at clickRun and goes through ClickRunTask on a background thread into calculate.
 * calculate fetches the current version and based year, builds each needed plan through
 * planSurfaces with one SurfacePlanner lambda per plan kind, and wraps the plans in an unlimited,
 * limited budget or limited IRI report plan. On success showResults fills the charts and the
 * plans, planHeaders and figures lists, which the figures table model, the report box and
 * writeReport all index in step. The progress counters, runThread and reportSuffix are shared
 * between a run, Cancel and Save As, and every control binds read-write to a property of the form
 * panel's input bean, which calculate reads back by name.
 */
package tpms2010.client.ui.maintenance;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.AbstractTableModel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.data.BudgetAnalysisInput;
import tpms2010.client.plan.LimitedBudgetPlan;
import tpms2010.client.plan.LimitedIRIPlan;
import tpms2010.client.plan.MaintenancePlan;
import tpms2010.client.plan.ReportPlan;
import tpms2010.client.plan.UnlimitedBudgetPlan;
import tpms2010.client.prediction.PlanAnalysis;
import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.client.report.BarChartReport;
import tpms2010.client.report.LineChartReport;
import tpms2010.client.report.YearReportByRoad;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.converter.DataConverter;
import tpms2010.client.ui.validator.Format2Validator;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.TableColumnProperties;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.version.Version;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.message.VersionCurrentMessage;

/**
 * Budget analysis: plans the chosen sections over 1 to 10 years with no budget limit, under yearly
 * budgets (plans A to C) or toward yearly IRI targets (plans D to F), and shows the report plan's
 * charts, figures and by-road report. The shared form parts are an {@link AnalysisFormPanel}.
 */
public class BudgetAnalysisPanel extends JPanel implements EnablableUI {

    /**
     * Items of the three year boxes and the suffixes 1 to 10 of the plan fields and grid labels; a
     * selected item comes back to calculate as one of these strings and is parsed with
     * Integer.parseInt.
     */
    public static final String[] YEARS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * Plan letters in grid row order: indexes 0 to 2 are budget rows and 3 to 5 are target rows
     * with an Auto box, and planChecks holds one box per letter.
     */
    private static final String[] PLANS = {"A", "B", "C", "D", "E", "F"};

    /**
     * Holds the input bean that every control binds to and supplies the filtered sections; it is
     * built before initComponents, which binds to it and lays it out.
     */
    private AnalysisFormPanel formPanel;
    /**
     * Stays null until a run succeeds; setEnabledUI keeps the report box and button off while it
     * is null, and writeReport reads its discount rate, date and account.
     */
    private ReportPlan reportPlan;
    /**
     * The distinct plans of the report plan with their headers, in getPlan order: the figures
     * table rows and the by-road report choices.
     */
    private List<MaintenancePlan> plans = new ArrayList<MaintenancePlan>();
    /**
     * Same length and order as plans: the header at index i names plans.get(i), and the report box
     * model is built from this list, so its selected index picks the plan.
     */
    private List<String> planHeaders = new ArrayList<String>();
    /**
     * One row of fifteen strings per plan and year, in the column order initData sets up;
     * FigureTableModel reads its rows straight from here.
     */
    private List<String[]> figures = new ArrayList<String[]>();
    /**
     * Column headers, widths and classes from initData; the table model takes its column names,
     * count and classes from this list, so its size must match each figures row.
     */
    private List<TableColumnProperties> columnPropertiesList = new ArrayList<TableColumnProperties>();
    /**
     * Thread running the latest calculate, handed to the cancel task; it stays set after the run
     * ends and is null before the first run.
     */
    private Thread runThread;
    /**
     * progressStep counts finished steps and progressSteps holds the total that each mode sets
     * before its first step; the percentage uses integer division, so 3 of 7 steps shows 42.
     */
    private int progressStep, progressSteps;
    /**
     * Suffix of the last CSV written, reused by Save As; while it is null the Save As button stays
     * off.
     */
    private String reportSuffix;

    /**
     * Order matters: formPanel must exist before initComponents binds to it and lays it out, and
     * initData fills the column list before initUI applies it to the table that initComponents
     * creates.
     */
    public BudgetAnalysisPanel() {
        formPanel = new AnalysisFormPanel(BudgetAnalysisInput.class, MainApp.PROJECT.getBudgetInputs(), DataConverter.BUDGET_INPUT);
        initData();
        initComponents();
        initUI();
    }

    private void initData() {
        // Same count and order as the strings of each figures row in showResults, so adding a
        // column here needs a matching value there.
        String[] headers = {"แผน", "ปี", UIUtil.ROAD_HEADER_IRIBEFORE_STRING, UIUtil.ROAD_HEADER_IRIAFTER_STRING,
            "ค่าซ่อม (ล้านบาท)", UIUtil.ROAD_HEADER_BC_STRING, "RUC (ล้านบาท)", "CO", "CO2", "HC", "NOx", "PB", "PM", "SO2", "พลังงาน"};
        for (int i = 0; i < headers.length; i++) {
            // The plan column is 190 wide and every other column 110.
            UIUtil.addTableColumnProperties(columnPropertiesList, UIUtil.getTableColumnPropertiesInstance(headers[i], i == 0 ? 190 : 110, null, false));
        }
    }

    private void initUI() {
        // figureTable exists only after initComponents, so the column settings are applied here
        // rather than in initData.
        UIUtil.setTableColumnProperties(figureTable, columnPropertiesList);
        // At start reportPlan and reportSuffix are null, so this leaves the report controls and
        // Save As off.
        setEnabledUI();
    }

    /**
     * Discount factor per year for a rate in percent: 0 gives 1 (no discount), 10 gives 1/1.1.
     */
    private static double discountFactor(double rate) {
        // With rate 5 the factor is 1/1.05, about 0.952, computed once per run and passed to every
        // plan call.
        return 1.0 / (1.0 + rate / 100.0);
    }

    private static String getText(Object input, String name) {
        // Reads the named bean property by reflection; a property that is not a String makes the
        // cast throw ClassCastException.
        return (String) BeanProperty.create(name).getValue(input);
    }

    private static boolean isChecked(Object input, String name) {
        // Unboxing a null property value throws NullPointerException, so every name passed here
        // must hold a Boolean.
        return (Boolean) BeanProperty.create(name).getValue(input);
    }

    /**
     * The first years values of a plan's fields (planA1, planA2, ...).
     */
    private static double[] getValues(Object input, String plan, int years) {
        double[] values = new double[years];
        // With plan B and years 3 this reads planB1, planB2 and planB3 and ignores the fields for
        // later years.
        for (int i = 0; i < years; i++) {
            // Indexes start at 0 but field suffixes start at 1, hence i + 1.
            values[i] = AnalysisFormPanel.parse(getText(input, "plan" + plan + (i + 1)));
        }
        return values;
    }

    private static long[] getBudgets(Object input, String plan, int years) {
        double[] values = getValues(input, plan, years);
        long[] budgets = new long[years];
        for (int i = 0; i < years; i++) {
            // Scales each entered value by DataUtil.MILLION; the cast to long drops any fraction
            // toward zero, so 12.5 becomes 12.5 times MILLION rounded down.
            budgets[i] = (long) (values[i] * DataUtil.MILLION);
        }
        return budgets;
    }

    /**
     * Builds one surface's plan from a fresh road map (the concrete prediction writes into its
     * conditions).
     */
    private interface SurfacePlanner {

        /**
         * surface is 0 for asphalt and 1 for concrete and always agrees with isConcrete; the
         * limited budget lambdas use it to index planZ and shares.
         */
        MaintenancePlan plan(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap, boolean isConcrete, int surface);
    }

    private void step() throws InterruptedException {
        // The interrupt flag is checked here, between surface plans; isInterrupted leaves it set.
        if (Thread.currentThread().isInterrupted()) {
            // doInBackground catches this and marks the run failed without showing an error.
            throw new InterruptedException();
        }
        progressStep++;
        // Percent of finished steps: step 2 of 5 gives 40.
        UIUtil.setProgress(progressBar, progressLabel, progressStep * 100 / progressSteps);
    }

    /**
     * Plans asphalt (isConcrete false) and concrete (isConcrete true) apart and puts each year's
     * maps together. A surface with no section is left out.
     */
    private MaintenancePlan planSurfaces(PlanAnalysis analysis, AnalysisFormPanel.Sections sections, int basedYear, SurfacePlanner planner)
            throws InterruptedException {
        // Stays null only if both surface lists are empty.
        MaintenancePlan merged = null;
        // Asphalt is planned first, so when both surfaces have sections the asphalt plan object is
        // the one returned, with the concrete maps added into it; it is not a separate copy.
        for (int surface = 0; surface < 2; surface++) {
            List<RoadInventoryDtl> roads = surface == 0 ? sections.getAsphalt() : sections.getConcrete();
            // A skipped surface takes no step, which is why the callers count steps per non-empty
            // surface.
            if (roads.isEmpty()) {
                continue;
            }
            // Each call builds a new map and transforms every road again from basedYear, so no two
            // planner calls share a map.
            Map<RoadInventoryDtl, RoadCondition> roadMap = new HashMap<RoadInventoryDtl, RoadCondition>();
            for (RoadInventoryDtl road : roads) {
                roadMap.put(road, analysis.transform(road, basedYear));
            }
            MaintenancePlan plan = planner.plan(roads, roadMap, surface == 1, surface);
            // One step per surface planned.
            step();
            if (merged == null) {
                merged = plan;
            } else {
                // Year by year: map i holds year i, and the loop expects merged to have at least
                // as many year maps as plan; putAll lets a road key from the second surface
                // replace an equal key already present.
                for (int i = 0; i < plan.getInputMaps().size(); i++) {
                    merged.getInputMaps().get(i).putAll(plan.getInputMaps().get(i));
                    merged.getOutputMaps().get(i).putAll(plan.getOutputMaps().get(i));
                }
            }
        }
        return merged;
    }

    /**
     * The panel's run: the sections of the form, planned under the chosen budget mode into its
     * report plan. Returns null when the filters leave no section. Blocking; the run task calls it.
     */
    public ReportPlan calculate() throws Exception {
        // All later property reads go to this one bean object.
        final Object input = formPanel.getInput();
        progressStep = 0;
        // Keeps the division in step defined until a mode sets the real total.
        progressSteps = 1;
        UIUtil.setProgress(progressBar, progressLabel, 0);
        final AnalysisFormPanel.Sections sections = formPanel.retrieveSections();
        // An empty result makes succeeded show the no-section message, since failed stays false.
        if (sections.isEmpty()) {
            return null;
        }
        // Asks for the current version; its global parameters and maintenance costs, with the
        // BASED_YEAR integer, drive every plan of this run.
        ResponseMessage response = MainApp.MESSAGE_UTIL.exec(new VersionCurrentMessage());
        final Version version = response.getVersion("VERSION");
        final int basedYear = response.getInteger("BASED_YEAR");
        final PlanAnalysis analysis = new PlanAnalysis(version.getGlobalParameters());
        final List<MaintenanceCostParameter> costs = version.getMaintenanceCosts();
        // Asphalt sections first, then concrete, handed whole to the report plan.
        List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>(sections.getAsphalt());
        roads.addAll(sections.getConcrete());
        // The form holds no choice for isNormal.
        final boolean isNormal = true;
        // 0, 1 or 2, one for each non-empty list; the step totals multiply by it because
        // planSurfaces takes one step per surface.
        int surfaces = (sections.getAsphalt().isEmpty() ? 0 : 1) + (sections.getConcrete().isEmpty() ? 0 : 1);
        // Limited budget wins over limited IRI if both read true, and with neither selected the
        // unlimited mode runs; the mode string is the prefix of that mode's Year and Rate
        // properties.
        String mode = isChecked(input, "limitedBudgetButton") ? "limitedBudget" : isChecked(input, "limitedIRIButton") ? "limitedIRI" : "unlimitedBudget";
        // For limitedIRI this reads limitedIRIYear, the combo box's selected item, which is one of
        // the YEARS strings.
        final int years = Integer.parseInt(getText(input, mode + "Year").trim());
        final double rate = AnalysisFormPanel.parse(getText(input, mode + "Rate"));
        final double discount = discountFactor(rate);
        // One timestamp for the whole run, stored in the report plan.
        Date date = new Date();

        if (mode.equals("unlimitedBudget")) {
            // One start step plus two plans per surface: with both surfaces that is 5 steps.
            progressSteps = 1 + 2 * surfaces;
            // The first step shows progress at once, 20% in that example.
            step();
            // Unconstrained plan with result type B; the lambda ignores concrete and s.
            MaintenancePlan plan = planSurfaces(analysis, sections, basedYear, (r, map, concrete, s) ->
                    analysis.calculatePlanNoConstraint(r, map, years, costs, PlanResult.B, discount, isNormal));
            // The RM plan gets fresh road maps, not those of the plan above.
            MaintenancePlan planRM = planSurfaces(analysis, sections, basedYear, (r, map, concrete, s) ->
                    analysis.calculatePlanRM(r, map, years));
            return new UnlimitedBudgetPlan(roads, plan, planRM, MainApp.ACCOUNT, date, basedYear, years, version, rate, PlanResult.B);
        }

        // The mode's three plan letters; only their check boxes count, and the other three are
        // ignored.
        final String[] planNames = mode.equals("limitedBudget") ? new String[]{"A", "B", "C"} : new String[]{"D", "E", "F"};
        int ticked = 0;
        for (String plan : planNames) {
            // ticked, from 0 to 3, sizes the progress total; with none ticked the limited modes
            // still plan RM, and Z in budget mode, and leave every plan slot null.
            ticked += isChecked(input, "plan" + plan + "Check") ? 1 : 0;
        }

        if (mode.equals("limitedBudget")) {
            // With neither objective radio reading true this falls back to BC.
            final int type = isChecked(input, "limitedBudgetIRI") ? PlanResult.IRIC : PlanResult.BC;
            // Per surface: RM, Z and one plan per ticked letter, so two ticked with two surfaces
            // gives 1 + 4 × 2 = 9 steps.
            progressSteps = 1 + (2 + ticked) * surfaces;
            step();
            MaintenancePlan planRM = planSurfaces(analysis, sections, basedYear, (r, map, concrete, s) ->
                    analysis.calculatePlanRM(r, map, years));
            // Filled by the lambda as a side effect and indexed by surface, so the per-surface
            // unlimited plans stay reachable after planSurfaces returns; a skipped surface leaves
            // its slot null.
            final MaintenancePlan[] planZ = new MaintenancePlan[2];
            MaintenancePlan planZMerged = planSurfaces(analysis, sections, basedYear, (r, map, concrete, s) ->
                    planZ[s] = analysis.calculatePlanNoConstraint(r, map, years, costs, PlanResult.B, discount, isNormal));
            // One yearly budget is shared by the two surfaces, each planned with its own
            // isConcrete: a surface takes the part of the year's budget that its unlimited plan
            // would spend (by length when neither would spend anything).
            final double[][] shares = new double[2][years];
            // Section lengths, used only for years in which neither surface needs any cost.
            double lengthA = length(sections.getAsphalt()), lengthC = length(sections.getConcrete());
            for (int i = 0; i < years; i++) {
                // A null planZ entry is a surface with no sections and counts as needing nothing.
                double needA = planZ[0] == null ? 0 : planZ[0].getMaintenanceCost(i);
                double needC = planZ[1] == null ? 0 : planZ[1].getMaintenanceCost(i);
                // needA 30 and needC 10 give shares of 0.75 and 0.25; with both at 0 and lengths
                // 60 and 40 the shares are 0.6 and 0.4.
                shares[0][i] = needA + needC > 0 ? needA / (needA + needC) : lengthA / (lengthA + lengthC);
                // The concrete share is the rest of the year's budget.
                shares[1][i] = 1 - shares[0][i];
            }
            // Slots follow planNames order; an unticked plan leaves its plan and budget null, and
            // the report plan receives them as they are.
            MaintenancePlan[] planCost = new MaintenancePlan[3];
            long[][] budgets = new long[3][];
            for (int p = 0; p < 3; p++) {
                if (!isChecked(input, "plan" + planNames[p] + "Check")) {
                    continue;
                }
                // The full yearly budgets are kept for the report, while each surface plans with
                // its part.
                final long[] budget = budgets[p] = getBudgets(input, planNames[p], years);
                planCost[p] = planSurfaces(analysis, sections, basedYear, (r, map, concrete, s) -> {
                    long[] part = new long[years];
                    for (int i = 0; i < years; i++) {
                        // A budget of 100,000,000 with share 0.75 gives 75,000,000; the long cast
                        // drops fractions, so the two parts can total a little less than the
                        // budget.
                        part[i] = (long) (budget[i] * shares[s][i]);
                    }
                    // isConcrete passes through exactly as planSurfaces gave it.
                    return analysis.calculatePlanCost(r, map, years, costs, type, part, discount, isNormal, concrete);
                });
            }
            return new LimitedBudgetPlan(roads, planRM, planCost[0], planCost[1], planCost[2], planZMerged, budgets[0], budgets[1], budgets[2],
                    MainApp.ACCOUNT, date, basedYear, years, version, rate, type);
        }

        // With limitedIRICost reading false, BIRI is used.
        final int type = isChecked(input, "limitedIRICost") ? PlanResult.CIRI : PlanResult.BIRI;
        // Per surface: RM plus one plan per ticked letter, so three ticked on one surface gives 1
        // + 4 = 5 steps.
        progressSteps = 1 + (1 + ticked) * surfaces;
        step();
        MaintenancePlan planRM = planSurfaces(analysis, sections, basedYear, (r, map, concrete, s) ->
                analysis.calculatePlanRM(r, map, years));
        // Unticked letters leave their plan and target null.
        MaintenancePlan[] planIRI = new MaintenancePlan[3];
        double[][] targets = new double[3][];
        for (int p = 0; p < 3; p++) {
            if (!isChecked(input, "plan" + planNames[p] + "Check")) {
                continue;
            }
            // Each surface is held to the same yearly target, so the network meets it too.
            final double[] target = targets[p] = getValues(input, planNames[p], years);
            // The lambda captures this letter's own target array, so each plan is held to its own
            // values.
            planIRI[p] = planSurfaces(analysis, sections, basedYear, (r, map, concrete, s) ->
                    analysis.calculatePlanIRI(r, map, years, costs, type, target, discount, isNormal, concrete));
        }
        // This mode computes no unconstrained plan, so that argument is null.
        return new LimitedIRIPlan(roads, planRM, planIRI[0], planIRI[1], planIRI[2], null, targets[0], targets[1], targets[2],
                MainApp.ACCOUNT, date, basedYear, years, version, rate, type);
    }

    private static double length(List<RoadInventoryDtl> roads) {
        double length = 0;
        for (RoadInventoryDtl road : roads) {
            // Sums getLen over the list; an empty list gives 0.
            length += road.getLen();
        }
        return length;
    }

    /**
     * Shows a report plan: both charts, the figures of each plan and year, and the plans offered
     * for the by-road report.
     */
    public void showResults(ReportPlan reportPlan) {
        // Kept for writeReport and for enabling the report controls.
        this.reportPlan = reportPlan;
        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(BudgetAnalysisPanel.class);
        LineChartReport line = reportPlan.generateLineChartReport();
        DefaultCategoryDataset lineData = new DefaultCategoryDataset();
        // Series p is named by header p, and each value sits under category x of the chart's x
        // list.
        for (int p = 0; p < line.getIris().size(); p++) {
            for (int x = 0; x < line.getX().size(); x++) {
                lineData.addValue(line.getIris().get(p).get(x), line.getHeaders().get(p), line.getX().get(x));
            }
        }
        // createLineChart with legend and tooltips on and no URLs; the title and axis labels come
        // from the resource map.
        lineChartPanel.setChart(ChartFactory.createLineChart(resourceMap.getString("lineChart.title"), resourceMap.getString("chart.yearLabel"),
                resourceMap.getString("lineChart.valueLabel"), lineData, PlotOrientation.VERTICAL, true, true, false));
        BarChartReport bar = reportPlan.generateBarChartReport();
        DefaultCategoryDataset barData = new DefaultCategoryDataset();
        for (int p = 0; p < bar.getCosts().size(); p++) {
            for (int x = 0; x < bar.getX().size(); x++) {
                // Costs are divided by DataUtil.MILLION, the same scale the budget fields use.
                barData.addValue(bar.getCosts().get(p).get(x) / DataUtil.MILLION, bar.getHeaders().get(p), bar.getX().get(x));
            }
        }
        // Same chart options as the line chart.
        barChartPanel.setChart(ChartFactory.createBarChart(resourceMap.getString("barChart.title"), resourceMap.getString("chart.yearLabel"),
                resourceMap.getString("barChart.valueLabel"), barData, PlotOrientation.VERTICAL, true, true, false));

        // Cleared so a new run replaces the previous lists rather than adding to them.
        plans.clear();
        planHeaders.clear();
        figures.clear();
        // getPlan gives null for an unset plan, and UnlimitedBudgetPlan gives its RM plan for every
        // index above 0, so each plan is taken once.
        for (int i = 0; i < 5; i++) {
            // The five indexes 0 to 4 are all the slots read, and a plan seen at several indexes
            // keeps the header of its first one.
            MaintenancePlan plan = reportPlan.getPlan(i);
            // contains compares with equals, and a skipped index adds no header, which keeps
            // planHeaders in step with plans.
            if (plan == null || plans.contains(plan)) {
                continue;
            }
            plans.add(plan);
            planHeaders.add(reportPlan.getHeader(i));
            // One figures row per plan and forecast year.
            for (int year = 0; year < reportPlan.getNumYears(); year++) {
                // The year column is basedYear + year + 1, so with based year B and three years
                // the rows read B+1, B+2 and B+3; the money columns are divided by
                // DataUtil.MILLION and every value is formatted with DataUtil.formatNumber2.
                figures.add(new String[]{
                    reportPlan.getHeader(i),
                    Integer.toString(reportPlan.getBasedYear() + year + 1),
                    DataUtil.formatNumber2(reportPlan.getIRIBefore(i, year)),
                    DataUtil.formatNumber2(reportPlan.getIRIAfter(i, year)),
                    DataUtil.formatNumber2(reportPlan.getMaintenanceCost(i, year) / DataUtil.MILLION),
                    DataUtil.formatNumber2(reportPlan.getBC(i, year)),
                    DataUtil.formatNumber2(reportPlan.getRUC(i, year) / DataUtil.MILLION),
                    DataUtil.formatNumber2(reportPlan.getCO(i, year)),
                    DataUtil.formatNumber2(reportPlan.getCO2(i, year)),
                    DataUtil.formatNumber2(reportPlan.getHC(i, year)),
                    DataUtil.formatNumber2(reportPlan.getNOx(i, year)),
                    DataUtil.formatNumber2(reportPlan.getPB(i, year)),
                    DataUtil.formatNumber2(reportPlan.getPM(i, year)),
                    DataUtil.formatNumber2(reportPlan.getSO2(i, year)),
                    DataUtil.formatNumber2(reportPlan.getUsedEnergy(i, year))});
            }
        }
        // Built from planHeaders, so the selected index is also the index into plans that
        // writeReport uses.
        reportBox.setModel(new DefaultComboBoxModel(planHeaders.toArray()));
        // FigureTableModel fires no change event, so updateUI is called to have the table redraw
        // from the new rows.
        figureTable.updateUI();
    }

    /**
     * Writes the by-road report of the plan at the given index of the report box into MainApp.PATH.
     */
    public File writeReport(int index) throws Exception {
        // The form's current name titles the report, so a name changed after the run still shows
        // in it.
        BudgetAnalysisInput input = (BudgetAnalysisInput) formPanel.getInput();
        // A new suffix on each call, kept so Save As works on the file just written.
        reportSuffix = UIUtil.getSuffixName();
        // The file is budget_<suffix>.csv under MainApp.PATH.
        File file = UIUtil.getPath(MainApp.PATH, "budget_" + reportSuffix + ".csv");
        // Two lines: the plan header, then the discount rate as a comma-separated label and value.
        String description = planHeaders.get(index) + "\nอัตราคิดลด (%)," + reportPlan.getDiscountRate() + "\n";
        // plans.get(index) must match planHeaders.get(index); with nothing selected the index is
        // -1 and planHeaders.get throws, which clickReport shows as an error.
        new YearReportByRoad(reportPlan, plans.get(index), AnalysisFormPanel.ROAD_ORDER, reportPlan.getDate(), reportPlan.getAccount(),
                DataUtil.formatString(input.getName()), description).exportToCSVFile(file.getAbsolutePath());
        return file;
    }

    @Action
    public Task clickRun() {
        // The application framework runs the returned task; the Run button takes its action from
        // this method.
        return new ClickRunTask(Application.getInstance(MainApp.class));
    }

    /**
     * Runs calculate in the background, then shows the results, or says that no section is left.
     */
    private class ClickRunTask extends Task<Object, Void> {

        /**
         * Tells a null result that follows an error or cancel apart from a null meaning no
         * sections, so only the latter shows a message.
         */
        private boolean failed;

        ClickRunTask(Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() {
            // Controls go off before the long run, and only Cancel is turned back on.
            setDisabledUI();
            runThread = Thread.currentThread();
            cancelButton.setEnabled(true);
            try {
                return calculate();
            } catch (InterruptedException ex) {
                failed = true;
            } catch (Exception ex) {
                failed = true;
                // Any other failure is shown in a dialog on the main frame.
                UIUtil.errorUI(ex, MainView.MAIN_VIEW.getFrame());
            }
            return null;
        }

        @Override
        protected void succeeded(Object result) {
            // A plan shows its results; null without a failure means the filters left no section;
            // null after a failure shows nothing more.
            if (result != null) {
                showResults((ReportPlan) result);
            } else if (!failed) {
                ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(BudgetAnalysisPanel.class);
                JOptionPane.showMessageDialog(BudgetAnalysisPanel.this, resourceMap.getString("noSection.message"));
            }
            // Controls come back in every case, with the report controls on only if some plan has
            // been shown.
            setEnabledUI();
        }
    }

    @Action
    public Task clickCancel() {
        // Before the first run, runThread is null when passed here.
        return UIUtil.getTaskCancelTaskInstance(runThread, this, MainView.MAIN_VIEW);
    }

    @Action
    public void clickSave() {
        BudgetAnalysisInput input = (BudgetAnalysisInput) formPanel.getInput();
        // A name that formats to empty blocks saving and shows noName.message.
        if (DataUtil.formatString(input.getName()).isEmpty()) {
            ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(BudgetAnalysisPanel.class);
            JOptionPane.showMessageDialog(this, resourceMap.getString("noName.message"));
            return;
        }
        formPanel.saveInput();
    }

    @Action
    public Task clickReport() {
        try {
            // Writes the CSV for the selected plan; Save As becomes usable once reportSuffix is
            // set.
            File file = writeReport(reportBox.getSelectedIndex());
            saveReportAsButton.setEnabled(true);
            // Opens the written file through the returned task.
            return UIUtil.getOpenURLTaskInstance(MainView.MAIN_VIEW, file);
        } catch (Exception ex) {
            UIUtil.errorUI(ex, MainView.MAIN_VIEW.getFrame());
            // Returning null leaves the framework nothing to run after an error.
            return null;
        }
    }

    @Action
    public Task clickSaveReportAs() {
        // Only the suffix of the last written report is offered; before any report it is null, but
        // the button is off then.
        return UIUtil.getSaveReportAsTaskInstance(MainApp.PATH, new String[]{reportSuffix}, MainView.MAIN_VIEW);
    }

    @Override
    public void setEnabledUI() {
        setEnabledUI(true);
        // Cancel is on only while a run is active, where doInBackground turns it on.
        cancelButton.setEnabled(false);
        // The report choices need a shown plan, and Save As needs a written report.
        reportBox.setEnabled(reportPlan != null);
        reportButton.setEnabled(reportPlan != null);
        saveReportAsButton.setEnabled(reportSuffix != null);
    }

    @Override
    public void setDisabledUI() {
        // Everything goes off, including Cancel; doInBackground turns Cancel back on after this.
        setEnabledUI(false);
        cancelButton.setEnabled(false);
        reportBox.setEnabled(false);
        reportButton.setEnabled(false);
        saveReportAsButton.setEnabled(false);
    }

    private void setEnabledUI(boolean enabled) {
        // formPanel has its own enable logic, so the call is passed to it rather than toggling its
        // components one by one.
        if (enabled) {
            formPanel.setEnabledUI();
        } else {
            formPanel.setDisabledUI();
        }
        // Every direct child of the two panels, labels included, follows the flag.
        for (java.awt.Component component : modePanel.getComponents()) {
            component.setEnabled(enabled);
        }
        for (java.awt.Component component : planPanel.getComponents()) {
            component.setEnabled(enabled);
        }
        runButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    /**
     * The figures of each plan and year, read only.
     */
    class FigureTableModel extends AbstractTableModel {

        @Override
        public String getColumnName(int col) {
            // Header text from the column settings, index for index.
            return columnPropertiesList.get(col).getHeader();
        }

        public int getRowCount() {
            // Rows come from figures, so the count changes only after showResults and a redraw.
            return figures.size();
        }

        public int getColumnCount() {
            return columnPropertiesList.size();
        }

        public Object getValueAt(int row, int col) {
            // Row and column index into the same string arrays that showResults builds.
            return figures.get(row)[col];
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // Figures are computed results, so no cell is edited.
            return false;
        }

        @Override
        public Class getColumnClass(int c) {
            // The class is taken from the column settings.
            return columnPropertiesList.get(c).getClazz();
        }
    }

    /**
     * Binds a control property to ${input.name} of the form panel, read and written both ways.
     */
    private Binding bind(String name, Object target, String targetProperty) {
        // READ_WRITE copies the bean value to the control when bound, and each control change back
        // into input.name; the binding is only added here and takes effect when bindingGroup.bind
        // runs.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, formPanel, ELProperty.create("${input." + name + "}"), target, BeanProperty.create(targetProperty));
        bindingGroup.addBinding(binding);
        return binding;
    }

    private JTextField numberField(String name) {
        JTextField field = new JTextField();
        field.setHorizontalAlignment(JTextField.RIGHT);
        // The name matches the bound bean property, such as planA1.
        field.setName(name); // NOI18N
        Format2Validator validator = new Format2Validator();
        validator.setTextField(field);
        // text_ON_ACTION_OR_FOCUS_LOST writes the text back only on Enter or when the field loses
        // focus, and the validator on the binding checks the text before it reaches the bean.
        bind(name, field, "text_ON_ACTION_OR_FOCUS_LOST").setValidator(validator);
        return field;
    }

    private JComboBox yearBox(String name) {
        // Items are the YEARS strings, so the bound property holds "1" to "10" as text.
        JComboBox box = new JComboBox(YEARS);
        box.setName(name); // NOI18N
        bind(name, box, "selectedItem");
        return box;
    }

    private void initComponents() {
        // Created first because every bind call below adds its binding to it.
        bindingGroup = new BindingGroup();

        modeGroup = new ButtonGroup();
        limitedBudgetGroup = new ButtonGroup();
        limitedIRIGroup = new ButtonGroup();
        contentPanel = new JPanel();
        contentScrollPane = new JScrollPane();
        modePanel = new JPanel();
        unlimitedBudgetButton = new JRadioButton();
        limitedBudgetButton = new JRadioButton();
        limitedIRIButton = new JRadioButton();
        yearLabel = new JLabel();
        rateLabel = new JLabel();
        objectiveLabel = new JLabel();
        // These helpers create, name and bind their control in one call.
        unlimitedBudgetYear = yearBox("unlimitedBudgetYear");
        limitedBudgetYear = yearBox("limitedBudgetYear");
        limitedIRIYear = yearBox("limitedIRIYear");
        unlimitedBudgetRate = numberField("unlimitedBudgetRate");
        limitedBudgetRate = numberField("limitedBudgetRate");
        limitedIRIRate = numberField("limitedIRIRate");
        limitedBudgetBenefit = new JRadioButton();
        limitedBudgetIRI = new JRadioButton();
        limitedIRIBenefit = new JRadioButton();
        limitedIRICost = new JRadioButton();
        planPanel = new JPanel();
        runButton = new JButton();
        cancelButton = new JButton();
        saveButton = new JButton();
        progressBar = new JProgressBar();
        progressLabel = new JLabel();
        resultPane = new JTabbedPane();
        // Charts start empty and are set by showResults.
        lineChartPanel = new ChartPanel(null);
        barChartPanel = new ChartPanel(null);
        jScrollPane1 = new JScrollPane();
        figureTable = new JTable();
        reportLabel = new JLabel();
        reportBox = new JComboBox();
        reportButton = new JButton();
        saveReportAsButton = new JButton();

        setName("Form"); // NOI18N

        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(BudgetAnalysisPanel.class);
        ActionMap actionMap = Application.getInstance(MainApp.class).getContext().getActionMap(BudgetAnalysisPanel.class, this);

        formPanel.setName("formPanel"); // NOI18N

        modePanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("modePanel.border.title"))); // NOI18N
        modePanel.setName("modePanel"); // NOI18N

        // modeGroup keeps one of the three modes selected at a time; each radio's selected state
        // is bound to the bean property of the same name, which calculate tests.
        modeGroup.add(unlimitedBudgetButton);
        unlimitedBudgetButton.setText(resourceMap.getString("unlimitedBudgetButton.text")); // NOI18N
        unlimitedBudgetButton.setName("unlimitedBudgetButton"); // NOI18N
        bind("unlimitedBudgetButton", unlimitedBudgetButton, "selected");

        modeGroup.add(limitedBudgetButton);
        limitedBudgetButton.setText(resourceMap.getString("limitedBudgetButton.text")); // NOI18N
        limitedBudgetButton.setName("limitedBudgetButton"); // NOI18N
        bind("limitedBudgetButton", limitedBudgetButton, "selected");

        modeGroup.add(limitedIRIButton);
        limitedIRIButton.setText(resourceMap.getString("limitedIRIButton.text")); // NOI18N
        limitedIRIButton.setName("limitedIRIButton"); // NOI18N
        bind("limitedIRIButton", limitedIRIButton, "selected");

        yearLabel.setText(resourceMap.getString("yearLabel.text")); // NOI18N
        yearLabel.setName("yearLabel"); // NOI18N
        rateLabel.setText(resourceMap.getString("rateLabel.text")); // NOI18N
        rateLabel.setName("rateLabel"); // NOI18N
        objectiveLabel.setText(resourceMap.getString("objectiveLabel.text")); // NOI18N
        objectiveLabel.setName("objectiveLabel"); // NOI18N

        // The limited budget objective pair; calculate tests only limitedBudgetIRI.
        limitedBudgetGroup.add(limitedBudgetBenefit);
        limitedBudgetBenefit.setText(resourceMap.getString("benefit.text")); // NOI18N
        limitedBudgetBenefit.setName("limitedBudgetBenefit"); // NOI18N
        bind("limitedBudgetBenefit", limitedBudgetBenefit, "selected");

        limitedBudgetGroup.add(limitedBudgetIRI);
        limitedBudgetIRI.setText(resourceMap.getString("limitedBudgetIRI.text")); // NOI18N
        limitedBudgetIRI.setName("limitedBudgetIRI"); // NOI18N
        bind("limitedBudgetIRI", limitedBudgetIRI, "selected");

        // The limited IRI objective pair; calculate tests only limitedIRICost.
        limitedIRIGroup.add(limitedIRIBenefit);
        limitedIRIBenefit.setText(resourceMap.getString("benefit.text")); // NOI18N
        limitedIRIBenefit.setName("limitedIRIBenefit"); // NOI18N
        bind("limitedIRIBenefit", limitedIRIBenefit, "selected");

        limitedIRIGroup.add(limitedIRICost);
        limitedIRICost.setText(resourceMap.getString("limitedIRICost.text")); // NOI18N
        limitedIRICost.setName("limitedIRICost"); // NOI18N
        bind("limitedIRICost", limitedIRICost, "selected");

        // Columns from the left: mode radios, year boxes, rate fields, then the objective radios,
        // with the budget pair above the IRI pair.
        GroupLayout modePanelLayout = new GroupLayout(modePanel);
        modePanel.setLayout(modePanelLayout);
        modePanelLayout.setHorizontalGroup(
            modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(modePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(unlimitedBudgetButton)
                    .addComponent(limitedBudgetButton)
                    .addComponent(limitedIRIButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(yearLabel)
                    .addComponent(unlimitedBudgetYear, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedBudgetYear, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedIRIYear, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rateLabel)
                    .addComponent(unlimitedBudgetRate, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedBudgetRate, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedIRIRate, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(objectiveLabel)
                    .addGroup(modePanelLayout.createSequentialGroup()
                        .addComponent(limitedBudgetBenefit)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedBudgetIRI))
                    .addGroup(modePanelLayout.createSequentialGroup()
                        .addComponent(limitedIRIBenefit)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedIRICost)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Rows: the three column labels, then one baseline row per mode with its year box, rate
        // field and, for the limited modes, its objective radios.
        modePanelLayout.setVerticalGroup(
            modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(modePanelLayout.createSequentialGroup()
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel)
                    .addComponent(rateLabel)
                    .addComponent(objectiveLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(unlimitedBudgetButton)
                    .addComponent(unlimitedBudgetYear, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unlimitedBudgetRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(limitedBudgetButton)
                    .addComponent(limitedBudgetYear, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedBudgetRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedBudgetBenefit)
                    .addComponent(limitedBudgetIRI))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(limitedIRIButton)
                    .addComponent(limitedIRIYear, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedIRIRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedIRIBenefit)
                    .addComponent(limitedIRICost))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Plans A to C are budgets in million baht for each year, D to F IRI targets; D to F also
        // keep an Auto flag.
        planPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("planPanel.border.title"))); // NOI18N
        planPanel.setName("planPanel"); // NOI18N
        GroupLayout planPanelLayout = new GroupLayout(planPanel);
        planPanel.setLayout(planPanelLayout);
        // The grid is built in loops: each component goes into one column group for the horizontal
        // layout and one row group for the vertical layout, as GroupLayout needs both.
        GroupLayout.SequentialGroup planColumns = planPanelLayout.createSequentialGroup().addContainerGap();
        GroupLayout.SequentialGroup planRows = planPanelLayout.createSequentialGroup();
        GroupLayout.ParallelGroup checkColumn = planPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.ParallelGroup autoColumn = planPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
        // One centred column per year, each headed by its year label.
        GroupLayout.ParallelGroup[] yearColumns = new GroupLayout.ParallelGroup[YEARS.length];
        GroupLayout.ParallelGroup headerRow = planPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE);
        for (int y = 0; y < YEARS.length; y++) {
            // The label text is the resource string formatted with the year string, such as
            // YEARS[0], "1".
            JLabel label = new JLabel(resourceMap.getString("planYearLabel.text", YEARS[y])); // NOI18N
            label.setName("planYearLabel" + YEARS[y]); // NOI18N
            yearColumns[y] = planPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(label);
            headerRow.addComponent(label);
        }
        // The header row comes first, above the plan rows.
        planRows.addGroup(headerRow);
        for (int p = 0; p < PLANS.length; p++) {
            // Check boxes named planACheck to planFCheck, bound to the same properties that
            // calculate counts and tests.
            planChecks[p] = new JCheckBox();
            planChecks[p].setText(resourceMap.getString("plan" + PLANS[p] + "Check.text")); // NOI18N
            planChecks[p].setName("plan" + PLANS[p] + "Check"); // NOI18N
            bind("plan" + PLANS[p] + "Check", planChecks[p], "selected");
            checkColumn.addComponent(planChecks[p]);
            GroupLayout.ParallelGroup row = planPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(planChecks[p]);
            if (p >= 3) {
                JCheckBox auto = new JCheckBox();
                auto.setText(resourceMap.getString("planAuto.text")); // NOI18N
                auto.setName("plan" + PLANS[p] + "Auto"); // NOI18N
                bind("plan" + PLANS[p] + "Auto", auto, "selected");
                // Rows A to C have no component in the Auto column, so that column is only as wide
                // as the Auto boxes of D to F.
                autoColumn.addComponent(auto);
                row.addComponent(auto);
            }
            for (int y = 0; y < YEARS.length; y++) {
                // Fields planA1 to planF10, the names that getValues reads; each is 56 wide.
                JTextField field = numberField("plan" + PLANS[p] + YEARS[y]);
                yearColumns[y].addComponent(field, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE);
                row.addComponent(field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            }
            // Each plan row goes below the previous one with a related gap.
            planRows.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(row);
        }
        // Column order: check boxes, Auto boxes, then the ten year columns.
        planColumns.addGroup(checkColumn).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(autoColumn);
        for (int y = 0; y < YEARS.length; y++) {
            planColumns.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(yearColumns[y]);
        }
        planPanelLayout.setHorizontalGroup(planColumns.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        planPanelLayout.setVerticalGroup(planRows.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // setAction takes the action from the application's action map; the text set right after
        // replaces the action's own text.
        runButton.setAction(actionMap.get("clickRun")); // NOI18N
        runButton.setText(resourceMap.getString("runButton.text")); // NOI18N
        runButton.setName("runButton"); // NOI18N

        cancelButton.setAction(actionMap.get("clickCancel")); // NOI18N
        cancelButton.setText(resourceMap.getString("cancelButton.text")); // NOI18N
        cancelButton.setName("cancelButton"); // NOI18N

        saveButton.setAction(actionMap.get("clickSave")); // NOI18N
        saveButton.setText(resourceMap.getString("saveButton.text")); // NOI18N
        saveButton.setName("saveButton"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N
        // Shows 0% until the first step.
        progressLabel.setText("0%"); // NOI18N
        progressLabel.setName("progressLabel"); // NOI18N

        resultPane.setName("resultPane"); // NOI18N
        lineChartPanel.setName("lineChartPanel"); // NOI18N
        resultPane.addTab(resourceMap.getString("lineChartPanel.TabConstraints.tabTitle"), lineChartPanel); // NOI18N
        barChartPanel.setName("barChartPanel"); // NOI18N
        resultPane.addTab(resourceMap.getString("barChartPanel.TabConstraints.tabTitle"), barChartPanel); // NOI18N
        jScrollPane1.setName("jScrollPane1"); // NOI18N
        // The model reads figures and columnPropertiesList live, so later runs need no new model.
        figureTable.setModel(new FigureTableModel());
        // Auto resize is off, so the widths from initData hold and the fifteen columns scroll
        // sideways.
        figureTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        figureTable.setRowHeight(24);
        figureTable.setName("figureTable"); // NOI18N
        jScrollPane1.setViewportView(figureTable);
        // The third tab is the figures table.
        resultPane.addTab(resourceMap.getString("jScrollPane1.TabConstraints.tabTitle"), jScrollPane1); // NOI18N

        reportLabel.setText(resourceMap.getString("reportLabel.text")); // NOI18N
        reportLabel.setName("reportLabel"); // NOI18N
        reportBox.setName("reportBox"); // NOI18N

        reportButton.setAction(actionMap.get("clickReport")); // NOI18N
        reportButton.setText(resourceMap.getString("reportButton.text")); // NOI18N
        reportButton.setName("reportButton"); // NOI18N

        saveReportAsButton.setAction(actionMap.get("clickSaveReportAs")); // NOI18N
        saveReportAsButton.setText(resourceMap.getString("saveReportAsButton.text")); // NOI18N
        saveReportAsButton.setName("saveReportAsButton"); // NOI18N

        contentPanel.setName("contentPanel"); // NOI18N
        GroupLayout layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(layout);
        // The form panel sits on the left at a fixed width of 480; to its right, the mode and plan
        // panels, the button and progress row, the result tabs and the report row stack in one
        // column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(modePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(planPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(runButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(progressLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                    .addComponent(resultPane, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(reportLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(reportBox, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(reportButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveReportAsButton)))
                .addContainerGap())
        );
        // The form panel and the right-hand stack start at the same top, and the result tabs,
        // preferred 330 high, take any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(modePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(planPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(runButton)
                            .addComponent(cancelButton)
                            .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(progressLabel)
                            .addComponent(saveButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(resultPane, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(reportLabel)
                            .addComponent(reportBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(reportButton)
                            .addComponent(saveReportAsButton))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The form is taller and wider than the main view's content area, so it scrolls on its own.
        contentScrollPane.setName("contentScrollPane"); // NOI18N
        // contentPanel holds the whole layout and scrolls inside this panel's only child.
        contentScrollPane.setViewportView(contentPanel);
        setLayout(new BorderLayout());
        add(contentScrollPane, BorderLayout.CENTER);

        // Nothing bound above takes effect until this call.
        bindingGroup.bind();
    }

    // Variables declaration
    private JPanel contentPanel;
    private JScrollPane contentScrollPane;
    private JPanel modePanel;
    /**
     * Keeps the three mode radios exclusive.
     */
    private ButtonGroup modeGroup;
    /**
     * Keeps the limited budget objective radios exclusive.
     */
    private ButtonGroup limitedBudgetGroup;
    /**
     * Keeps the limited IRI objective radios exclusive.
     */
    private ButtonGroup limitedIRIGroup;
    private JRadioButton unlimitedBudgetButton;
    private JRadioButton limitedBudgetButton;
    private JRadioButton limitedIRIButton;
    private JLabel yearLabel;
    private JLabel rateLabel;
    private JLabel objectiveLabel;
    private JComboBox unlimitedBudgetYear;
    private JComboBox limitedBudgetYear;
    private JComboBox limitedIRIYear;
    private JTextField unlimitedBudgetRate;
    private JTextField limitedBudgetRate;
    private JTextField limitedIRIRate;
    private JRadioButton limitedBudgetBenefit;
    private JRadioButton limitedBudgetIRI;
    private JRadioButton limitedIRIBenefit;
    private JRadioButton limitedIRICost;
    private JPanel planPanel;
    /**
     * One box per PLANS letter, created and bound in initComponents.
     */
    private JCheckBox[] planChecks = new JCheckBox[6];
    private JButton runButton;
    private JButton cancelButton;
    private JButton saveButton;
    private JProgressBar progressBar;
    private JLabel progressLabel;
    private JTabbedPane resultPane;
    private ChartPanel lineChartPanel;
    private ChartPanel barChartPanel;
    private JScrollPane jScrollPane1;
    private JTable figureTable;
    private JLabel reportLabel;
    private JComboBox reportBox;
    private JButton reportButton;
    private JButton saveReportAsButton;
    /**
     * Collects every binding made by bind; created first in initComponents and bound once at its
     * end.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration
}
