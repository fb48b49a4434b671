/*
 * Provides a window that collects an evaluator name, a source text file and a translation file
 * with their language keys, and a system name, then merges the two files into one XML document.
 * The constructor disables the parent window. Only the Cancel button or a successful import
 * enables it again. On Import, the field values are checked and each file is read line by line
 * into a list. The two lists are paired by index, and createXML writes them to the inputXML path
 * and deletes the file at the outputXML path before the parent is told to reload its sources.
 */
package Abs.Import;

import Abs.AbsGUI;
import Abs.Global.MessageBox;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringEscapeUtils;

public class ImportGUI extends javax.swing.JFrame {

	/**
	 * Parent window. It is disabled while this window is open and re-enabled by Cancel or after a
	 * successful import; its reloadSources is called once the XML has been written.
	 */
	private final AbsGUI AbsGUI;
	/**
	 * Path that createXML writes the generated XML to, replacing any file already there.
	 */
	private final String inputXML;
	/**
	 * Path of a file that createXML deletes after writing; the import does nothing else with it.
	 */
	private final String outputXML;

	/**
	 * Disables the parent before building the components, so the parent can't be used while this
	 * window is open. The fixed size set after initComponents replaces the size pack() computed
	 * there. Centering with setLocationRelativeTo(null) comes after setSize, so the final 800 by
	 * 427 size is the one centered on screen. The chooser starts in the working directory of the
	 * process.
	 */
	public ImportGUI(AbsGUI absGUI, String inputXML, String outputXML) {
		this.inputXML = inputXML;
		this.outputXML = outputXML;
		AbsGUI = absGUI;
		AbsGUI.setEnabled(false);
		initComponents();
		setSize(800, 427);
		Panel_SourceProperties.setBorder(BorderFactory.createTitledBorder("Source properties"));
		Panel_TargetProperties.setBorder(BorderFactory.createTitledBorder("Target properties"));
		setLocationRelativeTo(null);
		fileChooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
	}
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		fileChooser = new javax.swing.JFileChooser();
		Label_Title = new javax.swing.JLabel();
		Label_Evaluator = new javax.swing.JLabel();
		Text_Evaluator = new javax.swing.JTextField();
		Panel_SourceProperties = new javax.swing.JPanel();
		Text_SourceFile = new javax.swing.JTextField();
		Text_SourceLang = new javax.swing.JTextField();
		Label_LangSource = new javax.swing.JLabel();
		Label_FileSource = new javax.swing.JLabel();
		Button_OpenSource = new javax.swing.JButton();
		Panel_TargetProperties = new javax.swing.JPanel();
		Text_System = new javax.swing.JTextField();
		Label_System1 = new javax.swing.JLabel();
		Text_TargetFile = new javax.swing.JTextField();
		Label_FileTarget = new javax.swing.JLabel();
		Button_OpenTarget = new javax.swing.JButton();
		Text_TargetLang = new javax.swing.JTextField();
		Label_LangTarget = new javax.swing.JLabel();
		Button_Import = new javax.swing.JButton();
		Button_Cancel = new javax.swing.JButton();
		jSeparator1 = new javax.swing.JSeparator();

		// The window's own close control does nothing, so the window is left only through Cancel
		// or a successful Import, the two places that re-enable the parent.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// Keeps this window above the disabled parent.
		setAlwaysOnTop(true);

		// Font style 1 is bold; the other labels and fields use style 0, plain.
		Label_Title.setFont(new java.awt.Font("Arial", 1, 18));
		Label_Title.setText("Absolute Evaluation > Import translations");

		Label_Evaluator.setFont(new java.awt.Font("Arial", 0, 16));
		Label_Evaluator.setText("Evaluator:");

		Text_Evaluator.setFont(new java.awt.Font("Arial", 0, 16));

		Text_SourceFile.setFont(new java.awt.Font("Arial", 0, 16));

		Text_SourceLang.setFont(new java.awt.Font("Arial", 0, 16));

		Label_LangSource.setFont(new java.awt.Font("Arial", 0, 16));
		Label_LangSource.setText("Language key:");

		Label_FileSource.setFont(new java.awt.Font("Arial", 0, 16));
		Label_FileSource.setText("Source file:");

