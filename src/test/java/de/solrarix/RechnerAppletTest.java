/*
 * Checks that constructing the applet on the event thread opens a showing calculator frame, and
 * that a window-closing event sent to that frame disposes it. The frame is found by scanning all
 * frames for a showing RechnerGUI.
 */
package de.solrarix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class RechnerAppletTest extends GuiHilfe
{
   @Test
   public void appletOeffnetRechnerImEigenenFenster() throws Exception
   {
      SwingUtilities.invokeAndWait(() -> new RechnerApplet());
      RechnerGUI rechner=null;
      for (Frame f : Frame.getFrames())
         if (f instanceof RechnerGUI && f.isShowing()) rechner=(RechnerGUI)f;
      assertNotNull(rechner);
      // A second, effectively final variable is needed so the lambda below can capture it.
      RechnerGUI fenster=rechner;
      // Schließen entsorgt nur das Fenster; ein System.exit beendete hier die Test-VM.
      SwingUtilities.invokeAndWait(() -> fenster.dispatchEvent(new WindowEvent(fenster, WindowEvent.WINDOW_CLOSING)));
      assertFalse(fenster.isDisplayable());
   }
}
