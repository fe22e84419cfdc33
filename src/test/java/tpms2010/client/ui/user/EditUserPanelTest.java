package tpms2010.client.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.util.MessageUtil;
import tpms2010.share.data.road.District;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.user.AccountAdmin;
import tpms2010.share.data.user.AccountDistrict;
import tpms2010.share.message.LoginMessage;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubData;
import tpms2010.stub.StubServer;

public class EditUserPanelTest {

    private static final File DATA = new File("stubs/data.json");
    private static StubServer server;

    @BeforeClass
    public static void logInAsAdmin() throws Exception {
        server = new StubServer(DATA);
        MainApp.MESSAGE_UTIL = new MessageUtil("localhost", server.start(0));
        for (Account account : JSONUtil.fromFile(DATA, StubData.class).getAccounts()) {
            if (account instanceof AccountAdmin) {
                ResponseMessage response = login(account.getUsername(), account.getPassword());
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

    private static ResponseMessage login(String username, String password) throws Exception {
        return MainApp.MESSAGE_UTIL.exec(new LoginMessage(username, password));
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

    private static int rowOf(JTable table, String username) {
        for (int row = 0; row < table.getRowCount(); row++) {
            if (username.equals(table.getValueAt(row, 1))) {
                return row;
            }
        }
        return -1;
    }

    @Test
    public void addsChangesAndDeletesAnAccountThatCanLogIn() throws Exception {
        EditUserPanel panel = new EditUserPanel();
        JTable table = (JTable) find(panel, "userTable");
        JTextField firstname = (JTextField) find(panel, "firstnameField");
        JTextField password = (JTextField) find(panel, "passwordField");
        int accounts = table.getRowCount();

        ((JTextField) find(panel, "usernameField")).setText("newdistrict");
        password.setText("secret");
        firstname.setText("สมชาย");
        ((JTextField) find(panel, "lastnameField")).setText("ใจดี");
        JComboBox type = (JComboBox) find(panel, "typeBox");
        for (int i = 0; i < type.getItemCount(); i++) {
            if (type.getItemAt(i) instanceof AccountDistrict) {
                type.setSelectedIndex(i);
            }
        }
        JComboBox districtBox = (JComboBox) find(panel, "districtBox");
        districtBox.setSelectedIndex(districtBox.getItemCount() - 1);
        District district = (District) districtBox.getSelectedItem();
        panel.save();

        assertEquals(accounts + 1, table.getRowCount());
        int row = rowOf(table, "newdistrict");
        Account added = login("newdistrict", "secret").getAccount("ACCOUNT");
        assertTrue(added instanceof AccountDistrict);
        assertEquals(district, ((AccountDistrict) added).getDistrict());
        assertTrue(added.getId() != 0);
        assertEquals("" + added.getId(), table.getValueAt(row, 0));

        table.setRowSelectionInterval(row, row);
        assertEquals("สมชาย", firstname.getText());
        firstname.setText("สมหญิง");
        password.setText("secret2");
        panel.save();

        assertEquals(accounts + 1, table.getRowCount());
        assertEquals("สมหญิง", table.getValueAt(rowOf(table, "newdistrict"), 3));
        assertNull(login("newdistrict", "secret").getAccount("ACCOUNT"));
        Account changed = login("newdistrict", "secret2").getAccount("ACCOUNT");
        assertEquals(added.getId(), changed.getId());
        assertEquals(district, ((AccountDistrict) changed).getDistrict());

        row = rowOf(table, "newdistrict");
        table.setRowSelectionInterval(row, row);
        panel.deleteUI();

        assertEquals(accounts, table.getRowCount());
        assertEquals(-1, rowOf(table, "newdistrict"));
        assertNull(login("newdistrict", "secret2").getAccount("ACCOUNT"));
    }
}
