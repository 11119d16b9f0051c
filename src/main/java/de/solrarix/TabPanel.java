/*
 * Base panel holding a row of buttons in a FlowLayout; subclasses call createKnopf on fresh
 * buttons and add what it returns. Each prepared button sends its action command to the listener
 * the constructor stores, and subclass constructors call super first, so the listener is set
 * before any button is made.
 */
package de.solrarix;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class TabPanel extends JPanel {

	ActionListener al;
	Image img;
	// Konstruktor
	public TabPanel(ActionListener ActList)
	   {
		  
       al = ActList;
       FlowLayout fl = new FlowLayout();
       super.setLayout(fl);

	   }

    protected JButton createKnopf(JButton Knopf, String Command, String ToolTip, String icon)
    {
        Knopf.setActionCommand(Command);
        Knopf.setPreferredSize(new Dimension(80, 30));
        Knopf.setMargin(new Insets(0, 0, 0, 0));
        Knopf.setToolTipText(ToolTip);
        Knopf.setFont(new Font("Arial", Font.PLAIN, 12));
        Knopf.addActionListener(al);
        Knopf.setFocusable(false);
        // Bilder werden relativ zur Klasse RechnerGUI gesucht
        // The leading slash resolves the path from the classpath root. For example, icon "undo"
        // becomes "/images/undo.gif".
        URL url = RechnerGUI.class.getResource("/images/" + icon + ".gif");
        // Without an image the command string becomes the button text; with one, the border is
        // dropped and an optional "_pressed" image is shown while the button is held.
        if(url != null)
        {
            Knopf.setIcon(new ImageIcon(url, Command));
            url = RechnerGUI.class.getResource("/images/" + icon + "_pressed.gif");
            Knopf.setBorder(null);
            if(url != null)
                Knopf.setPressedIcon(new ImageIcon(url, Command));
        } else
        {
            Knopf.setText(Command);
        }
        return Knopf;
    }
	
}
