/*
 * Shows an undecorated, centered splash window with an optional logo, a program line and one
 * changeable status line. Callers construct it, update the status with setMeldung or
 * SharewareMeldung, and close it with beenden, which keeps it visible about two more seconds
 * first.
 */
package de.solrarix.Utils.swing;

import de.solrarix.Utils.Lizenz;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Properties;

public class InitScreen extends Frame {
	Image img;
    String Text = "";
    String Programm = "";
    
    public InitScreen(String StartMeldung) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        setSize( new Dimension(300, 250));
        // Centers the 300 by 250 window by subtracting half its size from the screen center.
        setLocation(screenSize.width / 2 - 150, screenSize.height / 2 - 125);
 
        Programm = StartMeldung;
        
        setUndecorated(true);
        
        setBackground(Color.WHITE);        
        setResizable(false);        
        
        URL imgURL = InitScreen.class.getResource("/images/logo.gif");
        if (imgURL != null) {
            img = this.getToolkit().getImage(imgURL);
            // Waiting for the image to load lets paint use its real width and height rather than
            // -1.
            MediaTracker mt = new MediaTracker(this);
            mt.addImage(img,0 );
            try { mt.waitForAll(); } 
            catch( InterruptedException e) {}
        }
        
        repaint();
        setVisible(true);
    }
    
    public void setMeldung(String Meldung) {
        Text = Meldung;
        repaint();
        requestFocus();
    }
    
    public void SharewareMeldung(Properties Props) {
        String LizenzUser = Props.getProperty("Lizenz.RegUser");
        int TestErgebnis = Lizenz.Test(Props);
        
        // Any result other than these two special codes is shown as the number of trial days left.
        if(TestErgebnis == 99998) {
            setMeldung(" ***   LIZENZ IST UNGUELTIG!!!   *** ");
            try {
	            // Holds the invalid-license message for 800 steps of 50 ms, about 40 seconds,
	            // re-requesting focus each step; the trial branch waits 40 steps, about 2 seconds.
	            for( int i=0; i<800; i++) {
	            	Thread.sleep(50);
	            	requestFocus();
	            }
	        } 
            catch( InterruptedException e) {}
            
        } else if(TestErgebnis == 99999)
            setMeldung("Lizenziert für: " + LizenzUser);
        else {
            setMeldung("Test-Lizenz noch " + TestErgebnis + " Tage gültig!");
	        try {
	            for( int i=0; i<40; i++) {
	            	Thread.sleep(50);
	            	requestFocus();
	            }
	        } 
            catch( InterruptedException e) {}
        }            
    }
    /**
     * Erases only the status strip from y 233 to 245 instead of the whole window, so a new message
     * does not overdraw the old one and the rest does not flicker.
     */
    public void update(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(10, 233, getWidth()-11, 12);
		g.setColor(getForeground());
		paint(g);
	}        

    public void paint(Graphics g) {
        g.drawRect(0,0,getWidth()-1,getHeight()-1);
        if( img!=null) {
            // Centers the image horizontally and 10 pixels above vertical center, but at least 10
            // from the top; a 100 by 80 image lands at x 100, y 75.
            g.drawImage( img, (300 - img.getWidth(this)) / 2, Math.max( (250 - img.getHeight(this)) / 2 -10 , 10), this);
        }
        g.drawString( Programm + "  -  © Beispielfirma", 10, 230);
        g.drawString( Text, 10, 243);
    }
    
    public void beenden() {
        try {
            for(int i = 0; i < 40; i++){
                Thread.sleep(50);
            }
        } catch( InterruptedException e) {}
        setVisible( false);
        dispose();
    }
    
    public static void main(String[] args) {
        InitScreen Fenster = new InitScreen("InitWindow");
        
        try {
            Fenster.setMeldung("Initialisiere");
            Thread.sleep(500);
            Fenster.setMeldung("starte Umgebung");
            Thread.sleep(500);
            Fenster.setMeldung("lese Properties");
            Thread.sleep(5000);
        } catch( InterruptedException e) {
            e.printStackTrace();
        }
        Fenster.setVisible(false);
        Fenster.dispose();
    }        
}
