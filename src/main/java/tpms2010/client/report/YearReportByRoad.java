/*
 * Writes a maintenance plan's per-year road results to a UTF-8 CSV file. exportToCSVFile first
 * prints a title block with the report name, the description, the account holder's name and the
 * formatted date, and then a header row. It then writes one block per year: the roads in that
 * year's input map are sorted with the given comparator, and each road is looked up in both the
 * plan's input map and its output map to fill one row. csv quotes free-text fields so that
 * embedded commas stay in one column.
 */
package tpms2010.client.report;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import tpms2010.client.plan.MaintenancePlan;
import tpms2010.client.plan.ReportPlan;
import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.Account;

public class YearReportByRoad
{
	private ReportPlan output;
	private MaintenancePlan plan;
	private Comparator<RoadInventoryDtl> comparator;
	private Date date;
	private Account account;
	private String name;
	private String description;
	/**
	 * The constructor only stores its arguments, and nothing is read until the export runs, which
	 * dereferences output and account directly.
	 */
	public YearReportByRoad(ReportPlan output,MaintenancePlan plan,Comparator<RoadInventoryDtl> comparator,Date date,Account account,String name,String description)
	{
		this.output = output;
		this.plan = plan;
		this.comparator = comparator;
		this.date = date;
		this.account = account;
		this.name = name;
		this.description = description;
	}
	
	/**
	 * The loop count comes from output.getNumYears(), but the rows come from the plan's input and
	 * output map lists at the same index, so those lists need at least that many entries.
	 */
	@SuppressWarnings("unchecked")
	public void exportToCSVFile(String filePath) throws FileNotFoundException, UnsupportedEncodingException
	{
		int basedYear = output.getBasedYear();
		// Opening the stream creates or truncates the file at filePath, and the explicit UTF8
		// charset keeps the Thai text intact whatever the platform's default encoding is.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filePath),"UTF8"));
		pw.print("ผลการวิเคราะห์แผนงบประมาณการซ่อมบำรุงทาง โดยจัดกลุ่มตามข้อมูลสายทาง\n");
		pw.print("ชื่อรายงาน,"+csv(name)+"\n");
		pw.print("\n");
		pw.print(description);
		pw.print("\n");
		pw.print("ผู้ประมวล,"+account.getFirstname()+" "+account.getLastname()+"\n");
		// The date is formatted in long style in the JVM's default locale, so its text depends on
		// where the program runs.
		DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
		pw.print("วันที่,"+df.format(this.date));
		pw.print("\n");
		pw.print("\n");
		// The header row has 23 labels, matching the 23 comma-terminated fields that each data row
		// prints below, so a column added to one must also be added to the other.
		pw.print("ลำดับที่,");
		pw.print("ปี,");
		pw.print("ปริมาณการจราจร (AADT),");
		pw.print("แขวงการทาง/สำนักบำรุงทาง,");
		pw.print("รหัสแขวง/สนบท,");
		pw.print("ทางหลวงหมายเลข,");
		pw.print("ตอนควบคุม,");
		pw.print("ทิศทางการจราจร,");
		pw.print("ชื่อตอน,");
		pw.print("ระยะทางดำเนินการ กม.-กม.,");
		pw.print("ระยะทาง (กม.),");
		pw.print("วิธีซ่อมบำรุง,");
		pw.print("รหัสการซ่อมบำรุง,");
		pw.print("ปริมาณงาน (ตารางเมตร),");
		pw.print("อัตราส่วนผลประโยชน์ต่อทุน,");
		pw.print("ค่าซ่อมบำรุง,");
		pw.print("IRI เมื่อไม่มีการซ่อมบำรุง,");
		pw.print("IRI หลังซ่อมบำรุง,");
		pw.print("ผลประโยชน์,");
		pw.print("ค่าซ่อม RM,");
		pw.print("ค่าซ่อม,");
		pw.print("ผลประโยชน์,");
		pw.print("ปี,");
		pw.print("\n");
		// Each year gets its own block, with i indexing both plan map lists, and the printed year
		// is basedYear + i + 1; for example, with basedYear 5, block i=0 prints year 6 and block
		// i=2 prints year 8.
		for(int i = 0;i<output.getNumYears();i++)
		{
			Map<RoadInventoryDtl, RoadCondition> inputMap = plan.getInputMaps().get(i);
			Map<RoadInventoryDtl, PlanResult> outputMap = plan.getOutputMaps().get(i);
			// Only roads present in the input map produce rows, and each must also have an entry
			// in the output map, because result is dereferenced without a check.
			Set<RoadInventoryDtl> key = inputMap.keySet();
			List<RoadInventoryDtl> keyList = new ArrayList<RoadInventoryDtl>(key);
			// Sorting a copy of the key set gives a row order set by the caller's comparator
			// instead of the map's iteration order.
			Collections.sort(keyList,comparator);
			// Row numbers restart at 1 in every year block.
			int j = 1;
			for(RoadInventoryDtl road : keyList)
			{
				RoadCondition condition = inputMap.get(road);
				PlanResult result = outputMap.get(road);
				pw.print(j+",");
				pw.print((basedYear+i+1)+",");
				pw.print(condition.calculateAADTTotal()+",");
				pw.print(road.getDivision().getDivisionCode()+",");
				pw.print(road.getDistrict().getDistrictCode()+",");
				pw.print(road.getRouteId()+",");
				pw.print(road.getCsId()+",");
				pw.print(road.getDirection()+",");
				pw.print(csv(road.getDescription())+",");
				// The start and end kilometre values are joined by a hyphen into a single column.
				pw.print(road.getKmStart()+"-"+road.getKmEnd()+",");
				pw.print(road.getLen()+",");
				pw.print(csv(result.getMaintenanceStandard().getDescription())+",");
				pw.print(result.getMaintenanceStandard().getMaintenanceStandardCode()+",");
				pw.print(result.getAmount()+",");
				pw.print(result.getBc()+",");
				pw.print(result.getMaintenanceCost()+",");
				pw.print(condition.getCurrentIri()+",");
				pw.print(result.getIri()+",");
				pw.print(result.getBenefit()+",");
				pw.print(result.getCostRMString()+",");
				pw.print(result.getCostString()+",");
				pw.print(result.getBenefitString()+",");
				pw.print(result.getYearString()+",");
				
				pw.print("\n");
				j++;
			}
			// A blank line separates one year's block from the next.
			pw.print("\n");
		}
		pw.close();
	}

	/**
	 * Text holding a comma, a quote or a line break goes between quotes, with each quote doubled,
	 * so it stays in its own column.
	 */
	private static String csv(String text)
	{
		// Null is returned unchanged, and the caller's string concatenation then writes the word
		// null.
		if (text != null && (text.contains(",") || text.contains("\"") || text.contains("\n")))
		{
			return "\"" + text.replace("\"", "\"\"") + "\"";
		}
		return text;
	}
}
