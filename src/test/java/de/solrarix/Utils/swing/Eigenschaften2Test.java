/*
 * Checks the property editor dialog Eigenschaften2 and its helpers for loading, saving and listing
 * properties. Keys such as X.Bereich, X.Beschreibung and X.Editierbar go with a value key X. The
 * tests expect the slash-separated range to fill a combo box, and the returned properties to carry
 * Editierbar as True or False. PropertiesEdit blocks until the dialog closes, so it is started
 * with spaeter and the test thread finds the dialog through its JTree.
 */
package de.solrarix.Utils.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.solrarix.GuiHilfe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class Eigenschaften2Test extends GuiHilfe
{
   /**
    * The sample has one value with a range and a description, one value marked as not editable,
    * and one top-level key.
    */
   private static Properties beispiel()
   {
      Properties p=new Properties();
      p.setProperty("Anzeige.Farbe", "rot");
      p.setProperty("Anzeige.Farbe.Bereich", "rot/gelb/blau");
      p.setProperty("Anzeige.Farbe.Beschreibung", "Farbe der Balken");
      p.setProperty("Suche.Version", "1.0");
      p.setProperty("Suche.Version.Editierbar", "false");
      p.setProperty("Titel", "Beispiel");
      return p;
   }

   private static void klicke(Eigenschaften2 dialog, String text) throws Exception
   {
      // The click runs on the event thread, and the button is found by its label.
      SwingUtilities.invokeAndWait(() -> suche(dialog, JButton.class, text).doClick());
   }

   @Test
   public void bearbeitenUebernehmenUndOK() throws Exception
   {
      FutureTask<Properties> f=spaeter(() -> Eigenschaften2.PropertiesEdit(null, beispiel()));
      // The dialog is the window that holds the tree, because PropertiesEdit returns nothing until
      // it closes.
      Eigenschaften2 dialog=(Eigenschaften2)SwingUtilities.getWindowAncestor(warteAuf(JTree.class));
      SwingUtilities.invokeAndWait(() ->
      {
         // Walks every tree node depth-first and selects the one labelled Farbe, the last part of
         // Anzeige.Farbe; the check below expects its three-part range in rs_Wert_tf.
         Enumeration knoten=((DefaultMutableTreeNode)dialog.PropBaum.getModel().getRoot()).depthFirstEnumeration();
         while (knoten.hasMoreElements())
         {
            DefaultMutableTreeNode k=(DefaultMutableTreeNode)knoten.nextElement();
            if (k.toString().equals("Farbe")) dialog.PropBaum.setSelectionPath(new TreePath(k.getPath()));
         }
         assertEquals(3, dialog.rs_Wert_tf.getItemCount());
         dialog.rs_Wert_tf.setSelectedItem("blau");
      });
      // Übernehmen applies the chosen value before OK closes the dialog; otherwise blau would not
      // be in the result.
      klicke(dialog, "Übernehmen");
      klicke(dialog, "OK");
      Properties neu=ende(f);
      assertEquals("blau", neu.getProperty("Anzeige.Farbe"));
      assertEquals("rot/gelb/blau", neu.getProperty("Anzeige.Farbe.Bereich"));
      assertEquals("Farbe der Balken", neu.getProperty("Anzeige.Farbe.Beschreibung"));
      // The input had no Editierbar entry for this key, yet one is expected, written as "True",
      // just as "false" below comes back as "False".
      assertEquals("True", neu.getProperty("Anzeige.Farbe.Editierbar"));
      assertEquals("1.0", neu.getProperty("Suche.Version"));
      assertEquals("False", neu.getProperty("Suche.Version.Editierbar"));
      assertEquals("Beispiel", neu.getProperty("Titel"));
   }

   @Test
   public void abbruchLiefertDasUebergebeneObjekt() throws Exception
   {
      Properties alt=beispiel();
      FutureTask<Properties> f=spaeter(() -> Eigenschaften2.PropertiesEdit(null, alt));
      klicke((Eigenschaften2)SwingUtilities.getWindowAncestor(warteAuf(JTree.class)), "Abbruch");
      // On Abbruch the very object that was passed in is returned, not a copy.
      assertSame(alt, ende(f));
   }

   @Test
   public void speichernUndLaden() throws Exception
   {
      File datei=File.createTempFile("test", ".properties2");
      datei.deleteOnExit();
      Eigenschaften2.PropertiesSave(beispiel(), datei.getPath());
      Properties geladen=new Properties();
      Eigenschaften2.PropertiesLoad(geladen, datei.getPath());
      // Saving and loading again must give equal properties.
      assertEquals(beispiel(), geladen);
      PrintStream aus=System.out;
      ByteArrayOutputStream liste=new ByteArrayOutputStream();
      // PropertiesList prints to System.out, so the output is captured here and the old stream is
      // restored afterwards.
      System.setOut(new PrintStream(liste, true));
      Eigenschaften2.PropertiesList(geladen);
      System.setOut(aus);
      assertTrue(liste.toString().contains("Property: Suche.Version = 1.0"));
      try
      {
         // Loading a missing file must throw IOException with the message checked below.
         Eigenschaften2.PropertiesLoad(geladen, new File(datei.getPath()+".fehlt").getPath());
         throw new AssertionError("IOException erwartet");
      }
      catch (IOException e)
      {
         assertEquals("Konfigurationsdatei wurde nicht gefunden", e.getMessage());
      }
   }
}
