/*
 * Records one evaluation and rewrites the whole output file from memory. safeInput builds an
 * AbsOutputElement from the matching input element and the given scores, then puts it into the
 * shared OutputElements map, replacing any earlier evaluation of the same id. updateResultFile
 * then regenerates the XML from all map entries in ascending id order and recounts the shared
 * Safed counter. The element and attribute names written here are the ones
 * AbsParser.parseTargetDocument reads back on the next load.
 */
package Abs;

import Abs.Global.EvalElement;
import Abs.Global.Int;
import Abs.Global.MessageBox;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringEscapeUtils;

public class AbsProcess {
    
    private String OutputXML;
    
    private Int Safed;
    
    private TreeMap<Integer, EvalElement> InputElements;
    private TreeMap<Integer, AbsOutputElement> OutputElements;
    
    private final StringBuilder evaluator;
    
    public AbsProcess(TreeMap<Integer, EvalElement> inputElements,
            TreeMap<Integer, AbsOutputElement> outputElements,
            String outputXML,
            Int safed,
            StringBuilder evaluator) {
        
        this.InputElements = inputElements;        
        this.OutputElements = outputElements;
        this.OutputXML = outputXML;
        this.Safed = safed;
        
        this.evaluator = evaluator;

    }

  /**
   * safeInput Methode speichert die uebergebene Bewertung
   * @param id
   * @param eval
   * @param eval2
   * @param cmt
   */
    public boolean safeInput(int id, int eval, int eval2, String cmt) {

        // The id must exist in InputElements and cmt must be non-null, because both are
        // dereferenced here.
        this.OutputElements.put(id, new AbsOutputElement(
                        id,
                        this.InputElements.get(id).getSrc(),
                        this.InputElements.get(id).getSrcLng(),
                        this.InputElements.get(id).getTrans(),
                        this.InputElements.get(id).getTransLng(),
                        this.InputElements.get(id).getSys(),
                        eval,eval2,
                        cmt.trim()));

         /**
          * recreate result file
          */
        try {
            // Every caught exception goes to showError, which terminates the process with status
            // 1.
            this.updateResultFile();
        } catch (FileNotFoundException ex) {
            MessageBox.showError("File not found.");
            return false;
        } catch (UnsupportedEncodingException ex) {
            MessageBox.showError("Encoding not supported.");
            return false;
        } catch (IOException ex) {
            MessageBox.showError("Error reading file.");
            return false;
        }
        
        return true;
    }

    
    private void updateResultFile() throws FileNotFoundException, UnsupportedEncodingException, IOException {
        
        // FileOutputStream truncates the file, so each save replaces the previous contents
        // completely.
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(this.OutputXML), "UTF8"));
        
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
                        + "<doc evaluator=\"" + StringEscapeUtils.escapeXml(this.evaluator.toString()) + "\">\n");
        
        // Reset and recounted on every save, so Safed always equals the number of s elements just
        // written.
        this.Safed.set(0);
        
        for (Map.Entry<Integer, AbsOutputElement> entry : this.OutputElements.entrySet()) {
            
            // Skipped entries remain in the map but are neither written nor counted. For example,
            // adequacy 2 with fluency 4 is left out, so on the next load that id is missing from
            // the output and returns to RandomIndex.
            if (entry.getValue().getEval() != 4 && entry.getValue().getEval2() != 4) { /** entries with value 4 are not written */
                
                // Attribute values and text are XML-escaped here; the parser decodes text on
                // reading. sys is trimmed before writing.
                out.write("<s id=\"" + entry.getValue().getId() + "\" "
                        + "srcLng=\"" + StringEscapeUtils.escapeXml(entry.getValue().getSrcLng()) + "\" "
                        + "transLng=\"" + StringEscapeUtils.escapeXml(entry.getValue().getTransLng()) + "\" "
                        + "sys=\"" + StringEscapeUtils.escapeXml(entry.getValue().getSys().trim()) + "\" "
                        + "adequacy=\"" + entry.getValue().getEval() + "\" "
                        + "fluency=\"" + entry.getValue().getEval2() + "\">\n"

                        + "<src>\n" + StringEscapeUtils.escapeXml(entry.getValue().getSrc()) + "\n</src>\n"

                        + "<transl>\n" + StringEscapeUtils.escapeXml(entry.getValue().getTrans()) + "\n</transl>\n"

                        + "<cmt>\n" + StringEscapeUtils.escapeXml(entry.getValue().getCmt()) + "\n</cmt>\n</s>\n");

                this.Safed.increment();
            }
        }
        
        out.write("</doc>\n");
        
        out.flush();
        out.close();
    }
}
