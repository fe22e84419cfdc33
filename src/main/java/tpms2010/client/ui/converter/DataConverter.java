/*
 * Formats domain objects and numbers as display text for the client UI, with the format chosen by
 * an integer type code. One shared instance, created eagerly, is reached through getInstance, and
 * the converters in this package call convert with the code they were built with. Each code casts
 * the object to one expected class and either reads a name, code or cost from it or formats a
 * number through DataUtil, sometimes adding a unit suffix. Null input becomes an empty string for
 * every code.
 */
package tpms2010.client.ui.converter;

import java.util.Collection;

import tpms2010.client.data.BudgetAnalysisInput;
import tpms2010.client.data.MaintenancePlanInput;
import tpms2010.client.util.DataUtil;
import tpms2010.share.data.parameter.condition.Conditions;
import tpms2010.share.data.parameter.global.FuelParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceConditionParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceCriterionParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.parameter.vehicle.LubricantParameter;
import tpms2010.share.data.parameter.vehicle.MaintenanceLaborParameter;
import tpms2010.share.data.parameter.vehicle.TyreParameter;
import tpms2010.share.data.road.District;
import tpms2010.share.data.road.Division;
import tpms2010.share.data.road.Part;
import tpms2010.share.data.road.PavementBase;
import tpms2010.share.data.road.PavementType;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.version.Version;

public class DataConverter {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static DataConverter instance = new DataConverter();

    /**
     * Type codes passed to convert; STRING, and any value without its own case, falls through to
     * toString.
     */
    public static final int STRING = 0;
    public static final int DIVISION = 1;
    public static final int USER_TYPE = 2;
    public static final int DISTRICT = 3;
    public static final int INT_FORMAT0 = 4;
    public static final int MAINTENANCE_STANDARD = 5;
    public static final int FLOAT_FORMAT2 = 6;
    public static final int COLLECTION_MAINTENANCE_CRITERION = 7;
    public static final int MAINTENANCE_CONDITION = 8;
    public static final int MAINTENANCE_CRITERION = 9;
    public static final int FUEL_NAME = 10;
    public static final int LUBRICANT_COST = 11;
    public static final int MAINTENANCE_LABOR_COST = 12;
    public static final int TYRE_COST = 13;
    public static final int FLOAT_FORMAT0 = 14;
    public static final int FLOAT_FORMAT2_BAHT = 15;
    public static final int FLOAT_FORMAT2_KG = 16;
    public static final int FLOAT_FORMAT2_BAHT_PER_HOUR = 17;
    public static final int FLOAT_FORMAT2_PERCENT = 18;
    public static final int FLOAT_FORMAT2_MAN = 19;
    public static final int FLOAT_FORMAT2_NO = 20;
    public static final int BOOLEAN = 21;
    public static final int PAVEMENTTYPE = 22;
    public static final int PAVEMENTBASE = 23;
    public static final int PART = 24;
    public static final int LONG_FORMAT0 = 25;
    public static final int CRITERION = 26;
    public static final int BUDGET_INPUT = 27;
    public static final int MAINTENANCE_INPUT = 28;
    public static final int DOUBLE_FORMAT2 = 29;
    public static final int CONDITIONS = 30;
    public static final int VERSION = 31;
    public static final int FUELCOST = 32;

