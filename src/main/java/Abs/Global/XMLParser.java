/*
 * Base class that gives subclasses a parse method turning a file into a DOM Document. Loading of
 * external entities and DTDs is switched off. Any configuration, syntax or read failure shows an
 * error dialog through MessageBox.showError, which ends the process.
 */
package Abs.Global;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XMLParser {
    /**
     * Parses the given file; shows an error and exits on failure.
     * @param file
     * @return Document
     */
    public Document parse(File file) {
    
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Document DOM = null;
    
        try {
            // no external entities or DTDs are loaded
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setXIncludeAware(false);
	    // The builder is created only after the features are set, so they apply to this parse.
	    DocumentBuilder db = dbf.newDocumentBuilder();
            DOM = db.parse(file);
            
        } catch (ParserConfigurationException e) {
	    MessageBox.showError("Parsing of " + file.getName()
                    + " was unsuccessful. Deletion of file may solve the problem.");
        } catch (SAXException e) {
            MessageBox.showError("Invalid XML format in " + file.getName() + ". Deletion of file may solve the problem.");
        } catch (IOException e) {                
            MessageBox.showError(file.getName() + " could not be read. Deletion of file may solve the problem.");
        }
        
        // DOM stays null only on the failure paths, and each of those exits through showError. A
        // returning call therefore always yields a parsed Document.
        return DOM;
    }
}
