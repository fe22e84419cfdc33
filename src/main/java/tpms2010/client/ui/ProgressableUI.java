/*
 * Lets callers set a progress maximum, advance the progress and reset it.
 */
package tpms2010.client.ui;

public interface ProgressableUI 
{
	public void increaseProgress();
	
	public void resetProgress();
	
	public void setMaximumProgress(int maximum);
}
