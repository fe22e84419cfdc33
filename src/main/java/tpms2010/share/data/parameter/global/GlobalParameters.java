/*
 * Groups the model parameters of one version behind one serializable object. Vehicles, fuels and
 * weather come back as whole maps, roughness by part code from a map, and cracking, rutting and
 * maintenance standards as nested objects. Roughness2, SNC and speed-volume rows are scanned in
 * list order against a value, so row order decides which row answers when conditions overlap.
 */
package tpms2010.share.data.parameter.global;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import tpms2010.share.data.parameter.cracking.CrackingParameters;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameters;
import tpms2010.share.data.parameter.roughness.Roughness2Parameter;
import tpms2010.share.data.parameter.roughness.RoughnessParameter;
import tpms2010.share.data.parameter.rutting.RuttingParameters;
import tpms2010.share.data.parameter.vehicle.VehicleParameter;

/**
 * The model parameters of one version. The list look-ups return the first row whose conditions
 * hold, or null.
 */
public class GlobalParameters implements Serializable {

    /**
     * Vehicle parameters keyed by an integer; the getter hands back this map itself, not a copy.
     */
    private Map<Integer, VehicleParameter> vehicleMap;
    private Map<String, FuelParameter> fuelMap;
    private Map<String, MeteorologyParameter> meteorologyMap;
    private MiscParameter miscParameter;
    private Map<String, RoughnessParameter> roughnessMap;
    private List<Roughness2Parameter> roughness2List;
    private List<SNCParameter> sncList;
    private List<SpeedVolumnModelParameter> speedVolumnList;
    private CrackingParameters cracking;
    private RuttingParameters rutting;
    private MaintenanceStandardParameters maintenanceStandardParameters;

    public Map<Integer, VehicleParameter> getVehicleMap() {
        return vehicleMap;
    }

    public Map<String, FuelParameter> getFuelMap() {
        return fuelMap;
    }

    public Map<String, MeteorologyParameter> getMeteorologyMap() {
        return meteorologyMap;
    }

    public MiscParameter getMiscParameter() {
        return miscParameter;
    }

    public RoughnessParameter getRoughnessParameter(String partCode) {
        // Returns null when the part code has no entry.
        return roughnessMap.get(partCode);
    }

    public List<Roughness2Parameter> getRoughness2List() {
        return roughness2List;
    }

    /**
     * The row of the part whose traffic conditions hold for the AADT.
     */
    public Roughness2Parameter getRoughness2Parameter(String partCode, int aadt) {
        for (Roughness2Parameter roughness2 : roughness2List) {
            // Both the part code and the AADT must match, and the int AADT is widened to double
            // for Conditions. With rows "< 1000" and then ">= 1000" for one part, an AADT of 1000
            // skips the first row and returns the second.
            if (roughness2.getPartCode().equals(partCode) && roughness2.getTrafficConditions().isSatisfied(aadt)) {
                return roughness2;
            }
        }
        return null;
    }

    public SNCParameter getSNCParameter(int aadt) {
        // No part filter here: the first row whose AADT conditions hold wins, whatever later rows
        // say.
        for (SNCParameter snc : sncList) {
            if (snc.getAadtConditions().isSatisfied(aadt)) {
                return snc;
            }
        }
        return null;
    }

    public SpeedVolumnModelParameter getSpeedVolumnModelParameter(double width) {
        // Width is compared as a double, so a width of 7.0 meets ">= 7" but not "> 7".
        for (SpeedVolumnModelParameter speedVolumn : speedVolumnList) {
            if (speedVolumn.getWidthConditions().isSatisfied(width)) {
                return speedVolumn;
            }
        }
        return null;
    }

    public CrackingParameters getCracking() {
        return cracking;
    }

    public RuttingParameters getRutting() {
        return rutting;
    }

    public MaintenanceStandardParameters getMaintenanceStandardParameters() {
        return maintenanceStandardParameters;
    }
}
