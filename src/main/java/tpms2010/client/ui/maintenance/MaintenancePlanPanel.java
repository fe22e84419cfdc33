/*
 * Plans one year of maintenance for a set of road sections in two passes. The calculate task takes
 * the sections from formPanel; calculate fetches the current version and base year, turns each
 * section into a RoadCondition, plans it with type B, and fills results and candidates with the
 * same sorted rows. Table edits go into candidates, and recalculate plans those rows again under
 * the mode bound to the form's input. Both passes end in showPlan, which sets the totals, writes
 * the CSV and refreshes the table; setEnabledUI only enables recalculate and the report actions
 * once results has rows.
 */
package tpms2010.client.ui.maintenance;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import org.jdesktop.application.Action;
import org.jdesktop.application.Task;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.data.MaintenancePlanInput;
import tpms2010.client.plan.MaintenancePlan;
import tpms2010.client.plan.MaintenancePlanReport;
import tpms2010.client.plan.MaintenancePlanResult;
import tpms2010.client.prediction.PlanAnalysis;
import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.client.report.YearReportByRoad;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.converter.DataConverter;
import tpms2010.client.ui.validator.Format2Validator;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.TableColumnProperties;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.road.PavementType;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.version.Version;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.message.VersionCurrentMessage;

/**
 * Next year's maintenance plan: every section of the chosen area gets a treatment, first the one
 * an unlimited budget gives it, then, after the user's edits and urgent ticks, the one the chosen
 * budget mode leaves it. The area, surfaces, filters and grouping come from the shared
 * AnalysisFormPanel; the budget mode, the result table, the totals and the report are kept here.
 */
public class MaintenancePlanPanel extends JPanel implements EnablableUI {

    /**
     * One entry per table row, sorted by road. Calculate fills it; recalculate replaces each entry
     * by one for the treatment the budget mode leaves the section.
     */
    private List<MaintenancePlanResult> results = new ArrayList<MaintenancePlanResult>();
    /**
     * What every recalculation starts from, row for row with results: the treatments calculate
     * gave, as the user has edited them, and the urgent ticks. Keeping them apart means a
     * section a short budget left on routine maintenance gets its treatment back under a larger
     * one.
     */
    private List<MaintenancePlanResult> candidates = new ArrayList<MaintenancePlanResult>();
    /**
     * The column order: getColumnName, getColumnCount and getColumnClass read this list by model
     * index, so a column's place here is its place in the table model. It must be filled before
     * the model is set on resultTable, which is why initData runs ahead of initComponents.
     */
    private List<TableColumnProperties> columnPropertiesList = new ArrayList<TableColumnProperties>();
    /**
     * Filled by initData. getValueAt, isCellEditable, setValueAt and the treatment cell editor
     * each compare a model column index with getNumber() of these, so they follow whatever numbers
     * addTableColumnProperties assigns.
     */
    private TableColumnProperties NUMBER_PROPERTIES;
    private TableColumnProperties SECTION_PROPERTIES;
    private TableColumnProperties CONTROL_PROPERTIES;
    private TableColumnProperties KMSTART_PROPERTIES;
    private TableColumnProperties KMEND_PROPERTIES;
    private TableColumnProperties LENGTH_PROPERTIES;
    private TableColumnProperties DIRECTION_PROPERTIES;
    private TableColumnProperties PAVETYPE_PROPERTIES;
    /**
     * The IRI values shown come from the row's MaintenancePlanResult, that is from the plan, and
     * not from the road record.
     */
    private TableColumnProperties IRIBEFORE_PROPERTIES;
    private TableColumnProperties IRIAFTER_PROPERTIES;
    /**
     * Besides urgent, the only column the model lets the user edit; its editor is built per row by
     * resultTable.getCellEditor.
     */
    private TableColumnProperties STANDARD_PROPERTIES;
    private TableColumnProperties COST_PROPERTIES;
    private TableColumnProperties BC_PROPERTIES;
    /**
     * Urgent ticks start false after calculate and are carried over from the candidates by every
     * recalculate.
     */
    private TableColumnProperties URGENT_PROPERTIES;

    /**
     * Set by calculate and used again by recalculate and the report: the version and base year
     * the plan was made with, the sections and their conditions, and the plan shown.
     */
    private Version version;
    private int basedYear;
    private PlanAnalysis analysis;
    private Map<RoadInventoryDtl, RoadCondition> roadMap;
    private MaintenancePlan plan;
    /**
     * Rebuilt by every showPlan; its totals fill the three value labels.
     */
    private MaintenancePlanReport report;
    /**
     * The CSV that showPlan wrote last; null until the first plan, while setEnabledUI keeps the
     * open-report button off.
     */
    private File reportFile;
    /**
     * The suffix in the last report's file name, fetched in showPlan and handed to the save-as
     * task together with MainApp.PATH.
     */
    private String reportSuffix;

    /**
     * The order matters: initData fills the column list that setting the table model in
     * initComponents reads, initUI needs the resultTable that initComponents creates, and
     * setEnabledUI last turns recalculate and both report actions off because results is still
     * empty.
     */
    public MaintenancePlanPanel() {
        initData();
        initComponents();
        initUI();
        setEnabledUI();
    }

