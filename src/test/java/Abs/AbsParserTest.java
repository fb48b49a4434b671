package Abs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Abs.Global.EvalElement;
import Abs.Global.Int;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbsParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedEvaluationIsLoadedAgainAndLeftOutOfTheRandomIndex() throws Exception {
        File input = Fixture.inputXML(folder.getRoot(), 3);
        Files.write(input.toPath(), Fixture.read(input).replace("Source 1", "K&amp;auml;se &amp;#228;")
                .getBytes(StandardCharsets.UTF_8));
        String output = new File(folder.getRoot(), "output.xml").getPath();

        TreeMap<Integer, EvalElement> inputElements = new TreeMap<Integer, EvalElement>();
        TreeMap<Integer, AbsOutputElement> outputElements = new TreeMap<Integer, AbsOutputElement>();
        ArrayList<Integer> randomIndex = new ArrayList<Integer>();
        Int total = new Int();
        Int safed = new Int();
        StringBuilder evaluator = new StringBuilder();
        new AbsParser(inputElements, outputElements, randomIndex).loadSources(input.getPath(), output, total, safed, evaluator);
        assertEquals("Käse ä", inputElements.get(1).getSrc());
        assertEquals(3, total.toInt());
        assertEquals(3, randomIndex.size());
        assertEquals("Anna", evaluator.toString());

        new AbsProcess(inputElements, outputElements, output, safed, evaluator).safeInput(1, 3, 0, " gut & schön ");
        assertTrue(Fixture.read(new File(output)).contains("adequacy=\"3\" fluency=\"0\">\n<src>\nKäse ä\n</src>\n"
                + "<transl>\nTranslation 1\n</transl>\n<cmt>\ngut &amp; schön\n</cmt>"));

        TreeMap<Integer, AbsOutputElement> resumed = new TreeMap<Integer, AbsOutputElement>();
        ArrayList<Integer> resumedIndex = new ArrayList<Integer>();
        Int resumedSafed = new Int();
        new AbsParser(new TreeMap<Integer, EvalElement>(), resumed, resumedIndex)
                .loadSources(input.getPath(), output, new Int(), resumedSafed, new StringBuilder());
        assertEquals(1, resumedSafed.toInt());
        assertEquals(2, resumedIndex.size());
        assertFalse(resumedIndex.contains(1));
        assertEquals(3, resumed.get(1).getEval());
        assertEquals(0, resumed.get(1).getEval2());
        assertEquals("gut & schön", resumed.get(1).getCmt());
    }
}
