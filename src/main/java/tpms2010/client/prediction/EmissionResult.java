/*
 * Holds the seven annual pollutant totals that calculateEmissioModel computes for a section, each
 * already scaled by section length and 365 days there.
 */
package tpms2010.client.prediction;

public class EmissionResult {
	/**
	 * Each field is set independently; an unset field reads as 0.
	 */
	private double tpeHC;
	private double tpeCO;
	private double tpeCO2;
	private double tpeNOx;
	private double tpeSO2;
	private double tpePB;
	private double tpePM;

	public double getTpeCO() {
		return tpeCO;
	}

	public void setTpeCO(double tpeCO) {
		this.tpeCO = tpeCO;
	}

	public double getTpeCO2() {
		return tpeCO2;
	}

	public void setTpeCO2(double tpeCO2) {
		this.tpeCO2 = tpeCO2;
	}

	public double getTpeHC() {
		return tpeHC;
	}

	public void setTpeHC(double tpeHC) {
		this.tpeHC = tpeHC;
	}

	public double getTpeNOx() {
		return tpeNOx;
	}

	public void setTpeNOx(double tpeNOx) {
		this.tpeNOx = tpeNOx;
	}

	public double getTpePB() {
		return tpePB;
	}

	public void setTpePB(double tpePB) {
		this.tpePB = tpePB;
	}

	public double getTpePM() {
		return tpePM;
	}

	public void setTpePM(double tpePM) {
		this.tpePM = tpePM;
	}

	public double getTpeSO2() {
		return tpeSO2;
	}

	public void setTpeSO2(double tpeSO2) {
		this.tpeSO2 = tpeSO2;
	}
}
