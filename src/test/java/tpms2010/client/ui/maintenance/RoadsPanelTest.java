/*
 * Logs in once as a central account and checks that RoadsPanel lists every district. For each
 * district selected, the table must hold exactly that district's sections from data(), in the same
 * order, with route, control section, formatted km range and a non-empty IRI. The districts are
 * selected and retrieved one at a time, and each table is checked before the next selection.
 */
package tpms2010.client.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tpms2010.client.StartTestSupport.data;
import static tpms2010.client.StartTestSupport.find;
import static tpms2010.client.StartTestSupport.login;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.StartTestSupport;
import tpms2010.client.util.DataUtil;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.AccountCentral;
import tpms2010.stub.StubServer;

public class RoadsPanelTest {

    private static StubServer server;

    @BeforeClass
    public static void logInAsCentral() throws Exception {
        server = StartTestSupport.startServer();
        login(AccountCentral.class);
    }

    @AfterClass
    public static void stop() throws Exception {
        StartTestSupport.stop(server);
    }

    @Test
    public void retrievesEachDistrictsSectionsIntoTheTable() throws Exception {
        List<RoadInventoryDtl> all = data().getRoads();
        RoadsPanel panel = new RoadsPanel();
        JList districtList = (JList) find(panel, "districtList");
        TableModel model = ((JTable) find(panel, "roadTable")).getModel();
        // The list holds every district in DISTRICTSX as it stands after the central login.
        assertEquals(MainApp.DISTRICTSX.size(), districtList.getModel().getSize());
        int districtsWithRoads = 0;
        for (int i = 0; i < districtList.getModel().getSize(); i++) {
            districtList.setSelectedIndex(i);
            District district = (District) districtList.getSelectedValue();
            panel.clickRetrieve().run();
            List<RoadInventoryDtl> expected = new ArrayList<RoadInventoryDtl>();
            for (RoadInventoryDtl road : all) {
                if (road.getDistrict().equals(district)) {
                    expected.add(road);
                }
            }
            // The district code is the failure message, so a mismatch names the district.
            assertEquals(district.getDistrictCode(), expected.size(), model.getRowCount());
            for (int row = 0; row < expected.size(); row++) {
                assertEquals(expected.get(row).getRouteId(), model.getValueAt(row, 0));
                assertEquals(expected.get(row).getCsId(), model.getValueAt(row, 1));
                // The km columns hold text, so the expected numbers are formatted with
                // DataUtil.formatKm before comparing.
                assertEquals(DataUtil.formatKm(expected.get(row).getKmStart()), model.getValueAt(row, 2));
                assertEquals(DataUtil.formatKm(expected.get(row).getKmEnd()), model.getValueAt(row, 3));
                // Asphalt and concrete sections both show an IRI.
                assertFalse(((String) model.getValueAt(row, 7)).isEmpty());
            }
            if (!expected.isEmpty()) {
                districtsWithRoads++;
            }
        }
        // At least two districts must have roads, so the row checks cover more than one non-empty
        // table.
        assertTrue(districtsWithRoads >= 2);
    }
}
