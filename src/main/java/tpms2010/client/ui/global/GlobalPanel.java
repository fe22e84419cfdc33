package tpms2010.client.ui.global;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

import tpms2010.client.MainApp;

/**
 * The parameters panel: the KGP rows of the current version (Roughness2Panel) and the KGP search
 * on measured IRI (KGPPanel), one tab each.
 */
public class GlobalPanel extends JPanel {

    public GlobalPanel() {
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        roughness2Panel = new Roughness2Panel();
        kgpPanel = new KGPPanel();

        setName("Form"); // NOI18N

        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(GlobalPanel.class);
        jTabbedPane1.setFont(resourceMap.getFont("jTabbedPane1.font")); // NOI18N
        jTabbedPane1.setName("jTabbedPane1"); // NOI18N

        roughness2Panel.setName("roughness2Panel"); // NOI18N
        jTabbedPane1.addTab(resourceMap.getString("roughness2Panel.TabConstraints.tabTitle"), roughness2Panel); // NOI18N

        kgpPanel.setName("kgpPanel"); // NOI18N
        jTabbedPane1.addTab(resourceMap.getString("kgpPanel.TabConstraints.tabTitle"), kgpPanel); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
        );
    }

    private JTabbedPane jTabbedPane1;
    private KGPPanel kgpPanel;
    private Roughness2Panel roughness2Panel;
}
