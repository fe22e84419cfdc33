/*
 * Drives the global-parameter panels against a server started once per class by StartTestSupport
 * and logged in with a central account. The first test edits Kgp on the last Roughness2Panel row
 * and confirms the dialog through answerNextDialog. It reads the saved value back with
 * VersionCurrentMessage, then points MainApp.MESSAGE_UTIL at a closed port to show the panel loads
 * no rows. The second writes measured IRI pairs that AsphaltPrediction.dIRI produces with Kgp 1.5,
 * and it expects KGPPanel's search to report 1.5 with zero error.
 */
package tpms2010.client.ui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tpms2010.client.StartTestSupport.answerNextDialog;
import static tpms2010.client.StartTestSupport.data;
import static tpms2010.client.StartTestSupport.find;
import static tpms2010.client.StartTestSupport.login;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.StartTestSupport;
import tpms2010.client.prediction.AsphaltCondition;
import tpms2010.client.prediction.AsphaltPrediction;
import tpms2010.client.util.DataUtil;
import tpms2010.client.util.MessageUtil;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.user.AccountCentral;
import tpms2010.share.data.version.Version;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.message.VersionCurrentMessage;
import tpms2010.stub.StubServer;

public class GlobalPanelTest {

    private static StubServer server;

    /**
     * Both tests share this one server and login.
     */
    @BeforeClass
    public static void start() throws Exception {
        server = StartTestSupport.startServer();
        login(AccountCentral.class);
    }

    @AfterClass
    public static void stop() throws Exception {
        StartTestSupport.stop(server);
    }

    @Test
    public void savedKgpComesBackWithTheCurrentVersion() throws Exception {
        Roughness2Panel panel = (Roughness2Panel) find(new GlobalPanel(), "roughness2Panel");
        JTable table = (JTable) find(panel, "roughness2Table");
        // The last row is edited so the same index can be checked in the version the server
        // returns.
        int row = table.getRowCount() - 1;
        // Save stays off until a row is chosen.
        assertFalse(find(panel, "submitButton").isEnabled());
        table.setRowSelectionInterval(row, row);
        // A single click at (5, 5) is sent after the row is selected, as a user's click would
        // reach the table's listeners.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
        ((JTextField) find(panel, "kgpField")).setText("1.2345");
        // The answer is set up before the submit runs, since the confirmation dialog blocks; the
        // future yields the dialog's message.
        FutureTask<String> answer = answerNextDialog(JOptionPane.OK_OPTION);
        panel.selectSubmitButton().run();
        assertEquals("ต้องการแก้ไขข้อมูลใช่หรือไม่?", answer.get(10, TimeUnit.SECONDS));
        Version version = MainApp.MESSAGE_UTIL.exec(new VersionCurrentMessage()).getVersion("VERSION");
        // The saved Kgp is read from the server's current version, not from the panel, so the
        // value must have been saved.
        assertEquals(1.2345, version.getGlobalParameters().getRoughness2List().get(row).getKgp(), 0);
        // Column 3 of the table shows Kgp.
        assertEquals(1.2345, (Double) table.getValueAt(row, 3), 0);

        // without the current version the table stays empty
        MessageUtil messageUtil = MainApp.MESSAGE_UTIL;
        // Port 0 picks a free port; closing the socket leaves a port with nothing listening, so
        // connecting to it is refused.
        ServerSocket closed = new ServerSocket(0);
        MainApp.MESSAGE_UTIL = new MessageUtil("localhost", closed.getLocalPort());
        closed.close();
        // The finally block restores MESSAGE_UTIL so later requests and the class teardown use the
        // working connection.
        try {
            // A null answer only dismisses the error dialog that the failed load shows.
            answer = answerNextDialog(null);
            panel = new Roughness2Panel();
            assertTrue(answer.get(10, TimeUnit.SECONDS).startsWith("ErrorUI: java.net.ConnectException"));
            assertEquals(0, ((JTable) find(panel, "roughness2Table")).getRowCount());
        } finally {
            MainApp.MESSAGE_UTIL = messageUtil;
        }
    }

    @Test
    public void kgpSearchFindsTheKgpThatMadeTheMeasuredIri() throws Exception {
        KGPPanel panel = (KGPPanel) find(new GlobalPanel(), "kgpPanel");
        ResponseMessage current = MainApp.MESSAGE_UTIL.exec(new VersionCurrentMessage());
        File csv = File.createTempFile("iri", ".csv");
        csv.deleteOnExit();
        FileWriter writer = new FileWriter(csv);
        writer.write("division,district,route,cs,kmstart,kmend,iri1,iri2\n");
        List<RoadInventoryDtl> roads = data().getRoads();
        List<String> sections = new ArrayList<String>();
        // The key strings are built in road order, so sections.get(i) belongs to roads.get(i).
        for (RoadInventoryDtl road : roads) {
            sections.add(road.getDivision().getDivisionCode() + "," + road.getDistrict().getDistrictCode() + ","
                    + road.getRouteId() + "," + road.getCsId() + "," + DataUtil.formatKm(road.getKmStart()) + ","
                    + DataUtil.formatKm(road.getKmEnd()));
        }
        int written = 0;
        // At most three measured sections are written.
        for (int i = 0; i < roads.size() && written < 3; i++) {
            // The CSV names no direction, so only a section alone on its km range is measured.
            if (roads.get(i).getCondition() instanceof RoadInventoryDtlConditionAsphalt && Collections.frequency(sections, sections.get(i)) == 1) {
                double iri = ((RoadInventoryDtlConditionAsphalt) roads.get(i).getCondition()).getIriAvg();
                // iri2 is the IRI that dIRI predicts with Kgp 1.5, so 1.5 is the value the search
                // should find.
                double dIri = AsphaltPrediction.dIRI(new AsphaltCondition(roads.get(i), current.getInteger("BASED_YEAR")), iri,
                        current.getVersion("VERSION").getGlobalParameters(), 1.5);
                writer.write(sections.get(i) + "," + iri + "," + (iri + dIri) + "\n");
                written++;
            }
        }
        // The writer is closed before the panel reads the file, so all rows are on disk.
        writer.close();
        ((JTextField) find(panel, "fileField")).setText(csv.getAbsolutePath());
        FutureTask<String> answer = answerNextDialog(JOptionPane.OK_OPTION);
        panel.clickSubmit().run();
        // matches() requires the whole dialog text to be exactly a KGP line followed by an Error
        // line.
        Matcher result = Pattern.compile("KGP=(.*)\nError=(.*)").matcher(answer.get(60, TimeUnit.SECONDS));
        assertTrue(result.matches());
        // The search result is accepted within 0.001 of 1.5, and the error must be zero within
        // 1e-6.
        assertEquals(1.5, Double.parseDouble(result.group(1)), 0.001);
        assertEquals(0, Double.parseDouble(result.group(2)), 1e-6);
    }
}