    public String convert(Object object , int type) {
        // Null is handled before the switch, so no case below needs its own null check and the
        // Boolean case cannot fail on unboxing.
        if(object == null) return new String();
        // The object must be of the class the chosen case casts to, or the cast throws
        // ClassCastException.
        switch(type) {
            case DIVISION:
                Division division = (Division) object;
                // Code and name are joined by a single space.
                return division.getDivisionCode() + " " + division.getDivisionName();
            case USER_TYPE:
                Account account = (Account) object;
                return account.getType();
            case VERSION:
                Version version = (Version) object;
                // Produces the id followed by the created date in square brackets, with no space
                // between them.
                return version.getId() + "[" +version.getCreatedDate() + "]";
            case DISTRICT:
                District district = (District) object;
                return district.getDistrictCode() + " " + district.getDistrictName() ;
            case INT_FORMAT0:
                Integer integer = (Integer) object;
                // The whole-number formats for Integer and Long append a trailing period;
                // FLOAT_FORMAT0 below does not.
                return DataUtil.formatNumber0(integer) + ".";
            case MAINTENANCE_STANDARD:
               MaintenanceStandardParameter standard = (MaintenanceStandardParameter) object;
               return standard.getName();
            case FLOAT_FORMAT2:
                Float num = (Float) object;
                return DataUtil.formatNumber2(num);
            // The suffixed float cases share the two-decimal formatting and differ only in the
            // unit text appended after a space.
            case FLOAT_FORMAT2_BAHT:
                Float float2Baht = (Float) object;
                return DataUtil.formatNumber2(float2Baht) + " บาท";
            case FLOAT_FORMAT2_KG:
                Float float2KG = (Float) object;
                return DataUtil.formatNumber2(float2KG) + " กก.";
            case FLOAT_FORMAT2_BAHT_PER_HOUR:
                Float float2BahtPerHour = (Float) object;
                return DataUtil.formatNumber2(float2BahtPerHour) + " บาท/ชม.";
            case FLOAT_FORMAT2_PERCENT:
                Float float2Percent = (Float) object;
                return DataUtil.formatNumber2(float2Percent) + " %";
            case FLOAT_FORMAT2_MAN:
                Float float2Man = (Float) object;
                return DataUtil.formatNumber2(float2Man) + " คน";
            case FLOAT_FORMAT2_NO:
                Float float2No = (Float) object;
                // Uses its own DataUtil formatter rather than formatNumber2 and adds no suffix.
                return DataUtil.formatNumber2No(float2No);
            case FLOAT_FORMAT0:
               Float float0 = (Float) object;
               return DataUtil.formatNumber0(float0);
            case LONG_FORMAT0:
                Long number = (Long) object;
                return DataUtil.formatNumber0(number) + ".";
            case DOUBLE_FORMAT2:
                Double numd2 = (Double) object;
                return DataUtil.formatNumber2(numd2);
            case COLLECTION_MAINTENANCE_CRITERION:
                Collection<MaintenanceCriterionParameter> criterionCollection = (Collection) object;
                // Appends each criterion string followed by a space, so criteria A and B give "A B
                // " with a trailing space, and an empty collection gives an empty string.
                StringBuilder builder = new StringBuilder();
                for(MaintenanceCriterionParameter criterion : criterionCollection) {
                    builder.append(criterion.getCriterionString());
                    builder.append(" ");
                }
                return builder.toString();
            case CRITERION:
                MaintenanceCriterionParameter criterion = (MaintenanceCriterionParameter) object;
                return criterion.getCriterionString();
            // MAINTENANCE_CONDITION relies on the object's toString, while MAINTENANCE_CRITERION
            // shows the name and CRITERION the criterion string.
            case MAINTENANCE_CONDITION:
               MaintenanceConditionParameter condition = (MaintenanceConditionParameter) object;
               return condition.toString();
            case MAINTENANCE_CRITERION:
               MaintenanceCriterionParameter criterion2 = (MaintenanceCriterionParameter) object;
               return criterion2.getName();
            case FUEL_NAME:
               FuelParameter fuelNC = (FuelParameter) object;
               return fuelNC.getName();
            case LUBRICANT_COST:
               LubricantParameter lubricantC = (LubricantParameter) object;
               // The three cost cases show only the cost from the parameter object at two
               // decimals, with no unit.
               return DataUtil.formatNumber2(lubricantC.getLubricantCost());
            case MAINTENANCE_LABOR_COST:
               MaintenanceLaborParameter laborC = (MaintenanceLaborParameter) object;
               return DataUtil.formatNumber2(laborC.getCost());
            case TYRE_COST:
               TyreParameter tyreC = (TyreParameter) object;
               return DataUtil.formatNumber2(tyreC.getCost());
            case BOOLEAN:
               Boolean boo = (Boolean) object;
               // Maps true and false to two fixed labels.
               return boo ? "ใช่" : "ไม่ใช่";
            case PAVEMENTTYPE:
               PavementType pavementType = (PavementType) object;
               return pavementType.getDescription();
            case PAVEMENTBASE:
               PavementBase pavementBase = (PavementBase) object;
               return pavementBase.getPavementBaseName();
            case PART:
               Part part = (Part) object;
               // Shows only the part code.
               return part.getPartCode();
            case BUDGET_INPUT:
               BudgetAnalysisInput budgetInput = (BudgetAnalysisInput) object;
               return budgetInput.getName();
            case MAINTENANCE_INPUT:
               MaintenancePlanInput maintenanceInput = (MaintenancePlanInput) object;
               return maintenanceInput.getName();
            case CONDITIONS:
               Conditions conditions = (Conditions) object;
               // Uses the conditions' list-display form rather than toString.
               return conditions.toJListString();
            // STRING shares the default branch, so an unknown code still yields text instead of an
            // error.
            case STRING:
            default:
                return object.toString();
        }

    }

    /**
     * Returns the same shared instance on every call.
     */
    public static DataConverter getInstance() {
        return instance;
    }

    private DataConverter() {


    }

}