		Button_OpenSource.setFont(new java.awt.Font("Arial", 0, 16));
		Button_OpenSource.setText("Open...");
		// Both Open buttons end in chooseFile, each passing the text field it fills.
		Button_OpenSource.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Button_OpenSourceActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout Panel_SourcePropertiesLayout = new javax.swing.GroupLayout(Panel_SourceProperties);
		Panel_SourceProperties.setLayout(Panel_SourcePropertiesLayout);
		// Source panel: labels form a left column, the file field stretches with its Open button
		// to the right, and the language field keeps a fixed width of 69.
		Panel_SourcePropertiesLayout.setHorizontalGroup(
			Panel_SourcePropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(Panel_SourcePropertiesLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(Panel_SourcePropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
						.addComponent(Label_FileSource, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(Label_LangSource, javax.swing.GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(Panel_SourcePropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(Panel_SourcePropertiesLayout.createSequentialGroup()
							.addComponent(Text_SourceFile)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(Button_OpenSource))
						.addGroup(Panel_SourcePropertiesLayout.createSequentialGroup()
							.addComponent(Text_SourceLang, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(0, 0, Short.MAX_VALUE)))
					.addContainerGap())
		);
		// The language row sits on top and the file row 31 pixels below it, each row aligned on
		// the text baseline.
		Panel_SourcePropertiesLayout.setVerticalGroup(
			Panel_SourcePropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(Panel_SourcePropertiesLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(Panel_SourcePropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(Panel_SourcePropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(Label_LangSource)
							.addComponent(Text_SourceLang, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGroup(Panel_SourcePropertiesLayout.createSequentialGroup()
							.addGap(31, 31, 31)
							.addGroup(Panel_SourcePropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(Text_SourceFile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(Button_OpenSource)
								.addComponent(Label_FileSource))))
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		Text_System.setFont(new java.awt.Font("Arial", 0, 16));

		Label_System1.setFont(new java.awt.Font("Arial", 0, 16));
		Label_System1.setText("System name:");

		Text_TargetFile.setFont(new java.awt.Font("Arial", 0, 16));

		Label_FileTarget.setFont(new java.awt.Font("Arial", 0, 16));
		Label_FileTarget.setText("Translation file:");

		Button_OpenTarget.setFont(new java.awt.Font("Arial", 0, 16));
		Button_OpenTarget.setText("Open...");
		Button_OpenTarget.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Button_OpenTargetActionPerformed(evt);
			}
		});

		Text_TargetLang.setFont(new java.awt.Font("Arial", 0, 16));

		Label_LangTarget.setFont(new java.awt.Font("Arial", 0, 16));
		Label_LangTarget.setText("Language key:");

		javax.swing.GroupLayout Panel_TargetPropertiesLayout = new javax.swing.GroupLayout(Panel_TargetProperties);
		Panel_TargetProperties.setLayout(Panel_TargetPropertiesLayout);
		// Target panel: the system name label and field share a column with the translation file
		// field, so the Open button sits to the right of both.
		Panel_TargetPropertiesLayout.setHorizontalGroup(
			Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(Panel_TargetPropertiesLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
						.addComponent(Label_LangTarget, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(Label_FileTarget, javax.swing.GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(Panel_TargetPropertiesLayout.createSequentialGroup()
							.addGroup(Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(Panel_TargetPropertiesLayout.createSequentialGroup()
									.addComponent(Label_System1)
									.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(Text_System))
								.addComponent(Text_TargetFile))
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(Button_OpenTarget))
						.addGroup(Panel_TargetPropertiesLayout.createSequentialGroup()
							.addComponent(Text_TargetLang, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(0, 0, Short.MAX_VALUE)))
					.addContainerGap())
		);
		// Rows from the top are language key, translation file with its Open button, then system
		// name.
		Panel_TargetPropertiesLayout.setVerticalGroup(
			Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, Panel_TargetPropertiesLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(Text_TargetLang, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(Label_LangTarget))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(Text_TargetFile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(Label_FileTarget)
						.addComponent(Button_OpenTarget))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
					.addGroup(Panel_TargetPropertiesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(Label_System1)
						.addComponent(Text_System, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addContainerGap())
		);

		Button_Import.setFont(new java.awt.Font("Arial", 0, 16));
		Button_Import.setText("Import");
		Button_Import.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Button_ImportActionPerformed(evt);
			}
		});

		Button_Cancel.setFont(new java.awt.Font("Arial", 0, 16));
		Button_Cancel.setText("Cancel");
		Button_Cancel.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Button_CancelActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Main layout: title and evaluator row at the top, the two panels stretching across the
		// width, a separator, then Cancel at the left and Import pushed to the right edge.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
						.addComponent(jSeparator1, javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(Panel_TargetProperties, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
							.addComponent(Button_Cancel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(Button_Import))
						.addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
									.addComponent(Label_Evaluator)
									.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(Text_Evaluator, javax.swing.GroupLayout.PREFERRED_SIZE, 272, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addComponent(Label_Title))
							.addGap(0, 539, Short.MAX_VALUE))
						.addComponent(Panel_SourceProperties, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		// Vertical order is title, evaluator, source panel, target panel, separator, buttons; the
		// separator is the component allowed to grow into extra height.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(Label_Title)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(Label_Evaluator)
						.addComponent(Text_Evaluator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(Panel_SourceProperties, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(Panel_TargetProperties, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(jSeparator1, javax.swing.GroupLayout.DEFAULT_SIZE, 1, Short.MAX_VALUE)
					.addGap(8, 8, 8)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(Button_Import)
						.addComponent(Button_Cancel))
					.addContainerGap())
		);

		// Sizes the window to its preferred layout; the constructor then replaces this with a
		// fixed size.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Closes without writing anything. The parent must be re-enabled here because the constructor
	 * disabled it and nothing else restores it on this path.
	 */
	private void Button_CancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Button_CancelActionPerformed
		AbsGUI.setEnabled(true);
		dispose();
	}//GEN-LAST:event_Button_CancelActionPerformed

	private void Button_OpenSourceActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Button_OpenSourceActionPerformed
		chooseFile(Text_SourceFile);
	}//GEN-LAST:event_Button_OpenSourceActionPerformed

	private void Button_OpenTargetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Button_OpenTargetActionPerformed
		chooseFile(Text_TargetFile);
	}//GEN-LAST:event_Button_OpenTargetActionPerformed

	/**
	 * Validates the fields, reads both files and writes the XML. The parent is re-enabled and this
	 * window disposed only after the write returns, so any failure leaves the window open with its
	 * inputs for another try.
	 */
	private void Button_ImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Button_ImportActionPerformed
		// Every value is trimmed, so a field holding only spaces counts as empty below.
		String evaluator = Text_Evaluator.getText().trim();
		String sourceFile = Text_SourceFile.getText().trim();
		String targetFile = Text_TargetFile.getText().trim();
		String system = Text_System.getText().trim();
		String sourceLang = Text_SourceLang.getText().trim();
		String targetLang = Text_TargetLang.getText().trim();

		// All six values are required; one empty field stops the import before any file is opened.
		if ((evaluator.length() == 0)
			|| (sourceFile.length() == 0)
			|| (sourceLang.length() == 0)
			|| (targetLang.length() == 0)
			|| (targetFile.length() == 0)
			|| (system.length() == 0)) {

			MessageBox.showInfo("All input fields must be specified.", this);
			return;
		}
		try {
			// Each line of a file is one sentence, so line i of the source file is paired with
			// line i of the translation file.
			ArrayList<String> sources = parseFile(sourceFile);
			ArrayList<String> targets = parseFile(targetFile);

			// Pairing is by position, so the counts must match exactly. For example, 10 source
			// lines against 9 translation lines stop here, and nothing is written.
			if (sources.size() != targets.size()) {
				MessageBox.showInfo("Files must contain the same number of sentences.", this);
				return;
			}
			// Attribute values are escaped here, once. createXML inserts them as given, so
			// escaping them again there would turn "&" into "&amp;amp;".
			createXML(StringEscapeUtils.escapeXml(evaluator),
				sources,
				targets,
				StringEscapeUtils.escapeXml(sourceLang),
				StringEscapeUtils.escapeXml(targetLang),
				StringEscapeUtils.escapeXml(system));
			// Runs only after createXML returns, so the parent reloads with the file just written
			// in place.
			AbsGUI.reloadSources();
			AbsGUI.setEnabled(true);
			dispose();

		} catch (UnsupportedEncodingException ex) {
			MessageBox.showWarning(ex.getMessage());
		} catch (FileNotFoundException ex) {
			MessageBox.showWarning(ex.getMessage());
		} catch (IOException ex) {
			MessageBox.showWarning(ex.getMessage());
		}

	}//GEN-LAST:event_Button_ImportActionPerformed

	/**
	 * Shared by both Open buttons. The field changes only when the user approves a file;
	 * cancelling the dialog leaves the current text as it was. The absolute path is stored, so the
	 * import does not depend on the working directory.
	 */
	private void chooseFile(JTextField textField) {
		int returnVal = fileChooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile();
			textField.setText(file.getAbsolutePath());
		}
	}

	/**
	 * Returns the file's lines decoded as UTF-8, without line terminators. A blank line is kept as
	 * an empty sentence, while a final line ending adds none: "Hello\n\nBye\n" gives three
	 * entries, "Hello", "" and "Bye". An empty file gives an empty list. A missing file raises
	 * FileNotFoundException, which the caller reports.
	 */
	private ArrayList<String> parseFile(String file) throws UnsupportedEncodingException, FileNotFoundException, IOException {
		ArrayList<String> sentences = new ArrayList<>();
		String sentence;

		// The reader is closed however the reading ends.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(new File(file)),"UTF8"))) {
			while ((sentence = in.readLine()) != null) {
				sentences.add(sentence);
			}
		}
		return sentences;
	}

	/**
	 * Writes one doc element holding an s element per sentence pair, numbered from 0 by list
	 * index. The evaluator, language and system values arrive already escaped and go into
	 * attributes as given. Each sentence is escaped here, so "a < b" is written as "a &lt; b". The
	 * inputXML file is truncated when opened. The outputXML file is deleted only after the writer
	 * has closed; if writing throws, that delete is not reached.
	 */
	private void createXML(String evaluator, ArrayList<String> sources, ArrayList<String> targets, String langSource, String langTarget, String system) throws FileNotFoundException, UnsupportedEncodingException, IOException {
		File file = new File(inputXML);
		// The stream is closed however the writing ends, also when the writer fails to close it.
		try (FileOutputStream stream = new FileOutputStream(file);
			Writer out = new BufferedWriter(new OutputStreamWriter(stream,"UTF8"))) {
			out.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
			out.append("<doc evaluator=\"" + evaluator + "\">\n");
			// Loops over the source count; the caller's equal-size check is what guarantees
			// targets.get(i) has an entry for every i.
			int num = sources.size();
			for (int i = 0; i < num; i++) {
				// With two sentence pairs this writes ids 0 and 1.
				out.append("<s id=\"" + i + "\">\n");
				out.append("<src lng=\"" + langSource + "\">\n");
				// The escaped sentence goes on its own line between the opening and closing tags.
				out.append(StringEscapeUtils.escapeXml(sources.get(i)) + "\n");
				out.append("</src>\n");
				out.append("<transl lng=\"" + langTarget + "\" sys=\"" + system + "\">\n");
				out.append(StringEscapeUtils.escapeXml(targets.get(i)) + "\n");
				out.append("</transl>\n");
				out.append("</s>\n");
			}
			out.append("</doc>");
		}
		File outFile = new File(outputXML);
		// delete() returns false rather than throwing when the file is absent, and the result is
		// ignored, so a missing outputXML file does not stop the import.
		outFile.delete();
	}
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton Button_Cancel;
	private javax.swing.JButton Button_Import;
	private javax.swing.JButton Button_OpenSource;
	private javax.swing.JButton Button_OpenTarget;
	private javax.swing.JLabel Label_Evaluator;
	private javax.swing.JLabel Label_FileSource;
	private javax.swing.JLabel Label_FileTarget;
	private javax.swing.JLabel Label_LangSource;
	private javax.swing.JLabel Label_LangTarget;
	private javax.swing.JLabel Label_System1;
	private javax.swing.JLabel Label_Title;
	private javax.swing.JPanel Panel_SourceProperties;
	private javax.swing.JPanel Panel_TargetProperties;
	/**
	 * Read and trimmed by Button_ImportActionPerformed, where it becomes the doc element's
	 * evaluator attribute.
	 */
	private javax.swing.JTextField Text_Evaluator;
	/**
	 * Filled by chooseFile through the source Open button, or typed directly.
	 */
	private javax.swing.JTextField Text_SourceFile;
	private javax.swing.JTextField Text_SourceLang;
	private javax.swing.JTextField Text_System;
	/**
	 * Filled by chooseFile through the target Open button, or typed directly.
	 */
	private javax.swing.JTextField Text_TargetFile;
	private javax.swing.JTextField Text_TargetLang;
	/**
	 * One chooser serves both Open buttons, starting in the working directory set by the
	 * constructor.
	 */
	private javax.swing.JFileChooser fileChooser;
	private javax.swing.JSeparator jSeparator1;
	// End of variables declaration//GEN-END:variables
}
