package tpms2010.client.ui.maintenance;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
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

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.filter.Filter;
import tpms2010.client.filter.FilterInterface;
import tpms2010.client.filter.FilterType;
import tpms2010.client.group.DynamicGrouping;
import tpms2010.client.group.LengthGrouping;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.converter.DataConverter;
import tpms2010.client.ui.renderer.DataObjectListCellRenderer;
import tpms2010.client.ui.validator.Format2Validator;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.TableColumnProperties;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.parameter.condition.Conditions;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;
import tpms2010.share.message.RoadInventoryDtlsListMessage;
import tpms2010.share.message.data.RoadInventoryDtlsHeader;
import tpms2010.share.util.JSONUtil;

/**
 * The form parts that the budget analysis and the maintenance plan panels have alike: the
 * analysis (create with a name, open a saved one, import one from a JSON file), the area
 * (central, division, district or road select), the surfaces with their IRI, AADT and age
 * criteria, and the grouping of sections by distance or by IRI. It also turns them into the
 * sections to plan.
 * <p>
 * The controls are bound (Beans Binding, {@code ${input.<name>}}) to the Object-typed
 * {@link #getInput() input} property. {@code BudgetAnalysisInput} and {@code MaintenancePlanInput}
 * share the property names of these parts, so the panel works with either of them, and any other
 * property of the input can be bound the same way from the owning panel:
 * <pre>
 * form = new AnalysisFormPanel(MaintenancePlanInput.class, MainApp.PROJECT.getMaintenanceInputs(),
 *         DataConverter.MAINTENANCE_INPUT);
 * Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, form,
 *         ELProperty.create("${input.limitedBudgetField}"), limitedBudgetField,
 *         BeanProperty.create("text_ON_ACTION_OR_FOCUS_LOST"));
 * </pre>
 * How a panel uses it:
 * <ul>
 * <li>Construct it with the input class, the user's saved list of that class and the
 * {@link DataConverter} type that names an input in the open list. It starts with a new input
 * ({@link #newInput()}); create, open and import replace it, firing the "input" property change.
 * {@link #setInput(Object)} can also be called directly (tests fill an input and set it).</li>
 * <li>{@link #getInput()} returns the input the form edits (cast it to its class to read the
 * panel's own fields). Text fields write their value when they lose focus or on Enter.</li>
 * <li>{@link #retrieveSections()} (blocking: call it from a background {@code Task}) reads the
 * sections of the chosen area from the server with {@code RoadInventoryDtlsListMessage} (for road
 * select: the ticked rows of the road table, filled by the "show roads" action or
 * {@link #loadRoads()}), keeps each ticked surface ({@code FilterType}) with its ticked criteria
 * ({@code Filter} with a {@code Conditions} of Box1/Field1 and Box2/Field2; an empty Box2 means no
 * second comparison), sorts them with {@link #ROAD_ORDER} and groups them with
 * {@code LengthGrouping} (by distance, selectByDistanceField in km) or {@code DynamicGrouping} (by
 * IRI, the same field as its threshold). It returns asphalt and concrete apart, so that each can be
 * planned with its own {@code isConcrete}; check {@link Sections#isEmpty()} before planning.</li>
 * <li>On save call {@link #saveInput()}: it stamps the date and {@code MainApp.ACCOUNT}, copies the
 * input onto the stored one when it was opened (or adds a copy to the saved list when new), calls
 * {@code MainApp.saveProject()} and refreshes the open list.</li>
 * <li>It is an {@link EnablableUI}: disable it while a run is going.</li>
 * </ul>
 */
public class AnalysisFormPanel extends JPanel implements EnablableUI {

    /**
     * Operators of the first and the second comparison of a criterion. The second may be left
     * empty.
     */
    public static final String[] OPERATORS = {"<", "<=", ">", ">=", "="};
    public static final String[] OPERATORS2 = {"", "<", "<=", ">", ">=", "="};

    /**
     * Route, control section, direction, then start km: the order in which touching sections
     * follow one another, as the groupings need.
     */
    public static final Comparator<RoadInventoryDtl> ROAD_ORDER = new Comparator<RoadInventoryDtl>() {

        @Override
        public int compare(RoadInventoryDtl o1, RoadInventoryDtl o2) {
            int c = o1.getRouteId().compareTo(o2.getRouteId());
            if (c == 0) {
                c = o1.getCsId().compareTo(o2.getCsId());
            }
            if (c == 0) {
                c = o1.getDirection().compareTo(o2.getDirection());
            }
            if (c == 0) {
                c = Integer.compare(o1.getKmStart(), o2.getKmStart());
            }
            return c;
        }
    };

