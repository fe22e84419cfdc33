/*
 * Checks which road sections AnalysisFormPanel.retrieveSections returns for each area choice, IRI
 * and AADT filter, and grouping option, on the sample roads of one server shared by the whole
 * class. Each test builds its panel through form, which logs in first. It then changes the object
 * returned by getInput directly and calls retrieveSections again, so each assertion sees the
 * choices set just before it. Saved inputs go into the saved list, which JUnit 4 creates anew for
 * each test because it builds a new test instance per test method.
 */
package tpms2010.client.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static tpms2010.client.StartTestSupport.find;
import static tpms2010.client.StartTestSupport.login;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.StartTestSupport;
import tpms2010.client.data.BudgetAnalysisInput;
import tpms2010.client.data.MaintenancePlanInput;
import tpms2010.client.ui.converter.DataConverter;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubServer;

/**
 * The area, filter and grouping choices of the shared form pick the sections they should, from
 * the stand-in's sample roads.
 */
public class AnalysisFormPanelTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StartTestSupport.stop(server);
    }

    /**
     * Receives the inputs the panel saves. The import test counts its entries to see that saving
     * twice stores one entry holding the later value.
     */
    private final List<Object> saved = new ArrayList<Object>();

    /**
     * Logs in with the user name as the password too, then builds a panel for the given input
     * class using the BUDGET_INPUT converter.
     */
    private AnalysisFormPanel form(String user, Class<?> inputClass) throws Exception {
        login(user, user);
        return new AnalysisFormPanel(inputClass, saved, DataConverter.BUDGET_INPUT);
    }

    /**
     * Returns the distinct district codes in first-seen order, so the string comparisons below
     * also depend on the order in which sections come back.
     */
    private static List<String> districtsOf(List<RoadInventoryDtl> roads) {
        List<String> codes = new ArrayList<String>();
        for (RoadInventoryDtl road : roads) {
            if (!codes.contains(road.getDistrict().getDistrictCode())) {
                codes.add(road.getDistrict().getDistrictCode());
            }
        }
        return codes;
    }

    /**
     * Sums the section lengths, so the grouping test can show the total stays 21.5 while the
     * number of sections changes.
     */
    private static double length(List<RoadInventoryDtl> roads) {
        double length = 0;
        for (RoadInventoryDtl road : roads) {
            length += road.getLen();
        }
        return length;
    }

    @Test
    public void eachAreaTakesItsOwnSectionsWithinTheAccountsArea() throws Exception {
        AnalysisFormPanel form = form("central", MaintenancePlanInput.class);
        MaintenancePlanInput input = (MaintenancePlanInput) form.getInput();
        // The district choice is switched off before another area is switched on, so only one area
        // flag is set when sections are retrieved.
        input.setDistrictButton(false);
        input.setCentralButton(true);
        AnalysisFormPanel.Sections sections = form.retrieveSections();
        assertEquals(6, districtsOf(sections.getAsphalt()).size());
        assertEquals(7, sections.getConcrete().size());

        input.setCentralButton(false);
        input.setDivisionButton(true);
        ((JComboBox) find(form, "divisionBox")).setSelectedIndex(1);
        assertEquals("[0201, 0202]", districtsOf(form.retrieveSections().getAsphalt()).toString());

        input.setDivisionButton(false);
        input.setRoadSelectButton(true);
        ((JComboBox) find(form, "districtBox")).setSelectedIndex(1);
        // loadRoads fills the road table for the district chosen. With road selection on, only the
        // rows ticked in column 0 are taken; here rows 0 and 5 give one asphalt and one concrete
        // section.
        form.loadRoads();
        JTable roads = (JTable) find(form, "roadTable");
        assertEquals(6, roads.getRowCount());
        roads.setValueAt(true, 0, 0);
        roads.setValueAt(true, 5, 0);
        sections = form.retrieveSections();
        assertEquals(1, sections.getAsphalt().size());
        assertEquals(1, sections.getConcrete().size());

        // A district user's "central" is only the own district.
        form = form("district1", BudgetAnalysisInput.class);
        ((BudgetAnalysisInput) form.getInput()).setCentralButton(true);
        ((BudgetAnalysisInput) form.getInput()).setDistrictButton(false);
        assertEquals("[0101]", districtsOf(form.retrieveSections().getAsphalt()).toString());
        // For a district account the division box holds a single entry.
        assertEquals(1, ((JComboBox) find(form, "divisionBox")).getItemCount());
    }

    @Test
    public void criteriaKeepTheSectionsThatMeetBothComparisons() throws Exception {
        AnalysisFormPanel form = form("district1", BudgetAnalysisInput.class);
        BudgetAnalysisInput input = (BudgetAnalysisInput) form.getInput();
        input.setAsphaltIRICheck(true);
        // With the second comparison empty, the IRI filter keeps only the lower bound. That bound
        // is inclusive, which is why the 3.8 section stays.
        input.setAsphaltIRIBox1(">=");
        input.setAsphaltIRIField1("3.80");
        input.setAsphaltIRIBox2("");
        List<RoadInventoryDtl> roads = form.retrieveSections().getAsphalt();
        // 3.8, 4.6, 5.2, 4.1 and 5.8
        assertEquals(5, roads.size());

        // Adding IRI below 5.00 drops the 5.2 and 5.8 sections. The AADT bound "10,000" is
        // accepted with its thousands comma, and the upper bound 10366 is inclusive.
        input.setAsphaltIRIBox2("<");
        input.setAsphaltIRIField2("5.00");
        input.setAsphaltAADTCheck(true);
        input.setAsphaltAADTBox1(">");
        input.setAsphaltAADTField1("10,000");
        input.setAsphaltAADTBox2("<=");
        input.setAsphaltAADTField2("10366");
        roads = form.retrieveSections().getAsphalt();
        assertEquals(2, roads.size());
        // Of the two sections left, the first starts at 14000.
        assertEquals(14000, roads.get(0).getKmStart());

        // No concrete section in this district.
        input.setConcreteCheck(true);
        // Asphalt is switched off after concrete is switched on, and this district has no concrete
        // section, so the result is empty.
        input.setAsphaltCheck(false);
        assertTrue(form.retrieveSections().isEmpty());
    }

    @Test
    public void sectionsAreGroupedByDistanceOrByIRI() throws Exception {
        AnalysisFormPanel form = form("district1", BudgetAnalysisInput.class);
        BudgetAnalysisInput input = (BudgetAnalysisInput) form.getInput();
        // Grouping by distance is on by default. With 5.00, the six groups in the comment below
        // are 4, 4, 4, 4, 3.5 and 2 long, which sum to 21.5; the first group runs from 10000 to
        // 14000.
        input.setSelectByDistanceField("5.00");
        List<RoadInventoryDtl> roads = form.retrieveSections().getAsphalt();
        // Route 1 L 2+2 | 2.5+1.5, route 1 R 2+2 | 4, route 108 2+1.5 | 2 (not touching).
        assertEquals(6, roads.size());
        assertEquals(21.5, length(roads), 1e-9);
        assertEquals(10000, roads.get(0).getKmStart());
        assertEquals(14000, roads.get(0).getKmEnd());

        input.setSelectByDistanceButton(false);
        input.setSelectByIRIButton(true);
        // With IRI grouping on, the same field now serves as the IRI tolerance. Fewer sections are
        // joined than by distance, but the total length is still 21.5.
        input.setSelectByDistanceField("0.75");
        roads = form.retrieveSections().getAsphalt();
        // Only 2.4 and 3.1 of route 1 L are within 0.75 of each other.
        assertEquals(9, roads.size());
        assertEquals(21.5, length(roads), 1e-9);
    }

    @Test
    public void anImportedInputIsSavedAsANewAnalysis() throws Exception {
        AnalysisFormPanel form = form("district1", MaintenancePlanInput.class);
        MaintenancePlanInput written = new MaintenancePlanInput();
        written.setName("นำเข้า");
        written.setLimitedBudgetField("12.50");
        // The input is written to a temporary JSON file, deleted when the JVM exits, with the same
        // JSONUtil that reads it back on import.
        File file = File.createTempFile("input", ".json");
        file.deleteOnExit();
        JSONUtil.toFile(file, written);

        // Importing marks the input as imported rather than created and loads its fields into the
        // form.
        form.importInput(file);
        MaintenancePlanInput input = (MaintenancePlanInput) form.getInput();
        assertTrue(input.isImportButton() && !input.isCreateButton());
        assertEquals("12.50", input.getLimitedBudgetField());
        form.saveInput();
        input.setLimitedBudgetField("20.00");
        form.saveInput();
        assertEquals(1, saved.size());
        // The stored entry is a separate object from the form's input, yet it holds the value from
        // the second save, 20.00.
        assertNotSame(input, saved.get(0));
        assertEquals("20.00", ((MaintenancePlanInput) saved.get(0)).getLimitedBudgetField());

        // setValue carries the limits and the select-by choice too
        input.setLimitedIRIField("2.75");
        input.setSelectByDistanceButton(false);
        input.setSelectByIRIButton(true);
        MaintenancePlanInput copy = new MaintenancePlanInput();
        copy.setValue(input);
        assertEquals("20.00", copy.getLimitedBudgetField());
        assertEquals("2.75", copy.getLimitedIRIField());
        assertTrue(copy.isSelectByIRIButton() && !copy.isSelectByDistanceButton());
    }
}
