/*
 * Declares closeUI, a single no-argument action that each implementing class defines.
 */
package tpms2010.client.ui;

public interface ClosableUI {

	public void closeUI();
	
}
