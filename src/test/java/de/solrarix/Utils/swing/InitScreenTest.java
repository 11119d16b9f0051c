/*
 * Runs SharewareMeldung with empty properties on its own thread and polls the splash text until
 * the invalid-licence message appears or FRIST passes. It then interrupts the thread, which must
 * end within FRIST.
 */
package de.solrarix.Utils.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.solrarix.GuiHilfe;

import java.util.Properties;

import org.junit.Test;

public class InitScreenTest extends GuiHilfe
{
   @Test
   public void sharewareMeldungOhneLizenz() throws Exception
   {
      InitScreen splash=new InitScreen("Test");
      Thread t=new Thread(() -> splash.SharewareMeldung(new Properties()));
      t.start();
      String meldung=" ***   LIZENZ IST UNGUELTIG!!!   *** ";
      long frist=System.currentTimeMillis()+FRIST;
      while (!splash.Text.equals(meldung) && System.currentTimeMillis()<frist)
         Thread.sleep(50);
      assertEquals(meldung, splash.Text);
      // Die Wartezeit von 40 Sekunden endet mit dem Interrupt.
      t.interrupt();
      t.join(FRIST);
      assertFalse(t.isAlive());
   }
}
