/*
 * Builds a StatisticsGUI over three hand-made scored elements and checks both its labels and the
 * text file it saves. Score names come from the AbsGUI's own label maps, so the expected texts
 * follow whatever names that GUI defines. Saving goes through the real file chooser, answered on
 * the Swing event thread.
 */
package Abs.Statistics;

import static org.junit.Assert.assertEquals;

import Abs.AbsGUI;
import Abs.AbsOutputElement;
import Abs.Fixture;

import java.io.File;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StatisticsGUITest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // Disposes the windows this test opened so they do not carry over to the next test.
        Fixture.disposeAll();
    }

    /**
     * Reads the named label field of the statistics window and returns its shown text.
     */
    private static String label(StatisticsGUI statistics, String name) throws ReflectiveOperationException {
        return Fixture.<JLabel>field(statistics, name).getText();
    }

    @Test
    public void countsPercentagesAndAveragesAreShownAndSaved() throws Exception {
        AbsGUI gui = new AbsGUI(new File(folder.getRoot(), "input.xml").getPath(),
                new File(folder.getRoot(), "output.xml").getPath());
        TreeMap<Integer, String> labels0 = Fixture.field(gui, "ButtonLabels0");
        TreeMap<Integer, String> labels1 = Fixture.field(gui, "ButtonLabels1");
        TreeMap<Integer, AbsOutputElement> elements = new TreeMap<Integer, AbsOutputElement>();
        // Each pair is first score, second score: the first scores are 0, 1, 3 and the second
        // scores are 3, 3, 2.
        int[][] scores = { { 0, 3 }, { 1, 3 }, { 3, 2 } };
        for (int i = 0; i < scores.length; i++) {
            elements.put(i, new AbsOutputElement(i, "s", "de", "t", "en", "sysA", scores[i][0], scores[i][1], ""));
        }

        StatisticsGUI statistics = new StatisticsGUI(gui, labels0, labels1);
        statistics.createStatistics("Anna", elements);
        assertEquals("3", label(statistics, "Label_Total"));
        assertEquals("de", label(statistics, "Label_SourceLanguage"));
        assertEquals(labels0.get(0), label(statistics, "Label_00EvalLabel"));
        // Percentages are cut down, not rounded: one of three gives 33%, and two of three gives
        // 66% below.
        assertEquals("1 (33%)", label(statistics, "Label_00Eval"));
        assertEquals("0 (0%)", label(statistics, "Label_02Eval"));
        // The average of 0, 1 and 3 is 4/3, shown with two decimals as 1.33, and its nearest score
        // 1 picks the label in brackets.
        assertEquals("1.33 (ca. " + labels0.get(1) + ")", label(statistics, "Label_0AverageEval"));
        assertEquals("2 (66%)", label(statistics, "Label_13Eval"));
        // The second average is 8/3, shown as 2.67, which lies nearest score 3, so that score's
        // label is in brackets.
        assertEquals("2.67 (ca. " + labels1.get(3) + ")", label(statistics, "Label_1AverageEval"));

        File saved = new File(folder.getRoot(), "statistics.txt");
        JFileChooser chooser = Fixture.field(statistics, "fileChooser");
        // Clicking save opens the chooser, and the next step answers it on the event thread.
        Fixture.dialogOf(Fixture.<JButton>field(statistics, "Button_SaveToFile")::doClick);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(saved);
            chooser.approveSelection();
        });
        // The save handler goes on after the chooser closes; this waits until it is done.
        SwingUtilities.invokeAndWait(() -> { });
        String text = Fixture.read(saved);
        // The report holds header lines, the total, then for each score set the four counts and
        // the average, in the same form as the labels checked above.
        assertEquals("Absolute Evaluation > Statistics\n\nEvaluator: Anna\nDate: " + label(statistics, "Label_Date")
                + "\nSource language: de\nTarget language: en\nTarget system: sysA\n\nTotal: 3\n\n"
                + labels0.get(0) + ": 1 (33%)\n" + labels0.get(1) + ": 1 (33%)\n" + labels0.get(2) + ": 0 (0%)\n"
                + labels0.get(3) + ": 1 (33%)\nAverage: 1.33 (ca. " + labels0.get(1) + ")\n\n"
                + labels1.get(0) + ": 0 (0%)\n" + labels1.get(1) + ": 0 (0%)\n" + labels1.get(2) + ": 1 (33%)\n"
                + labels1.get(3) + ": 2 (66%)\nAverage: 2.67 (ca. " + labels1.get(3) + ")", text);
    }
}
