/*
 * Pairs terminateThread with isTerminated, a boolean query that implementers answer.
 */
package tpms2010.client.ui;

public interface RunnableUI {

	public void terminateThread(); 
	
	public boolean isTerminated(); 
		
}
