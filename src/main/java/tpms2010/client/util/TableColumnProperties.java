/*
 * Holds display settings for one table column as a plain mutable bean whose getters and setters
 * simply read and replace fields. The four constructors fill different subsets, so fields a
 * constructor leaves out keep Java defaults: the editable-flag constructors leave both lists and
 * the tool tip null and type 0, while the list-based ones leave editable false and only the
 * eleven-argument one sets the tool tip. Lists and the combo box are stored as passed, so later
 * changes made through the caller's reference show here.
 */
package tpms2010.client.util;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

import javax.swing.JComboBox;

public class TableColumnProperties {
    /**
     * Column number; -1 when the seven-argument constructor is used.
     */
    private int number;
    private Font font;
    private int horizontalAlignment;
    private String header;
    private int width;
    /**
     * Kept as a raw Class, so any class object may be stored.
     */
    private Class clazz;
    private JComboBox comboBox;
    private boolean editable;
    private List<Color> backgroundList;
    private List<Boolean> enableList;
    /**
     * Stays 0 unless set by a list-based constructor or setType.
     */
    private int type;
    private String toolTips;

    /**
     * Delegates to the eight-argument constructor with number -1, leaving lists, type and tool tip
     * unset.
     */
    public TableColumnProperties(Font font, int horizontalAlignment, String header, int width, Class clazz, JComboBox comboBox, boolean editable){
        this(-1,font, horizontalAlignment, header,  width, clazz, comboBox, editable);
    }

    public TableColumnProperties(int number, Font font, int horizontalAlignment, String header, int width, Class clazz, JComboBox comboBox, List<Color> backgroundList, List<Boolean> enableList, int type, String toolTips){
        this.number = number;
        this.font = font;
        this.horizontalAlignment = horizontalAlignment;
        this.header = header;
        this.width = width;
        this.clazz = clazz;
        this.comboBox = comboBox;
        this.backgroundList = backgroundList;
        this.enableList = enableList;
        this.type = type;
        this.toolTips = toolTips;
    }

    /**
     * Identical to the eleven-argument constructor except that toolTips stays null.
     */
    public TableColumnProperties(int number, Font font, int horizontalAlignment, String header, int width, Class clazz, JComboBox comboBox, List<Color> backgroundList, List<Boolean> enableList, int type){
        this.number = number;
        this.font = font;
        this.horizontalAlignment = horizontalAlignment;
        this.header = header;
        this.width = width;
        this.clazz = clazz;
        this.comboBox = comboBox;
        this.backgroundList = backgroundList;
        this.enableList = enableList;
        this.type = type;
    }
    

    /**
     * Unlike the list-based constructors this one sets editable and leaves backgroundList and
     * enableList null, so their getters return null until the setters supply lists.
     */
    public TableColumnProperties(int number, Font font, int horizontalAlignment, String header, int width, Class clazz, JComboBox comboBox, boolean editable){
        this.number = number;
        this.font = font;
        this.horizontalAlignment = horizontalAlignment;
        this.header = header;
        this.width = width;
        this.clazz = clazz;
        this.comboBox = comboBox;
        this.editable = editable;
    }

    public List<Color> getBackgroundList() {
        return backgroundList;
    }

    public void setBackgroundList(List<Color> backgroundList) {
        this.backgroundList = backgroundList;
    }

    public List<Boolean> getEnableList() {
        return enableList;
    }

    public void setEnableList(List<Boolean> enableList) {
        this.enableList = enableList;
    }

    public String getToolTips() {
        return toolTips;
    }

    public void setToolTips(String toolTips) {
        this.toolTips = toolTips;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * False for objects built by the list-based constructors unless setEditable is called.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public JComboBox getComboBox() {
        return comboBox;
    }

    public void setComboBox(JComboBox comboBox) {
        this.comboBox = comboBox;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
