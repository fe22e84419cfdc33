/*
 * Declares paired no-argument calls, setEnabledUI and setDisabledUI, that return nothing.
 */
package tpms2010.client.ui;

public interface EnablableUI {

	public void setEnabledUI();
	
    public void setDisabledUI();
}
