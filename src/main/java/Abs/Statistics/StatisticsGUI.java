/*
 * Shows a window of summary statistics for a finished evaluation and lets the user write them to a
 * UTF-8 text file. The constructor builds the Swing components and disables the main window that
 * opened it. createStatistics then walks the output elements once: it counts how often each score
 * from 0 to 3 was given for each of two criteria, sums those scores, stores the results in fields
 * and writes them into labels. The save handler reads those same fields to build the file, so
 * createStatistics must run before a save. The Close button re-enables the main window and
 * disposes this frame.
 */
package Abs.Statistics;

import Abs.AbsGUI;
import Abs.AbsOutputElement;
import Abs.Global.MessageBox;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

import javax.swing.JFileChooser;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * The GUI for showing and saving statistical data for an evaluation
 */
public class StatisticsGUI extends javax.swing.JFrame {

    /**
     * Score-to-caption maps for the two criteria, keyed 0 to 3. They supply the row captions and
     * the caption shown beside each rounded average, both on screen and in the saved file.
     */
    private final TreeMap<Integer, String> ButtonLabels0;
    private final TreeMap<Integer, String> ButtonLabels1;
    /**
     * Main window, disabled while this frame is open. In this class it is re-enabled only by the
     * Close handler.
     */
    private final AbsGUI AbsGUI;
    /**
     * Sums of every score given for each criterion. Dividing them by total gives the averages.
     */
    private int totalEvaluation0;
    private int totalEvaluation1;
    /**
     * Number of output elements and the divisor for every percentage and average. Zero is handled
     * separately wherever it is used.
     */
    private int total;
    /**
     * Counts per score for each criterion, indexed by the score itself. Each array has four slots,
     * one for each score from 0 to 3.
     */
    private int[] evaluations0;
    private int[] evaluations1;
    /**
     * Averages rounded to two decimals, or -1 when there were no elements. Both the labels and the
     * save handler test for that sentinel and print n/a instead.
     */
    private float average0;
    private float average1;
    /**
     * Meta information taken from the first element in key order. The fields keep the raw strings,
     * which are unescaped only for display.
     */
    private String sourceLanguage;
    private String targetLanguage;
    private String targetSystem;
    /**
     * Timestamp taken when createStatistics last ran, formatted as year/month/day
     * hours:minutes:seconds. It is reused unchanged when saving.
     */
    private String date;
    private String evaluator;

    /**
     * The constructor
     * 
     * @param absGUI a reference to the Abs GUI
     * @param buttonLabels0 the labels for the first evaluation criterion
     * @param buttonLabels1
     *            the labels for the second evaluation criterion
     */
    public StatisticsGUI(AbsGUI absGUI, TreeMap<Integer, String> buttonLabels0,
	    TreeMap<Integer, String> buttonLabels1) {
	// The main window is disabled first so the user cannot change the evaluation while these
	// statistics are shown. Only the Close handler in this class turns it back on.
	this.AbsGUI = absGUI;
	// Disable the main GUI
	this.AbsGUI.setEnabled(false);

	// Initialize GUI
	initComponents();

	// Set dimensions
	this.setSize(600, 615);

	// Display an empty title for the panels
	this.Panel_MetaInfo.setBorder(javax.swing.BorderFactory
		.createTitledBorder(""));
	this.Panel_EvalInfo.setBorder(javax.swing.BorderFactory
		.createTitledBorder(""));

	// Center on the screen
	this.setLocationRelativeTo(null);

	// Save the button labels
	ButtonLabels0 = buttonLabels0;
	// The maps are stored by reference and read again when saving, so any later change to them
	// shows up in the file.
	ButtonLabels1 = buttonLabels1;

	// Initialize file chooser
	fileChooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
	// The chooser starts in the process's working directory. Its approve button reads Save even
	// though it is opened with showOpenDialog.
	fileChooser.setApproveButtonText("Save");
    }

