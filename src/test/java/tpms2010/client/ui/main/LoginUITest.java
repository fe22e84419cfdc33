/*
 * Tests the login window against a server started before each test and stopped after it. Each test
 * checks what a login leaves in MainApp's static fields: the account, the districts and divisions,
 * the project and the ping thread. A separate test runs the ping thread on its own with a
 * connection that always fails.
 */
package tpms2010.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tpms2010.client.StartTestSupport.data;
import static tpms2010.client.StartTestSupport.find;
import static tpms2010.client.StartTestSupport.login;
import static tpms2010.client.StartTestSupport.sample;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.StartTestSupport;
import tpms2010.client.data.Projects;
import tpms2010.client.handler.PingHandler;
import tpms2010.client.util.MessageUtil;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.user.AccountDistrict;
import tpms2010.share.message.RequestMessage;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubServer;

public class LoginUITest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StartTestSupport.startServer();
        // The account is cleared before each test, so the null checks after a failed login cannot
        // see the account from an earlier test's successful login.
        MainApp.ACCOUNT = null;
    }

    @After
    public void stop() throws Exception {
        StartTestSupport.stop(server);
    }

    @Test
    public void logsInWithTheRightPasswordOnly() throws Exception {
        Account account = sample(AccountDistrict.class);
        // Appending one character makes only the password wrong, while the user name stays valid.
        LoginUI wrong = login(account.getUsername(), account.getPassword() + "x");
        assertEquals("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง", ((JLabel) find(wrong, "messageLabel")).getText());
        // A failed login leaves the window displayable so the user can try again. The successful
        // login below leaves it no longer displayable.
        assertTrue(wrong.isDisplayable());
        assertNull(MainApp.ACCOUNT);

        LoginUI right = login(account.getUsername(), account.getPassword());
        assertFalse(right.isDisplayable());
        assertEquals(account.getUsername(), MainApp.ACCOUNT.getUsername());
        // After a successful login, DISTRICTSX equals the districts in data(), and DIVISIONS is
        // the very same object as DIVISIONSX, not a copy.
        assertEquals(data().getDistricts(), MainApp.DISTRICTSX);
        assertSame(MainApp.DIVISIONS, MainApp.DIVISIONSX);
        // The new user's project is kept and saved.
        assertSame(MainApp.PROJECT, MainApp.PROJECTS.getProjects().get(account.getUsername()));
        // Reading the project file back from PPATH shows the user's project was written to disk,
        // not only kept in PROJECTS.
        assertTrue(JSONUtil.fromFile(MainApp.PPATH, Projects.class).getProjects().containsKey(account.getUsername()));
        assertTrue(MainApp.PING_HANDLER.isDaemon());
        // The ping runs on its own thread, so the test polls for the server to record this user's
        // ping: up to 100 tries 50 ms apart, about 5 seconds at most.
        for (int i = 0; i < 100 && !server.getPings().containsKey(account.getUsername()); i++) {
            Thread.sleep(50);
        }
        assertTrue(server.getPings().containsKey(account.getUsername()));
        // A district account gets the budget and maintenance buttons only.
        assertTrue(((JButton) find(MainView.MAIN_VIEW.getComponent(), "budgetButton")).isEnabled());
        assertFalse(((JButton) find(MainView.MAIN_VIEW.getComponent(), "usersButton")).isEnabled());
    }

    @Test
    public void saysSoWhenTheNameIsEmptyOrTheServerUnreachable() throws Exception {
        LoginUI empty = login("", "x");
        assertEquals("กรุณาใส่ชื่อผู้ใช้", ((JLabel) find(empty, "messageLabel")).getText());
        // Binding port 0 lets the system pick a free port. Closing the socket right away leaves a
        // port number with nothing listening, so the login's connection attempt fails.
        ServerSocket closed = new ServerSocket(0);
        MainApp.PROPERTIES.setProperty("port", Integer.toString(closed.getLocalPort()));
        closed.close();
        Account account = sample(AccountDistrict.class);
        LoginUI unreachable = login(account.getUsername(), account.getPassword());
        assertEquals("ไม่สามารถติดต่อเซิร์ฟเวอร์ได้", ((JLabel) find(unreachable, "messageLabel")).getText());
        assertTrue(unreachable.isDisplayable());
        assertNull(MainApp.ACCOUNT);
    }

    @Test
    public void aFailedPingWaitsTheIntervalAndAnInterruptEndsThePings() throws Exception {
        final AtomicInteger sent = new AtomicInteger();
        // The overridden exec counts each call and throws ConnectException as if the server were
        // down, so port 0 is never contacted.
        PingHandler ping = new PingHandler("district1", new MessageUtil("localhost", 0) {
            public ResponseMessage exec(RequestMessage message) throws Exception {
                sent.incrementAndGet();
                throw new ConnectException();
            }
        });
        ping.setDaemon(true);
        ping.start();
        // After 500 ms exactly one call has been made, so a failed ping is not retried at once but
        // waits before the next attempt.
        Thread.sleep(500);
        assertEquals(1, sent.get());
        // Interrupting the waiting thread must end it. The join is capped at 5 seconds, so a
        // thread that ignores the interrupt fails the isAlive check instead of hanging the test.
        ping.interrupt();
        ping.join(5000);
        assertFalse(ping.isAlive());
    }
}
