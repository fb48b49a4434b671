/*
 * Loads the segments of an input XML file into the caller's InputElements map and, when an output
 * file exists, loads its stored evaluations into the caller's OutputElements map. It then fills
 * RandomIndex with the not-yet-evaluated ids in random order. The maps, the list and the Int
 * counters are passed in and filled in place, so the caller sees every result without a return
 * value. parseSourceDocument must run before the randomizer because it creates and fills Tmp,
 * which the randomizer drains. Any parse or compatibility failure goes through
 * MessageBox.showError, which ends the process.
 */
package Abs;

import Abs.Global.EvalElement;
import Abs.Global.HTMLEntities;
import Abs.Global.Int;
import Abs.Global.MessageBox;
import Abs.Global.XMLParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AbsParser extends XMLParser {
    
    /**
     * Source of the random positions drawn from Tmp when building RandomIndex.
     */
    private Random Random;
    /**
     * Input ids in document order. It is created in parseSourceDocument and emptied again by the
     * randomizer loop in loadSources.
     */
    private ArrayList<Integer> Tmp;
    
    private TreeMap<Integer, EvalElement> InputElements;
    private TreeMap<Integer, AbsOutputElement> OutputElements;
    
    private ArrayList<Integer> RandomIndex;
    
    private MessageBox Box;
    
    public AbsParser(TreeMap<Integer, EvalElement> inputElements,
            TreeMap<Integer, AbsOutputElement> outputElements,
            ArrayList<Integer> randomIndex) {
        this.Box = new MessageBox();
        
        this.Random = new Random();
        
        this.InputElements = inputElements;
        
        this.OutputElements = outputElements;
        
        this.RandomIndex = randomIndex;

    }

    /**
     * Loads the input file and, if present, the output file, then fills the
     * random index with the ids that have not been evaluated yet.
     *
     * @param inputXML path of the input file
     * @param outputXML path of the output file
     * @param total receives the number of input elements
     * @param safed receives the number of stored evaluations
     * @param evaluator receives the evaluator attribute of the input file
     */
    public void loadSources(String inputXML, String outputXML, Int total, Int safed, StringBuilder evaluator) {

        File inputFile = new File(inputXML);

        // A missing input file returns at once, leaving the maps, the counters and RandomIndex
        // untouched.
        if (inputFile.exists()) {
            this.parseSourceDocument(super.parse(inputFile), total, evaluator);
        } else {
            return;
        }

        File outputFile = new File(outputXML);

        // The output file is optional; without it every input id counts as unevaluated and safed
        // is left as passed in.
        if (outputFile.exists()) {
            this.parseTargetDocument(super.parse(outputFile), safed);
        }
        
        /**
         * randomizer
         */
        while (this.Tmp.size() > 0) {
            int id = this.Tmp.remove(this.Random.nextInt(this.Tmp.size()));
            
            if (this.OutputElements.get(id) == null) {
                this.RandomIndex.add(id);
            }
        }        
    }

    /**
     * Reads the input elements of the source document.
     *
     * @param DOM source document
     * @param total receives the number of input elements
     * @param evaluator receives the evaluator attribute
     */
    private void parseSourceDocument(Document DOM, Int total, StringBuilder evaluator) {

        Element root = DOM.getDocumentElement();
        
        // getAttribute yields an empty string when the attribute is absent. The value is appended,
        // so the caller's builder should start empty.
        evaluator.append(root.getAttribute("evaluator"));

        NodeList sList = root.getElementsByTagName("s");

        // Created before the check, so a document without s elements leaves an empty Tmp.
        this.Tmp = new ArrayList<Integer>();

        if (sList != null && sList.getLength() > 0) {
            
            for (int i = 0; i < sList.getLength(); i++) {

                Element s = (Element) sList.item(i);
                
                // Only the first src and transl child of each s element are used. Their first
                // child node's text is trimmed and then entity-decoded.
                Element srcElement = (Element) s.getElementsByTagName("src").item(0);
                Element translElement = (Element) s.getElementsByTagName("transl").item(0);
                
                // The id attribute must be a decimal integer, otherwise Integer.parseInt throws
                // NumberFormatException. A repeated id replaces the earlier map entry.
                int id = Integer.parseInt(s.getAttribute("id"));                

                this.InputElements.put(id, new EvalElement(
                        id,
                        HTMLEntities.decode(srcElement.getFirstChild().getNodeValue().trim()),
                        srcElement.getAttribute("lng"),
                        HTMLEntities.decode(translElement.getFirstChild().getNodeValue().trim()),
                        translElement.getAttribute("lng"),
                        translElement.getAttribute("sys")));

                this.Tmp.add(id);
            }
            
            /**
             * Instantiate total counter
             */
            total.set(this.InputElements.size());
            
            if (total.equals(0)) {
                this.Box.showExit();
            }
        }
    }

    /**
     * Reads the stored evaluations of the target document.
     *
     * @param DOM target document
     * @param safed receives the number of stored evaluations
     */
    private void parseTargetDocument(Document DOM, Int safed) {

        Element root = DOM.getDocumentElement();

        NodeList sList = root.getElementsByTagName("s");

        if (sList != null && sList.getLength() > 0) {

            for (int i = 0; i < sList.getLength(); i++) {

                Element s = (Element) sList.item(i);
                
                // The cmt element is optional; a missing one becomes an empty comment below.
                Element cmtElement = (Element) s.getElementsByTagName("cmt").item(0);

                int id = Integer.parseInt(s.getAttribute("id"));
                
                EvalElement inputElement = this.InputElements.get(id);
                
                // Treated as a conflict when the stored id is unknown to the input or the output
                // holds more s elements than the input has ids. showError exits, so the
                // constructor call below never sees a null inputElement.
                if (inputElement == null || this.InputElements.size() < sList.getLength()) {
                    MessageBox.showError("Compatibility conflict between input file and output file.\nThis is "
                            + "most likely due to a new input file.\nPlease make sure to move or delete the old output"
                            + " file before using a new input file.");
                }

                // Text, languages and sys are taken from the input element, not from the output
                // file. The adequacy attribute becomes Eval and fluency becomes Eval2.
                this.OutputElements.put(id, new AbsOutputElement(
                        id,
                        inputElement.getSrc(),
                        inputElement.getSrcLng(),
                        inputElement.getTrans(),
                        inputElement.getTransLng(),
                        inputElement.getSys(),
                        Integer.parseInt(s.getAttribute("adequacy")),
                        Integer.parseInt(s.getAttribute("fluency")),
                        cmtElement == null ? "" : HTMLEntities.decode(cmtElement.getFirstChild().getNodeValue().trim())));

                // Counts every s element read, one per stored evaluation.
                safed.increment();
            }
        }
    }
}
