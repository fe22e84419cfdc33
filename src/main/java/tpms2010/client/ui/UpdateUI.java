/*
 * Declares update, a single no-argument action that implementers define and that returns nothing.
 */
package tpms2010.client.ui;

public interface UpdateUI {

	public void update();
	
}
