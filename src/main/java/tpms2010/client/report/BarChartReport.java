/*
 * Holds a bar chart's inputs as plain state: header strings, x labels, a nested list of cost
 * values, and three integers for the year count, the plan count and the base year. The constructor
 * sets only the integers. The three lists start empty, and the getters return the live lists, so
 * callers can fill them in place without using the setters.
 */
package tpms2010.client.report;

import java.util.ArrayList;
import java.util.List;

public class BarChartReport
{
	private List<String> headers = new ArrayList<String>();
	private List<String> x = new ArrayList<String>();
	/**
	 * The outer list holds one inner list of cost values per entry, and no size is checked against
	 * numYears or numPlans.
	 */
	private List<List<Double>> costs = new ArrayList<List<Double>>();
	private int numYears;
	private int numPlans;
	private int basedYear;
	
	public BarChartReport(int numYears,int numPlans,int basedYear)
	{
		this.numYears = numYears;
		this.numPlans = numPlans;
		this.basedYear = basedYear;
	}

	public int getBasedYear() {
		return basedYear;
	}

	public void setBasedYear(int basedYear) {
		this.basedYear = basedYear;
	}

	public int getNumPlans() {
		return numPlans;
	}
	public void setNumPlans(int numPlans) {
		this.numPlans = numPlans;
	}
	public int getNumYears() {
		return numYears;
	}
	public void setNumYears(int numYears) {
		this.numYears = numYears;
	}
	public List<String> getHeaders() {
		return headers;
	}
	public void setHeaders(List<String> headers) {
		this.headers = headers;
	}
	public List<List<Double>> getCosts() {
		return costs;
	}
	/**
	 * This replaces the reference, so a list fetched earlier through getCosts is no longer part of
	 * this report.
	 */
	public void setCosts(List<List<Double>> costs) {
		this.costs = costs;
	}
	public List<String> getX() {
		return x;
	}
	public void setX(List<String> x) {
		this.x = x;
	} 
}
