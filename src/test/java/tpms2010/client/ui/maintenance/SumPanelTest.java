/*
 * Drives SumPanel against a StubServer started once for the class, logging in through
 * StartTestSupport before each panel is built. The first test moves two districts from beforeList
 * to afterList, retrieves their plan results, checks the default row order, re-sorts by column 9
 * and exports a temporary CSV whose lines it matches against the table. The second test checks
 * which district codes beforeList offers to each account type.
 */
package tpms2010.client.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tpms2010.client.StartTestSupport.answerNextDialog;
import static tpms2010.client.StartTestSupport.data;
import static tpms2010.client.StartTestSupport.find;
import static tpms2010.client.StartTestSupport.login;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.StartTestSupport;
import tpms2010.share.data.online.OnlinePlanResult;
import tpms2010.share.data.road.District;
import tpms2010.share.data.user.AccountCentral;
import tpms2010.share.data.user.AccountDistrict;
import tpms2010.share.data.user.AccountDivision;
import tpms2010.share.data.user.AccountPart;
import tpms2010.stub.StubServer;

public class SumPanelTest {

    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StartTestSupport.startServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        StartTestSupport.stop(server);
    }

    private static List<String> codes(ListModel model) {
        List<String> codes = new ArrayList<String>();
        for (int i = 0; i < model.getSize(); i++) {
            codes.add(((District) model.getElementAt(i)).getDistrictCode());
        }
        return codes;
    }

    /**
     * Turns a table km value into an int by dropping every '+', so "12+345" compares as 12345;
     * anything still not a number throws NumberFormatException.
     */
    private static int km(Object km) {
        return Integer.parseInt(((String) km).replace("+", ""));
    }

    @Test
    public void retrievesTheChosenDistrictsPlanSortsAndExportsIt() throws Exception {
        login(AccountCentral.class);
        SumPanel panel = new SumPanel();
        JList beforeList = (JList) find(panel, "beforeList");
        List<String> chosen = Arrays.asList("0101", "0202");
        for (String code : chosen) {
            beforeList.setSelectedIndex(codes(beforeList.getModel()).indexOf(code));
            panel.clickInclude().run();
        }
        assertEquals(chosen, codes(((JList) find(panel, "afterList")).getModel()));
        panel.clickRetrieve().run();

        // The stub returns rows only when the requested year equals its base year, so this count
        // of the chosen districts' results matches the table only for a base-year request.
        int expected = 0;
        for (OnlinePlanResult result : data().getOnlinePlanResults()) {
            expected += chosen.contains(result.getDistrictCode()) ? 1 : 0;
        }
        TableModel model = ((JTable) find(panel, "roadTable")).getModel();
        assertEquals(expected, model.getRowCount());
        // By road: route, control section, direction, then km start as a distance.
        for (int row = 1; row < model.getRowCount(); row++) {
            int order = 0;
            for (int column : new int[] {1, 2, 5}) {
                // order keeps the first nonzero comparison: rows with equal route and control
                // section are ranked by column 5 alone, and column 3 is reached only when all
                // three strings match.
                order = order != 0 ? order : ((String) model.getValueAt(row - 1, column)).compareTo((String) model.getValueAt(row, column));
            }
            // && binds tighter than ||, so equal keys need a strictly larger km start; two rows
            // with the same key and km fail.
            assertTrue(order < 0 || order == 0 && km(model.getValueAt(row - 1, 3)) < km(model.getValueAt(row, 3)));
        }

        panel.clickSortByBC().run();
        for (int row = 1; row < model.getRowCount(); row++) {
            assertTrue((Double) model.getValueAt(row - 1, 9) >= (Double) model.getValueAt(row, 9));
        }

        File csv = File.createTempFile("sum", ".csv");
        csv.deleteOnExit();
        // The answer is prepared before the export click opens the dialog; get throws
        // TimeoutException if it is not done within ten seconds.
        FutureTask<String> answer = answerNextDialog(csv);
        panel.clickExport().run();
        assertEquals("", answer.get(10, TimeUnit.SECONDS));
        // Lines are decoded with the platform charset, so the Thai header check holds only if the
        // export writes in that charset.
        List<String> lines = Files.readAllLines(csv.toPath(), Charset.defaultCharset());
        assertEquals(model.getRowCount() + 1, lines.size());
        assertTrue(lines.get(0).startsWith("รหัสสายทาง,ตอนควบคุม,"));
        for (int row = 0; row < model.getRowCount(); row++) {
            // String.split drops trailing empty strings, so a row ending in empty fields gives
            // fewer than 12 parts, and a comma inside a value gives more.
            String[] fields = lines.get(row + 1).split(",");
            assertEquals(12, fields.length);
            assertEquals(model.getValueAt(row, 1), fields[0]);
            assertEquals(model.getValueAt(row, 3), fields[2]);
            assertEquals((Double) model.getValueAt(row, 9), Double.parseDouble(fields[8]), 0);
        }
    }

    @Test
    public void offersOnlyTheDistrictsOfTheAccountsArea() throws Exception {
        login(AccountPart.class);
        // A new panel is built after each login, so each list reflects the account in effect when
        // the panel is constructed.
        assertEquals(Arrays.asList("0101", "0102", "0201", "0202"), codes(((JList) find(new SumPanel(), "beforeList")).getModel()));
        login(AccountDivision.class);
        assertEquals(Arrays.asList("0101", "0102"), codes(((JList) find(new SumPanel(), "beforeList")).getModel()));
        login(AccountDistrict.class);
        assertEquals(Arrays.asList("0101"), codes(((JList) find(new SumPanel(), "beforeList")).getModel()));
    }
}
