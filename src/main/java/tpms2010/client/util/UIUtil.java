package tpms2010.client.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.application.Task;

import tpms2010.client.MainView;
import tpms2010.client.ui.ClosableUI;
import tpms2010.client.ui.DeletableUI;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.ui.SavableUI;
import tpms2010.client.ui.main.ErrorUI;
import tpms2010.client.ui.renderer.DataObjectListCellRenderer;
import tpms2010.client.ui.renderer.DataObjectTableCellRenderer;
import tpms2010.client.ui.renderer.DefinedTableHeaderRenderer;
import tpms2010.client.ui.renderer.RoadTableCellRenderer;
import tpms2010.client.ui.task.CloseUITask;
import tpms2010.client.ui.task.DeleteUITask;
import tpms2010.client.ui.task.EnableUITask;
import tpms2010.client.ui.task.OpenJDialogTask;
import tpms2010.client.ui.task.OpenURLTask;
import tpms2010.client.ui.task.SaveReportAsTask;
import tpms2010.client.ui.task.SaveStringTask;
import tpms2010.client.ui.task.SaveUITask;
import tpms2010.client.ui.task.TaskCancelTask;

/**
 * Static helpers for the Swing client: shared header texts, table and combo box setup, factory
 * methods for the application's background tasks, and file copy and delete helpers.
 */
public class UIUtil {

