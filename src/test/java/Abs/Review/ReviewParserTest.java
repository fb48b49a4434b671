/*
 * Checks that the review parser returns every input element but marks only those saved to the
 * output as evaluated, with their scores and source. The test reads an empty output first, then
 * saves one evaluation through AbsParser and AbsProcess and reads the output again with a fresh
 * ReviewParser.
 */
package Abs.Review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Abs.AbsOutputElement;
import Abs.AbsParser;
import Abs.AbsProcess;
import Abs.Fixture;
import Abs.Global.EvalElement;
import Abs.Global.Int;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReviewParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onlySavedElementIsMarkedEvaluatedWithItsScores() throws Exception {
        String input = Fixture.inputXML(folder.getRoot(), 3).getPath();
        String output = new File(folder.getRoot(), "output.xml").getPath();
        // Before anything is saved, the parser reports that the output holds no evaluations and
        // returns null.
        assertEquals("No evaluations found in " + output + ".",
                Fixture.messageOf(() -> assertNull(new ReviewParser().getElements(input, output))));

        TreeMap<Integer, EvalElement> inputElements = new TreeMap<Integer, EvalElement>();
        TreeMap<Integer, AbsOutputElement> outputElements = new TreeMap<Integer, AbsOutputElement>();
        Int safed = new Int();
        StringBuilder evaluator = new StringBuilder();
        // The parser fills both maps, the shared counter and the evaluator buffer, which
        // AbsProcess then needs in order to write the output file.
        new AbsParser(inputElements, outputElements, new ArrayList<Integer>()).loadSources(input, output, new Int(), safed, evaluator);
        // Saves element 2 with scores 1 and 2, the values checked below.
        new AbsProcess(inputElements, outputElements, output, safed, evaluator).safeInput(2, 1, 2, "");

        TreeMap<Integer, AbsOutputElement> elements = new ReviewParser().getElements(input, output);
        assertEquals(3, elements.size());
        // Unsaved elements are still returned, only not marked as evaluated.
        assertFalse(elements.get(0).isEvaluated());
        assertFalse(elements.get(1).isEvaluated());
        assertTrue(elements.get(2).isEvaluated());
        assertEquals(1, elements.get(2).getEval());
        assertEquals(2, elements.get(2).getEval2());
        assertEquals("Source 2", elements.get(2).getSrc());
    }
}
