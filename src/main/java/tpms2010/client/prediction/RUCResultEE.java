/*
 * Holds one vehicle type's quantities from RUCModel for the energy and emission model: speed sq,
 * plus fuel, oil, tyre and parts amounts already divided by 1000.
 */
package tpms2010.client.prediction;

public class RUCResultEE {
	private double sq;
	private double fc;
	private double oil;
	private double tc;
	private double pc;
	
	public double getFc() {
		return fc;
	}
	public void setFc(double fc) {
		this.fc = fc;
	}
	public double getOil() {
		return oil;
	}
	public void setOil(double oil) {
		this.oil = oil;
	}
	public double getPc() {
		return pc;
	}
	public void setPc(double pc) {
		this.pc = pc;
	}
	public double getSq() {
		return sq;
	}
	public void setSq(double sq) {
		this.sq = sq;
	}
	public double getTc() {
		return tc;
	}
	public void setTc(double tc) {
		this.tc = tc;
	}
}
