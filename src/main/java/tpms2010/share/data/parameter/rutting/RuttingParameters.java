/*
 * Keeps three maps of rutting coefficient objects, one for each model kind, each keyed by a
 * string.
 */
package tpms2010.share.data.parameter.rutting;

import java.io.Serializable;
import java.util.Map;

public class RuttingParameters implements Serializable {

    private Map<String,RuttingInitialDensificationModelParameter> initialMap;
    private Map<String,RuttingPlasticDeformationModelParameter> plasticMap;
    private Map<String,RuttingStructuralDeformationParameter> structuralMap;

    /**
     * Each getter returns its map itself, so an absent key gives null and any change made through
     * the map changes this object.
     */
    public Map<String,RuttingInitialDensificationModelParameter> getInitialMap() {
        return initialMap;
    }

    public Map<String,RuttingPlasticDeformationModelParameter> getPlasticMap() {
        return plasticMap;
    }

    public Map<String,RuttingStructuralDeformationParameter> getStructuralMap() {
        return structuralMap;
    }
}
