/*
 * Declares deleteUI, a single no-argument action that each implementing class defines.
 */
package tpms2010.client.ui;

public interface DeletableUI {
	
	public void deleteUI();
	
}
