package tpms2010.client;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class MainAboutBox extends JDialog {

    public MainAboutBox(JFrame parent) {
        super(parent);
    }
}
