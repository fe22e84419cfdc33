package tpms2010.client.ui.validator;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.jdesktop.beansbinding.Validator;

/**
 * A {@link org.jdesktop.beansbinding.Validator} to format decimal number to the form "#0"
 */
public class Format0Validator extends Validator<String> {

    private JTextField textField = null;
    private DecimalFormat moneyFormat = new DecimalFormat("#0");

    /**
     * Set {@link javax.swing.JTextField} for formatting
     * @param textField the text field that receives the formatted value
     */
    public void setTextField(JTextField textField) {
        this.textField = textField;
    }

    /**
     * setTextField must be called first. Returning null means valid to beansbinding, so input is
     * never rejected; the field text is rewritten instead.
     */
    public Result validate(String value) {
        double number;

        try {
            // Commas are stripped first, so "1,234.6" shows as "1235". Zero, negatives, null and
            // unparsable text show "0".
            number = Double.parseDouble(value.trim().replace(",", ""));
            if (number > 0) {
                textField.setText(moneyFormat.format(number));
            } else {
                textField.setText("0");
            }
        } catch (Exception e) {
            textField.setText("0");
        }

        return null;
    }
}
