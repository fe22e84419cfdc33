/*
 * Declares save, a no-argument action with no result and no checked exception.
 */
package tpms2010.client.ui;

public interface SavableUI {

	public void save();
}