    public static final String DEFAULT_ZERO_2 = "0.00";
    public static final String DEFAULT_ONE_1 = "1";
    /**
     * Shared font for table headers and cells. If the named font is not installed, AWT substitutes
     * a default font, which must still have Thai glyphs to show the Thai headers.
     */
    public static final Font DEFAULT_FONT = new Font("Browallia New", Font.PLAIN, 20);
    public static final String STANDARD_HEADER_ID_STRING = "เลขที่"; //$NON-NLS-1$
    public static final String STANDARD_HEADER_CODE_STRING = "รหัส"; //$NON-NLS-1$
    public static final String STANDARD_HEADER_NAME_STRING = "ชื่อมาตราฐานการซ่อม"; //$NON-NLS-1$
    public static final String STANDARD_HEADER_DESCRIPTION_STRING = "คำอธิบาย"; //$NON-NLS-1$
    public static final String STANDARD_HEADER_EXPRESSION_STRING = "เงื่อนไขการซ่อม"; //$NON-NLS-1$
    public static final String DETAIL_HEADER_KEY_STRING = "ชื่อข้อมูล"; //$NON-NLS-1$
    public static final String DETAIL_HEADER_VALUE_STRING = "ค่า"; //$NON-NLS-1$
    public static final String COST_HEADER_STANDARD_STRING = "มาตรฐานการซ่อม"; //$NON-NLS-1$
    public static final String COST_HEADER_DIVISION_STRING = "สำนัก"; //$NON-NLS-1$
    public static final String COST_HEADER_COST_STRING = "ค่าซ่อม"; //$NON-NLS-1$
    public static final String COST_HEADER_COST_STRING_2 = "ค่าซ่อม"; //$NON-NLS-1$
    // --------- User
    public static final String USER_HEADER_ID_STRING = "เลขประจำตัว"; //$NON-NLS-1$
    public static final String USER_HEADER_NAME_STRING = "ชื่อผู้ใช้"; //$NON-NLS-1$
    public static final String USER_HEADER_PASSWORD_STRING = "รหัสผ่าน"; //$NON-NLS-1$
    public static final String USER_HEADER_FNAME_STRING = "ชื่อต้น"; //$NON-NLS-1$
    public static final String USER_HEADER_LNAME_STRING = "นามสกุล"; //$NON-NLS-1$
    public static final String USER_HEADER_DIVISION_STRING = "สำนัก"; //$NON-NLS-1$
    public static final String USER_HEADER_DISTRICT_STRING = "แขวง"; //$NON-NLS-1$
    public static final String USER_HEADER_TYPE_STRING = "ประเภทผู้ใช้"; //$NON-NLS-1$
    // --------- User
    public static final String MESSAGE_CLOSE_CONFIRM = "ข้อมูลมีการแก้ไข ต้องการยกเลิกการแก้ไขใช่หรือไม่"; //$NON-NLS-1$
    public static final String MESSAGE_SAVE_CONFIRM = "ต้องการบันทึกข้อมูลใช่หรือไม่"; //$NON-NLS-1$
    public static final String VEHICLE_HEADER_NAME = "ชื่อยานพาหนะ";
    public static final String VEHICLE_HEADER_DESCRIPTION = "คำอธิบาย";
    public static final String VEHICLE_HEADER_VEHICLE_COST = "ราคาพาหนะ (บาท)";
    public static final String VEHICLE_HEADER_WEIGHT = "น้ำหนัก (กก.)";
    public static final String VEHICLE_HEADER_FUEL = "ชนิดเชื้อเพลิง";
    public static final String VEHICLE_HEADER_LUBRICANT_COST = "ราคาน้ำมันหล่อลื่น (บาท/ลิตร)";
    public static final String VEHICLE_HEADER_NUM_OF_AXLES = "จำนวนเพลา";
    public static final String VEHICLE_HEADER_NUM_OF_WHEELS = "จำนวนล้อ";
    public static final String VEHICLE_HEADER_TYRE_COST = "ราคายาง";
    public static final String VEHICLE_HEADER_NUM_OF_PASSENGERS = "จำนวนผู้โดยสาร";
    public static final String VEHICLE_HEADER_PCTWK = "ผู้โดยสารที่เดินทางไปทำงาน";
    public static final String VEHICLE_HEADER_TIME_COST = "มูลค่าเวลาเดินทางไปทำงาน";
    public static final String VEHICLE_HEADER_MAINTENANCE_LABOR_COST = "ค่าแรงซ่อมบำรุง";
    public static final String FUEL_HEADER_NAME = "ชื่อเชื้อเพลิง";
    public static final String FUEL_HEADER_COST = "ราคาเชื้อเพลิง (บาท/ลิตร)";
    public static final String PARAMETER_HEADER_NAME = "ชื่อ";
    public static final String PARAMETER_HEADER_VALUE = "ค่า";
    public static final String METEOROLOGY_HEADER_PARTNAME = "ภาค";
    public static final String METEOROLOGY_HEADER_RAINFALL = "ปริมาณน้ำฝน";
    public static final String CRACKING_INITIATION_HEADER_PAVETYPE = "ประเภทผิวทาง";
    public static final String CRACKING_INITIATION_HEADER_PAVEBASE = "ประเภทชั้นทาง";
    public static final String CRACKING_INITIATION_HEADER_HSOLD = "HSOLD > 0";
    public static final String CRACKING_INITIATION_HEADER_CRM = "CRM";
    public static final String CRACKING_INITIATION_HEADER_CRTMAX = "CRTMAX";
    public static final String HEADER_A0 = "A0";
    public static final String HEADER_A1 = "A1";
    public static final String HEADER_A2 = "A2";
    public static final String HEADER_A3 = "A3";
    public static final String HEADER_A4 = "A4";
    public static final String RUTTING_STRUCTURAL_HEADER_ISCRACKING = "IS_CRACKING";
    public static final String ROUGHNESS2_HEADER_PART = "ภาค";
    public static final String ROUGHNESS2_HEADER_AGE = "อายุ";
    public static final String ROUGHNESS2_HEADER_TRAFFIC_DENSITY = "ปริมาณความหนาแน่นจราจร";
    public static final String ROUGHNESS2_HEADER_KGP = "KGP";
    public static final String ROUGHNESS_HEADER_M = "M";
    public static final String ROUGHNESS_HEADER_KGM = "KGM";
    public static final String ROUGHNESS_HEADER_PARTNAME = "ภาค";
    public static final String CRACKING_PROGRESSION_HEADER_PAVETYPE = "ประเภทผิวทาง";
    public static final String CRACKING_PROGRESSION_HEADER_PAVEBASE = "ประเภทชั้นทาง";
    public static final String CRACKING_PROGRESSION_HEADER_HSOLD = "HSOLD > 0";
    public static final String RUTTING_INITIAL_HEADER_PAVETYPE = "ประเภทผิวทาง";
    public static final String RUTTING_STRUCTURAL_HEADER_CRACKING = "CRACKING?";
    public static final String RUTTING_PLASTIC_HEADER_PAVETYPE = "ประเภทผิวทาง";
    public static final String ROAD_HEADER_NUMBER_STRING = "ลำดับที่"; //$NON-NLS-1$
    public static final String ROAD_HEADER_CHOICE_STRING = "เลือก"; //$NON-NLS-1$
    public static final String ROAD_HEADER_SECTION_STRING = "รหัสสายทาง"; //$NON-NLS-1$
    public static final String ROAD_HEADER_DISTRICT_STRING = "แขวง"; //$NON-NLS-1$
    public static final String ROAD_HEADER_AADT_STRING = "AADT"; //$NON-NLS-1$
    public static final String ROAD_HEADER_CONTROL_STRING = "ตอนควบคุม"; //$NON-NLS-1$
    public static final String ROAD_HEADER_KMSTART_STRING = "กม.เริ่มต้น"; //$NON-NLS-1$
    public static final String ROAD_HEADER_KMEND_STRING = "กม.สิ้นสุด"; //$NON-NLS-1$
    public static final String ROAD_HEADER_LENGTH_STRING = "ระยะทาง"; //$NON-NLS-1$
    public static final String ROAD_HEADER_DIRECTION_STRING = "ทิศทาง"; //$NON-NLS-1$
    public static final String ROAD_HEADER_PAVETYPE_STRING = "ชนิดผิวทาง"; //$NON-NLS-1$
    public static final String ROAD_HEADER_IRI_STRING = "IRI"; //$NON-NLS-1$
    public static final String ROAD_HEADER_CRACKING_STRING = "รอยแตก"; //$NON-NLS-1$
    public static final String ROAD_HEADER_RUTTING_STRING = "ร่องล้อ"; //$NON-NLS-1$
    public static final String ROAD_HEADER_IRIAFTER_STRING = "IRI หลัง"; //$NON-NLS-1$
    public static final String ROAD_HEADER_IRIBEFORE_STRING = "IRI ก่อน"; //$NON-NLS-1$
    public static final String ROAD_HEADER_STANDARD_STRING = "วิธีการซ่อม"; //$NON-NLS-1$
    public static final String ROAD_HEADER_COST_STRING = "งบประมาณการซ่อม"; //$NON-NLS-1$
    public static final String ROAD_HEADER_BC_STRING = "B/C"; //$NON-NLS-1$
    public static final String ROAD_HEADER_URGENT_STRING = "ซ่อมด่วน"; //$NON-NLS-1$
    public static final String ROAD_HEADER_SELECT_STRING = "เลือก"; //$NON-NLS-1$