    /**
     * Describes each result column by header, alignment, value class and the DataConverter it is
     * shown with, then registers the columns in table order. The class literals match what
     * getValueAt returns, for example Integer for the row number row + 1 and Double for the
     * section length.
     */
    private void initData() {
        NUMBER_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_NUMBER_STRING, JLabel.RIGHT, 65, null, Integer.class, null, null, DataConverter.STRING);
        SECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_SECTION_STRING, JLabel.CENTER, 95, null, String.class, null, null, DataConverter.STRING);
        CONTROL_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_CONTROL_STRING, JLabel.CENTER, 95, null, String.class, null, null, DataConverter.STRING);
        // Declared as String; getValueAt passes the km values through DataUtil.formatKm rather
        // than returning them raw.
        KMSTART_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_KMSTART_STRING, JLabel.RIGHT, 95, null, String.class, null, null, DataConverter.STRING);
        KMEND_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_KMEND_STRING, JLabel.RIGHT, 95, null, String.class, null, null, DataConverter.STRING);
        LENGTH_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_LENGTH_STRING, JLabel.RIGHT, 80, null, Double.class, null, null, DataConverter.DOUBLE_FORMAT2);
        DIRECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_DIRECTION_STRING, JLabel.CENTER, 70, null, String.class, null, null, DataConverter.STRING);
        PAVETYPE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_PAVETYPE_STRING, JLabel.LEFT, 150, null, PavementType.class, null, null, DataConverter.PAVEMENTTYPE);
        IRIBEFORE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_IRIBEFORE_STRING, JLabel.RIGHT, 80, null, Double.class, null, null, DataConverter.DOUBLE_FORMAT2);
        IRIAFTER_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_IRIAFTER_STRING, JLabel.RIGHT, 80, null, Double.class, null, null, DataConverter.DOUBLE_FORMAT2);
        STANDARD_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_STANDARD_STRING, JLabel.LEFT, 190, null, MaintenanceStandardParameter.class, null, null, DataConverter.MAINTENANCE_STANDARD);
        COST_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_COST_STRING, JLabel.RIGHT, 160, null, Double.class, null, null, DataConverter.DOUBLE_FORMAT2);
        BC_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_BC_STRING, JLabel.RIGHT, 70, null, Double.class, null, null, DataConverter.DOUBLE_FORMAT2);
        // Declared Boolean, so unless initUI sets another editor, JTable's default Boolean editor,
        // a check box, edits the flag and setValueAt receives a Boolean.
        URGENT_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_URGENT_STRING, JLabel.CENTER, 80, null, Boolean.class, null, null, DataConverter.BOOLEAN);
        // The numbers given here are the model columns that getValueAt matches.
        UIUtil.addTableColumnProperties(columnPropertiesList, NUMBER_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, SECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, CONTROL_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMSTART_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMEND_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, LENGTH_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, DIRECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, PAVETYPE_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, IRIBEFORE_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, IRIAFTER_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, STANDARD_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, COST_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, BC_PROPERTIES);
        // Urgent is added last, so it is the rightmost model column, after the treatment, cost and
        // BC columns.
        UIUtil.addTableColumnProperties(columnPropertiesList, URGENT_PROPERTIES);
    }

    /**
     * Applies the column properties to the columns the table created from the model, so it needs
     * the model set in initComponents; rows are 24 pixels high.
     */
    private void initUI() {
        UIUtil.setTableColumnPropertiesx(resultTable, columnPropertiesList);
        resultTable.setRowHeight(24);
    }

    /**
     * The analysis the form edits; the budget-mode controls are bound to it as well.
     */
    MaintenancePlanInput getInput() {
        // The cast holds because formPanel is constructed with MaintenancePlanInput.class in
        // initComponents.
        return (MaintenancePlanInput) formPanel.getInput();
    }

    /**
     * The discount rate of the chosen mode, in percent.
     */
    private double getRate() {
        // Checks the limited-budget mode first, then limited IRI, and falls back to the unlimited
        // rate, so with no mode selected the unlimited rate is used. getPlanType and
        // getReportDescription test the modes in the same order, which keeps rate, type and
        // description in step.
        MaintenancePlanInput input = getInput();
        if (input.isLimitedBudgetButton()) {
            return AnalysisFormPanel.parse(input.getLimitedBudgetRate());
        } else if (input.isLimitedIRIButton()) {
            return AnalysisFormPanel.parse(input.getLimitedIRIRate());
        }
        return AnalysisFormPanel.parse(input.getUnlimitedBudgetRate());
    }

    /**
     * The per-year factor the benefit calculation raises to the number of years: 1 / (1 + rate /
     * 100), so a rate of 0 discounts nothing.
     */
    private double getDiscount() {
        // Example: a rate of 10 gives 1 / 1.1, about 0.909, and a rate of 5 gives 1 / 1.05, about
        // 0.952; getRate returns a double, so no integer division occurs.
        return 1 / (1 + getRate() / 100);
    }

    /**
     * The plan type of the chosen mode and objective.
     */
    private int getPlanType() {
        // Under a limited budget the IRI objective gives IRIC and anything else BC; under a
        // limited IRI the cost objective gives CIRI and anything else BIRI; otherwise B. The
        // benefit radios' own flags are never read here: benefit is what a mode gets when its
        // other objective is not ticked.
        MaintenancePlanInput input = getInput();
        if (input.isLimitedBudgetButton()) {
            return input.isLimitedBudgetIRI() ? PlanResult.IRIC : PlanResult.BC;
        } else if (input.isLimitedIRIButton()) {
            return input.isLimitedIRICost() ? PlanResult.CIRI : PlanResult.BIRI;
        }
        return PlanResult.B;
    }

    /**
     * The maintenance standards of the version that fit the section's surface, by code.
     */
    private List<MaintenanceStandardParameter> getStandards(RoadInventoryDtl road) {
        // A condition that is not RoadInventoryDtlConditionAsphalt counts as concrete, a null
        // condition included, since instanceof is false for null.
        boolean asphalt = road.getCondition() instanceof RoadInventoryDtlConditionAsphalt;
        List<MaintenanceStandardParameter> standards = new ArrayList<MaintenanceStandardParameter>();
        // Reads the standards of the version stored by calculate, so this needs calculate to have
        // run; the table only has rows after it has.
        for (MaintenanceStandardParameter standard : version.getGlobalParameters().getMaintenanceStandardParameters().getStandardMap().values()) {
            if (asphalt ? standard.isAsphaltStandard() : standard.isConcreteStandard()) {
                standards.add(standard);
            }
        }
        // Sorted by the codes' natural order, so every editor lists the standards in the same
        // order.
        Collections.sort(standards, new Comparator<MaintenanceStandardParameter>() {

            public int compare(MaintenanceStandardParameter o1, MaintenanceStandardParameter o2) {
                return o1.getMaintenanceStandardCode().compareTo(o2.getMaintenanceStandardCode());
            }
        });
        // A new list on each call; the cell editor asks for one on every edit.
        return standards;
    }

    /**
     * The sections in candidate order, which is also the order of results, so the roads handed to
     * the analysis and the report follow the table's rows.
     */
    private List<RoadInventoryDtl> getRoads() {
        List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
        for (MaintenancePlanResult result : candidates) {
            roads.add(result.getRoad());
        }
        return roads;
    }

    /**
     * Predicts each section for next year with the treatment an unlimited budget gives it and
     * lists them, none urgent.
     */
    void calculate(List<RoadInventoryDtl> roads) throws Exception {
        // The version and base year are fetched from the server on each calculate; recalculate and
        // the report keep using what is stored here until the next one.
        ResponseMessage response = MainApp.MESSAGE_UTIL.exec(new VersionCurrentMessage());
        version = response.getVersion("VERSION");
        basedYear = response.getInteger("BASED_YEAR");
        analysis = new PlanAnalysis(version.getGlobalParameters());
        // Keyed by the road objects, so lookups rely on RoadInventoryDtl's equals and hashCode; a
        // road listed twice gets one entry but two result rows.
        roadMap = new HashMap<RoadInventoryDtl, RoadCondition>();
        for (RoadInventoryDtl road : roads) {
            // transform gives the section's condition for the base year; the plan and the report's
            // sort comparator both read these conditions.
            roadMap.put(road, analysis.transform(road, basedYear));
        }
        // Uses type B whichever mode is selected; only the discount comes from the selected mode's
        // rate. Unlike the overload recalculate uses, no candidates are passed.
        plan = analysis.calculatePlanNoConstraint(roads, roadMap, 1, version.getMaintenanceCosts(), PlanResult.B, getDiscount(), true);
        results.clear();
        for (RoadInventoryDtl road : roads) {
            // Output map 0 holds each road's result for the plan's first year; every row starts
            // not urgent.
            results.add(new MaintenancePlanResult(road, plan.getOutputMaps().get(0).get(road), false));
        }
        // This sort fixes the row order for good: candidates copy it, and recalculate rebuilds
        // results in candidate order without sorting again.
        Collections.sort(results, MaintenancePlanResult.getMaintenancePlanResultByRoad());
        candidates.clear();
        // candidates receives the same MaintenancePlanResult objects, not copies, so until the
        // first recalculate an edit through setValueAt changes one object reached from both lists.
        candidates.addAll(results);
        showPlan();
    }

    /**
     * Plans the listed sections again under the chosen budget mode, each with its candidate
     * treatment or routine maintenance; urgent sections keep their candidate and are paid for
     * first.
     */
    void recalculate() throws Exception {
        // Needs calculate to have run, since analysis, roadMap and version are set only there;
        // setEnabledUI keeps the recalculate button off until results has rows.
        MaintenancePlanInput input = getInput();
        List<RoadInventoryDtl> roads = getRoads();
        int type = getPlanType();
        if (input.isLimitedBudgetButton()) {
            // The field is read in units of DataUtil.MILLION and the product is cast to long,
            // which drops any fraction left after the multiply.
            long budget = (long) (AnalysisFormPanel.parse(input.getLimitedBudgetField()) * DataUtil.MILLION);
            // isConcrete only decides which sections go on into a following year, which a
            // one-year plan does not have.
            plan = analysis.calculatePlanCostFix(roads, roadMap, version.getMaintenanceCosts(), type, budget, getDiscount(), candidates, true, false);
        } else if (input.isLimitedIRIButton()) {
            // The IRI target is passed as parsed, with no scaling.
            double target = AnalysisFormPanel.parse(input.getLimitedIRIField());
            plan = analysis.calculatePlanIRIFix(roads, roadMap, version.getMaintenanceCosts(), type, target, getDiscount(), candidates, true, false);
        } else {
            // Without a constraint the candidates' treatments and urgent ticks still reach the
            // analysis, unlike in calculate.
            plan = analysis.calculatePlanNoConstraint(roads, roadMap, version.getMaintenanceCosts(), type, getDiscount(), candidates, true);
        }
        // Rebuilt from candidates in their order, so row i of results stays the section of
        // candidate i; the urgent tick is copied from the candidate, while the rest comes from the
        // new plan's output. The clear happens only after the plan is built, so a failing analysis
        // leaves the old rows.
        results.clear();
        for (MaintenancePlanResult candidate : candidates) {
            results.add(new MaintenancePlanResult(candidate.getRoad(), plan.getOutputMaps().get(0).get(candidate.getRoad()), candidate.isUrgent()));
        }
        showPlan();
    }

    /**
     * Shows the totals and writes the by-road report of the plan into MainApp.PATH.
     */
    private void showPlan() throws Exception {
        // One date stamps both the plan report and the by-road report.
        Date date = new Date();
        report = new MaintenancePlanReport(getRoads(), plan, MainApp.ACCOUNT, date, basedYear, version, getRate(), getPlanType());
        // All three totals read the report at the same (0, 0) position.
        costValueLabel.setText(DataUtil.formatNumber2(report.getMaintenanceCost(0, 0)));
        iriBeforeValueLabel.setText(DataUtil.formatNumber2(report.getIRIBefore(0, 0)));
        iriAfterValueLabel.setText(DataUtil.formatNumber2(report.getIRIAfter(0, 0)));
        // The by-road report orders sections by their conditions from roadMap, so every road in
        // the plan needs an entry there; calculate puts one in for each.
        final Comparator<RoadCondition> comparator = RoadCondition.getComparatorByRoad();
        YearReportByRoad byRoad = new YearReportByRoad(report, plan, new Comparator<RoadInventoryDtl>() {

            public int compare(RoadInventoryDtl o1, RoadInventoryDtl o2) {
                return comparator.compare(roadMap.get(o1), roadMap.get(o2));
            }
        }, date, MainApp.ACCOUNT, DataUtil.formatString(getInput().getName()), getReportDescription());
        // The suffix is fetched on every showPlan and kept in reportSuffix for the save-as action.
        reportSuffix = UIUtil.getSuffixName();
        reportFile = UIUtil.getPath(MainApp.PATH, "maintenance_" + reportSuffix + ".csv");
        // If writing fails, the exception goes up to the calling task before the refresh below is
        // queued, so the table keeps showing the previous rows while results already holds the new
        // ones.
        byRoad.exportToCSVFile(reportFile.getAbsolutePath());
        // Redrawn on the event thread: replacing the table's UI from here, as updateUI does, can
        // fail a paint that is under way.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            // fireTableDataChanged makes the table read the row count and every cell again, which
            // calculate needs when the number of sections changes.
            public void run() {
                ((AbstractTableModel) resultTable.getModel()).fireTableDataChanged();
            }
        });
    }

    /**
     * The lines under the report's name: the budget mode and what it was given.
     */
    private String getReportDescription() {
        // Picks the resource key by mode in the same order as getRate and passes the raw field
        // texts, not parsed numbers, as the message arguments.
        MaintenancePlanInput input = getInput();
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getResourceMap(MaintenancePlanPanel.class);
        if (input.isLimitedBudgetButton()) {
            return resourceMap.getString("report.limitedBudget", input.getLimitedBudgetField(), input.getLimitedBudgetRate());
        } else if (input.isLimitedIRIButton()) {
            return resourceMap.getString("report.limitedIRI", input.getLimitedIRIField(), input.getLimitedIRIRate());
        }
        return resourceMap.getString("report.unlimitedBudget", input.getUnlimitedBudgetRate());
    }

    /**
     * Enables everything, then turns recalculate and both report actions back off while there are
     * no results, because recalculate needs calculate's state and reportFile is not yet set.
     */
    public void setEnabledUI() {
        setEnabledUI(true);
        boolean planned = !results.isEmpty();
        recalculateButton.setEnabled(planned);
        openReportButton.setEnabled(planned);
        saveReportButton.setEnabled(planned);
    }

    /**
     * Called at the start of each click task, so the controls are off while that task works on the
     * shared lists.
     */
    public void setDisabledUI() {
        setEnabledUI(false);
    }

    /**
     * formPanel gets its own enable call, so the area and filter controls follow the buttons here.
     */
    private void setEnabledUI(boolean enabled) {
        if (enabled) {
            formPanel.setEnabledUI();
        } else {
            formPanel.setDisabledUI();
        }
        calculateButton.setEnabled(enabled);
        recalculateButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
        openReportButton.setEnabled(enabled);
        saveReportButton.setEnabled(enabled);
        unlimitedBudgetButton.setEnabled(enabled);
        limitedBudgetButton.setEnabled(enabled);
        limitedIRIButton.setEnabled(enabled);
        unlimitedBudgetRateField.setEnabled(enabled);
        limitedBudgetRateField.setEnabled(enabled);
        limitedBudgetField.setEnabled(enabled);
        limitedBudgetBenefitButton.setEnabled(enabled);
        limitedBudgetIRIButton.setEnabled(enabled);
        limitedIRIRateField.setEnabled(enabled);
        limitedIRIField.setEnabled(enabled);
        limitedIRIBenefitButton.setEnabled(enabled);
        limitedIRICostButton.setEnabled(enabled);
        // Disabling resultTable also stops new cell edits while a task runs.
        resultTable.setEnabled(enabled);
    }

    @Action
    public Task clickCalculate() {
        return new ClickCalculateTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    /**
     * Reads the sections of the form from the server and plans them; says so instead when the
     * filters leave none.
     */
    private class ClickCalculateTask extends org.jdesktop.application.Task<Object, Void> {

        ClickCalculateTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() {
            // Disables the panel first, so the buttons are off while this run replaces results and
            // candidates.
            setDisabledUI();
            try {
                // Runs on the task's worker thread, so the server read does not hold up the event
                // thread.
                AnalysisFormPanel.Sections sections = formPanel.retrieveSections();
                if (sections.isEmpty()) {
                    org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getResourceMap(MaintenancePlanPanel.class);
                    // The message dialog is modal and holds this worker until it is closed;
                    // results and the table keep their previous plan.
                    JOptionPane.showMessageDialog(MainView.MAIN_VIEW.getFrame(), resourceMap.getString("noSection.message"));
                } else {
                    // Asphalt sections go first and concrete after; calculate sorts the rows by
                    // road, so this order does not reach the table.
                    List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>(sections.getAsphalt());
                    roads.addAll(sections.getConcrete());
                    calculate(roads);
                }
            } catch (Exception ex) {
                // If the failure came from showPlan, results and candidates already hold the new
                // rows, so setEnabledUI below enables recalculate for them.
                UIUtil.errorUI(ex, MainView.MAIN_VIEW.getFrame());
            }
            // Runs after success and after a caught exception alike, so the panel comes back
            // either way.
            setEnabledUI();
            return null;
        }
    }

    /**
     * Saves the analysis, with its budget mode, into the user's project.
     */
    @Action
    public void clickSave() {
        // Delegates to formPanel, whose input carries the mode flags and fields through the
        // bindings.
        formPanel.saveInput();
    }

    @Action
    public Task clickRecalculate() {
        return new ClickRecalculateTask(org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class));
    }

    private class ClickRecalculateTask extends org.jdesktop.application.Task<Object, Void> {

        ClickRecalculateTask(org.jdesktop.application.Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() {
            setDisabledUI();
            // Ends an open edit first so its value goes through setValueAt into candidates before
            // recalculate reads them; otherwise a treatment picked but not yet committed would be
            // left out of this run.
            if (resultTable.isEditing()) {
                resultTable.getCellEditor().stopCellEditing();
            }
            try {
                // Failures are shown in a dialog as in the calculate task, and setEnabledUI below
                // runs either way.
                recalculate();
            } catch (Exception ex) {
                UIUtil.errorUI(ex, MainView.MAIN_VIEW.getFrame());
            }
            setEnabledUI();
            return null;
        }
    }

    @Action
    public Task clickOpenReport() {
        // Opens the CSV that showPlan wrote last.
        return UIUtil.getOpenURLTaskInstance(MainView.MAIN_VIEW, reportFile);
    }

    @Action
    public Task clickSaveReport() {
        // Passes only the current plan's suffix, in a one-element array, with MainApp.PATH where
        // showPlan wrote the file.
        return UIUtil.getSaveReportAsTaskInstance(MainApp.PATH, new String[]{reportSuffix}, MainView.MAIN_VIEW);
    }

    /**
     * Read-only but for the treatment, chosen from the standards of the section's surface, and
     * the urgent tick.
     */
    class ResultTableModel extends AbstractTableModel {

        @Override
        public String getColumnName(int col) {
            // Headers, column count and column classes all come from columnPropertiesList by model
            // index.
            return columnPropertiesList.get(col).getHeader();
        }

        public int getRowCount() {
            // The row count follows results, which calculate and recalculate replace before the
            // table is asked to refresh.
            return results.size();
        }

        public int getColumnCount() {
            return columnPropertiesList.size();
        }

        public Object getValueAt(int row, int col) {
            // Each column is matched by comparing col with the number of its properties; a column
            // that matches none gets an empty string.
            MaintenancePlanResult result = results.get(row);
            RoadInventoryDtl road = result.getRoad();
            if (NUMBER_PROPERTIES.getNumber() == col) {
                // The 1-based model row, computed and not stored: row 0 shows 1.
                return row + 1;
            } else if (SECTION_PROPERTIES.getNumber() == col) {
                return road.getRouteId();
            } else if (CONTROL_PROPERTIES.getNumber() == col) {
                return road.getCsId();
            } else if (KMSTART_PROPERTIES.getNumber() == col) {
                return DataUtil.formatKm(road.getKmStart());
            } else if (KMEND_PROPERTIES.getNumber() == col) {
                return DataUtil.formatKm(road.getKmEnd());
            } else if (LENGTH_PROPERTIES.getNumber() == col) {
                return road.getLen();
            } else if (DIRECTION_PROPERTIES.getNumber() == col) {
                return road.getDirection();
            } else if (PAVETYPE_PROPERTIES.getNumber() == col) {
                return road.getPavementType();
            } else if (IRIBEFORE_PROPERTIES.getNumber() == col) {
                // The columns from here on come from the row's MaintenancePlanResult, those above
                // from its road.
                return result.getIRIBefore();
            } else if (IRIAFTER_PROPERTIES.getNumber() == col) {
                return result.getIRIAfter();
            } else if (STANDARD_PROPERTIES.getNumber() == col) {
                return result.getMaintenanceStandard();
            } else if (COST_PROPERTIES.getNumber() == col) {
                return result.getMaintenanceCost();
            } else if (BC_PROPERTIES.getNumber() == col) {
                return result.getBc();
            } else if (URGENT_PROPERTIES.getNumber() == col) {
                return result.isUrgent();
            }
            return new String();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // Only the treatment and urgent columns are editable; the rest is output of the plan
            // or the road record.
            return STANDARD_PROPERTIES.getNumber() == col || URGENT_PROPERTIES.getNumber() == col;
        }

        /**
         * An edit goes to the row and to its candidate for the next recalculation; the cost and
         * IRI shown stay those of the old treatment until then.
         */
        @Override
        public void setValueAt(Object value, int row, int col) {
            // Writes to the results row and the candidates row alike: after calculate both are one
            // object and get the same values twice, after a recalculate they are separate objects
            // and both need the edit.
            for (MaintenancePlanResult result : new MaintenancePlanResult[]{results.get(row), candidates.get(row)}) {
                // A null treatment value is ignored and the old treatment kept.
                if (STANDARD_PROPERTIES.getNumber() == col && value != null) {
                    MaintenanceStandardParameter standard = (MaintenanceStandardParameter) value;
                    result.setMaintenanceStandard(standard);
                    // The code is set alongside the standard object so the two stay in step.
                    result.setMaintenanceStandardCode(standard.getMaintenanceStandardCode());
                } else if (URGENT_PROPERTIES.getNumber() == col) {
                    // Cast to Boolean, as the urgent column's class declares.
                    result.setUrgent((Boolean) value);
                }
            }
            // Only this row is repainted; the totals labels change only at the next showPlan.
            fireTableRowsUpdated(row, row);
        }

        @Override
        public Class getColumnClass(int c) {
            // The class set in initData; JTable chooses its default renderer and editor for a
            // column by it.
            return columnPropertiesList.get(c).getClazz();
        }
    }

    /**
     * Binds a control property to ${input.name} of the form, read and written both ways.
     */
    private Binding bind(String name, Object target, String targetProperty) {
        // READ_WRITE copies the form input's property into the control and writes control changes
        // back to it. Nothing takes effect until bindingGroup.bind at the end of initComponents.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, formPanel, ELProperty.create("${input." + name + "}"), target, BeanProperty.create(targetProperty));
        bindingGroup.addBinding(binding);
        return binding;
    }

    /**
     * Binds a text field to ${input.name} of the form, formatted with Format2Validator.
     */
    private void bindNumber(String name, JTextField field) {
        Format2Validator validator = new Format2Validator();
        validator.setTextField(field);
        // text_ON_ACTION_OR_FOCUS_LOST writes the text back to the input only when Enter is
        // pressed or the field loses focus, and the validator checks the value before it is
        // written.
        bind(name, field, "text_ON_ACTION_OR_FOCUS_LOST").setValidator(validator);
    }

    private void initComponents() {
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
        bindingGroup = new BindingGroup();

        // modeGroup makes the three mode radios exclusive; the other two groups do the same for
        // each limited mode's pair of objectives.
        modeGroup = new javax.swing.ButtonGroup();
        limitedBudgetGroup = new javax.swing.ButtonGroup();
        limitedIRIGroup = new javax.swing.ButtonGroup();
        jScrollPane2 = new javax.swing.JScrollPane();
        leftPanel = new javax.swing.JPanel();
        // The shared form, built with the project's saved maintenance inputs and
        // DataConverter.MAINTENANCE_INPUT; getInput casts what it holds.
        formPanel = new AnalysisFormPanel(MaintenancePlanInput.class, MainApp.PROJECT.getMaintenanceInputs(), DataConverter.MAINTENANCE_INPUT);
        modePanel = new javax.swing.JPanel();
        unlimitedBudgetButton = new javax.swing.JRadioButton();
        unlimitedBudgetRateLabel = new javax.swing.JLabel();
        unlimitedBudgetRateField = new javax.swing.JTextField();
        limitedBudgetButton = new javax.swing.JRadioButton();
        limitedBudgetRateLabel = new javax.swing.JLabel();
        limitedBudgetRateField = new javax.swing.JTextField();
        limitedBudgetLabel = new javax.swing.JLabel();
        limitedBudgetField = new javax.swing.JTextField();
        limitedBudgetBenefitButton = new javax.swing.JRadioButton();
        limitedBudgetIRIButton = new javax.swing.JRadioButton();
        limitedIRIButton = new javax.swing.JRadioButton();
        limitedIRIRateLabel = new javax.swing.JLabel();
        limitedIRIRateField = new javax.swing.JTextField();
        limitedIRILabel = new javax.swing.JLabel();
        limitedIRIField = new javax.swing.JTextField();
        limitedIRIBenefitButton = new javax.swing.JRadioButton();
        limitedIRICostButton = new javax.swing.JRadioButton();
        calculateButton = new javax.swing.JButton();
        recalculateButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        openReportButton = new javax.swing.JButton();
        saveReportButton = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        // An anonymous JTable so the treatment column can get a per-row editor.
        resultTable = new javax.swing.JTable() {

            // Each row offers the standards of its own section's surface.
            @Override
            public TableCellEditor getCellEditor(int row, int column) {
                // column is a view index; convertColumnIndexToModel keeps the check right when the
                // user has moved columns.
                if (convertColumnIndexToModel(column) == STANDARD_PROPERTIES.getNumber()) {
                    // A new combo of this section's standards is made for every edit, so an
                    // asphalt section offers only asphalt standards. The row is used directly as
                    // an index into results, which holds while view rows are not sorted or
                    // filtered.
                    return new DefaultCellEditor(UIUtil.getComboBox(getStandards(results.get(row).getRoad()), DataConverter.MAINTENANCE_STANDARD));
                }
                return super.getCellEditor(row, column);
            }
        };
        costLabel = new javax.swing.JLabel();
        costValueLabel = new javax.swing.JLabel();
        iriBeforeLabel = new javax.swing.JLabel();
        iriBeforeValueLabel = new javax.swing.JLabel();
        iriAfterLabel = new javax.swing.JLabel();
        iriAfterValueLabel = new javax.swing.JLabel();

        setName("Form"); // NOI18N

        // Holds this panel's @Action methods by name, for the buttons below.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getActionMap(MaintenancePlanPanel.class, this);
        // Texts and fonts come from the panel's resource map by key.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(tpms2010.client.MainApp.class).getContext().getResourceMap(MaintenancePlanPanel.class);

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        leftPanel.setName("leftPanel"); // NOI18N

        formPanel.setName("formPanel"); // NOI18N

        modePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, resourceMap.getString("modePanel.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("modePanel.border.titleFont"))); // NOI18N
        modePanel.setName("modePanel"); // NOI18N

        modeGroup.add(unlimitedBudgetButton);
        unlimitedBudgetButton.setFont(resourceMap.getFont("unlimitedBudgetButton.font")); // NOI18N
        unlimitedBudgetButton.setText(resourceMap.getString("unlimitedBudgetButton.text")); // NOI18N
        unlimitedBudgetButton.setName("unlimitedBudgetButton"); // NOI18N
        // Each mode radio's selected state is bound to a boolean flag of the input; getRate,
        // getPlanType and getReportDescription read these flags.
        bind("unlimitedBudgetButton", unlimitedBudgetButton, "selected");

        unlimitedBudgetRateLabel.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        unlimitedBudgetRateLabel.setText(resourceMap.getString("unlimitedBudgetRateLabel.text")); // NOI18N
        unlimitedBudgetRateLabel.setName("unlimitedBudgetRateLabel"); // NOI18N

        unlimitedBudgetRateField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        unlimitedBudgetRateField.setName("unlimitedBudgetRateField"); // NOI18N
        // Rate fields are bound as text through bindNumber; getRate parses them at planning time.
        bindNumber("unlimitedBudgetRate", unlimitedBudgetRateField);

        modeGroup.add(limitedBudgetButton);
        // The three mode radios share the unlimitedBudgetButton font key, and the rate labels
        // share unlimitedBudgetRateLabel's font and text.
        limitedBudgetButton.setFont(resourceMap.getFont("unlimitedBudgetButton.font")); // NOI18N
        limitedBudgetButton.setText(resourceMap.getString("limitedBudgetButton.text")); // NOI18N
        limitedBudgetButton.setName("limitedBudgetButton"); // NOI18N
        bind("limitedBudgetButton", limitedBudgetButton, "selected");

        limitedBudgetRateLabel.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        limitedBudgetRateLabel.setText(resourceMap.getString("unlimitedBudgetRateLabel.text")); // NOI18N
        limitedBudgetRateLabel.setName("limitedBudgetRateLabel"); // NOI18N

        limitedBudgetRateField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        limitedBudgetRateField.setName("limitedBudgetRateField"); // NOI18N
        bindNumber("limitedBudgetRate", limitedBudgetRateField);

        limitedBudgetLabel.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        limitedBudgetLabel.setText(resourceMap.getString("limitedBudgetLabel.text")); // NOI18N
        limitedBudgetLabel.setName("limitedBudgetLabel"); // NOI18N

        limitedBudgetField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        limitedBudgetField.setName("limitedBudgetField"); // NOI18N
        // The budget amount, which recalculate multiplies by DataUtil.MILLION.
        bindNumber("limitedBudgetField", limitedBudgetField);

        limitedBudgetGroup.add(limitedBudgetBenefitButton);
        limitedBudgetBenefitButton.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        // Both benefit radios use the benefitButton.text key.
        limitedBudgetBenefitButton.setText(resourceMap.getString("benefitButton.text")); // NOI18N
        limitedBudgetBenefitButton.setName("limitedBudgetBenefitButton"); // NOI18N
        // Bound, but getPlanType reads only limitedBudgetIRI from this pair.
        bind("limitedBudgetBenefit", limitedBudgetBenefitButton, "selected");

        limitedBudgetGroup.add(limitedBudgetIRIButton);
        limitedBudgetIRIButton.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        limitedBudgetIRIButton.setText(resourceMap.getString("limitedBudgetIRIButton.text")); // NOI18N
        limitedBudgetIRIButton.setName("limitedBudgetIRIButton"); // NOI18N
        // When ticked, getPlanType picks IRIC for the limited-budget mode.
        bind("limitedBudgetIRI", limitedBudgetIRIButton, "selected");

        modeGroup.add(limitedIRIButton);
        limitedIRIButton.setFont(resourceMap.getFont("unlimitedBudgetButton.font")); // NOI18N
        limitedIRIButton.setText(resourceMap.getString("limitedIRIButton.text")); // NOI18N
        limitedIRIButton.setName("limitedIRIButton"); // NOI18N
        bind("limitedIRIButton", limitedIRIButton, "selected");

        limitedIRIRateLabel.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        limitedIRIRateLabel.setText(resourceMap.getString("unlimitedBudgetRateLabel.text")); // NOI18N
        limitedIRIRateLabel.setName("limitedIRIRateLabel"); // NOI18N

        limitedIRIRateField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        limitedIRIRateField.setName("limitedIRIRateField"); // NOI18N
        bindNumber("limitedIRIRate", limitedIRIRateField);

        limitedIRILabel.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        limitedIRILabel.setText(resourceMap.getString("limitedIRILabel.text")); // NOI18N
        limitedIRILabel.setName("limitedIRILabel"); // NOI18N

        limitedIRIField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        limitedIRIField.setName("limitedIRIField"); // NOI18N
        // The target IRI that recalculate passes to calculatePlanIRIFix.
        bindNumber("limitedIRIField", limitedIRIField);

        limitedIRIGroup.add(limitedIRIBenefitButton);
        limitedIRIBenefitButton.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        limitedIRIBenefitButton.setText(resourceMap.getString("benefitButton.text")); // NOI18N
        limitedIRIBenefitButton.setName("limitedIRIBenefitButton"); // NOI18N
        // As with the budget pair, getPlanType reads only the other flag, limitedIRICost.
        bind("limitedIRIBenefit", limitedIRIBenefitButton, "selected");

        limitedIRIGroup.add(limitedIRICostButton);
        limitedIRICostButton.setFont(resourceMap.getFont("unlimitedBudgetRateLabel.font")); // NOI18N
        limitedIRICostButton.setText(resourceMap.getString("limitedIRICostButton.text")); // NOI18N
        limitedIRICostButton.setName("limitedIRICostButton"); // NOI18N
        // When ticked, a limited-IRI plan uses type CIRI.
        bind("limitedIRICost", limitedIRICostButton, "selected");

        // Each mode radio sits on its own row, with its rate and amount fields and then its
        // objective pair indented 25 under it.
        GroupLayout modePanelLayout = new GroupLayout(modePanel);
        modePanel.setLayout(modePanelLayout);
        modePanelLayout.setHorizontalGroup(
            modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(modePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(unlimitedBudgetButton)
                    .addGroup(modePanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(unlimitedBudgetRateLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(unlimitedBudgetRateField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addComponent(limitedBudgetButton)
                    .addGroup(modePanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(limitedBudgetRateLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedBudgetRateField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(limitedBudgetLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedBudgetField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(modePanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(limitedBudgetBenefitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedBudgetIRIButton))
                    .addComponent(limitedIRIButton)
                    .addGroup(modePanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(limitedIRIRateLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedIRIRateField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(limitedIRILabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedIRIField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(modePanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(limitedIRIBenefitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(limitedIRICostButton)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Top to bottom in the same order; the controls of one row share a baseline.
        modePanelLayout.setVerticalGroup(
            modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(modePanelLayout.createSequentialGroup()
                .addComponent(unlimitedBudgetButton)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(unlimitedBudgetRateLabel)
                    .addComponent(unlimitedBudgetRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(limitedBudgetButton)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(limitedBudgetRateLabel)
                    .addComponent(limitedBudgetRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedBudgetLabel)
                    .addComponent(limitedBudgetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(limitedBudgetBenefitButton)
                    .addComponent(limitedBudgetIRIButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(limitedIRIButton)
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(limitedIRIRateLabel)
                    .addComponent(limitedIRIRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(limitedIRILabel)
                    .addComponent(limitedIRIField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(limitedIRIBenefitButton)
                    .addComponent(limitedIRICostButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The form on top and the mode panel under it, both stretched to the panel's width.
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(modePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(modePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The left column goes into a scroll pane that the main layout fixes at 500 wide.
        jScrollPane2.setViewportView(leftPanel);

        // setAction first and setText after, so the resource text replaces the name the action
        // would give the button.
        calculateButton.setAction(actionMap.get("clickCalculate")); // NOI18N
        calculateButton.setFont(resourceMap.getFont("calculateButton.font")); // NOI18N
        calculateButton.setText(resourceMap.getString("calculateButton.text")); // NOI18N
        calculateButton.setName("calculateButton"); // NOI18N

        recalculateButton.setAction(actionMap.get("clickRecalculate")); // NOI18N
        recalculateButton.setFont(resourceMap.getFont("calculateButton.font")); // NOI18N
        recalculateButton.setText(resourceMap.getString("recalculateButton.text")); // NOI18N
        recalculateButton.setName("recalculateButton"); // NOI18N

        saveButton.setAction(actionMap.get("clickSave")); // NOI18N
        saveButton.setFont(resourceMap.getFont("calculateButton.font")); // NOI18N
        saveButton.setText(resourceMap.getString("saveButton.text")); // NOI18N
        saveButton.setName("saveButton"); // NOI18N

        openReportButton.setAction(actionMap.get("clickOpenReport")); // NOI18N
        openReportButton.setFont(resourceMap.getFont("calculateButton.font")); // NOI18N
        openReportButton.setText(resourceMap.getString("openReportButton.text")); // NOI18N
        openReportButton.setName("openReportButton"); // NOI18N

        saveReportButton.setAction(actionMap.get("clickSaveReport")); // NOI18N
        saveReportButton.setFont(resourceMap.getFont("calculateButton.font")); // NOI18N
        saveReportButton.setText(resourceMap.getString("saveReportButton.text")); // NOI18N
        saveReportButton.setName("saveReportButton"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // With auto-resize off, columns keep their set widths and the scroll pane scrolls sideways
        // when they are wider.
        resultTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Setting the model makes the table create its columns from columnPropertiesList, which
        // initData has already filled.
        resultTable.setModel(new ResultTableModel());
        resultTable.setName("resultTable"); // NOI18N
        jScrollPane1.setViewportView(resultTable);

        costLabel.setFont(resourceMap.getFont("costLabel.font")); // NOI18N
        costLabel.setText(resourceMap.getString("costLabel.text")); // NOI18N
        costLabel.setName("costLabel"); // NOI18N

        // Value labels start empty; showPlan fills them after each plan.
        costValueLabel.setFont(resourceMap.getFont("costLabel.font")); // NOI18N
        costValueLabel.setName("costValueLabel"); // NOI18N

        iriBeforeLabel.setFont(resourceMap.getFont("costLabel.font")); // NOI18N
        iriBeforeLabel.setText(resourceMap.getString("iriBeforeLabel.text")); // NOI18N
        iriBeforeLabel.setName("iriBeforeLabel"); // NOI18N

        iriBeforeValueLabel.setFont(resourceMap.getFont("costLabel.font")); // NOI18N
        iriBeforeValueLabel.setName("iriBeforeValueLabel"); // NOI18N

        iriAfterLabel.setFont(resourceMap.getFont("costLabel.font")); // NOI18N
        iriAfterLabel.setText(resourceMap.getString("iriAfterLabel.text")); // NOI18N
        iriAfterLabel.setName("iriAfterLabel"); // NOI18N

        iriAfterValueLabel.setFont(resourceMap.getFont("costLabel.font")); // NOI18N
        iriAfterValueLabel.setName("iriAfterValueLabel"); // NOI18N

        // Left, the scrolling form; right, the action buttons above the result table with the
        // totals row under it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The growing gap before openReportButton pushes both report buttons to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(calculateButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recalculateButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(openReportButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveReportButton))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(costLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(costValueLabel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(iriBeforeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(iriBeforeValueLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(iriAfterLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(iriAfterValueLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The table takes the spare height; the buttons and totals keep their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(calculateButton)
                            .addComponent(recalculateButton)
                            .addComponent(saveButton)
                            .addComponent(openReportButton)
                            .addComponent(saveReportButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(costLabel)
                            .addComponent(costValueLabel)
                            .addComponent(iriBeforeLabel)
                            .addComponent(iriBeforeValueLabel)
                            .addComponent(iriAfterLabel)
                            .addComponent(iriAfterValueLabel))))
                .addContainerGap())
        );

        // Nothing bound above takes effect until this call.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify
    private javax.swing.JButton calculateButton;
    private javax.swing.JLabel costLabel;
    /**
     * Total cost of the plan, as text set by showPlan.
     */
    private javax.swing.JLabel costValueLabel;
    /**
     * Supplies the sections, the input and its saving; its input is the source of every binding
     * made through bind.
     */
    private AnalysisFormPanel formPanel;
    private javax.swing.JLabel iriAfterLabel;
    private javax.swing.JLabel iriAfterValueLabel;
    private javax.swing.JLabel iriBeforeLabel;
    private javax.swing.JLabel iriBeforeValueLabel;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JPanel leftPanel;
    private javax.swing.JRadioButton limitedBudgetBenefitButton;
    private javax.swing.JRadioButton limitedBudgetButton;
    private javax.swing.JTextField limitedBudgetField;
    private javax.swing.ButtonGroup limitedBudgetGroup;
    private javax.swing.JRadioButton limitedBudgetIRIButton;
    private javax.swing.JLabel limitedBudgetLabel;
    private javax.swing.JTextField limitedBudgetRateField;
    private javax.swing.JLabel limitedBudgetRateLabel;
    private javax.swing.JRadioButton limitedIRIBenefitButton;
    private javax.swing.JRadioButton limitedIRIButton;
    private javax.swing.JRadioButton limitedIRICostButton;
    private javax.swing.JTextField limitedIRIField;
    private javax.swing.ButtonGroup limitedIRIGroup;
    private javax.swing.JLabel limitedIRILabel;
    private javax.swing.JTextField limitedIRIRateField;
    private javax.swing.JLabel limitedIRIRateLabel;
    /**
     * Keeps one of the three modes selected at a time.
     */
    private javax.swing.ButtonGroup modeGroup;
    private javax.swing.JPanel modePanel;
    private javax.swing.JButton openReportButton;
    /**
     * The anonymous subclass created in initComponents, with a ResultTableModel as its model.
     */
    private javax.swing.JTable resultTable;
    /**
     * Enabled only while results has rows.
     */
    private javax.swing.JButton recalculateButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton saveReportButton;
    private javax.swing.JRadioButton unlimitedBudgetButton;
    private javax.swing.JTextField unlimitedBudgetRateField;
    private javax.swing.JLabel unlimitedBudgetRateLabel;
    /**
     * Holds every binding made through bind; bound once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration
}
