/*
 * Holds a line chart's inputs as plain state: header strings, x labels, a nested list of IRI
 * values, and three integers for the year count, the plan count and the base year. The constructor
 * sets only the integers. The lists start empty and the getters return the live lists, so callers
 * can fill them in place.
 */
package tpms2010.client.report;

import java.util.ArrayList;
import java.util.List;

public class LineChartReport
{
	private List<String> headers = new ArrayList<String>();
	private List<String> x = new ArrayList<String>();
	/**
	 * The outer list holds one inner list of values per entry, and no size is checked against
	 * numYears or numPlans.
	 */
	private List<List<Double>> iris = new ArrayList<List<Double>>();
	private int numYears;
	private int numPlans;
	private int basedYear;
	
	public int getBasedYear() {
		return basedYear;
	}

	public void setBasedYear(int basedYear) {
		this.basedYear = basedYear;
	}

	public LineChartReport(int numYears,int numPlans,int basedYear)
	{
		this.numYears = numYears;
		this.numPlans = numPlans;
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
	
	public List<List<Double>> getIris() {
		return iris;
	}
	/**
	 * This replaces the reference, so a list fetched earlier through getIris is no longer part of
	 * this report.
	 */
	public void setIris(List<List<Double>> iris) {
		this.iris = iris;
	}

	public List<String> getX() {
		return x;
	}

	public void setX(List<String> x) {
		this.x = x;
	}
	
	
}
