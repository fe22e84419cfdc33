/*
 * Declares editData, which hands an untyped Object to the implementer to handle.
 */
package tpms2010.client.ui;

public interface EditableUI {

	public void editData(Object obj);
}
