/*
 * Carries a server answer as named values. The sender stores each value with put, and the receiver
 * reads it back through the getter for its expected type, which casts whatever is stored under
 * that name.
 */
package tpms2010.share.message;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tpms2010.share.data.online.OnlinePlanResult;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.road.Part;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.version.Version;

/**
 * The server's answer: named values.
 */
public class ResponseMessage implements Serializable {

    /**
     * A HashMap, so a second put under the same name replaces the first value, and a null value is
     * allowed.
     */
    private Map<String, Serializable> values = new HashMap<String, Serializable>();

    public void put(String name, Serializable value) {
        values.put(name, value);
    }

    /**
     * Gives null when the name is absent; a value of another type under the name throws
     * ClassCastException here.
     */
    public Integer getInteger(String name) {
        return (Integer) values.get(name);
    }

    public Version getVersion(String name) {
        return (Version) values.get(name);
    }

    public Account getAccount(String name) {
        return (Account) values.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<RoadInventoryDtl> getListRoadInventoryDtl(String name) {
        // The cast is unchecked: a list with other elements passes here and fails only when an
        // element is used.
        return (List<RoadInventoryDtl>) values.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<OnlinePlanResult> getOnlinePlanResults(String name) {
        return (List<OnlinePlanResult>) values.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<Account> getAccounts(String name) {
        return (List<Account>) values.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<Part> getParts(String name) {
        return (List<Part>) values.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<Division> getDivisions(String name) {
        return (List<Division>) values.get(name);
    }

    @SuppressWarnings("unchecked")
    public List<District> getDistricts(String name) {
        return (List<District>) values.get(name);
    }
}