    /**
     * The grouped sections of each surface. A surface that is not ticked has an empty list.
     */
    public static class Sections {

        private final List<RoadInventoryDtl> asphalt;
        private final List<RoadInventoryDtl> concrete;

        public Sections(List<RoadInventoryDtl> asphalt, List<RoadInventoryDtl> concrete) {
            this.asphalt = asphalt;
            this.concrete = concrete;
        }

        public List<RoadInventoryDtl> getAsphalt() {
            return asphalt;
        }

        public List<RoadInventoryDtl> getConcrete() {
            return concrete;
        }

        public boolean isEmpty() {
            return asphalt.isEmpty() && concrete.isEmpty();
        }
    }

    private final Class<?> inputClass;
    private final List savedInputs;
    private final int converterType;
    private Object input;
    /**
     * The stored input that the form's input was opened from, or the copy stored by the last save
     * of a new input; null for a new or imported one.
     */
    private Object openedInput;
    /**
     * Whether the form's input was imported and not yet saved.
     */
    private boolean imported;
    private List<District> districts = new ArrayList<District>();
    private List<Division> divisions = new ArrayList<Division>();
    /**
     * Rows of the road table for road select, and whether each is ticked.
     */
    private List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
    private List<Boolean> chosen = new ArrayList<Boolean>();
    private List<TableColumnProperties> columnPropertiesList = new ArrayList<TableColumnProperties>();
    private TableColumnProperties CHOICE_PROPERTIES;
    private TableColumnProperties SECTION_PROPERTIES;
    private TableColumnProperties CONTROL_PROPERTIES;
    private TableColumnProperties KMSTART_PROPERTIES;
    private TableColumnProperties KMEND_PROPERTIES;
    private TableColumnProperties LENGTH_PROPERTIES;
    private TableColumnProperties DIRECTION_PROPERTIES;
    private TableColumnProperties PAVETYPE_PROPERTIES;
    private TableColumnProperties IRI_PROPERTIES;

    /**
     * @param inputClass BudgetAnalysisInput or MaintenancePlanInput
     * @param savedInputs the user's saved inputs of that class, listed by open and added to on save
     * @param converterType DataConverter.BUDGET_INPUT or DataConverter.MAINTENANCE_INPUT
     */
    public AnalysisFormPanel(Class<?> inputClass, List savedInputs, int converterType) {
        this.inputClass = inputClass;
        this.savedInputs = savedInputs;
        this.converterType = converterType;
        initData();
        input = newInput();
        initComponents();
        initUI();
    }

