package tpms2010.client.ui.main;

import java.awt.Frame;

import javax.swing.JDialog;

public class ErrorUI extends JDialog {

    public ErrorUI(Frame parent, boolean modal, String text) {
        super(parent, modal);
    }
}