    /**
     * Builder that builds a ComboBox Model from given data
     *
     * @param standards of array data
     * @param type passed to the list cell renderer
     * @return
     */
    public static JComboBox getComboBox(List standards, int type) {
        DefaultComboBoxModel standardModel = new DefaultComboBoxModel();
        for (Object standard : standards) {
            // Elements keep the list's order. The model selects the first element added, and an
            // empty list leaves the box with no selection.
            standardModel.addElement(standard);
        }
        JComboBox box = new JComboBox(standardModel);
        // Wraps the box's current renderer, so the type-based renderer builds on it rather than
        // replacing it.
        box.setRenderer(new DataObjectListCellRenderer(box.getRenderer(), type));
        return box;
    }

    /**
     * Returns suffix name that attached to a file to make it unique.
     *
     * @return
     */
    public static String getSuffixName() {
        Date d = new Date();
        // The suffix is the current time in milliseconds written in hex. Example: 1,000,000 ms
        // gives "f4240". Two calls within the same millisecond return the same suffix.
        return Long.toHexString(d.getTime());
    }

    /**
     * Sets progress bar on given progress UI.
     *
     * @param bar
     * @param label label on progress UI
     * @param value of progress to be set
     */
    public static void setProgress(JProgressBar bar, JLabel label, int value) {
        bar.setValue(value);
        // The label shows the raw value with a percent sign, so it matches the bar only for values
        // inside the bar's range.
        label.setText(value + "%");
    }

    /**
     * Builders list of comboBox with properties needed to be working
     *
     * @param columnProperties
     * @return
     */
    public static List<JComboBox> getTableComboBoxList(List<TableColumnProperties> columnProperties) {
        List<JComboBox> comboBoxList = new ArrayList<JComboBox>();
        // Keeps column order but skips columns without a combo box, so positions in the result
        // need not match column indexes.
        for (TableColumnProperties properties : columnProperties) {
            if (properties.getComboBox() != null) {
                comboBoxList.add(properties.getComboBox());
            }
        }
        return comboBoxList;
    }

