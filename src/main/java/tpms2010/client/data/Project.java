/*
 * Groups a project's budget-analysis inputs and maintenance-plan inputs in two lists, each
 * starting empty so a new project never returns null from either getter.
 */
package tpms2010.client.data;

import java.util.ArrayList;
import java.util.List;

/*
 * Project Pojo
 */
public class Project {
    
    private List<BudgetAnalysisInput> budgetInputs = new ArrayList<BudgetAnalysisInput>();
    private List<MaintenancePlanInput> maintenanceInputs = new ArrayList<MaintenancePlanInput>();

    public List<MaintenancePlanInput> getMaintenanceInputs() {
        return maintenanceInputs;
    }

    /**
     * Replaces the list reference outright. The getters return the live list, so callers' adds and
     * removes change the project directly.
     */
    public void setMaintenanceInputs(List<MaintenancePlanInput> maintenanceInputs) {
        this.maintenanceInputs = maintenanceInputs;
    }

    public List<BudgetAnalysisInput> getBudgetInputs() {
        return budgetInputs;
    }

    public void setBudgetInputs(List<BudgetAnalysisInput> budgetInputs) {
        this.budgetInputs = budgetInputs;
    }

}
