package de.solrarix.Utils.swing;

import de.solrarix.Utils.Browser;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class About extends JDialog implements MouseListener,HyperlinkListener {
	
	static JDialog fenster;
	static JDialog startFenster;

    public About(JFrame wnd, String Title,URL imageURL, String MayorVersion, String MinorVersion) {
        super(wnd,Title, true);
        Container Pane = getContentPane();
        // With no layout manager, every child needs explicit bounds from setBounds below;
        // otherwise it keeps zero size and is not visible.
        Pane.setLayout(null);
        
        setResizable(false);
        
        String msgText = "<HTML><BODY>";
        msgText    += "<H3> &copy; Max Muster </H3>";
        msgText    += "<H3> Beispielfirma </H3>";
        msgText    += "<HR>";
        msgText    += "Version: " + MayorVersion + "<BR>";
        msgText    += "Build: " + MinorVersion + "<BR>";
        msgText    += "<HR>";
        msgText    += "Website: <a href=http://www.beispielfirma.example target='_blank'>http://www.beispielfirma.example</a><br>";
        msgText    += "Kontakt: <a href=mailto:max.muster@beispielfirma.example>max.muster@beispielfirma.example</a><br>";
        msgText    += "</BODY></HTML>";

        JEditorPane Text = new JEditorPane();
        Text.setContentType("text/html");
        Text.setBackground(Color.LIGHT_GRAY);
        Text.setText(msgText);
        Text.setEditable(false);
        // Links only react because the pane is set non-editable, since an editable JEditorPane
        // does not fire hyperlink activations.
        Text.addHyperlinkListener(this);
        
        JButton ok_btn = new JButton("OK");
        JButton info_btn = new JButton("System-Information!");
        
        ImageIcon icon = null;        
        if(imageURL!=null){
        	icon = new ImageIcon(imageURL,"Beispielfirma -- Logo");        	
        }
        JButton Logo = new JButton("Logo", icon);        
        
        Text.setBounds(210,10,200,230);
        Logo.setBounds(10,10,190,230);
        ok_btn.setBounds(230,250,60,20);
        ok_btn.addMouseListener( 
             new MouseAdapter() {
             public void mousePressed(MouseEvent evt) {
                 setVisible(false);
                 dispose();
             }
         });
        info_btn.setBounds(40,250,160,20);
        info_btn.addMouseListener( this ); 

        Pane.add(Text);
        Pane.add(ok_btn);
        Pane.add(Logo);
        Pane.add(info_btn);
        
        setSize(430,320);
        if(wnd!=null){
	        // Puts the dialog's top-left corner one third of the way into the owner; without an
	        // owner it stays at the default location.
	        setLocation( wnd.getX() + wnd.getWidth()/3, wnd.getY() + wnd.getHeight()/3);
        }
        
        // Because the dialog is modal, this call blocks until it is hidden, so the constructor
        // returns only after the user closes it.
        show();        
    }
       public void mouseClicked(MouseEvent arg0) {}
		/**
		 * Reacts on press rather than click; this is the listener only of the info button, and
		 * each press creates a new Systeminfo, passing this dialog.
		 */
		public void mousePressed(MouseEvent arg0) {
			new Systeminfo(this);
		}
       public void mouseReleased(MouseEvent arg0) {}
       public void mouseEntered(MouseEvent arg0) {}
       public void mouseExited(MouseEvent arg0) {}
       public void hyperlinkUpdate(HyperlinkEvent evt) {
           // Entered and exited events fire on hover and are ignored, so only clicking a link
           // opens it; launch failures are only printed to standard output.
           if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
               try {
               	Browser.open(evt.getURL().toString());
               } 
               catch( InterruptedException e) { System.out.println("Error launching external browser."); } 
               catch( IOException e) { System.out.println("I/O error launching external browser."); }
           }           
       }                
}
