/*
 * Shows the already evaluated items in a list so the user can pick one to reopen in the owning
 * AbsGUI. The constructor disables the owner, builds the form and fills the list from
 * reviewElements. While filling the list it keeps a parallel list of ids. Review stays disabled
 * until the user clicks the list or moves through it with an arrow key. Review passes the chosen
 * element to importOldElement. Review, Cancel and closing the window each re-enable the owner.
 */
package Abs.Review;

import Abs.AbsGUI;
import Abs.AbsOutputElement;

import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;

public class ReviewGUI extends JFrame {

    /**
     * Keyed by element id; this is the caller's map itself, so the elements handed back to AbsGUI
     * are the caller's own objects.
     */
    private TreeMap<Integer, AbsOutputElement> reviewElements;

    private AbsGUI AbsGUI;

    /**
     * Row i of List_Translations shows the element whose id is index.get(i); initializeList
     * appends to both together, which keeps them aligned.
     */
    private ArrayList<Integer> index = new ArrayList<Integer>();
    /**
     * Map a score (getEval for this one, getEval2 for ButtonLabels1) to its label text; the
     * constructor replaces these empty maps with the ones passed in.
     */
    private TreeMap<Integer, String> ButtonLabels0 = new TreeMap<Integer, String>();
    private TreeMap<Integer, String> ButtonLabels1 = new TreeMap<Integer, String>();

    /**
     * Creates new form ReviewGUI
     */
    public ReviewGUI(AbsGUI absGUI, TreeMap<Integer, AbsOutputElement> reviewElements, TreeMap<Integer, String> buttonLabels0, TreeMap<Integer, String> buttonLabels1) {
        this.AbsGUI = absGUI;
        // The owner is turned off first so it cannot be used while this window is open; the Review
        // and Cancel handlers and windowClosed all turn it back on.
        AbsGUI.setEnabled(false);
        initComponents();
        setSize(800, 593);
        setLocationRelativeTo(null);

        // These three fields must be set before initializeList, which reads all of them.
        this.ButtonLabels0 = buttonLabels0;
        this.ButtonLabels1 = buttonLabels1;
        this.reviewElements = reviewElements;
        initializeList();
        // Nothing is selected yet, so Review starts off and is enabled by the list's mouse and key
        // handlers.
        Button_Review.setEnabled(false);
        // Handles closing with the window's own close control, which disposes the frame because of
        // DISPOSE_ON_CLOSE and so fires windowClosed.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                ReviewGUI.this.AbsGUI.setEnabled(true);
            }
        });
    }

    /**
     * Walks the TreeMap in ascending id order and skips unevaluated elements, so row numbers and
     * ids differ. For example, with ids 1, 2 and 3 where only 1 and 3 are evaluated, rows 0 and 1
     * are added and index becomes [1, 3]. Each element's two scores must have entries in their
     * label maps for the lower-cased label to be built.
     */
    private void initializeList() {
        Iterator<Map.Entry<Integer, AbsOutputElement>> it = reviewElements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, AbsOutputElement> entry = it.next();
            AbsOutputElement elem = entry.getValue();
            if (elem.isEvaluated()) {
                List_Translations.add(cut(elem.getSrc()) + " >> " + cut(elem.getTrans()) + " (" + ButtonLabels0.get(elem.getEval()).toLowerCase() + ", " + ButtonLabels1.get(elem.getEval2()).toLowerCase() + ")");
                index.add(elem.getId());
            }
        }
    }

    /**
     * Keeps at most the first 25 characters and adds "..." only when something was dropped. A
     * 30-character string becomes 25 characters plus "..." (28 in total); a string of exactly 25
     * is returned whole.
     */
    private String cut(String str) {
        int limit = (str.length() < 25) ? str.length() : 25;
        char[] res = new char[limit];
        str.getChars(0, limit, res, 0);
        String resStr = new String(res);
        if (str.length() > 25) {
            resStr = resStr.concat("...");
        }
        return resStr;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        List_Translations = new java.awt.List();
        Button_Review = new javax.swing.JButton();
        Button_Cancel = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();

        // Disposing rather than hiding makes closing fire windowClosed, which re-enables the
        // owner.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Frame_Navigation"); // NOI18N
        setResizable(false);

        List_Translations.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        List_Translations.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                List_TranslationsMouseClicked(evt);
            }
        });
        List_Translations.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                List_TranslationsKeyPressed(evt);
            }
        });

        Button_Review.setFont(new java.awt.Font("Arial", 0, 16));
        Button_Review.setText("Review...");
        Button_Review.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Button_ReviewActionPerformed(evt);
            }
        });

        Button_Cancel.setFont(new java.awt.Font("Arial", 0, 16));
        Button_Cancel.setText("Cancel");
        Button_Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Button_CancelActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel1.setText("Absolute Evaluation > Review");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(List_Translations, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(Button_Cancel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 604, Short.MAX_VALUE)
                                        .addComponent(Button_Review))
                                .addComponent(jLabel1)
                                .addComponent(jSeparator1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(List_Translations, javax.swing.GroupLayout.PREFERRED_SIZE, 463, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(Button_Review)
                                .addComponent(Button_Cancel))
                        .addGap(49, 49, 49))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void Button_ReviewActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Button_ReviewActionPerformed
        int selected = List_Translations.getSelectedIndex();
        // nothing selected (e.g. click on an empty list area)
        if (selected < 0) {
            return;
        }
        // Turns the row number into an id through index, then fetches that element. The owner is
        // re-enabled here; dispose then fires windowClosed, which enables it again.
        AbsGUI.importOldElement(reviewElements.get(index.get(selected)));
        AbsGUI.setEnabled(true);
        dispose();
    }//GEN-LAST:event_Button_ReviewActionPerformed

    private void Button_CancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Button_CancelActionPerformed
        AbsGUI.setEnabled(true);
        dispose();
    }//GEN-LAST:event_Button_CancelActionPerformed

    /**
     * Any click enables Review, even one that selects no row; the selected < 0 check in the Review
     * handler covers that case.
     */
    private void List_TranslationsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_List_TranslationsMouseClicked
        Button_Review.setEnabled(true);
    }//GEN-LAST:event_List_TranslationsMouseClicked

    private void List_TranslationsKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_List_TranslationsKeyPressed
        // Only the arrow keys, which can move the selection, enable Review; other keys leave the
        // button as it is.
        if (evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_LEFT || evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            Button_Review.setEnabled(true);
        }
    }//GEN-LAST:event_List_TranslationsKeyPressed

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton Button_Cancel;
    private javax.swing.JButton Button_Review;
    private java.awt.List List_Translations;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JSeparator jSeparator1;
    // End of variables declaration//GEN-END:variables
}
