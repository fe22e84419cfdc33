package tpms2010.client.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.MessageUtil;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.user.AccountCentral;
import tpms2010.share.message.LoginMessage;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubData;
import tpms2010.stub.StubServer;

public class RoadsPanelTest {

    private static final File DATA = new File("stubs/data.json");
    private static StubServer server;

    @BeforeClass
    public static void logInAsCentral() throws Exception {
        server = new StubServer(DATA);
        MainApp.MESSAGE_UTIL = new MessageUtil("localhost", server.start(0));
        for (Account account : JSONUtil.fromFile(DATA, StubData.class).getAccounts()) {
            if (account instanceof AccountCentral) {
                ResponseMessage response = MainApp.MESSAGE_UTIL.exec(new LoginMessage(account.getUsername(), account.getPassword()));
                MainApp.ACCOUNT = response.getAccount("ACCOUNT");
                MainApp.PARTSX = response.getParts("PARTS");
                MainApp.DIVISIONSX = response.getDivisions("DIVISIONS");
                MainApp.DISTRICTSX = response.getDistricts("DISTRICTS");
            }
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static Component find(Container container, String name) {
        for (Component component : container.getComponents()) {
            if (name.equals(component.getName())) {
                return component;
            }
            if (component instanceof Container) {
                Component found = find((Container) component, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void retrievesEachDistrictsSectionsIntoTheTable() throws Exception {
        List<RoadInventoryDtl> all = JSONUtil.fromFile(DATA, StubData.class).getRoads();
        RoadsPanel panel = new RoadsPanel();
        JList districtList = (JList) find(panel, "districtList");
        TableModel model = ((JTable) find(panel, "roadTable")).getModel();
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
            assertEquals(district.getDistrictCode(), expected.size(), model.getRowCount());
            for (int row = 0; row < expected.size(); row++) {
                assertEquals(expected.get(row).getRouteId(), model.getValueAt(row, 0));
                assertEquals(expected.get(row).getCsId(), model.getValueAt(row, 1));
                assertEquals(DataUtil.formatKm(expected.get(row).getKmStart()), model.getValueAt(row, 2));
                assertEquals(DataUtil.formatKm(expected.get(row).getKmEnd()), model.getValueAt(row, 3));
                // Asphalt and concrete sections both show an IRI.
                assertFalse(((String) model.getValueAt(row, 7)).isEmpty());
            }
            if (!expected.isEmpty()) {
                districtsWithRoads++;
            }
        }
        assertTrue(districtsWithRoads >= 2);
    }
}
