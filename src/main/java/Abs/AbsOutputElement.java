/*
 * Holds one evaluated segment: the source and translation data inherited from EvalElement plus two
 * integer scores and a free-text comment. AbsParser builds these with the full constructor from
 * stored results. AbsProcess builds one for each saved evaluation and writes getEval as the
 * adequacy attribute and getEval2 as the fluency attribute.
 */
package Abs;

import Abs.Global.EvalElement;

public class AbsOutputElement extends EvalElement {
    
    private int Eval;
    private int Eval2;
    private String Cmt = "";

    /**
     * Changed only through setEvaluated. Neither constructor ever sets it to true.
     */
    private boolean IsEvaluated;

    public AbsOutputElement(
            int id,
            String src,
            String srcLng,
            String trans,
            String transLng, String sys) {
        super(id, src, srcLng, trans, transLng, sys);

        // The full constructor below leaves this flag at its default false as well, even though
        // scores are supplied.
        this.IsEvaluated = false;

    }

    public AbsOutputElement(
            int id,
            String src,
            String srcLng,
            String trans,
            String transLng,
            String sys,
            int eval,
            int eval2,
            String cmt) {
        super(id, src, srcLng, trans, transLng, sys);

        this.Eval = eval;
        this.Eval2 = eval2;
        this.Cmt = cmt;
    }

    public void setEval(Integer eval) {
        this.Eval = eval;
    }

    public void setEval2(Integer eval2) {
        this.Eval2 = eval2;
    }

    public void setCmt(String cmt) {
        this.Cmt = cmt;
    }

    public void setEvaluated(boolean isEvaluated) {
        this.IsEvaluated = isEvaluated;
    }

    public int getEval() {
        return this.Eval;
    }
    
    public int getEval2() {
        return this.Eval2;
    }

    public String getCmt() {
        return this.Cmt;
    }

    public boolean isEvaluated() {
        return this.IsEvaluated;
    }
}
