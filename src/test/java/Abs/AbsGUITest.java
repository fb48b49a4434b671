package Abs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Abs.Review.ReviewGUI;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbsGUITest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        Fixture.disposeAll();
    }

    private static String shown(AbsGUI gui) throws ReflectiveOperationException {
        return Fixture.<JTextArea>field(gui, "Text_Source").getText();
    }

    private static void choose(AbsGUI gui, int adequacy, int fluency) throws ReflectiveOperationException {
        Fixture.<JRadioButton[]>field(gui, "Radio_Adequacy")[adequacy].doClick();
        Fixture.<JRadioButton[]>field(gui, "Radio_Fluency")[fluency].doClick();
    }

    @Test
    public void mainShowsASegmentFromInputInTheWorkingFolder() throws Exception {
        File dir = new File(System.getProperty("user.dir"));
        Fixture.inputXML(dir, 3);
        try {
            AbsGUI.main(new String[0]);
            AbsGUI gui = Fixture.window(AbsGUI.class);
            assertTrue(shown(gui).matches("Source [0-2]"));
            assertEquals(shown(gui).replace("Source", "Translation"),
                    Fixture.<JTextArea>field(gui, "Text_Translation").getText());
            assertNull(Fixture.window(Abs.Global.SplashScreen.class));
        } finally {
            new File(dir, "input.xml").delete();
        }
    }

    @Test
    public void nextSavesBothChoicesAndCommentThenShowsAnother() throws Exception {
        File output = new File(folder.getRoot(), "output.xml");
        AbsGUI gui = new AbsGUI(Fixture.inputXML(folder.getRoot(), 3).getPath(), output.getPath());
        JButton next = Fixture.field(gui, "Button_Next");
        String first = shown(gui);

        Fixture.<JRadioButton[]>field(gui, "Radio_Adequacy")[2].doClick();
        assertFalse(next.isEnabled());
        Fixture.<JRadioButton[]>field(gui, "Radio_Fluency")[1].doClick();
        assertTrue(next.isEnabled());
        Fixture.<JTextField>field(gui, "Text_Comment").setText(" ok ");
        next.doClick();

        String id = first.substring("Source ".length());
        assertTrue(Fixture.read(output).contains("<s id=\"" + id + "\" srcLng=\"de\" transLng=\"en\" sys=\"sysA\" "
                + "adequacy=\"2\" fluency=\"1\">\n<src>\n" + first + "\n</src>\n<transl>\nTranslation " + id
                + "\n</transl>\n<cmt>\nok\n</cmt>\n</s>"));
        assertTrue(shown(gui).matches("Source [0-2]"));
        assertFalse(shown(gui).equals(first));
        assertFalse(next.isEnabled());
        assertEquals("", Fixture.<JTextField>field(gui, "Text_Comment").getText());
    }

    @Test
    public void reviewPutsASavedSegmentBackAndNextSavesItOverTheOldOne() throws Exception {
        File output = new File(folder.getRoot(), "output.xml");
        Files.write(output.toPath(), ("<doc evaluator=\"Anna\">\n<s id=\"1\" adequacy=\"0\" fluency=\"3\">\n"
                + "<cmt>\nold\n</cmt>\n</s>\n</doc>").getBytes(StandardCharsets.UTF_8));
        AbsGUI gui = new AbsGUI(Fixture.inputXML(folder.getRoot(), 3).getPath(), output.getPath());
        assertFalse(shown(gui).equals("Source 1"));

        Fixture.<JButton>field(gui, "Button_Review").doClick();
        ReviewGUI review = Fixture.window(ReviewGUI.class);
        java.awt.List list = Fixture.field(review, "List_Translations");
        assertEquals(1, list.getItemCount());
        assertEquals("Source 1 >> Translation 1 (none, flawless)", list.getItem(0));
        list.select(0);
        for (java.awt.event.MouseListener listener : list.getMouseListeners()) {
            listener.mouseClicked(new java.awt.event.MouseEvent(list, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        }
        Fixture.<JButton>field(review, "Button_Review").doClick();

        assertEquals("Source 1", shown(gui));
        assertTrue(Fixture.<JRadioButton[]>field(gui, "Radio_Adequacy")[0].isSelected());
        assertTrue(Fixture.<JRadioButton[]>field(gui, "Radio_Fluency")[3].isSelected());
        assertEquals("old", Fixture.<JTextField>field(gui, "Text_Comment").getText());
        choose(gui, 3, 2);
        Fixture.<JButton>field(gui, "Button_Next").doClick();

        String saved = Fixture.read(output);
        assertEquals(1, saved.split("<s ").length - 1);
        assertTrue(saved.contains("<s id=\"1\" srcLng=\"de\" transLng=\"en\" sys=\"sysA\" adequacy=\"3\" fluency=\"2\">"));
        assertTrue(saved.contains("<cmt>\nold\n</cmt>"));
        assertTrue(shown(gui).matches("Source [02]"));
    }

    @Test
    public void withoutInputNothingIsShownAndNextStaysOff() throws Exception {
        AbsGUI gui = new AbsGUI(new File(folder.getRoot(), "input.xml").getPath(),
                new File(folder.getRoot(), "output.xml").getPath());
        choose(gui, 1, 1);
        assertEquals("", shown(gui));
        assertFalse(Fixture.<JButton>field(gui, "Button_Next").isEnabled());
    }
}
