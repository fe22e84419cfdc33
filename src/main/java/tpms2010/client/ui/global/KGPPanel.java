/*
 * Lets the user pick a CSV file of road sections with two IRI readings each, then estimates one
 * numeric parameter, the "kgp" passed to AsphaltPrediction.dIRI, that best fits those readings.
 * ClickFileTask writes the chosen path into fileField, and ClickSubmitTask later reads that path
 * back from the same field. ClickSubmitTask parses the rows into lookup maps, asks the server for
 * the matching road inventory details and the current version, and runs a grid search that
 * minimises the squared gap between the predicted and the observed IRI change. The three input
 * controls are disabled while the search runs and enabled again afterwards.
 */
package tpms2010.client.ui.global;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;

import tpms2010.client.MainApp;
import tpms2010.client.MainView;
import tpms2010.client.prediction.AsphaltCondition;
import tpms2010.client.prediction.AsphaltPrediction;
import tpms2010.client.ui.EnablableUI;
import tpms2010.client.util.UIUtil;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.version.Version;
import tpms2010.share.message.ResponseMessage;
import tpms2010.share.message.RoadInventoryDtlsListMessage;
import tpms2010.share.message.VersionCurrentMessage;
import tpms2010.share.message.data.RoadInventoryDtlsHeader;

public class KGPPanel extends JPanel implements EnablableUI {

	/**
	 * initComponents must run before initUI, because setEnabledUI dereferences the button and
	 * field references that initComponents creates.
	 */
	public KGPPanel() {
		initComponents();

		initUI();
	}

	private void initUI() {
		setEnabledUI();
	}

