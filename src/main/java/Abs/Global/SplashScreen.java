/*
 * Shows an undecorated, fixed-size frame with a logo, a title, a loading line and a small footer
 * text while a session starts. The constructor builds the components, centres and shows the frame,
 * then blocks the calling thread for one second before returning. The frame stays visible until
 * the caller invokes close, which disposes it. initComponents lays out the four labels with a
 * GroupLayout.
 */
package Abs.Global;

import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class SplashScreen extends JFrame {
    
    /**
     * Variables declaration - do not modify
     */
    private JLabel Label_Loading;
    private JLabel Label_Copyright;
    private JLabel Label_Logo;
    private JLabel Label_Title;
    
    /**
     * Creates the splash screen and shows it for one second.
     */
    public SplashScreen(String title) {
        // Must run first, because it creates the labels that the next line writes to.
        this.initComponents();
        
        // Replaces the placeholder text set in initComponents.
        this.Label_Title.setText(title);

        // A null argument centres the frame on screen. This works because pack has already given
        // the frame its size.
        this.setLocationRelativeTo(null);
        this.setVisible(true);
        
        try {
            // Blocks whichever thread called the constructor. An interrupt is logged and the
            // constructor simply returns early.
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            Logger.getLogger(SplashScreen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void close() {
        this.dispose();
    }

    private void initComponents() {
        
        this.Label_Title = new JLabel();
        this.Label_Loading = new JLabel();
        this.Label_Logo = new JLabel();
        this.Label_Copyright = new JLabel();

        // Closing the splash window ends the whole application.
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setResizable(false);
        this.setUndecorated(true);

        this.Label_Title.setFont(new Font("Arial", Font.BOLD, 18));
        this.Label_Title.setHorizontalAlignment(SwingConstants.CENTER);
        this.Label_Title.setText("title");
        this.Label_Title.setHorizontalTextPosition(SwingConstants.CENTER);

        this.Label_Loading.setFont(new Font("Arial", Font.PLAIN, 16));
        this.Label_Loading.setText("Loading session...");

        // The image is loaded from the classpath, so it must be packaged at this path.
        this.Label_Logo.setIcon(new ImageIcon(getClass().getResource("/Abs/Global/linguatec_small.png"))); // NOI18N

        this.Label_Copyright.setFont(new Font("Arial", Font.PLAIN, 10));
        this.Label_Copyright.setText("\u00a9 2012 www.vendor.example");

        GroupLayout layout = new GroupLayout(getContentPane());
        this.getContentPane().setLayout(layout);
        // Title and footer share one column that stretches from a preferred width of 311. The
        // loading line sits right-aligned with a fixed 101 gap, and the logo is indented by a
        // fixed 82.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(this.Label_Title, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
                    .addComponent(this.Label_Copyright, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(103, Short.MAX_VALUE)
                .addComponent(this.Label_Loading)
                .addGap(101, 101, 101))
            .addGroup(layout.createSequentialGroup()
                .addGap(82, 82, 82)
                .addComponent(this.Label_Logo)
                .addContainerGap())
        );
        // From top to bottom: a flexible top gap, then the logo, title, loading line, a fixed 27
        // gap and the footer.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(17, Short.MAX_VALUE)
                .addComponent(this.Label_Logo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.Label_Title)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.Label_Loading)
                .addGap(27, 27, 27)
                .addComponent(this.Label_Copyright)
                .addContainerGap())
        );

        // Sizes the frame to the layout's preferred sizes.
        this.pack();
    }

    public static void main(String args[]) {

    }
}
