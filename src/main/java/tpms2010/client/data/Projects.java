package tpms2010.client.data;

import java.util.HashMap;
import java.util.Map;

/*
 * The saved work: one Project per user name.
 */
public class Projects {

    private Map<String, Project> projects = new HashMap<String, Project>();

    public Map<String, Project> getProjects() {
        return projects;
    }
}
