/*
 * Holds one criterion as a joining word, a name and a Conditions object, and formats the three
 * into one display line.
 */
package tpms2010.share.data.parameter.maintenance;

import java.io.Serializable;
import tpms2010.share.data.parameter.condition.Conditions;

public class MaintenanceCriterionParameter implements Serializable {

    private String link;
    private String name;
    private Conditions condition;

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public Conditions getCondition() {
        return condition;
    }

    public String getCriterionString() {
        // A link of exactly "NONE" is dropped, so link "AND" and name "X" give "AND X " followed
        // by the condition text; the test is case-sensitive, and a null link throws
        // NullPointerException.
        return (link.equals("NONE") ? "" : link + " ") + name + " " + condition.toJListString();
    }
}
