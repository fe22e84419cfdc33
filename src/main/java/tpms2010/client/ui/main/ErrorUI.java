/*
 * A dialog that shows a given text read-only in a scrolling area, under a heading label, with a
 * close button. The constructor builds the form first, then fills the text and moves the caret
 * back to the start. It then makes close the default button, packs the dialog and hands it to
 * UIUtil to be placed. The close button runs clickClose through the application's action map.
 */
package tpms2010.client.ui.main;

import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

import tpms2010.client.MainApp;
import tpms2010.client.util.UIUtil;

/**
 * Shows an error text, a stack trace as UIUtil.errorUI builds it, read-only with a close button.
 */
public class ErrorUI extends JDialog {

    /**
     * modal is passed straight to JDialog; when it is true, showing the dialog blocks input to the
     * owner until the dialog is closed. The text can be any length, because the area scrolls.
     */
    public ErrorUI(Frame parent, boolean modal, String text) {
        super(parent, modal);
        initComponents();
        errorArea.setText(text);
        // Setting the text can leave the caret at its end. Moving it to 0 makes the view open at
        // the first line, not at the bottom of a long trace.
        errorArea.setCaretPosition(0);
        getRootPane().setDefaultButton(closeButton);
        // pack comes after the text is set and before the dialog is placed, so the dialog is
        // placed at its final size.
        pack();
        UIUtil.setJDialogBeMiddleScreen(this);
    }

    @Action
    public void clickClose() {
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        errorArea = new JTextArea();
        closeButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(ErrorUI.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Not editable, but the text can still be selected and copied.
        errorArea.setEditable(false);
        errorArea.setFont(resourceMap.getFont("errorArea.font")); // NOI18N
        errorArea.setName("errorArea"); // NOI18N
        jScrollPane1.setViewportView(errorArea);

        ActionMap actionMap = Application.getInstance(MainApp.class).getContext().getActionMap(ErrorUI.class, this);
        closeButton.setAction(actionMap.get("clickClose")); // NOI18N
        closeButton.setFont(resourceMap.getFont("closeButton.font")); // NOI18N
        // setText runs after setAction, so the resource text replaces whatever label the action
        // gave the button.
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the scroll area starts at 640 wide and takes any extra width. The close
        // button stays fixed at 100 wide on the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(closeButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, the scroll area starts at 360 high and takes any extra height, while the
        // label and the 27-high button keep their sizes.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    private JButton closeButton;
    private JTextArea errorArea;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
}
