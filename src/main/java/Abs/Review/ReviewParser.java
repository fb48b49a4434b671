/*
 * Builds the map of items to review from two XML files read in order. The input file supplies, for
 * every s element, the id, source text and translation with their lng and sys attributes. The
 * output file then marks each id it lists as evaluated and stores its adequacy and fluency scores.
 * Both passes fill the same EditElements map, so the source pass must come first. If either file
 * is absent, a message is shown and null is returned.
 */
package Abs.Review;

import Abs.AbsOutputElement;
import Abs.Global.MessageBox;
import Abs.Global.XMLParser;

import java.io.File;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReviewParser extends XMLParser {

    /**
     * Keyed by the id attribute; the map lives as long as the parser, so a second getElements call
     * adds to or overwrites the entries of the first.
     */
    private TreeMap<Integer, AbsOutputElement> EditElements = new TreeMap<Integer, AbsOutputElement>();

    public TreeMap<Integer, AbsOutputElement> getElements(String inputXML, String outputXML) {

        File inputFile = new File(inputXML);
        if (!inputFile.exists()) {
            MessageBox.showError(inputXML + " not found.\nPlease make sure to have that file ready.");
            return null;
        }
        parseSourceDocument(parse(inputFile));
        File outputFile = new File(outputXML);
        if (!outputFile.exists()) {
            MessageBox.showInfo("No evaluations found in " + outputXML + ".");
            return null;
        }
        parseTargetDocument(parse(outputFile));
        return EditElements;
    }

    /**
     * Each s needs an integer id and src and transl children whose first child holds the text; put
     * replaces earlier entries, so a repeated id keeps the last one.
     */
    private void parseSourceDocument(Document DOM) {
        Element root = DOM.getDocumentElement();
        NodeList sList = root.getElementsByTagName("s");
        int id;
        Element s;
        if ((sList != null) && (sList.getLength() > 0)) {
            for (int i = 0; i < sList.getLength(); i++) {
                s = (Element) sList.item(i);
                Element srcElement = (Element) s.getElementsByTagName("src").item(0);
                Element transElement = (Element) s.getElementsByTagName("transl").item(0);
                id = Integer.parseInt(s.getAttribute("id"));
                EditElements.put(id, new AbsOutputElement(id,
                        srcElement.getFirstChild().getNodeValue().trim(),
                        srcElement.getAttribute("lng"),
                        transElement.getFirstChild().getNodeValue().trim(),
                        transElement.getAttribute("lng"),
                        transElement.getAttribute("sys")));
            }
        }
    }

    /**
     * Every id in the output file must already be in the map from the source pass; adequacy
     * becomes eval and fluency becomes eval2, which ReviewGUI turns into label text.
     */
    private void parseTargetDocument(Document DOM) {
        Element root = DOM.getDocumentElement();
        NodeList sList = root.getElementsByTagName("s");
        Integer id;
        Element s;
        if ((sList != null) && (sList.getLength() > 0)) {
            for (int i = 0; i < sList.getLength(); i++) {
                s = (Element) sList.item(i);
                id = Integer.parseInt(s.getAttribute("id"));
                EditElements.get(id).setEval(Integer.parseInt(s.getAttribute("adequacy")));
                EditElements.get(id).setEval2(Integer.parseInt(s.getAttribute("fluency")));
                EditElements.get(id).setEvaluated(true);
            }
        }
    }
}
