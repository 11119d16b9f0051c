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

	/**
	 * Registered on every button made by createKnopf, so it must be set before the first button is
	 * created.
	 */
	ActionListener al;
	Image img;
	/**
	 * Shared by all panels and resolved on the first button that is created.
	 */
	static Class rechnerGuiClass;
	// Konstruktor
	public TabPanel(ActionListener ActList)
	   {
		  
       al = ActList;
       FlowLayout fl = new FlowLayout();
       super.setLayout(fl);

	   }

    /**
     * Command is the action command the listener receives, and also the button text when no icon
     * exists. The icon name selects "/images/<icon>.gif" and the optional "_pressed.gif" variant.
     */
    protected JButton createKnopf(JButton Knopf, String Command, String ToolTip, String icon)
    {
        Knopf.setActionCommand(Command);
        Knopf.setPreferredSize(new Dimension(80, 30));
        Knopf.setMargin(new Insets(0, 0, 0, 0));
        Knopf.setToolTipText(ToolTip);
        Knopf.setFont(new Font("Arial", Font.PLAIN, 12));
        Knopf.addActionListener(al);
        // Buttons never take keyboard focus.
        Knopf.setFocusable(false);
        URL url = null;
        // Bilder werden relativ zur Klasse RechnerGUI gesucht
        Class guiKlasse = rechnerGuiClass;
        if(guiKlasse == null)
            try
            {
                guiKlasse = Class.forName("de.solrarix.RechnerGUI");
            }
            catch(ClassNotFoundException e)
            {
                // A missing RechnerGUI class surfaces as an Error rather than a checked exception.
                throw new NoClassDefFoundError(e.getMessage());
            }
        rechnerGuiClass = guiKlasse;
        
        // The leading slash resolves the path from the classpath root. For example, icon "undo"
        // becomes "/images/undo.gif".
        url = guiKlasse.getResource((new StringBuilder("/images/")).append(icon).append(".gif").toString());
        if(url != null)
        {
            Knopf.setIcon(new ImageIcon(url, Command));
            Class guiKlasse2 = rechnerGuiClass;
            if(guiKlasse2 == null)
                try
                {
                    guiKlasse2 = Class.forName("de.solrarix.RechnerGUI");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            rechnerGuiClass = guiKlasse2;
            
            url = guiKlasse2.getResource((new StringBuilder("/images/")).append(icon).append("_pressed.gif").toString());
            // The border is removed only when an icon was found.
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
