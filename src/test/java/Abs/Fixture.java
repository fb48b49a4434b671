/*
 * Shared test helpers: input files, private form fields, and modal dialogs that a test must close
 * itself.
 */
package Abs;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Fixture {

    /**
     * Writes an input file as ImportGUI does, segment i with source "Source i" and translation
     * "Translation i".
     */
    public static File inputXML(File dir, int count) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<doc evaluator=\"Anna\">\n");
        for (int i = 0; i < count; i++) {
            xml.append("<s id=\"" + i + "\">\n<src lng=\"de\">\nSource " + i + "\n</src>\n"
                    + "<transl lng=\"en\" sys=\"sysA\">\nTranslation " + i + "\n</transl>\n</s>\n");
        }
        File file = new File(dir, "input.xml");
        Files.write(file.toPath(), xml.append("</doc>").toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    public static <T extends Window> T window(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) {
                return type.cast(window);
            }
        }
        return null;
    }

    /**
     * Runs the action on the event thread, waits for the modal dialog it opens and returns that
     * dialog, still open.
     */
    public static JDialog dialogOf(Runnable action) throws InterruptedException {
        SwingUtilities.invokeLater(action);
        for (int i = 0; i < 100; i++) {
            JDialog dialog = window(JDialog.class);
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog appeared");
    }

    /**
     * Closes a message dialog that the action opens and returns its message.
     */
    public static String messageOf(Runnable action) throws Exception {
        JDialog dialog = dialogOf(action);
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(dialog::dispose);
        return pane.getMessage().toString();
    }

    public static void disposeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }
}
