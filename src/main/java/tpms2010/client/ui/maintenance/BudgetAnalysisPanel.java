package tpms2010.client.ui.maintenance;

import javax.swing.JPanel;

public class BudgetAnalysisPanel extends JPanel {
}
