package Abs.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Abs.AbsGUI;
import Abs.Fixture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImportGUITest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        Fixture.disposeAll();
    }

    private File text(String name, String content) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Opens Import from the main window and fills every field.
     */
    private ImportGUI fill(AbsGUI gui, File source, File target) throws Exception {
        Fixture.<JButton>field(gui, "Button_Import").doClick();
        ImportGUI importGUI = Fixture.window(ImportGUI.class);
        Fixture.<JTextField>field(importGUI, "Text_Evaluator").setText("Anna & Ben");
        Fixture.<JTextField>field(importGUI, "Text_SourceFile").setText(source.getPath());
        Fixture.<JTextField>field(importGUI, "Text_SourceLang").setText("de");
        Fixture.<JTextField>field(importGUI, "Text_TargetFile").setText(target.getPath());
        Fixture.<JTextField>field(importGUI, "Text_TargetLang").setText("en");
        Fixture.<JTextField>field(importGUI, "Text_System").setText("sysB");
        return importGUI;
    }

    @Test
    public void importWritesInputRemovesOldOutputAndReloadsTheMainWindow() throws Exception {
        File input = Fixture.inputXML(folder.getRoot(), 3);
        File output = new File(folder.getRoot(), "output.xml");
        AbsGUI gui = new AbsGUI(input.getPath(), output.getPath());
        Fixture.<javax.swing.JRadioButton[]>field(gui, "Radio_Adequacy")[1].doClick();
        Fixture.<javax.swing.JRadioButton[]>field(gui, "Radio_Fluency")[1].doClick();
        Fixture.<JButton>field(gui, "Button_Next").doClick();
        assertTrue(output.exists());

        ImportGUI importGUI = fill(gui, text("src.txt", "Eins & zwei\nDrei\n"), text("trg.txt", "One & two\nThree\n"));
        Fixture.<JButton>field(importGUI, "Button_Import").doClick();

        String xml = Fixture.read(input);
        assertTrue(xml.contains("<doc evaluator=\"Anna &amp; Ben\">"));
        assertEquals(2, xml.split("<s ").length - 1);
        assertTrue(xml.contains("<s id=\"0\">\n<src lng=\"de\">\nEins &amp; zwei\n</src>\n"
                + "<transl lng=\"en\" sys=\"sysB\">\nOne &amp; two\n</transl>\n</s>"));
        assertTrue(xml.contains("<s id=\"1\">\n<src lng=\"de\">\nDrei\n</src>\n<transl lng=\"en\" sys=\"sysB\">\nThree\n</transl>"));
        assertFalse(output.exists());

        assertFalse(importGUI.isDisplayable());
        assertTrue(gui.isEnabled());
        assertTrue(Fixture.<JTextArea>field(gui, "Text_Source").getText().matches("Eins & zwei|Drei"));
        assertEquals(0, Fixture.<Abs.Global.Int>field(gui, "Safed").toInt());
        assertEquals(2, Fixture.<Abs.Global.Int>field(gui, "Total").toInt());
        assertTrue(Fixture.<java.util.TreeMap<?, ?>>field(gui, "OutputElements").isEmpty());
        assertEquals("Anna & Ben", Fixture.<StringBuilder>field(gui, "Evaluator").toString());
    }

    @Test
    public void incompleteFieldsOrUnequalFilesWriteNothing() throws Exception {
        File input = new File(folder.getRoot(), "input.xml");
        AbsGUI gui = new AbsGUI(input.getPath(), new File(folder.getRoot(), "output.xml").getPath());
        ImportGUI importGUI = fill(gui, text("src.txt", "Eins\nZwei\n"), text("trg.txt", "One\n"));
        JButton button = Fixture.field(importGUI, "Button_Import");

        assertEquals("Files must contain the same number of sentences.", Fixture.messageOf(button::doClick));
        Fixture.<JTextField>field(importGUI, "Text_System").setText("  ");
        assertEquals("All input fields must be specified.", Fixture.messageOf(button::doClick));

        assertFalse(input.exists());
        assertTrue(importGUI.isShowing());
        assertFalse(gui.isEnabled());
    }
}