	private void initComponents() {
		jLabel1 = new JLabel();
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		fileField = new JTextField();
		fileButton = new JButton();
		submitButton = new JButton();

		setName("Form");

		// Fonts and texts are looked up in the KGPPanel resource bundle by the "name.property"
		// keys used below, so renaming a component means renaming its resource keys too.
		ResourceMap resourceMap = Application.getInstance(MainApp.class).getContext().getResourceMap(KGPPanel.class);
		jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
		jLabel1.setName("jLabel1"); // NOI18N

		jPanel1.setBorder(BorderFactory.createTitledBorder(null, resourceMap.getString("jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, resourceMap.getFont("jPanel1.border.titleFont"))); // NOI18N
		jPanel1.setName("jPanel1"); // NOI18N

		jPanel2.setName("jPanel2"); // NOI18N

		// Not editable, so the path can only arrive through the chooser in ClickFileTask.
		fileField.setEditable(false);
		fileField.setFont(resourceMap.getFont("fileField.font")); // NOI18N
		fileField.setText(resourceMap.getString("fileField.text")); // NOI18N
		fileField.setName("fileField"); // NOI18N

		// The framework binds the buttons to the @Action methods by the names "clickFile" and
		// "clickSubmit", so renaming those methods silently unbinds the buttons.
		ActionMap actionMap = Application.getInstance(MainApp.class).getContext().getActionMap(KGPPanel.class, this);
		fileButton.setAction(actionMap.get("clickFile")); // NOI18N
		fileButton.setFont(resourceMap.getFont("fileButton.font")); // NOI18N
		fileButton.setText(resourceMap.getString("fileButton.text")); // NOI18N
		fileButton.setName("fileButton"); // NOI18N

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addComponent(fileField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(fileButton))
		);
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(fileField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
				.addComponent(fileButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
		);

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		submitButton.setAction(actionMap.get("clickSubmit")); // NOI18N
		submitButton.setFont(resourceMap.getFont("submitButton.font")); // NOI18N
		submitButton.setText(resourceMap.getString("submitButton.text")); // NOI18N
		submitButton.setName("submitButton"); // NOI18N

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE)
					.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(submitButton)
							.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
				.addContainerGap(270, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(227, Short.MAX_VALUE))
		);
	}

	@Override
	public void setEnabledUI() {
		submitButton.setEnabled(true);
		
		fileField.setEnabled(true);
		fileButton.setEnabled(true);		
	}

	@Override
	public void setDisabledUI() {
		submitButton.setEnabled(false);
		
		fileField.setEnabled(false);
		fileButton.setEnabled(false);
	}

	@Action
	public void selectUI() {
		setEnabledUI();
	}

	@Action
	public Task clickSubmit() {
		return new ClickSubmitTask(org.jdesktop.application.Application.getInstance(MainApp.class));
	}

	private class ClickSubmitTask extends org.jdesktop.application.Task<Object, Void> {

		ClickSubmitTask(org.jdesktop.application.Application app) {
			super(app);
		}

		@Override
		protected Object doInBackground() {
			// Controls stay disabled for the whole run; the catch block does not rethrow, so the
			// re-enable at the end runs after both success and failure.
			setDisabledUI();

			try {
				List<RoadInventoryDtlsHeader> roadHeaders = new ArrayList<RoadInventoryDtlsHeader>();
				
				// An empty or missing path makes FileReader throw, which skips straight to the
				// error handler below.
				BufferedReader reader = new BufferedReader(new FileReader(fileField.getText()));
				// first line is the CSV header
				String line = reader.readLine();
				
				// These maps and the key set are all filled with the same key, so a key found in
				// keySet is always present in both maps; a repeated section keeps the last row's
				// readings, but roadHeaders still gets one entry per row.
				Map<String, Double> iriOriginalMap = new HashMap<String, Double>();
				Map<String, Double> iriRealMap = new HashMap<String, Double>();
				Set<String> keySet = new HashSet<String>();
				
				while ((line = reader.readLine()) != null) {
					// A row with fewer than eight columns, or a non-numeric km or IRI value,
					// throws and aborts the whole run rather than skipping the row.
					String[] columns = line.split(",");
					String divisionCode = columns[0];
					String districtCode = columns[1];
					String routeId = columns[2];
					String csNo = columns[3];
					// Strips the plus sign from chainage such as "0+500", giving "0500"; the
					// header below receives this string as is.
					String kmStart = columns[4].replace("+", "");
					String kmEnd = columns[5].replace("+", "");
					String iri1 = columns[6];
					String iri2 = columns[7];

					// Parsing the km values through Integer drops leading zeros, so "0500" becomes
					// 500 in the key, which lets it match the key rebuilt from each road detail.
					String key = divisionCode + ";" + districtCode + ";" + routeId + ";" + csNo + ";" + new Integer(kmStart) + ";" + new Integer(kmEnd);
					iriOriginalMap.put(key, new Double(iri1));
					iriRealMap.put(key, new Double(iri2));
					keySet.add(key);

					roadHeaders.add(new RoadInventoryDtlsHeader(divisionCode, districtCode, routeId, csNo, kmStart, kmEnd));
				}
				reader.close();
				
				RoadInventoryDtlsListMessage msg = new RoadInventoryDtlsListMessage();
				msg.setRoadHeaders(roadHeaders);

				// Requests the inventory details for every section listed in the file; the
				// response list "ROADS" is read further down.
				ResponseMessage resMsg = MainApp.MESSAGE_UTIL.exec(msg);
				
				VersionCurrentMessage verCurrentMessage = new VersionCurrentMessage();
				ResponseMessage verCurrentResponse = MainApp.MESSAGE_UTIL.exec(verCurrentMessage);

				// The based year and the global parameters come from the current version and feed
				// every AsphaltCondition and dIRI call in the search.
				Version version = verCurrentResponse.getVersion("VERSION");
				int basedYear = verCurrentResponse.getInteger("BASED_YEAR");
				GlobalParameters globalParameters = version.getGlobalParameters();
				
				List<RoadInventoryDtl> roadDtls = resMsg.getListRoadInventoryDtl("ROADS");
				
				// Both start at infinity, so the first candidate's finite total always replaces
				// them.
				double minError = Double.POSITIVE_INFINITY;
				double minKgp = Double.POSITIVE_INFINITY;

				// grid search for the KGP value with the least squared prediction error
				for (double kgp = 0; kgp < 5; kgp += 0.0001) {
					// The candidates step by 0.0001 from 0 below 5, roughly 50,000 values, and
					// each one rescans every road detail, so the cost grows with the number of
					// candidates times the number of roads.
					double sumError = 0d;
					
					for (RoadInventoryDtl roadDtl : roadDtls) {
						// This key must be built in exactly the same field order and "; " format
						// as the CSV key above, or no section will match.
						String key = roadDtl.getDivision().getDivisionCode() + ";" + roadDtl.getDistrict().getDistrictCode() + ";" +
								roadDtl.getRouteId() + ";" + roadDtl.getCsId() + ";" + roadDtl.getKmStart() + ";" + roadDtl.getKmEnd();
						
						// Sections missing from the file, or sections whose condition is not
						// asphalt, add nothing to the error.
						if ((keySet.contains(key)) && (roadDtl.getCondition() instanceof RoadInventoryDtlConditionAsphalt)) {
							double iriOriginal = iriOriginalMap.get(key);
							double iriReal = iriRealMap.get(key);
							
							AsphaltCondition condition = new AsphaltCondition(roadDtl, basedYear);
							// dP is the IRI change predicted from the file's first reading, and dO
							// is the change actually measured; for example, readings of 2.0 and
							// 2.6 give dO = 0.6, and with dP = 0.5 the squared error is 0.01.
							double dP = AsphaltPrediction.dIRI(condition, iriOriginal, globalParameters, kgp);
							double dO = iriReal - iriOriginal;

							double error = Math.pow(dP - dO, 2d);

							sumError += error;
						}
					}
					
					// The strict comparison keeps the earliest candidate on ties; if no section
					// matches, every total is 0, so the result is kgp 0 with error 0.
					if (minError > sumError){
						minError = sumError;
						minKgp = kgp;
					}
				}
				
				// The best candidate and its summed squared error are shown in one dialog on the
				// main frame.
				JOptionPane.showMessageDialog(MainView.MAIN_VIEW.getFrame(),"KGP=" + minKgp + "\nError=" + minError);
			} catch (Exception e) {
				// Any failure, whether in file I/O, parsing or a server call, is reported here,
				// and then control falls through to re-enable the controls.
				UIUtil.errorUI(e, null);
			}

			setEnabledUI();
			return null;
		}

		@Override
		protected void succeeded(Object result) {
		}
	}

	@Action
	public Task clickFile() {
		return new ClickFileTask(org.jdesktop.application.Application.getInstance(MainApp.class));
	}

	private class ClickFileTask extends org.jdesktop.application.Task<Object, Void> {

		ClickFileTask(org.jdesktop.application.Application app) {
			super(app);
		}

		@Override
		protected Object doInBackground() throws Exception {
			// The dialog and the field belong to the event thread.
			SwingUtilities.invokeAndWait(new Runnable() {

				public void run() {
					// The chooser opens at MainApp.UPATH; if the user cancels, the field keeps its
					// previous path.
					JFileChooser chooser = new JFileChooser(MainApp.UPATH);
					int returnVal = chooser.showOpenDialog(MainView.MAIN_VIEW.getFrame());
					
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						fileField.setText(chooser.getSelectedFile().getAbsolutePath());
					}
				}
			});
			return null;
		}

		@Override
		protected void succeeded(Object result) {
		}
	}

	private JButton fileButton;
	/**
	 * Holds the absolute path of the chosen CSV file, which is shared between ClickFileTask, which
	 * writes it, and ClickSubmitTask, which reads it.
	 */
	private JTextField fileField;

	private JLabel jLabel1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JButton submitButton;
}
