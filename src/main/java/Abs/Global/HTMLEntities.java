/*
 * Turns HTML character entities, named and numeric, into the characters they stand for; all other
 * text stays as it is. AbsParser decodes the texts it reads from the input and output files here.
 */
package Abs.Global;

import org.apache.commons.lang3.StringEscapeUtils;

public class HTMLEntities {

    public static String decode(String str) {
        return StringEscapeUtils.unescapeHtml4(str);
    }
}
