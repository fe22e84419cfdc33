package tpms2010.client.ui.global;

import javax.swing.JPanel;

public class GlobalPanel extends JPanel {
}
