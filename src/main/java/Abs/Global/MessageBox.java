/*
 * Wraps Swing option dialogs. The static helpers show warnings, info and errors, and showError
 * always exits with status 1. The instance method showExit reports progress from the shared Safed
 * and Total counters and then always exits with status 0.
 */
package Abs.Global;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageBox {
    
    private Int Safed;
    private Int Total;
    
    /**
     * Leaves Safed and Total null, so showExit needs an instance made with the two-argument
     * constructor.
     */
    public MessageBox() {
        
    }
    
    public MessageBox(Int safed, Int total) {
        this.Safed = safed;
        this.Total = total;
    }
    
    public static void showWarning(String info) {
        JOptionPane.showMessageDialog(null, info, "Warning", JOptionPane.WARNING_MESSAGE);
    }
    
    public static void showInfo(String info) {
        JOptionPane.showMessageDialog(null, info, "Info", JOptionPane.INFORMATION_MESSAGE);
    }
    
    public static void showInfo(String info, Component parentComponent) {
        JOptionPane.showMessageDialog(parentComponent, info, "Info", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showError(String info) {
        JOptionPane.showMessageDialog(null, info, "Error", JOptionPane.ERROR_MESSAGE);
        System.exit(1);
    }
    
    public void showExit() {
        
        // With Total 10 and Safed 10, the finished message is shown. With Safed 7, diff is 3 and
        // the text reads "There are still 3 translations left". With Safed 9 it reads "is still
        // one translation". With Total 0 no dialog appears and the process just exits.
        if (this.Total.equals(this.Safed) && !this.Total.equals(0)) { /** last evaluation */
            JOptionPane.showMessageDialog(null, "All translations have been evaluated!\n\nThank you for your"
                    + " participation.", "Evaluation finished", JOptionPane.INFORMATION_MESSAGE);
        } else if (!this.Total.equals(0)) {
            int diff = this.Total.minus(this.Safed);
            String info = diff > 1 ? "are still " + diff + " translations" : "is still one translation";
            JOptionPane.showMessageDialog(null, "There " + info + " left. Please restart the program later to"
                    + " finish the evaluation.", "End session", JOptionPane.INFORMATION_MESSAGE);
        }
        
        System.exit(0);
    }
    
    /**
     * Returns the JOptionPane code of the chosen button: OK_OPTION, CANCEL_OPTION, or
     * CLOSED_OPTION if the dialog is closed.
     */
    public static int showDialog(String info) {
        return JOptionPane.showOptionDialog(null, info, "Warning",
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE,
            null, null, null);
    }
}
