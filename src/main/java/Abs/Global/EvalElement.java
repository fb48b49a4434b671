/*
 * Plain data holder for one segment, keyed by id: source text and language, translation text and
 * language, and the sys attribute. AbsParser fills these from the input file's s, src and transl
 * elements. AbsOutputElement extends it, and AbsProcess copies its fields into each stored
 * evaluation.
 */
package Abs.Global;

public class EvalElement {

    /**
     * Stored boxed but only ever assigned from an int, so the unboxing in getId cannot meet null.
     */
    private Integer Id;

    private String SrcLng;
    private String TransLng;
    private String Src;
    private String Trans;
    private String Sys;

    public EvalElement(int id, String src, String srcLng, String trans, String transLng, String sys) {

        this.Id = id;
        
        this.Src = src;
        this.SrcLng = srcLng;
        this.Trans = trans;
        this.TransLng = transLng;
        this.Sys = sys;
    }

    public void setId(int id) {
        this.Id = id;
    }
   
    public void setSrc(String src) {
        this.Src = src;
    }

    public void setSrcLng(String srcLng) {
        this.SrcLng = srcLng;
    }
    
    public void setTrans(String trans) {
        this.Trans = trans;
    }

    public void setTransLng(String transLng) {
        this.TransLng = transLng;
    }
    
    public void setSys(String sys) {
        this.Sys = sys;
    }
    
    public int getId() {
        return this.Id;
    }
    
    public String getSrc() {
        return this.Src;
    }

    public String getSrcLng() {
        return this.SrcLng;
    }

    public String getTrans() {
        return this.Trans;
    }

    public String getTransLng() {
        return this.TransLng;
    }
    
    public String getSys() {
        return this.Sys;
    }
}
