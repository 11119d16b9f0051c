/*
 * Applet whose constructor opens the calculator in its own RechnerGUI window; paint only draws a
 * notice saying so.
 */
package de.solrarix;

import java.awt.Graphics;
import java.awt.HeadlessException;

import javax.swing.JApplet;

public class RechnerApplet extends JApplet
{
   public RechnerApplet() throws HeadlessException
   {
      RechnerGUI Rechner=new RechnerGUI();
      Rechner.init();
   }

   public void paint(Graphics g)
   { g.drawString("Der Rechner wird in einem neuem Fenster gestartet!",1,20); }
}
