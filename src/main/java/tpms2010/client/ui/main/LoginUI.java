package tpms2010.client.ui.main;

import java.awt.Frame;

import javax.swing.JDialog;

public class LoginUI extends JDialog {

    public LoginUI(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
