/*
 * Checks that EditUserPanel's add, update and delete reach the StubServer by logging in with the
 * edited credentials through MainApp.MESSAGE_UTIL after each step. An admin is logged in once
 * before the test, which saves a new district account, selects its row to change its first name
 * and password, then deletes it, comparing row counts with the count taken at the start.
 */
package tpms2010.client.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tpms2010.client.StartTestSupport.find;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.StartTestSupport;
import tpms2010.share.data.road.District;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.user.AccountAdmin;
import tpms2010.share.data.user.AccountDistrict;
import tpms2010.share.message.LoginMessage;
import tpms2010.share.message.ResponseMessage;
import tpms2010.stub.StubServer;

public class EditUserPanelTest {

    private static StubServer server;

    @BeforeClass
    public static void logInAsAdmin() throws Exception {
        server = StartTestSupport.startServer();
        StartTestSupport.login(AccountAdmin.class);
    }

    @AfterClass
    public static void stop() throws Exception {
        StartTestSupport.stop(server);
    }

    /**
     * Sends a LoginMessage straight to the server, bypassing the panel; the stub answers with a
     * null ACCOUNT when no account matches both user name and password.
     */
    private static ResponseMessage login(String username, String password) throws Exception {
        return MainApp.MESSAGE_UTIL.exec(new LoginMessage(username, password));
    }

    /**
     * Column 1 holds the user name; gives the first matching row, or -1 when none matches.
     */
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
        // Selects the last item that is an AccountDistrict; if none is, the type stays as it was.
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
        // The stub replaces an id of 0 with one more than the largest stored id, for example 8
        // when the largest is 7; column 0 shows that id as text.
        assertTrue(added.getId() != 0);
        assertEquals("" + added.getId(), table.getValueAt(row, 0));

        // Selecting the row loads the account into the form, which the first-name check confirms
        // before the fields are edited.
        table.setRowSelectionInterval(row, row);
        assertEquals("สมชาย", firstname.getText());
        firstname.setText("สมหญิง");
        password.setText("secret2");
        panel.save();

        // An unchanged row count shows the second save updated the account rather than adding one.
        assertEquals(accounts + 1, table.getRowCount());
        assertEquals("สมหญิง", table.getValueAt(rowOf(table, "newdistrict"), 3));
        assertNull(login("newdistrict", "secret").getAccount("ACCOUNT"));
        Account changed = login("newdistrict", "secret2").getAccount("ACCOUNT");
        assertEquals(added.getId(), changed.getId());
        assertEquals(district, ((AccountDistrict) changed).getDistrict());

        // Looked up again so the deletion does not depend on the table keeping its order across a
        // save.
        row = rowOf(table, "newdistrict");
        table.setRowSelectionInterval(row, row);
        panel.deleteUI();

        assertEquals(accounts, table.getRowCount());
        assertEquals(-1, rowOf(table, "newdistrict"));
        assertNull(login("newdistrict", "secret2").getAccount("ACCOUNT"));
    }
}
