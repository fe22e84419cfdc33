/*
 * Exports a hand-built two-year MaintenancePlan to CSV through YearReportByRoad and checks the
 * header lines, the quoting of texts with commas and the row order set by the comparator. The road
 * helper makes sections that differ only in km range and description. Both years share the same
 * input and output maps, so the second block repeats the first under the next year.
 */
package tpms2010.client.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tpms2010.client.plan.MaintenancePlan;
import tpms2010.client.plan.MaintenancePlanReport;
import tpms2010.client.prediction.AsphaltCondition;
import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.AccountAdmin;

public class YearReportByRoadTest {

    /**
     * The rule gives each test a fresh folder for the exported file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static RoadInventoryDtl road(int kmStart, int kmEnd) {
        RoadInventoryDtl road = new RoadInventoryDtl();
        Division division = new Division();
        division.setDivisionCode("D1");
        District district = new District();
        district.setDistrictCode("D11");
        road.setDivision(division);
        road.setDistrict(district);
        road.setRouteId("0001");
        road.setCsId("0100");
        road.setDirection("L");
        road.setDescription("Section " + kmStart);
        road.setKmStart(kmStart);
        road.setKmEnd(kmEnd);
        // Chainage is in metres and length in km, so 0–2000 gives 2.0 and 2000–3500 gives 1.5, the
        // values in the length column.
        road.setLen((kmEnd - kmStart) / 1000.0);
        return road;
    }

    @Test
    public void writesOneRowPerRoadInComparatorOrderUnderMatchingHeadings() throws Exception {
        // `far` is built first and is listed after `near` in the report, so neither creation order
        // nor list order explains the row order; the comparator sorts by kmStart.
        RoadInventoryDtl far = road(2000, 3500), near = road(0, 2000);
        Map<Integer, Integer> aadt = new HashMap<Integer, Integer>();
        aadt.put(2, 100);
        aadt.put(3, 50);
        aadt.put(6, 20);
        Map<RoadInventoryDtl, RoadCondition> input = new HashMap<RoadInventoryDtl, RoadCondition>();
        Map<RoadInventoryDtl, PlanResult> output = new HashMap<RoadInventoryDtl, PlanResult>();
        // Both maps are HashMaps, so their iteration order cannot be what puts the nearer section
        // first.
        for (RoadInventoryDtl road : Arrays.asList(far, near)) {
            AsphaltCondition condition = new AsphaltCondition();
            condition.setAadt(aadt);
            condition.setCurrentIri(road == near ? 4.5 : 3.0);
            input.put(road, condition);
            MaintenanceStandardParameter standard = new MaintenanceStandardParameter();
            standard.setMaintenanceStandardCode(road == near ? "OL50" : "RM00");
            standard.setDescription(road == near ? "Overlay 50 mm" : "Routine");
            PlanResult result = new PlanResult();
            result.setMaintenanceStandard(standard);
            result.setAmount(14000);
            result.setBc(2.5);
            result.setMaintenanceCost(road == near ? 4200000 : 0);
            result.setIri(road == near ? 2.0 : 3.4);
            result.setBenefit(10500000);
            result.setCostRMString("a");
            result.setCostString("b");
            result.setBenefitString("c");
            result.setYearString("d");
            output.put(road, result);
        }
        // The comma is put into this description to check CSV quoting.
        near.setDescription("Section 0, Ban Na");
        // two years, each with its own block
        MaintenancePlan plan = new MaintenancePlan();
        // Plan years 0 and 1 appear as 2011 and 2012, one after the based year 2010 given to the
        // report.
        for (int year = 0; year < 2; year++) {
            plan.getInputMaps().add(input);
            plan.getOutputMaps().add(output);
        }
        AccountAdmin account = new AccountAdmin();
        account.setFirstname("Somchai");
        account.setLastname("Jaidee");
        MaintenancePlanReport report = new MaintenancePlanReport(Arrays.asList(near, far), plan, account, new Date(), 2010, null, 0.9,
                PlanResult.BC);
        Comparator<RoadInventoryDtl> byKm = new Comparator<RoadInventoryDtl>() {
            public int compare(RoadInventoryDtl o1, RoadInventoryDtl o2) {
                return o1.getKmStart() - o2.getKmStart();
            }
        };
        File file = folder.newFile("plan.csv");

        new YearReportByRoad(report, plan, byKm, new Date(), account, "Plan 2011, north", "District 11").exportToCSVFile(file.getPath());

        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // Row 1 holds the title, quoted because of its comma; rows 3–5 hold the district, the
        // account name and the date.
        assertEquals("ชื่อรายงาน,\"Plan 2011, north\"", lines.get(1));
        assertEquals("District 11", lines.get(3));
        assertEquals("ผู้ประมวล,Somchai Jaidee", lines.get(4));
        assertTrue(lines.get(5).startsWith("วันที่,"));
        // Row 7 is the column heading with 23 fields.
        assertEquals(23, lines.get(7).split(",").length);
        // a comma in a text keeps it in its own column
        assertEquals("1,2011,70,D1,D11,0001,0100,L,\"Section 0, Ban Na\",0-2000,2.0,Overlay 50 mm,OL50,14000.0,2.5,4200000.0,4.5,2.0,1.05E7,a,b,c,d,",
                lines.get(8));
        // The far section's description has no comma, so it is written unquoted.
        assertTrue(lines.get(9).startsWith("2,2011,70,D1,D11,0001,0100,L,Section 2000,2000-3500,1.5,Routine,RM00,"));
        // A plain split counts the quoted comma in row 8 as a separator and would give 24 fields
        // there, so the field count is checked on row 9.
        assertEquals(23, lines.get(9).split(",").length);
        // An empty line separates the two yearly blocks.
        assertEquals("", lines.get(10));
        assertTrue(lines.get(11).startsWith("1,2012,"));
        assertTrue(lines.get(12).startsWith("2,2012,"));
        assertEquals(14, lines.size());
    }
}