    /**
     * Creates and shows statistics for an evaluation
     * 
     * @param evaluator 
     *            the name of the evaluator
     * @param outputElements 
     *            the elements of the output file
     */
    public void createStatistics(String evaluator,
	    TreeMap<Integer, AbsOutputElement> outputElements) {
	// Initialize
	this.total = outputElements.size();
	// Counters and sums are reset on every call, so the frame can be refilled. The four slots fit
	// scores 0 to 3; any other score throws ArrayIndexOutOfBoundsException partway through the
	// loop, leaving partial counts behind.
	this.evaluations0 = new int[] { 0, 0, 0, 0 };
	this.evaluations1 = new int[] { 0, 0, 0, 0 };
	this.totalEvaluation0 = 0;
	this.totalEvaluation1 = 0;

	// Set the date
	DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	// The time is taken when the statistics are created, not when they are saved, so a file
	// written later carries this same timestamp.
	this.date = dateFormat.format(new Date());

	// set the evaluator
	this.evaluator = evaluator;

	// Iterate over the elements
	boolean hasMetaInfo = false;
	// TreeMap.values iterates in ascending key order, so the meta information comes from the
	// element with the smallest key; the other elements' languages and systems are not compared.
	// With an empty map the loop does not run, and the meta fields keep their previous values,
	// which are null on the first call.
	for (AbsOutputElement element : outputElements.values()) {

	    // If necessary, save meta information
	    if (!hasMetaInfo) {
		this.sourceLanguage = element.getSrcLng();
		this.targetLanguage = element.getTransLng();
		this.targetSystem = element.getSys();
		hasMetaInfo = true;
	    }

	    // Save evaluation 0
	    int evaluation0 = element.getEval();
	    // The score serves both as the array index and as the amount added to the sum. For
	    // example, scores 3, 1 and 1 give counts [0,2,0,1] and a sum of 5.
	    this.evaluations0[evaluation0]++;
	    this.totalEvaluation0 += evaluation0;

	    // Save evaluation 1
	    int evaluation1 = element.getEval2();
	    // The second criterion is counted the same way from getEval2. Both criteria share total as
	    // their divisor, so each element counts once in each.
	    this.evaluations1[evaluation1]++;
	    this.totalEvaluation1 += evaluation1;
	}

	// Create string values, use unescaper
	this.Label_Evaluator.setText(StringEscapeUtils.unescapeXml(evaluator));
	this.Label_Date.setText(this.date);
	this.Label_SourceLanguage.setText(StringEscapeUtils
		.unescapeXml(this.sourceLanguage));
	this.Label_TargetLanguage.setText(StringEscapeUtils
		.unescapeXml(this.targetLanguage));
	this.Label_TargetSystem.setText(StringEscapeUtils
		.unescapeXml(this.targetSystem));
	this.Label_Total.setText(this.total + "");

	// Set labels for first evaluation criterion
	this.Label_00EvalLabel.setText(this.ButtonLabels0.get(0));
	this.Label_01EvalLabel.setText(this.ButtonLabels0.get(1));
	this.Label_02EvalLabel.setText(this.ButtonLabels0.get(2));
	this.Label_03EvalLabel.setText(this.ButtonLabels0.get(3));

	// Set evaluation 1 statistical information
	this.Label_00Eval.setText(this.evaluations0[0]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations0[0]
			/ this.total) + "%)");
	// Percentages use integer arithmetic, multiplying before dividing so that small counts do not
	// collapse to zero. They truncate rather than round: 1 of 3 gives 100*1/3 = 33, so rows can
	// sum to less than 100. A total of zero shows 0 instead of dividing by zero.
	this.Label_01Eval.setText(this.evaluations0[1]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations0[1]
			/ this.total) + "%)");
	this.Label_02Eval.setText(this.evaluations0[2]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations0[2]
			/ this.total) + "%)");
	this.Label_03Eval.setText(this.evaluations0[3]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations0[3]
			/ this.total) + "%)");
	// An empty evaluation gets the sentinel -1 so the label can show n/a. Otherwise float division
	// gives the mean score; for example, a sum of 5 over 3 elements is 1.6666.
	this.average0 = (this.total == 0 ? -1f : (float) this.totalEvaluation0
		/ (float) this.total);
	// Math.round returns an int of the value times 100, which is then divided by 100 as a float,
	// keeping two decimals: 1.6666 becomes 166.66, rounds to 167 and ends as 1.67. The sentinel
	// survives this step because -1 times 100 rounds to -100 and divides back to -1.
	this.average0 = (float) Math.round(this.average0 * 100) / 100; // Remove
									// extra
									// decimals
	this.Label_0AverageEval.setText((this.average0 == -1f ? "n/a"
		: this.average0 + " (ca. "
			+ ButtonLabels0.get(Math.round(this.average0)) + ")"));

	// Set labels for second evaluation criterion
	this.Label_10EvalLabel.setText(this.ButtonLabels1.get(0));
	this.Label_11EvalLabel.setText(this.ButtonLabels1.get(1));
	this.Label_12EvalLabel.setText(this.ButtonLabels1.get(2));
	this.Label_13EvalLabel.setText(this.ButtonLabels1.get(3));

	// Set evaluation 2 statistical information
	this.Label_10Eval.setText(this.evaluations1[0]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations1[0]
			/ this.total) + "%)");
	// The percentages for the second criterion truncate the same way as for the first, using the
	// same total.
	this.Label_11Eval.setText(this.evaluations1[1]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations1[1]
			/ this.total) + "%)");
	this.Label_12Eval.setText(this.evaluations1[2]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations1[2]
			/ this.total) + "%)");
	this.Label_13Eval.setText(this.evaluations1[3]
		+ " ("
		+ (this.total == 0 ? "0" : 100 * this.evaluations1[3]
			/ this.total) + "%)");
	// The second average follows the same steps. The caption shown after "ca." is picked by
	// rounding the two-decimal average again to a whole score: 1.67 rounds to 2, and an exact half
	// such as 1.5 also rounds up to 2. Because scores run from 0 to 3, the rounded average stays
	// within the map's keys.
	this.average1 = (this.total == 0 ? -1f : (float) this.totalEvaluation1
		/ (float) this.total);
	this.average1 = (float) Math.round(this.average1 * 100) / 100; // Remove
	// extra
	// decimals
	this.Label_1AverageEval
		.setText((this.average1 == -1f ? "n/a" : this.average1
			+ " (ca. "
			+ ButtonLabels1.get(Math.round(this.average1)) + ")"));
    }

    /**
     * Initializes the GUI
     */
    private void initComponents() {

	// Every component is created before any is configured, because the layout groups built below
	// refer to all of them.
	this.fileChooser = new javax.swing.JFileChooser();
	this.Label_Title = new javax.swing.JLabel();
	this.Button_Close = new javax.swing.JButton();
	this.jSeparator1 = new javax.swing.JSeparator();
	this.Button_SaveToFile = new javax.swing.JButton();
	this.Panel_MetaInfo = new javax.swing.JPanel();
	this.Label_TargetLanguageLabel = new javax.swing.JLabel();
	this.Label_TargetSystem = new javax.swing.JLabel();
	this.Label_TargetSystemLabel = new javax.swing.JLabel();
	this.Label_SourceLanguage = new javax.swing.JLabel();
	this.Label_EvaluatorLabel = new javax.swing.JLabel();
	this.Label_Evaluator = new javax.swing.JLabel();
	this.Label_Date = new javax.swing.JLabel();
	this.Label_DateLabel = new javax.swing.JLabel();
	this.Label_TargetLanguage = new javax.swing.JLabel();
	this.Label_SourceLanguageLabel = new javax.swing.JLabel();
	this.Panel_EvalInfo = new javax.swing.JPanel();
	this.Label_12Eval = new javax.swing.JLabel();
	this.Label_Total = new javax.swing.JLabel();
	this.Label_10Eval = new javax.swing.JLabel();
	this.Label_TotalLabel = new javax.swing.JLabel();
	this.Label_1AverageEval = new javax.swing.JLabel();
	this.Label_01EvalLabel = new javax.swing.JLabel();
	this.Label_11Eval = new javax.swing.JLabel();
	this.Label_00EvalLabel = new javax.swing.JLabel();
	this.Label_03EvalLabel = new javax.swing.JLabel();
	this.Label_13Eval = new javax.swing.JLabel();
	this.Label_02EvalLabel = new javax.swing.JLabel();
	this.Label_00Eval = new javax.swing.JLabel();
	this.Label_0AverageEvalLabel = new javax.swing.JLabel();
	this.Label_03Eval = new javax.swing.JLabel();
	this.Label_02Eval = new javax.swing.JLabel();
	this.Label_0AverageEval = new javax.swing.JLabel();
	this.Label_01Eval = new javax.swing.JLabel();
	this.Label_1AverageEvalLabel = new javax.swing.JLabel();
	this.Label_13EvalLabel = new javax.swing.JLabel();
	this.Label_12EvalLabel = new javax.swing.JLabel();
	this.Label_11EvalLabel = new javax.swing.JLabel();
	this.Label_10EvalLabel = new javax.swing.JLabel();
	this.jSeparator2 = new javax.swing.JSeparator();
	this.jSeparator3 = new javax.swing.JSeparator();

	// The window's own close control does nothing, so the Close button is the way out, and it is
	// also what re-enables the main window.
	this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

	// Font style 1 is java.awt.Font.BOLD and 0 is PLAIN. The title uses 18 point, and the other
	// texts use 16 point.
	this.Label_Title.setFont(new java.awt.Font("Arial", 1, 18));
	this.Label_Title.setText("Absolute Evaluation > Statistics");

	this.Button_Close.setFont(new java.awt.Font("Arial", 0, 16));
	this.Button_Close.setText("Close");
	// Both listeners forward to the private handlers further down, which run on the Swing event
	// thread when the button is pressed.
	this.Button_Close
		.addActionListener(new java.awt.event.ActionListener() {
		    @Override
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			Button_CloseActionPerformed(evt);
		    }
		});

	this.Button_SaveToFile.setFont(new java.awt.Font("Arial", 0, 16));
	this.Button_SaveToFile.setText("Save to file...");
	this.Button_SaveToFile
		.addActionListener(new java.awt.event.ActionListener() {
		    @Override
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			Button_SaveToFileActionPerformed(evt);
		    }
		});

	this.Label_TargetLanguageLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_TargetLanguageLabel.setText("Translation language");

	this.Label_TargetSystem.setFont(new java.awt.Font("Arial", 0, 16));
	// The placeholder text "data" is replaced by createStatistics. It is visible only if the frame
	// is shown before that call.
	this.Label_TargetSystem.setText("data");

	this.Label_TargetSystemLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_TargetSystemLabel.setText("Translation system");

	this.Label_SourceLanguage.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_SourceLanguage.setText("data");

	this.Label_EvaluatorLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_EvaluatorLabel.setText("Evaluator");

	this.Label_Evaluator.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_Evaluator.setText("data");

	this.Label_Date.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_Date.setText("data");

	this.Label_DateLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_DateLabel.setText("Date");

	this.Label_TargetLanguage.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_TargetLanguage.setText("data");

	this.Label_SourceLanguageLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_SourceLanguageLabel.setText("Source language");

	javax.swing.GroupLayout Panel_MetaInfoLayout = new javax.swing.GroupLayout(
		this.Panel_MetaInfo);
	this.Panel_MetaInfo.setLayout(Panel_MetaInfoLayout);
	// Each meta row is a caption, a gap that can stretch without limit, and a value. This puts
	// captions at the left edge and values at the right edge of the panel.
	Panel_MetaInfoLayout
		.setHorizontalGroup(Panel_MetaInfoLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				Panel_MetaInfoLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						Panel_MetaInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(
								Panel_MetaInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_EvaluatorLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_Evaluator))
							.addGroup(
								Panel_MetaInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_TargetSystemLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_TargetSystem))
							.addGroup(
								Panel_MetaInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_DateLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_Date))
							.addGroup(
								Panel_MetaInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_SourceLanguageLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_SourceLanguage))
							.addGroup(
								Panel_MetaInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_TargetLanguageLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_TargetLanguage)))
					.addContainerGap()));
	// The vertical sequence fixes the on-screen order: evaluator, date, source language,
	// translation language, then translation system, each row aligned on the text baseline. The
	// trailing gap can absorb extra height.
	Panel_MetaInfoLayout
		.setVerticalGroup(Panel_MetaInfoLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				Panel_MetaInfoLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						Panel_MetaInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_EvaluatorLabel)
							.addComponent(this.Label_Evaluator))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_MetaInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_DateLabel)
							.addComponent(this.Label_Date))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_MetaInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_SourceLanguageLabel)
							.addComponent(this.Label_SourceLanguage))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_MetaInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_TargetLanguageLabel)
							.addComponent(this.Label_TargetLanguage))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_MetaInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_TargetSystemLabel)
							.addComponent(this.Label_TargetSystem))
					.addContainerGap(
							javax.swing.GroupLayout.DEFAULT_SIZE,
							Short.MAX_VALUE)));

	this.Label_12Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_12Eval.setText("data");

	this.Label_Total.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_Total.setText("data");

	this.Label_10Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_10Eval.setText("data");

	this.Label_TotalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_TotalLabel.setText("Total");

	this.Label_1AverageEval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_1AverageEval.setText("data");

	this.Label_01EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	// The captions "first:" to "fourth:" are placeholders that createStatistics overwrites with
	// the map captions.
	this.Label_01EvalLabel.setText("second:");

	this.Label_11Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_11Eval.setText("data");

	this.Label_00EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_00EvalLabel.setText("first:");

	this.Label_03EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_03EvalLabel.setText("fourth:");

	this.Label_13Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_13Eval.setText("data");

	this.Label_02EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_02EvalLabel.setText("third:");

	this.Label_00Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_00Eval.setText("data");

	this.Label_0AverageEvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_0AverageEvalLabel.setText("Average");

	this.Label_03Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_03Eval.setText("data");

	this.Label_02Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_02Eval.setText("data");

	this.Label_0AverageEval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_0AverageEval.setText("data");

	this.Label_01Eval.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_01Eval.setText("data");

	this.Label_1AverageEvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_1AverageEvalLabel.setText("Average");

	this.Label_13EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_13EvalLabel.setText("fourth:");

	this.Label_12EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_12EvalLabel.setText("third:");

	this.Label_11EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_11EvalLabel.setText("second:");

	this.Label_10EvalLabel.setFont(new java.awt.Font("Arial", 0, 16));
	this.Label_10EvalLabel.setText("first:");

	javax.swing.GroupLayout Panel_EvalInfoLayout = new javax.swing.GroupLayout(
		this.Panel_EvalInfo);
	this.Panel_EvalInfo.setLayout(Panel_EvalInfoLayout);
	// Horizontally, all rows sit in one parallel group, and the two separators span its full
	// width. Their order within this group does not change what is displayed.
	Panel_EvalInfoLayout
		.setHorizontalGroup(Panel_EvalInfoLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				Panel_EvalInfoLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(this.jSeparator3)
							.addComponent(this.jSeparator2)
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_TotalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_Total))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_00EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_00Eval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_01EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_01Eval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_02EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_02Eval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_03EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_03Eval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_1AverageEvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_1AverageEval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_0AverageEvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_0AverageEval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_10EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_10Eval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_11EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_11Eval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_12EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_12Eval))
							.addGroup(
								Panel_EvalInfoLayout
									.createSequentialGroup()
									.addComponent(
											this.Label_13EvalLabel)
									.addPreferredGap(
											javax.swing.LayoutStyle.ComponentPlacement.RELATED,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)
									.addComponent(
											this.Label_13Eval)))
					.addContainerGap()));
	// The vertical sequence sets the displayed order: total, a separator, then the four rows and
	// the average of the first criterion, a second separator, then the four rows and the average
	// of the second criterion. A fixed 12-pixel gap opens the panel.
	Panel_EvalInfoLayout
		.setVerticalGroup(Panel_EvalInfoLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				Panel_EvalInfoLayout
					.createSequentialGroup()
					.addGap(12, 12, 12)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_TotalLabel)
							.addComponent(this.Label_Total))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(
							this.jSeparator2,
							javax.swing.GroupLayout.PREFERRED_SIZE,
							javax.swing.GroupLayout.DEFAULT_SIZE,
							javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_00EvalLabel)
							.addComponent(this.Label_00Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_01EvalLabel)
							.addComponent(this.Label_01Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_02EvalLabel)
							.addComponent(this.Label_02Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_03EvalLabel)
							.addComponent(this.Label_03Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_0AverageEvalLabel)
							.addComponent(this.Label_0AverageEval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(
							this.jSeparator3,
							javax.swing.GroupLayout.PREFERRED_SIZE,
							javax.swing.GroupLayout.DEFAULT_SIZE,
							javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_10EvalLabel)
							.addComponent(this.Label_10Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_11EvalLabel)
							.addComponent(this.Label_11Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_12EvalLabel)
							.addComponent(this.Label_12Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
									this.Label_13EvalLabel)
							.addComponent(this.Label_13Eval))
					.addPreferredGap(
							javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						Panel_EvalInfoLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.Label_1AverageEvalLabel)
							.addComponent(this.Label_1AverageEval))
					.addContainerGap(
							javax.swing.GroupLayout.DEFAULT_SIZE,
							Short.MAX_VALUE)));

	javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
		this.getContentPane());
	this.getContentPane().setLayout(layout);
	// Both panels and the bottom separator stretch across the frame's width. The title row ends in
	// a gap that prefers 215 pixels but may shrink to 0, and the stretchable gap between the
	// buttons keeps Close at the left and Save to file at the right.
	layout.setHorizontalGroup(layout
		.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(
			layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(
					layout.createParallelGroup(
							javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(this.jSeparator1)
						.addGroup(
							layout.createSequentialGroup()
								.addComponent(
										this.Button_Close)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.addComponent(
										this.Button_SaveToFile))
						.addGroup(
							layout.createSequentialGroup()
								.addComponent(
										this.Label_Title)
								.addGap(0, 215,
										Short.MAX_VALUE))
						.addComponent(
								this.Panel_EvalInfo,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addComponent(
								this.Panel_MetaInfo,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE))
				.addContainerGap()));
	// The panels keep their preferred heights. The only stretchable gap is above the bottom
	// separator, so extra window height collects there and the buttons stay at the bottom.
	layout.setVerticalGroup(layout.createParallelGroup(
		javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(
			layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(this.Label_Title)
				.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(this.Panel_MetaInfo,
						javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(this.Panel_EvalInfo,
						javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)
				.addComponent(
						this.jSeparator1,
						javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(
						layout.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(
										this.Button_Close)
								.addComponent(
										this.Button_SaveToFile))
				.addContainerGap()));

	// pack sizes the frame to the preferred layout, but the constructor calls setSize afterwards,
	// so the final size is 600 by 615.
	this.pack();
    }

    /**
     * Closes the GUI
     */
    private void Button_CloseActionPerformed(java.awt.event.ActionEvent evt) {
	// Reenable the main GUI
	this.AbsGUI.setEnabled(true);
	// The main window was enabled just before this call, so it is usable again as soon as this
	// frame is released.
	this.dispose();
    }

    /**
     * Save the statistics to a file
     */
    private void Button_SaveToFileActionPerformed(
	    java.awt.event.ActionEvent evt) {

	// Show the file chooser
	int returnVal = this.fileChooser.showOpenDialog(this);

	// Process the selected file
	if (returnVal == JFileChooser.APPROVE_OPTION) {
	    // Only an approved choice writes anything; cancelling returns without touching a file. The
	    // selected file is used exactly as chosen, with no extension added, and an existing file
	    // is truncated and overwritten without asking.
	    File file = this.fileChooser.getSelectedFile();

	    // Write the statistics to the file. The stream is closed however the writing ends, also
	    // when the writer fails to close it.
	    try (FileOutputStream stream = new FileOutputStream(file);
		    Writer out = new BufferedWriter(new OutputStreamWriter(stream, "UTF8"))) {
		// The report is UTF-8 text with \n line ends, built from the fields set by
		// createStatistics. Meta values appear raw, without the unescaping applied to the labels,
		// and they print as null if the first call had no elements.
		out.append("Absolute Evaluation > Statistics\n\n");
		out.append("Evaluator: " + this.evaluator + "\n");
		out.append("Date: " + this.date + "\n");
		out.append("Source language: " + this.sourceLanguage + "\n");
		out.append("Target language: " + this.targetLanguage + "\n");
		out.append("Target system: " + this.targetSystem + "\n");
		out.append("\n");
		out.append("Total: " + this.total + "\n\n");
		// Each loop runs over the four counters and looks up the caption with the same index. It
		// writes one line per score: the caption, a colon, the count and the truncated percentage
		// in parentheses.
		for (int i = 0; i < this.evaluations0.length; i++) {
		    out
			    .append(this.ButtonLabels0.get(i)
				    + ": "
				    + this.evaluations0[i]
				    + " ("
				    + (this.total == 0 ? "0" : 100
					    * this.evaluations0[i] / this.total)
				    + "%)\n");
		}
		// The n/a sentinel test and the rounding to the nearest caption match the on-screen label.
		// This line has no newline of its own; the blank line after it comes from the next append.
		out.append("Average: "
			+ (this.average0 == -1f ? "n/a" : this.average0
				+ " (ca. "
				+ ButtonLabels0.get(Math.round(this.average0))
				+ ")"));
		out.append("\n\n");
		for (int i = 0; i < this.evaluations1.length; i++) {
		    out
			    .append(this.ButtonLabels1.get(i)
				    + ": "
				    + this.evaluations1[i]
				    + " ("
				    + (this.total == 0 ? "0" : 100
					    * this.evaluations1[i] / this.total)
				    + "%)\n");
		}
		// The last line ends without a line break. Closing the buffered writer at the end of the
		// try block flushes it.
		out.append("Average: "
			+ (this.average1 == -1f ? "n/a" : this.average1
				+ " (ca. "
				+ ButtonLabels1.get(Math.round(this.average1))
				+ ")"));
	    } catch (java.io.UnsupportedEncodingException ex) {
		// The encoding and file-not-found cases are caught before IOException, which they extend.
		// All three only show the exception message as a warning and leave any partly written file
		// in place.
		MessageBox.showWarning(ex.getMessage());
	    } catch (java.io.FileNotFoundException ex) {
		// FileOutputStream raises this when the chosen path cannot be opened for writing, for
		// example when it names a directory.
		MessageBox.showWarning(ex.getMessage());
	    } catch (java.io.IOException ex) {
		// Failures while writing or closing the stream land here.
		MessageBox.showWarning(ex.getMessage());
	    }
	}
    }

    // Variables declaration - do not modify
    private javax.swing.JButton Button_Close;
    private javax.swing.JButton Button_SaveToFile;
    /**
     * Label_00Eval to Label_03Eval show the counts of scores 0 to 3 for the first criterion, and
     * Label_10Eval to Label_13Eval show the same for the second, each followed by its percentage,
     * as set in createStatistics.
     */
    private javax.swing.JLabel Label_00Eval;
    private javax.swing.JLabel Label_00EvalLabel;
    private javax.swing.JLabel Label_01Eval;
    private javax.swing.JLabel Label_01EvalLabel;
    private javax.swing.JLabel Label_02Eval;
    private javax.swing.JLabel Label_02EvalLabel;
    private javax.swing.JLabel Label_03Eval;
    private javax.swing.JLabel Label_03EvalLabel;
    /**
     * The average labels show a two-decimal value with the nearest caption, or n/a when there were
     * no elements.
     */
    private javax.swing.JLabel Label_0AverageEval;
    private javax.swing.JLabel Label_EvaluatorLabel;
    private javax.swing.JLabel Label_10Eval;
    private javax.swing.JLabel Label_10EvalLabel;
    private javax.swing.JLabel Label_DateLabel;
    private javax.swing.JLabel Label_11Eval;
    private javax.swing.JLabel Label_11EvalLabel;
    private javax.swing.JLabel Label_12Eval;
    private javax.swing.JLabel Label_12EvalLabel;
    private javax.swing.JLabel Label_0AverageEvalLabel;
    private javax.swing.JLabel Label_13Eval;
    private javax.swing.JLabel Label_13EvalLabel;
    private javax.swing.JLabel Label_1AverageEvalLabel;
    private javax.swing.JLabel Label_1AverageEval;
    private javax.swing.JLabel Label_TotalLabel;
    private javax.swing.JLabel Label_SourceLanguageLabel;
    private javax.swing.JLabel Label_TargetLanguageLabel;
    private javax.swing.JLabel Label_TargetSystemLabel;
    private javax.swing.JLabel Label_Date;
    private javax.swing.JLabel Label_Evaluator;
    private javax.swing.JLabel Label_SourceLanguage;
    private javax.swing.JLabel Label_TargetLanguage;
    private javax.swing.JLabel Label_TargetSystem;
    private javax.swing.JLabel Label_Title;
    private javax.swing.JLabel Label_Total;
    /**
     * Panel_MetaInfo holds the evaluator, date, language and system rows, and Panel_EvalInfo holds
     * the counts and averages. Both get empty titled borders in the constructor.
     */
    private javax.swing.JPanel Panel_EvalInfo;
    private javax.swing.JPanel Panel_MetaInfo;
    /**
     * Created once in initComponents, this single chooser serves every save from this frame.
     */
    private javax.swing.JFileChooser fileChooser;
    /**
     * jSeparator1 divides the panels from the buttons. jSeparator2 and jSeparator3 lie inside the
     * statistics panel, before and after the first criterion's rows.
     */
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    // End of variables declaration
}
