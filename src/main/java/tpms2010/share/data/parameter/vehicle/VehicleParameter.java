/*
 * Gathers the values for one vehicle type: fuel name, weight, wheel and passenger counts, cost and
 * life figures, and ten nested parameter objects. The nested objects cover the engine, forces,
 * speed, tyres, parts, labor, lubricant, residual values and two emission sets. Every getter
 * returns its field directly, so a nested object read here is the same instance the vehicle holds.
 * The class has no setters and computes nothing.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class VehicleParameter implements Serializable {

    private String fuelName;
    private double weight;
    /**
     * The wheel and passenger counts are doubles, so they can hold fractional values such as 1.5.
     */
    private double numOfWheels;
    private double numOfPassengers;
    private double passengerWorkingTimeCost;
    private double pctwk;
    private double passengerCarEquivalent;
    private double vehicleCost;
    private double akm0;
    /**
     * life0 and avgLife are stored separately, and neither is derived from the other here.
     */
    private double life0;
    private double avgLife;
    private double vec;
    /**
     * These references are null on a default-built instance, so a chained call such as
     * getEngine().getRpmIdle() throws NullPointerException unless the nested object has been
     * filled.
     */
    private EngineParameter engine;
    private ForcesParameter forces;
    private SpeedParameter speed;
    private TyreParameter tyre;
    private PartParameter part;
    private MaintenanceLaborParameter labor;
    private LubricantParameter lubricant;
    private ResidualParameter residual;
    private EmissionEOEParameter eoe;
    private EmissionCPFParameter cpf;

    public String getFuelName() {
        return fuelName;
    }

    public double getWeight() {
        return weight;
    }

    public double getNumOfWheels() {
        return numOfWheels;
    }

    public double getNumOfPassengers() {
        return numOfPassengers;
    }

    public double getPassengerWorkingTimeCost() {
        return passengerWorkingTimeCost;
    }

    public double getPctwk() {
        return pctwk;
    }

    public double getPassengerCarEquivalent() {
        return passengerCarEquivalent;
    }

    public double getVehicleCost() {
        return vehicleCost;
    }

    public double getAkm0() {
        return akm0;
    }

    public double getLife0() {
        return life0;
    }

    public double getAvgLife() {
        return avgLife;
    }

    public double getVec() {
        return vec;
    }

    public EngineParameter getEngine() {
        return engine;
    }

    public ForcesParameter getForces() {
        return forces;
    }

    public SpeedParameter getSpeed() {
        return speed;
    }

    public TyreParameter getTyre() {
        return tyre;
    }

    public PartParameter getPart() {
        return part;
    }

    public MaintenanceLaborParameter getLabor() {
        return labor;
    }

    public LubricantParameter getLubricant() {
        return lubricant;
    }

    public ResidualParameter getResidual() {
        return residual;
    }

    public EmissionEOEParameter getEoe() {
        return eoe;
    }

    public EmissionCPFParameter getCpf() {
        return cpf;
    }
}
