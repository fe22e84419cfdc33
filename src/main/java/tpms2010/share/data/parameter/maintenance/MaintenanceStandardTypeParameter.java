package tpms2010.share.data.parameter.maintenance;

import java.io.Serializable;

/**
 * Declares no fields or methods, so its instances carry no data.
 */
public class MaintenanceStandardTypeParameter implements Serializable {

}