    /**
     * Catches an exception to determine error that occurs and displays it.
     *
     * @param ex is a thrown exception
     * @param frame
     */
    public static void errorUI(Exception ex, Frame frame) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The full stack trace, including any causes, becomes the text shown in the error dialog.
        ex.printStackTrace(printWriter);
        StringBuffer buffer = writer.getBuffer();
        ErrorUI errorUI = new ErrorUI(frame, true, buffer.toString());
        errorUI.setVisible(true);
    }

    /**
     * Returns OpenURLTask instance of open URL file.
     *
     * @param view instance of MainView
     * @param target instance of component to be opened URL file
     * @param filePath of URL file
     * @return
     */
    public static Task<Object, Void> getOpenURLTaskInstance(MainView view, JInternalFrame target, File filePath) {
        // Opens the file inside the given internal frame.
        return new OpenURLTask(view, target, filePath);
    }

    /**
     * Returns OpenURLTask instance of open URL file.
     *
     * @param view instance of MainView
     * @param filePath of URL file
     * @return
     */
    public static Task<Object, Void> getOpenURLTaskInstance(MainView view, File filePath) {
        // Opens the file without a target frame.
        return new OpenURLTask(view, filePath);
    }

    /**
     * Returns SaveReportAsTask instance of saving a report.
     *
     * @param savedPath that is root of URL files
     * @param containString that each of them is substring of URL files
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getSaveReportAsTaskInstance(File savedPath, String[] containString, MainView view) {
        // The strings select which files under the saved path are included, as in the filtered
        // copyDirectory.
        return new SaveReportAsTask(savedPath, containString, view);
    }

    /**
     * Returns SaveStringTask instance of saving the given string.
     *
     * @param string to be saved
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getSaveStringTaskInstance(String string, MainView view) {
        return new SaveStringTask(string, view);
    }

    /**
     * Returns TaskCancelTask instance of cancelling a running process.
     *
     * @param thread of the running process
     * @param enablable instance to be able to lock
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getTaskCancelTaskInstance(Thread thread, EnablableUI enablable, MainView view) {
        // The thread is the running process to stop, and the enablable UI is the one it locks.
        return new TaskCancelTask(thread, enablable, view);
    }

    /**
     * Returns EnableUITask instance of unlocking process.
     *
     * @param enablable instance to be able to unlock
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getEnabledUITaskInstance(EnablableUI enablable, MainView view) {
        return new EnableUITask(enablable, view);
    }

    /**
     * Returns CloseUITask instance of process that closes ClosableUI.
     *
     * @param closableUI instance to be able to close
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getCloseUITaskInstance(ClosableUI closableUI, MainView view) {
        return new CloseUITask(closableUI, view);
    }

    /**
     * Returns DeleteUITask instance of process that deletes DeletableUI.
     *
     * @param deletableUI instance to be able to delete
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getDeleteUITaskInstance(DeletableUI deletableUI, MainView view) {
        return new DeleteUITask(deletableUI, view);
    }

    /**
     * Returns SaveUITask instance of process that saves SavableUI.
     *
     * @param savableUI instance to be able to save
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getSaveUITaskInstance(SavableUI savableUI, MainView view) {
        return new SaveUITask(savableUI, view);
    }

    /**
     * Returns OpenJDialogTask instance of process that opens JDialog.
     *
     * @param jDialog instance that must be JDialog
     * @param view instance of MainView
     * @return
     */
    public static Task<Object, Void> getOpenJDialogTaskInstance(JDialog jDialog, MainView view) {
        return new OpenJDialogTask(jDialog, view);
    }

    /**
     * Deletes the given file, or the files inside the given folder and its
     * sub-folders.
     *
     * @param path of file or folder that will be removed.
     */
    public static void recursiveDelete(File path) {
        // Only files are deleted. The given folder and its sub-folders themselves are left in
        // place.
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    // Sub-folders are descended into before moving on, so files at every depth are
                    // reached.
                    recursiveDelete(file);
                } else {
                    file.delete();
                }
            }
        } else {
            path.delete();
        }
    }

    /**
     * Sets middle position to JDialog.
     *
     * @param jDialog instance that must be JDialog.
     */
    public static void setJDialogBeMiddleScreen(JDialog jDialog) {
        Toolkit kit = jDialog.getToolkit();
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gs = ge.getScreenDevices();
        Insets in = kit.getScreenInsets(gs[0].getDefaultConfiguration());
        Dimension d = kit.getScreenSize();
        int max_width = d.width - in.left - in.right;
        int max_height = d.height - in.top - in.bottom;
        // Centres within the usable area of the first screen device, that is, the screen size
        // minus that device's insets. The dialog must already have its final size, because its
        // current width and height are used. Example: a 1920x1080 screen with a 40-pixel bottom
        // inset gives a 1920x1040 area, so a 400x300 dialog lands at (760, 370). A dialog larger
        // than the area gets a negative coordinate.
        jDialog.setLocation((max_width - jDialog.getWidth()) / 2, (max_height - jDialog.getHeight()) / 2);
    }

    /**
     * Returns the file with the given name inside the given folder.
     *
     * @param parentFile is the parent folder.
     * @param fileName is a file name.
     * @return
     */
    public static File getPath(File parentFile, String fileName) {
        // Joins with "/" onto the parent's absolute path. Java accepts this separator on every
        // platform it runs on.
        return new File(parentFile.getAbsolutePath() + "/" + fileName);
    }

    /**
     * Returns TableColumnProperties instance. TableColumnProperties is the
     * instance that has column properties of JTable, such as column name,
     * column index, column width.
     *
     * @param font of column header
     * @param horizontalAlignment is a column align left, center and right.
     * @param header of each column
     * @param width of each column
     * @param clazz of Class Type of each column
     * @param comboBox list data of each comboBox
     * @param editable can modify the data of each column
     * @return
     */
    public static TableColumnProperties getTableColumnPropertiesInstance(Font font, int horizontalAlignment, String header, int width, Class clazz, JComboBox comboBox, boolean editable) {
        return new TableColumnProperties(font, horizontalAlignment, header, width, clazz, comboBox, editable);
    }

    /**
     * Returns TableColumnProperties instance.
     *
     * @param header of each column
     * @param width of each column
     * @param comboBox list data of each comboBox
     * @param editable can modify the data of each column
     * @return
     */
    public static TableColumnProperties getTableColumnPropertiesInstance(String header, int width, JComboBox comboBox, boolean editable) {
        // Defaults to DEFAULT_FONT, right alignment and String as the column class.
        return new TableColumnProperties(DEFAULT_FONT, JLabel.RIGHT, header, width, String.class, comboBox, editable);
    }

    public static TableColumnProperties getTableColumnPropertiesInstance(String header, int horizontalAlignment, int width, JComboBox comboBox, Class clazz, List<Color> backgroundList, List<Boolean> enableList, int type) {
        // Uses DEFAULT_FONT for the column and passes -1 as the first constructor argument.
        return new TableColumnProperties(-1, DEFAULT_FONT, horizontalAlignment, header, width, clazz, comboBox, backgroundList, enableList, type);
    }

    /**
     * Applies column properties to the given table.
     *
     * @param table instance of this table(JTable)
     * @param columnPropertiesList is a list of TableColumnProperties. Each
     * element is a column
     */
    public static void setTableColumnPropertiesx(JTable table, List<TableColumnProperties> columnPropertiesList) {
        TableColumnModel columnModel = table.getColumnModel();
        String[] toolTipsArray = new String[columnModel.getColumnCount()];
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            // The list is read by view column index and must hold at least as many entries as the
            // table has columns.
            TableColumnProperties columnProperties = columnPropertiesList.get(i);
            TableColumn columnTemp = columnModel.getColumn(i);
            // The header text becomes the column identifier, so columns can later be found by
            // header text rather than position.
            columnTemp.setIdentifier(columnProperties.getHeader());
            columnTemp.setHeaderRenderer(new DefinedTableHeaderRenderer(columnProperties));
            columnTemp.setPreferredWidth(columnProperties.getWidth());
            // Wraps the table's default renderer for the column's class, so class-specific
            // rendering is kept under the added formatting.
            columnTemp.setCellRenderer(new DataObjectTableCellRenderer(table.getDefaultRenderer(columnProperties.getClazz()), columnProperties));
            toolTipsArray[i] = columnProperties.getToolTips();
            if (columnProperties.getComboBox() != null) {
                // Columns without a combo box keep the table's default editor.
                columnTemp.setCellEditor(new DefaultCellEditor(columnProperties.getComboBox()));
            }
        }
    }

    public static void setTableColumnProperties(JTable table, List<TableColumnProperties> columnPropertiesList) {
        // Applies the per-column properties with no table-wide background, selection or enable
        // lists.
        setTableColumnProperties(table, columnPropertiesList, null, null, null);
    }

    public static void setTableColumnProperties(JTable table, List<TableColumnProperties> columnPropertiesList, List<Color> tableBackgroundList, List<Color> tableSelectionList, List<Boolean> tableEnableList) {
        TableColumnModel columnModel = table.getColumnModel();
        // Every column index must have a matching entry in the list. This version sets no column
        // identifier.
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumnProperties columnProperties = columnPropertiesList.get(i);
            TableColumn columnTemp = columnModel.getColumn(i);
            columnTemp.setHeaderRenderer(new DefinedTableHeaderRenderer(columnProperties));
            columnTemp.setPreferredWidth(columnProperties.getWidth());
            // The same three table-wide lists go to every column's renderer; any of them may be
            // null, as the two-argument overload passes.
            columnTemp.setCellRenderer(new RoadTableCellRenderer(table.getDefaultRenderer(columnProperties.getClazz()), columnProperties.getHorizontalAlignment(), columnProperties.getFont(), tableBackgroundList, tableSelectionList, tableEnableList));
            if (columnProperties.getComboBox() != null) {
                columnTemp.setCellEditor(new DefaultCellEditor(columnProperties.getComboBox()));
            }
        }
    }

    /**
     * Adds TableColumnProperties to list of this TableColumnProperties.
     *
     * @param columnPropertiesList is a list of TableColumnProperties
     * @param columnProperties is a TableColumnProperties instance that will be
     * used to add to list.
     */
    public static void addTableColumnProperties(List<TableColumnProperties> columnPropertiesList, TableColumnProperties columnProperties) {
        int size = columnPropertiesList.size();
        columnPropertiesList.add(columnProperties);
        // The number is the list size taken before the add, so it equals the new element's index.
        // Example: a list of 3 columns gives the added column number 3. Adding to the list
        // directly skips this numbering.
        columnProperties.setNumber(size);
    }

    /**
     * Copies directory.
     *
     * @param sourceDirectory that will copy value from.
     * @param destinationDirectory that receives the files in
     * <b>sourceDirectory</b>.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static void copyDirectory(File sourceDirectory, File destinationDirectory) throws FileNotFoundException, IOException {
        File[] sourceFileList = sourceDirectory.listFiles();
        destinationDirectory.mkdirs();
        // Copies only the direct entries of the source folder, each under the same name in the
        // destination.
        for (File sourceFileTemp : sourceFileList) {
            // The destination path is built with "/" onto the destination's absolute path, as in
            // getPath.
            File destinationFileTemp = new File(destinationDirectory.getAbsolutePath() + "/" + sourceFileTemp.getName());
            copyFile(sourceFileTemp, destinationFileTemp);
        }
    }

    /**
     * Copies directory.
     *
     * @param sourceDirectory that will copy value from.
     * @param destinationDirectory that receives the files in
     * <b>sourceDirectory</b>.
     * @param containString that is substring of file name in
     * <b>sourceDirectory</b>.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static void copyDirectory(File sourceDirectory, File destinationDirectory, String[] containString) throws FileNotFoundException, IOException {
        File[] sourceFileList = sourceDirectory.listFiles();
        // Creates the destination and any missing parents first, so each output file can be opened
        // inside it.
        destinationDirectory.mkdirs();
        for (File sourceFileTemp : sourceFileList) {
            boolean matches = false;
            for (String containTemp : containString) {
                // A file is copied when its name contains any one of the given strings. An empty
                // array copies nothing.
                if (sourceFileTemp.getName().contains(containTemp)) {
                    matches = true;
                }
            }
            if (matches) {
                // Matching files keep their names in the destination folder.
                File destinationFileTemp = new File(destinationDirectory.getAbsolutePath() + "/" + sourceFileTemp.getName());
                copyFile(sourceFileTemp, destinationFileTemp);
            }
        }
    }

    /**
     * Copies file.
     *
     * @param sourceFile that will copy value from.
     * @param destinationFile that receives the content of
     * <b>sourceFile</b>.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static void copyFile(File sourceFile, File destinationFile) throws FileNotFoundException, IOException {
        // Both streams are closed when the copy ends, also when it fails.
        try (InputStream is = new BufferedInputStream(new FileInputStream(sourceFile));
                OutputStream os = new BufferedOutputStream(new FileOutputStream(destinationFile))) {
            // Each read fills at most 8 bytes. The buffered streams on both sides keep these small
            // reads from reaching the file system one by one.
            byte[] buffer = new byte[8];
            // The loop variable holds the number of bytes the last read returned, not a position.
            // Writing only that many bytes keeps a short final read from adding stale bytes.
            // Example: a 20-byte file reads 8, 8 and 4 bytes, then -1 ends the loop.
            for (int bytesRead = is.read(buffer); bytesRead != -1; bytesRead = is.read(buffer)) {
                os.write(buffer, 0, bytesRead);
            }
        }
    }
}