    private void initData() {
        districts.addAll(SumPanel.getAccountDistricts());
        // Divisions that hold at least one of those districts, in DIVISIONSX order.
        for (Division division : MainApp.DIVISIONSX) {
            for (District district : districts) {
                if (division.equals(district.getDivision())) {
                    divisions.add(division);
                    break;
                }
            }
        }
        CHOICE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.DEFAULT_FONT, JLabel.CENTER, UIUtil.ROAD_HEADER_CHOICE_STRING, 50, Boolean.class, null, true);
        SECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_SECTION_STRING, 100, null, false);
        CONTROL_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_CONTROL_STRING, 90, null, false);
        KMSTART_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_KMSTART_STRING, 95, null, false);
        KMEND_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_KMEND_STRING, 95, null, false);
        LENGTH_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_LENGTH_STRING, 80, null, false);
        DIRECTION_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_DIRECTION_STRING, 60, null, false);
        PAVETYPE_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_PAVETYPE_STRING, 150, null, false);
        IRI_PROPERTIES = UIUtil.getTableColumnPropertiesInstance(UIUtil.ROAD_HEADER_IRI_STRING, 60, null, false);
        UIUtil.addTableColumnProperties(columnPropertiesList, CHOICE_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, SECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, CONTROL_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMSTART_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, KMEND_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, LENGTH_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, DIRECTION_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, PAVETYPE_PROPERTIES);
        UIUtil.addTableColumnProperties(columnPropertiesList, IRI_PROPERTIES);
    }

    private void initUI() {
        openBox.setRenderer(new DataObjectListCellRenderer(openBox.getRenderer(), converterType));
        divisionBox.setRenderer(new DataObjectListCellRenderer(divisionBox.getRenderer(), DataConverter.DIVISION));
        districtBox.setRenderer(new DataObjectListCellRenderer(districtBox.getRenderer(), DataConverter.DISTRICT));
        UIUtil.setTableColumnProperties(roadTable, columnPropertiesList);
        refreshOpenList();
    }

    /**
     * A new input of the form's class, with the first division and district of the account's area.
     */
    public Object newInput() {
        try {
            Object value = inputClass.getDeclaredConstructor().newInstance();
            if (!divisions.isEmpty()) {
                setProperty(value, "division", divisions.get(0));
            }
            if (!districts.isEmpty()) {
                setProperty(value, "district", districts.get(0));
            }
            return value;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public Object getInput() {
        return input;
    }

    /**
     * Shows the given input in the form; every bound control rereads it.
     */
    public void setInput(Object input) {
        Object old = this.input;
        this.input = input;
        firePropertyChange("input", old, input);
    }

    /**
     * Copies every property that has both a getter and a setter from one input to another of the
     * same class. Unlike setValue, which leaves some of them out (the plan fields, the select-by
     * flags, the maintenance plan's budget and IRI fields), it carries them all.
     */
    public static void copyProperties(Object from, Object to) {
        try {
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(from.getClass()).getPropertyDescriptors()) {
                if (descriptor.getReadMethod() != null && descriptor.getWriteMethod() != null) {
                    descriptor.getWriteMethod().invoke(to, descriptor.getReadMethod().invoke(from));
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Reads a number the way the validators write it: commas are ignored.
     */
    public static double parse(String text) {
        return Double.parseDouble(text.trim().replace(",", ""));
    }

    private static Object getProperty(Object bean, String name) {
        return BeanProperty.create(name).getValue(bean);
    }

    private static void setProperty(Object bean, String name, Object value) {
        BeanProperty.create(name).setValue(bean, value);
    }

    private boolean isChecked(String name) {
        return (Boolean) getProperty(input, name);
    }

    private String getText(String name) {
        return (String) getProperty(input, name);
    }

    /**
     * Opens a copy of a stored input, or starts a new one; called by the open list and by create.
     */
    private void openInput(Object stored) {
        Object value = newInput();
        if (stored != null) {
            copyProperties(stored, value);
        }
        setProperty(value, "createButton", stored == null);
        setProperty(value, "openButton", stored != null);
        setProperty(value, "importButton", false);
        openedInput = stored;
        imported = false;
        setInput(value);
    }

    /**
     * Reads an input of the form's class from a JSON file written by JSONUtil. It is a new analysis:
     * saving adds it to the saved list.
     */
    public void importInput(File file) throws Exception {
        Object value = JSONUtil.fromFile(file, inputClass);
        setProperty(value, "createButton", false);
        setProperty(value, "openButton", false);
        setProperty(value, "importButton", true);
        openedInput = null;
        imported = true;
        importField.setText(file.getAbsolutePath());
        setInput(value);
    }

    /**
     * Stamps the date and account on the input and keeps it in the saved list: copied onto the
     * stored input when it was opened, otherwise as a new copy that later saves update. Then writes
     * the projects.
     */
    public void saveInput() {
        setProperty(input, "date", new Date());
        setProperty(input, "account", MainApp.ACCOUNT);
        if (openedInput == null) {
            openedInput = newInput();
            savedInputs.add(openedInput);
            imported = false;
        }
        copyProperties(input, openedInput);
        MainApp.saveProject();
        refreshOpenList();
    }

    private void refreshOpenList() {
        DefaultComboBoxModel model = new DefaultComboBoxModel(savedInputs.toArray());
        model.setSelectedItem(openedInput);
        openBox.setModel(model);
    }

    /**
     * Starts a new analysis, unless the form already holds one that is new and not saved.
     */
    @Action
    public void clickCreate() {
        if (openedInput != null || imported) {
            openInput(null);
        }
    }

    @Action
    public void selectOpen() {
        Object stored = openBox.getSelectedItem();
        if (openButton.isSelected() && stored != null && stored != openedInput) {
            openInput(stored);
        }
    }

    @Action
    public void clickImportFile() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(MainView.MAIN_VIEW == null ? null : MainView.MAIN_VIEW.getFrame()) == JFileChooser.APPROVE_OPTION) {
            try {
                importInput(chooser.getSelectedFile());
            } catch (Exception ex) {
                UIUtil.errorUI(ex, MainView.MAIN_VIEW == null ? null : MainView.MAIN_VIEW.getFrame());
            }
        }
    }

    @Action
    public Task clickShowRoads() {
        return new ClickShowRoadsTask(Application.getInstance(MainApp.class));
    }

    /**
     * Fills the road table with the sections of the chosen district, none ticked.
     */
    private class ClickShowRoadsTask extends Task<Object, Void> {

        ClickShowRoadsTask(Application app) {
            super(app);
        }

        @Override
        protected Object doInBackground() {
            setDisabledUI();
            try {
                loadRoads();
            } catch (Exception ex) {
                UIUtil.errorUI(ex, MainView.MAIN_VIEW == null ? null : MainView.MAIN_VIEW.getFrame());
            }
            roadTable.updateUI();
            setEnabledUI();
            return null;
        }
    }

    /**
     * Reads the sections of the chosen district into the road table, in road order and unticked.
     */
    public void loadRoads() throws Exception {
        List<RoadInventoryDtl> list = fetchRoads(getAreaDistricts(true));
        Collections.sort(list, ROAD_ORDER);
        roads.clear();
        chosen.clear();
        roads.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            chosen.add(Boolean.FALSE);
        }
    }

    /**
     * The districts of the chosen area that the account may see. Road select takes the chosen
     * district.
     */
    private List<District> getAreaDistricts(boolean roadSelect) {
        List<District> area = new ArrayList<District>();
        if (!roadSelect && isChecked("centralButton")) {
            area.addAll(districts);
        } else if (!roadSelect && isChecked("divisionButton")) {
            for (District district : districts) {
                if (district.getDivision().equals(getProperty(input, "division"))) {
                    area.add(district);
                }
            }
        } else if (districts.contains(getProperty(input, "district"))) {
            area.add((District) getProperty(input, "district"));
        }
        return area;
    }

    private List<RoadInventoryDtl> fetchRoads(List<District> area) throws Exception {
        if (area.isEmpty()) {
            return new ArrayList<RoadInventoryDtl>();
        }
        List<RoadInventoryDtlsHeader> headers = new ArrayList<RoadInventoryDtlsHeader>();
        for (District district : area) {
            headers.add(new RoadInventoryDtlsHeader(null, district.getDistrictCode(), null, null, null, null));
        }
        RoadInventoryDtlsListMessage message = new RoadInventoryDtlsListMessage();
        message.setRoadHeaders(headers);
        return new ArrayList<RoadInventoryDtl>(MainApp.MESSAGE_UTIL.exec(message).getListRoadInventoryDtl("ROADS"));
    }

    /**
     * The sections to plan: the area's sections (or the ticked rows under road select), each ticked
     * surface filtered by its ticked criteria, sorted and grouped. Blocking; see the class comment.
     */
    public Sections retrieveSections() throws Exception {
        List<RoadInventoryDtl> list;
        if (isChecked("roadSelectButton")) {
            list = new ArrayList<RoadInventoryDtl>();
            for (int i = 0; i < roads.size(); i++) {
                if (chosen.get(i)) {
                    list.add(roads.get(i));
                }
            }
        } else {
            list = fetchRoads(getAreaDistricts(false));
        }
        List<RoadInventoryDtl> asphalt = new ArrayList<RoadInventoryDtl>();
        List<RoadInventoryDtl> concrete = new ArrayList<RoadInventoryDtl>();
        if (isChecked("asphaltCheck")) {
            asphalt = group(filter(list, FilterInterface.ASPHALT, "asphalt"));
        }
        if (isChecked("concreteCheck")) {
            concrete = group(filter(list, FilterInterface.CONCRETE, "concrete"));
        }
        return new Sections(asphalt, concrete);
    }

    private List<RoadInventoryDtl> filter(List<RoadInventoryDtl> list, int type, String surface) {
        List<RoadInventoryDtl> output = new FilterType(type).filter(list);
        output = filter(output, surface + "IRI", Filter.IRI, type);
        output = filter(output, surface + "AADT", Filter.AADT, type);
        output = filter(output, surface + "Age", Filter.AGE, type);
        return output;
    }

    private List<RoadInventoryDtl> filter(List<RoadInventoryDtl> list, String criterion, int criteria, int type) {
        if (!isChecked(criterion + "Check")) {
            return list;
        }
        String box2 = getText(criterion + "Box2");
        Conditions conditions = new Conditions(getText(criterion + "Box1"), parse(getText(criterion + "Field1")),
                box2 == null || box2.isEmpty() ? null : box2, parse(getText(criterion + "Field2")));
        return new Filter(conditions, criteria, type).filter(list);
    }

    private List<RoadInventoryDtl> group(List<RoadInventoryDtl> list) {
        if (list.isEmpty()) {
            return list;
        }
        Collections.sort(list, ROAD_ORDER);
        double value = parse(getText("selectByDistanceField"));
        if (isChecked("selectByIRIButton")) {
            return new DynamicGrouping(value).group(list);
        }
        return new LengthGrouping(value).group(list);
    }

    @Override
    public void setEnabledUI() {
        setEnabledUI(true);
    }

    @Override
    public void setDisabledUI() {
        setEnabledUI(false);
    }

    private void setEnabledUI(boolean enabled) {
        createButton.setEnabled(enabled);
        openButton.setEnabled(enabled);
        importButton.setEnabled(enabled);
        nameField.setEnabled(enabled);
        openBox.setEnabled(enabled);
        importFileButton.setEnabled(enabled);
        centralButton.setEnabled(enabled);
        divisionButton.setEnabled(enabled);
        districtButton.setEnabled(enabled);
        roadSelectButton.setEnabled(enabled);
        divisionBox.setEnabled(enabled);
        districtBox.setEnabled(enabled);
        showRoadsButton.setEnabled(enabled);
        roadTable.setEnabled(enabled);
        asphaltCheck.setEnabled(enabled);
        concreteCheck.setEnabled(enabled);
        selectByDistanceButton.setEnabled(enabled);
        selectByIRIButton.setEnabled(enabled);
        selectByDistanceField.setEnabled(enabled);
        for (JCheckBox check : criterionChecks) {
            check.setEnabled(enabled);
        }
        for (JComboBox box : criterionBoxes) {
            box.setEnabled(enabled);
        }
        for (JTextField field : criterionFields) {
            field.setEnabled(enabled);
        }
    }

    /**
     * The road table over roads; only the choose column is editable.
     */
    class RoadTableModel extends AbstractTableModel {

        @Override
        public String getColumnName(int col) {
            return columnPropertiesList.get(col).getHeader();
        }

        public int getRowCount() {
            return roads.size();
        }

        public int getColumnCount() {
            return columnPropertiesList.size();
        }

        public Object getValueAt(int row, int col) {
            RoadInventoryDtl road = roads.get(row);
            if (CHOICE_PROPERTIES.getNumber() == col) {
                return chosen.get(row);
            } else if (SECTION_PROPERTIES.getNumber() == col) {
                return road.getRouteId();
            } else if (CONTROL_PROPERTIES.getNumber() == col) {
                return road.getCsId();
            } else if (KMSTART_PROPERTIES.getNumber() == col) {
                return DataUtil.formatKm(road.getKmStart());
            } else if (KMEND_PROPERTIES.getNumber() == col) {
                return DataUtil.formatKm(road.getKmEnd());
            } else if (LENGTH_PROPERTIES.getNumber() == col) {
                return DataUtil.formatNumber3(road.getLen());
            } else if (DIRECTION_PROPERTIES.getNumber() == col) {
                return road.getDirection();
            } else if (PAVETYPE_PROPERTIES.getNumber() == col) {
                return DataConverter.getInstance().convert(road.getPavementType(), DataConverter.PAVEMENTTYPE);
            } else if (IRI_PROPERTIES.getNumber() == col) {
                if (road.getCondition() instanceof RoadInventoryDtlConditionAsphalt) {
                    return DataUtil.formatNumber2(((RoadInventoryDtlConditionAsphalt) road.getCondition()).getIriAvg());
                } else if (road.getCondition() instanceof RoadInventoryDtlConditionConcrete) {
                    return DataUtil.formatNumber2(((RoadInventoryDtlConditionConcrete) road.getCondition()).getIri());
                }
            }
            return new String();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return columnPropertiesList.get(col).isEditable();
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
            if (CHOICE_PROPERTIES.getNumber() == col) {
                chosen.set(row, (Boolean) value);
            }
        }

        @Override
        public Class getColumnClass(int c) {
            return columnPropertiesList.get(c).getClazz();
        }
    }

    /**
     * Binds a control property to ${input.name}, read and written both ways.
     */
    private Binding bind(String name, Object target, String targetProperty) {
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${input." + name + "}"), target, BeanProperty.create(targetProperty));
        bindingGroup.addBinding(binding);
        return binding;
    }

    /**
     * Binds a text field to ${input.name}, formatted with Format2Validator when it loses focus.
     */
    private void bindNumber(String name, JTextField field) {
        Format2Validator validator = new Format2Validator();
        validator.setTextField(field);
        bind(name, field, "text_ON_ACTION_OR_FOCUS_LOST").setValidator(validator);
    }

    /**
     * One row of criteria: the check, two operator boxes and two values, named after the input's
     * properties (e.g. asphaltIRICheck, asphaltIRIBox1, asphaltIRIField1, ...).
     */
    private void initCriterion(ResourceMap resourceMap, String name, String textKey, int row) {
        JCheckBox check = new JCheckBox();
        check.setText(resourceMap.getString(textKey));
        check.setName(name + "Check"); // NOI18N
        bind(name + "Check", check, "selected");
        criterionChecks[row] = check;
        for (int i = 0; i < 2; i++) {
            JComboBox box = new JComboBox(i == 0 ? OPERATORS : OPERATORS2);
            box.setName(name + "Box" + (i + 1)); // NOI18N
            bind(name + "Box" + (i + 1), box, "selectedItem");
            criterionBoxes[row * 2 + i] = box;
            JTextField field = new JTextField();
            field.setHorizontalAlignment(JTextField.RIGHT);
            field.setName(name + "Field" + (i + 1)); // NOI18N
            bindNumber(name + "Field" + (i + 1), field);
            criterionFields[row * 2 + i] = field;
        }
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();

        analysisGroup = new ButtonGroup();
        areaGroup = new ButtonGroup();
        sectionGroup = new ButtonGroup();
        analysisPanel = new JPanel();
        createButton = new JRadioButton();
        nameLabel = new JLabel();
        nameField = new JTextField();
        openButton = new JRadioButton();
        openBox = new JComboBox();
        importButton = new JRadioButton();
        importField = new JTextField();
        importFileButton = new JButton();
        areaPanel = new JPanel();
        centralButton = new JRadioButton();
        divisionButton = new JRadioButton();
        divisionBox = new JComboBox(new DefaultComboBoxModel(divisions.toArray()));
        districtButton = new JRadioButton();
        districtBox = new JComboBox(new DefaultComboBoxModel(districts.toArray()));
        roadSelectButton = new JRadioButton();
        showRoadsButton = new JButton();
        jScrollPane1 = new JScrollPane();
        roadTable = new JTable();
        surfacePanel = new JPanel();
        asphaltCheck = new JCheckBox();
        concreteCheck = new JCheckBox();
        sectionPanel = new JPanel();
        selectByDistanceButton = new JRadioButton();
        selectByIRIButton = new JRadioButton();
        selectByDistanceLabel = new JLabel();
        selectByDistanceField = new JTextField();

        setName("Form"); // NOI18N

        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(AnalysisFormPanel.class);
        ActionMap actionMap = Application.getInstance(MainApp.class).getContext().getActionMap(AnalysisFormPanel.class, this);

        analysisPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("analysisPanel.border.title"))); // NOI18N
        analysisPanel.setName("analysisPanel"); // NOI18N

        createButton.setAction(actionMap.get("clickCreate")); // NOI18N
        analysisGroup.add(createButton);
        createButton.setText(resourceMap.getString("createButton.text")); // NOI18N
        createButton.setName("createButton"); // NOI18N
        bind("createButton", createButton, "selected");

        nameLabel.setText(resourceMap.getString("nameLabel.text")); // NOI18N
        nameLabel.setName("nameLabel"); // NOI18N

        nameField.setName("nameField"); // NOI18N
        bind("name", nameField, "text_ON_ACTION_OR_FOCUS_LOST");

        analysisGroup.add(openButton);
        openButton.setText(resourceMap.getString("openButton.text")); // NOI18N
        openButton.setName("openButton"); // NOI18N
        bind("openButton", openButton, "selected");

        openBox.setAction(actionMap.get("selectOpen")); // NOI18N
        openBox.setName("openBox"); // NOI18N

        analysisGroup.add(importButton);
        importButton.setText(resourceMap.getString("importButton.text")); // NOI18N
        importButton.setName("importButton"); // NOI18N
        bind("importButton", importButton, "selected");

        importField.setEditable(false);
        importField.setName("importField"); // NOI18N

        importFileButton.setAction(actionMap.get("clickImportFile")); // NOI18N
        importFileButton.setText(resourceMap.getString("importFileButton.text")); // NOI18N
        importFileButton.setName("importFileButton"); // NOI18N

        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        analysisPanelLayout.setHorizontalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createButton)
                    .addComponent(openButton)
                    .addComponent(importButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addComponent(nameLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                    .addComponent(openBox, 0, 300, Short.MAX_VALUE)
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addComponent(importField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(importFileButton)))
                .addContainerGap())
        );
        analysisPanelLayout.setVerticalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(createButton)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(openButton)
                    .addComponent(openBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(importButton)
                    .addComponent(importField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(importFileButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        areaPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("areaPanel.border.title"))); // NOI18N
        areaPanel.setName("areaPanel"); // NOI18N

        areaGroup.add(centralButton);
        centralButton.setText(resourceMap.getString("centralButton.text")); // NOI18N
        centralButton.setName("centralButton"); // NOI18N
        bind("centralButton", centralButton, "selected");

        areaGroup.add(divisionButton);
        divisionButton.setText(resourceMap.getString("divisionButton.text")); // NOI18N
        divisionButton.setName("divisionButton"); // NOI18N
        bind("divisionButton", divisionButton, "selected");

        divisionBox.setName("divisionBox"); // NOI18N
        bind("division", divisionBox, "selectedItem");

        areaGroup.add(districtButton);
        districtButton.setText(resourceMap.getString("districtButton.text")); // NOI18N
        districtButton.setName("districtButton"); // NOI18N
        bind("districtButton", districtButton, "selected");

        districtBox.setName("districtBox"); // NOI18N
        bind("district", districtBox, "selectedItem");

        areaGroup.add(roadSelectButton);
        roadSelectButton.setText(resourceMap.getString("roadSelectButton.text")); // NOI18N
        roadSelectButton.setName("roadSelectButton"); // NOI18N
        bind("roadSelectButton", roadSelectButton, "selected");

        showRoadsButton.setAction(actionMap.get("clickShowRoads")); // NOI18N
        showRoadsButton.setText(resourceMap.getString("showRoadsButton.text")); // NOI18N
        showRoadsButton.setName("showRoadsButton"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        roadTable.setModel(new RoadTableModel());
        roadTable.setName("roadTable"); // NOI18N
        roadTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        roadTable.setRowHeight(24);
        jScrollPane1.setViewportView(roadTable);

        GroupLayout areaPanelLayout = new GroupLayout(areaPanel);
        areaPanel.setLayout(areaPanelLayout);
        areaPanelLayout.setHorizontalGroup(
            areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(areaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addGroup(areaPanelLayout.createSequentialGroup()
                        .addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(centralButton)
                            .addComponent(divisionButton)
                            .addComponent(districtButton)
                            .addComponent(roadSelectButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(divisionBox, 0, 300, Short.MAX_VALUE)
                            .addComponent(districtBox, 0, 300, Short.MAX_VALUE)
                            .addComponent(showRoadsButton))))
                .addContainerGap())
        );
        areaPanelLayout.setVerticalGroup(
            areaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(areaPanelLayout.createSequentialGroup()
                .addComponent(centralButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(divisionButton)
                    .addComponent(divisionBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(districtButton)
                    .addComponent(districtBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(areaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(roadSelectButton)
                    .addComponent(showRoadsButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        surfacePanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("surfacePanel.border.title"))); // NOI18N
        surfacePanel.setName("surfacePanel"); // NOI18N

        asphaltCheck.setText(resourceMap.getString("asphaltCheck.text")); // NOI18N
        asphaltCheck.setName("asphaltCheck"); // NOI18N
        bind("asphaltCheck", asphaltCheck, "selected");

        concreteCheck.setText(resourceMap.getString("concreteCheck.text")); // NOI18N
        concreteCheck.setName("concreteCheck"); // NOI18N
        bind("concreteCheck", concreteCheck, "selected");

        // Rows 0 to 2 are asphalt IRI, AADT and age, rows 3 to 5 the same for concrete.
        String[] surfaces = {"asphalt", "concrete"};
        String[] criteria = {"IRI", "AADT", "Age"};
        for (int s = 0; s < 2; s++) {
            for (int c = 0; c < 3; c++) {
                initCriterion(resourceMap, surfaces[s] + criteria[c], "criterion" + criteria[c] + "Check.text", s * 3 + c);
            }
        }

        GroupLayout surfacePanelLayout = new GroupLayout(surfacePanel);
        surfacePanel.setLayout(surfacePanelLayout);
        GroupLayout.ParallelGroup checkColumn = surfacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.ParallelGroup[] boxColumns = new GroupLayout.ParallelGroup[4];
        for (int i = 0; i < 4; i++) {
            boxColumns[i] = surfacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
        }
        GroupLayout.SequentialGroup rows = surfacePanelLayout.createSequentialGroup();
        for (int s = 0; s < 2; s++) {
            JCheckBox surfaceCheck = s == 0 ? asphaltCheck : concreteCheck;
            rows.addComponent(surfaceCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
            for (int c = 0; c < 3; c++) {
                int row = s * 3 + c;
                checkColumn.addComponent(criterionChecks[row]);
                boxColumns[0].addComponent(criterionBoxes[row * 2], GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE);
                boxColumns[1].addComponent(criterionFields[row * 2], GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE);
                boxColumns[2].addComponent(criterionBoxes[row * 2 + 1], GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE);
                boxColumns[3].addComponent(criterionFields[row * 2 + 1], GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE);
                rows.addGroup(surfacePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(criterionChecks[row])
                    .addComponent(criterionBoxes[row * 2], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(criterionFields[row * 2], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(criterionBoxes[row * 2 + 1], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(criterionFields[row * 2 + 1], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
            }
        }
        surfacePanelLayout.setHorizontalGroup(
            surfacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(surfacePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(surfacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(asphaltCheck)
                    .addComponent(concreteCheck)
                    .addGroup(surfacePanelLayout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(checkColumn)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(boxColumns[0])
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(boxColumns[1])
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(boxColumns[2])
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(boxColumns[3])))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        surfacePanelLayout.setVerticalGroup(
            surfacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rows.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        sectionPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("sectionPanel.border.title"))); // NOI18N
        sectionPanel.setName("sectionPanel"); // NOI18N

        sectionGroup.add(selectByDistanceButton);
        selectByDistanceButton.setText(resourceMap.getString("selectByDistanceButton.text")); // NOI18N
        selectByDistanceButton.setName("selectByDistanceButton"); // NOI18N
        bind("selectByDistanceButton", selectByDistanceButton, "selected");

        sectionGroup.add(selectByIRIButton);
        selectByIRIButton.setText(resourceMap.getString("selectByIRIButton.text")); // NOI18N
        selectByIRIButton.setName("selectByIRIButton"); // NOI18N
        bind("selectByIRIButton", selectByIRIButton, "selected");

        selectByDistanceLabel.setText(resourceMap.getString("selectByDistanceLabel.text")); // NOI18N
        selectByDistanceLabel.setName("selectByDistanceLabel"); // NOI18N

        selectByDistanceField.setHorizontalAlignment(JTextField.RIGHT);
        selectByDistanceField.setName("selectByDistanceField"); // NOI18N
        bindNumber("selectByDistanceField", selectByDistanceField);

        GroupLayout sectionPanelLayout = new GroupLayout(sectionPanel);
        sectionPanel.setLayout(sectionPanelLayout);
        sectionPanelLayout.setHorizontalGroup(
            sectionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sectionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectByDistanceButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(selectByIRIButton)
                .addGap(18, 18, 18)
                .addComponent(selectByDistanceLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(selectByDistanceField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        sectionPanelLayout.setVerticalGroup(
            sectionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sectionPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(selectByDistanceButton)
                .addComponent(selectByIRIButton)
                .addComponent(selectByDistanceLabel)
                .addComponent(selectByDistanceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(analysisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(areaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(surfacePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(sectionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(analysisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(areaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(surfacePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(sectionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Nothing bound above takes effect until this call.
        bindingGroup.bind();
    }

    // Variables declaration
    private JPanel analysisPanel;
    private ButtonGroup analysisGroup;
    private JRadioButton createButton;
    private JLabel nameLabel;
    private JTextField nameField;
    private JRadioButton openButton;
    private JComboBox openBox;
    private JRadioButton importButton;
    private JTextField importField;
    private JButton importFileButton;
    private JPanel areaPanel;
    private ButtonGroup areaGroup;
    private JRadioButton centralButton;
    private JRadioButton divisionButton;
    private JComboBox divisionBox;
    private JRadioButton districtButton;
    private JComboBox districtBox;
    private JRadioButton roadSelectButton;
    private JButton showRoadsButton;
    private JScrollPane jScrollPane1;
    private JTable roadTable;
    private JPanel surfacePanel;
    private JCheckBox asphaltCheck;
    private JCheckBox concreteCheck;
    private JCheckBox[] criterionChecks = new JCheckBox[6];
    private JComboBox[] criterionBoxes = new JComboBox[12];
    private JTextField[] criterionFields = new JTextField[12];
    private JPanel sectionPanel;
    private ButtonGroup sectionGroup;
    private JRadioButton selectByDistanceButton;
    private JRadioButton selectByIRIButton;
    private JLabel selectByDistanceLabel;
    private JTextField selectByDistanceField;
    private BindingGroup bindingGroup;
    // End of variables declaration
}
