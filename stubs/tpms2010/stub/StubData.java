/*
 * A stand-in for the TPMS server, not the real one: the sample data it answers from.
 */
package tpms2010.stub;

import java.util.List;

import tpms2010.share.data.online.OnlinePlanResult;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.road.Part;
import tpms2010.share.data.road.PavementBase;
import tpms2010.share.data.road.PavementType;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.version.Version;

/**
 * The sample data of the server stand-in, read from stubs/data.json with JSONUtil. The online
 * plan results are those of the base year.
 */
public class StubData {
    private List<Part> parts;
    private List<Division> divisions;
    private List<District> districts;
    private List<PavementType> pavementTypes;
    private List<PavementBase> pavementBases;
    private List<Account> accounts;
    private List<RoadInventoryDtl> roads;
    private Version version;
    private int basedYear;
    private List<OnlinePlanResult> onlinePlanResults;

    public List<Part> getParts() {
        return parts;
    }

    public List<Division> getDivisions() {
        return divisions;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public List<PavementType> getPavementTypes() {
        return pavementTypes;
    }

    public List<PavementBase> getPavementBases() {
        return pavementBases;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public List<RoadInventoryDtl> getRoads() {
        return roads;
    }

    public Version getVersion() {
        return version;
    }

    public int getBasedYear() {
        return basedYear;
    }

    public List<OnlinePlanResult> getOnlinePlanResults() {
        return onlinePlanResults;
    }
}
