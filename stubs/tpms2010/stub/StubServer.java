/*
 * A stand-in for the TPMS server, not the real one: it answers the client's messages from the
 * sample data in stubs/data.json and from what it has been sent since it started.
 */
package tpms2010.stub;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import tpms2010.client.util.PropertiesUtil;
import tpms2010.share.data.online.OnlinePlanResult;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.road.Part;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.Account;
import tpms2010.share.message.AccountDeleteMessage;
import tpms2010.share.message.AccountListMessage;
import tpms2010.share.message.AccountSaveMessage;
import tpms2010.share.message.LoginMessage;
import tpms2010.share.message.OnlinePlanRetrieveMessage;
import tpms2010.share.message.PingMessage;
import tpms2010.share.message.RequestMessage;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.message.RoadInventoryDtlsListMessage;
import tpms2010.share.message.VersionCurrentMessage;
import tpms2010.share.message.VersionEditGlobalMessage;
import tpms2010.share.message.data.RoadInventoryDtlsHeader;
import tpms2010.share.util.JSONUtil;

/**
 * Listens on a port and answers one request per connection, as MessageUtil sends it: one
 * serialized RequestMessage in, one ResponseMessage out. Each start reads the data file again;
 * nothing is written back to it.
 */
public class StubServer {

    private final File dataFile;
    private StubData data;
    private final Map<String, Date> pings = new HashMap<String, Date>();
    private ServerSocket serverSocket;
    private Thread thread;

    public StubServer(File dataFile) {
        this.dataFile = dataFile;
    }

    /**
     * Reads the data file and serves in a background thread. A port of 0 takes a free one.
     *
     * @return the port it listens on
     */
    public int start(int port) throws Exception {
        data = JSONUtil.fromFile(dataFile, StubData.class);
        pings.clear();
        serverSocket = new ServerSocket(port);
        thread = new Thread(new Runnable() {
            public void run() {
                serve();
            }
        }, "stub-server");
        thread.setDaemon(true);
        thread.start();
        return serverSocket.getLocalPort();
    }

    public void stop() throws Exception {
        serverSocket.close();
        thread.join();
    }

    /**
     * The last ping time of each user name.
     */
    public synchronized Map<String, Date> getPings() {
        return new HashMap<String, Date>(pings);
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            final Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException ex) {
                // closed by stop
                return;
            }
            Thread connection = new Thread(new Runnable() {
                public void run() {
                    answer(socket);
                }
            }, "stub-connection");
            connection.setDaemon(true);
            connection.start();
        }
    }

    private void answer(Socket socket) {
        try {
            try {
                ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                ResponseMessage response = answer((RequestMessage) in.readObject());
                ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                out.writeObject(response);
                out.flush();
            } finally {
                socket.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    synchronized ResponseMessage answer(RequestMessage request) throws Exception {
        ResponseMessage response = new ResponseMessage();
        if (request instanceof PingMessage) {
            pings.put(((PingMessage) request).getKey(), new Date());
        } else if (request instanceof LoginMessage) {
            LoginMessage login = (LoginMessage) request;
            Account found = null;
            for (Account account : data.getAccounts()) {
                if (account.getUsername().equals(login.getUsername()) && account.getPassword().equals(login.getPassword())) {
                    found = account;
                }
            }
            response.put("ACCOUNT", found);
            response.put("PARTS", new ArrayList<Part>(data.getParts()));
            response.put("DIVISIONS", new ArrayList<Division>(data.getDivisions()));
            response.put("DISTRICTS", new ArrayList<District>(data.getDistricts()));
        } else if (request instanceof VersionCurrentMessage) {
            response.put("VERSION", data.getVersion());
            response.put("BASED_YEAR", data.getBasedYear());
        } else if (request instanceof VersionEditGlobalMessage) {
            data.getVersion().setGlobalParameters(((VersionEditGlobalMessage) request).getVersion().getGlobalParameters());
        } else if (request instanceof RoadInventoryDtlsListMessage) {
            ArrayList<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
            for (RoadInventoryDtl road : data.getRoads()) {
                for (RoadInventoryDtlsHeader header : ((RoadInventoryDtlsListMessage) request).getRoadHeaders()) {
                    if (matches(header, road)) {
                        roads.add(road);
                        break;
                    }
                }
            }
            response.put("ROADS", roads);
        } else if (request instanceof OnlinePlanRetrieveMessage) {
            OnlinePlanRetrieveMessage retrieve = (OnlinePlanRetrieveMessage) request;
            Set<String> districtCodes = new HashSet<String>();
            for (District district : retrieve.getDistricts()) {
                districtCodes.add(district.getDistrictCode());
            }
            ArrayList<OnlinePlanResult> results = new ArrayList<OnlinePlanResult>();
            if (Integer.parseInt(retrieve.getByear()) == data.getBasedYear()) {
                for (OnlinePlanResult result : data.getOnlinePlanResults()) {
                    if (districtCodes.contains(result.getDistrictCode())) {
                        results.add(result);
                    }
                }
            }
            response.put("RESULTS", results);
        } else if (request instanceof AccountListMessage) {
            response.put("ACCOUNTS", new ArrayList<Account>(data.getAccounts()));
        } else if (request instanceof AccountSaveMessage) {
            Account account = ((AccountSaveMessage) request).getAccount();
            if (account.getId() == 0) {
                int maxId = 0;
                for (Account other : data.getAccounts()) {
                    maxId = Math.max(maxId, other.getId());
                }
                account.setId(maxId + 1);
                data.getAccounts().add(account);
            } else {
                remove(account.getId());
                data.getAccounts().add(account);
            }
            response.put("ACCOUNT", account);
        } else if (request instanceof AccountDeleteMessage) {
            remove(((AccountDeleteMessage) request).getAccount().getId());
        } else {
            System.err.println("stub server: no answer for " + request.getClass().getName());
        }
        return response;
    }

    /**
     * A null field of the header matches any value. Km values are digits without '+'.
     */
    private static boolean matches(RoadInventoryDtlsHeader header, RoadInventoryDtl road) {
        return (header.getDivisionCode() == null || header.getDivisionCode().equals(road.getDivision().getDivisionCode()))
                && (header.getDistrictCode() == null || header.getDistrictCode().equals(road.getDistrict().getDistrictCode()))
                && (header.getRouteId() == null || header.getRouteId().equals(road.getRouteId()))
                && (header.getCsId() == null || header.getCsId().equals(road.getCsId()))
                && (header.getKmStart() == null || road.getKmStart() == Integer.parseInt(header.getKmStart()))
                && (header.getKmEnd() == null || road.getKmEnd() == Integer.parseInt(header.getKmEnd()));
    }

    private void remove(int id) {
        for (Iterator<Account> it = data.getAccounts().iterator(); it.hasNext();) {
            if (it.next().getId() == id) {
                it.remove();
            }
        }
    }

    /**
     * Runs in the foreground on the port of client.properties, with the data file given as the
     * argument or stubs/data.json.
     */
    public static void main(String[] args) throws Exception {
        Properties properties = PropertiesUtil.load(StubServer.class.getResourceAsStream("/tpms2010/client/client.properties"));
        int port = Integer.parseInt(properties.getProperty("port"));
        File file = new File(args.length > 0 ? args[0] : "stubs/data.json");
        StubServer server = new StubServer(file);
        server.start(port);
        System.out.println("TPMS server stand-in: " + file + " on port " + port + " (Ctrl+C stops it)");
        server.thread.join();
    }
}
