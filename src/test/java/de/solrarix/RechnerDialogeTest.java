/*
 * Drives the calculator commands that open modal dialogs: save, load, new, edit and the about box.
 * Each command runs later on the event thread via befehlMitDialog, the test thread waits for each
 * dialog in turn and answers it, and ende then waits up to FRIST for the command to return. The
 * dialogs must be answered in the order the command opens them, or the waits time out. Results are
 * checked as the text of the stack field and the status line.
 */
package de.solrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.Test;

/**
 * Der Rechner mit modalen Dialogen: Speichern/Laden, Spezialelemente, Über...
 */
public class RechnerDialogeTest extends GuiHilfe
{
   /**
    * Waits for the visible file chooser, then selects the file and approves it on the event
    * thread, which closes the chooser so the waiting command can go on.
    */
   private static void waehleDatei(File datei) throws Exception
   {
      JFileChooser chooser=warteAuf(JFileChooser.class);
      SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(datei); chooser.approveSelection(); });
   }

   /**
    * Adds an element through New: it picks the type by its list text in the first dialog, confirms
    * it, then fills the second dialog's text fields in order with werte and confirms. For example,
    * "Bruch", "3", "4" pushes {3/4}.
    */
   private static void neu(RechnerGUI gui, String typ, String... werte) throws Exception
   {
      FutureTask<Object> f=befehlMitDialog(gui, "New");
      JList liste=warteAuf(JList.class);
      // The false argument means the list is not scrolled to the entry.
      SwingUtilities.invokeAndWait(() -> liste.setSelectedValue(typ, false));
      beantworte(JOptionPane.OK_OPTION);
      beantworte(JOptionPane.OK_OPTION, werte);
      ende(f);
   }

   @Test
   public void speichernUndLaden() throws Exception
   {
      RechnerGUI gui=starte();
      File datei=File.createTempFile("stack", ".UPNStack");
      datei.deleteOnExit();
      // "2,5" is typed with a comma and shows as 2.5, and each "\n" pushes the pending input.
      tippe(gui, "2,5\n{1;2}\nffh\n");
      FutureTask<Object> f=befehlMitDialog(gui, "Save");
      // The filter is read while the Save chooser is still open, before waehleDatei answers it.
      FileFilter filter=warteAuf(JFileChooser.class).getFileFilter();
      assertTrue(filter.accept(new File("x.UPNStack")));
      assertTrue(filter.accept(datei.getParentFile()));
      assertFalse(filter.accept(new File("x.txt")));
      waehleDatei(datei);
      ende(f);
      befehl(gui, "Clear");
      assertEquals("", stack(gui));
      f=befehlMitDialog(gui, "Load");
      waehleDatei(datei);
      // Load opens one more dialog after the file chooser; without this answer ende would time
      // out.
      beantworte(JOptionPane.YES_OPTION);
      ende(f);
      assertEquals("1:\t2.5\n2:\t{1/2}\n3:\tffh\n", stack(gui));
      f=befehlMitDialog(gui, "Save");
      // The parent of this path is the temp file's name plus ".fehlt", a directory that is never
      // created, so the save fails.
      waehleDatei(new File(datei.getPath()+".fehlt", "stack.UPNStack"));
      ende(f);
      assertEquals("Stack kann nicht gespeichert werden: IOException", gui.tfStatusZeile.getText());
   }

   /**
    * Writes a serialized java.io.File instead of a stack. Loading it must fail with IOException,
    * turn the status line red and leave the existing stack holding 1.0.
    */
   @Test
   public void ladenVerweigertFremdeKlassen() throws Exception
   {
      RechnerGUI gui=starte();
      File datei=File.createTempFile("fremd", ".UPNStack");
      datei.deleteOnExit();
      ObjectOutputStream os=new ObjectOutputStream(new FileOutputStream(datei));
      os.writeObject(new File("x"));
      os.close();
      tippe(gui, "1\n");
      FutureTask<Object> f=befehlMitDialog(gui, "Load");
      waehleDatei(datei);
      beantworte(JOptionPane.YES_OPTION);
      ende(f);
      assertEquals("Stack kann nicht eingelesen werden: IOException", gui.tfStatusZeile.getText());
      assertEquals(Color.RED, gui.tfStatusZeile.getBackground());
      assertEquals("1:\t1.0\n", stack(gui));
   }

   @Test
   public void neuUndEditieren() throws Exception
   {
      RechnerGUI gui=starte();
      neu(gui, "Bruch", "3", "4");
      neu(gui, "LongBaseX", "255");
      assertEquals("1:\t{3/4}\n2:\tffh\n", stack(gui));
      // Edit opens one dialog for the most recently added element, ffh; entering 4095 gives fffh,
      // and {3/4} stays unchanged.
      FutureTask<Object> f=befehlMitDialog(gui, "Edit");
      beantworte(JOptionPane.OK_OPTION, "4095");
      ende(f);
      assertEquals("1:\t{3/4}\n2:\tfffh\n", stack(gui));
   }

   @Test
   public void matrixNegationUndKehrwert() throws Exception
   {
      RechnerGUI gui=starte();
      neu(gui, "Matrix", "1", "2", "3", "4", "5", "6");
      // Each '.' in these patterns matches one character around a matrix row whose exact form is
      // not checked.
      befehl(gui, " -x");
      assertTrue(stack(gui), stack(gui).matches("(?s)1:\t\n.\t-1.0\t-2.0.\n.*\t-3.0\t-4.0.*\n.\t-5.0\t-6.0.\n\n"));
      // Enter with empty input duplicates the top element, so 1/x below works on the copy.
      tippe(gui, "\n");
      befehl(gui, " 1/x");
      // The reciprocals are taken per element, for example 1/-3 gives -0.3333333333333333.
      assertTrue(stack(gui), stack(gui).matches("(?s).*\t-1.0\t-0.5.*\t-0.3333333333333333\t-0.25.*\t-0.2\t-0.16666666666666666.*"));
      // Die Kopie von dup bleibt unverändert, UnDo stellt das Original wieder her.
      assertTrue(stack(gui), stack(gui).matches("(?s)1:\t\n.\t-1.0\t-2.0.*2:.*"));
      befehl(gui, "UnDo");
      assertTrue(stack(gui), stack(gui).matches("(?s)1:\t\n.\t-1.0\t-2.0.*2:\t\n.\t-1.0\t-2.0.*"));
   }

   @Test
   public void zahlMinusMatrix() throws Exception
   {
      RechnerGUI gui=starte();
      tippe(gui, "10\n");
      neu(gui, "Matrix", "1", "2", "3", "4", "5", "6");
      befehl(gui, "-");
      // The number is subtracted element by element from 10: 10-1 is 9, 10-2 is 8, down to 10-6,
      // which is 4.
      assertTrue(stack(gui), stack(gui).matches("(?s)1:\t\n.\t9.0\t8.0.\n.*\t7.0\t6.0.*\n.\t5.0\t4.0.\n\n"));
   }

   @Test
   public void ueberDialogMitSysteminformation() throws Exception
   {
      RechnerGUI gui=starte();
      // The menu click runs through spaeter because it only returns when the about box closes.
      FutureTask<Object> f=spaeter(() -> { gui.getJMenuBar().getMenu(0).getItem(0).doClick(); return null; });
      JEditorPane text=warteAuf(JEditorPane.class);
      assertTrue(text.getText().contains("Version: 1.2"));
      assertTrue(text.getText().contains("Build: 2005-06-23"));
      // The button is searched from the editor pane's parent by its label.
      druecke(suche(text.getParent(), JButton.class, "System-Information!"));
      JOptionPane info=warteAuf(JOptionPane.class);
      assertTrue(info.getMessage().toString().contains("Systeminformation"));
      beantworte(JOptionPane.OK_OPTION);
      druecke(suche(text.getParent(), JButton.class, "OK"));
      ende(f);
      assertFalse(text.isShowing());
   }

   /**
    * Posts a left-button MOUSE_PRESSED event at (5,5) on the event thread later, so the test
    * thread stays free to answer a modal dialog the press may open.
    */
   private static void druecke(JButton knopf)
   {
      SwingUtilities.invokeLater(() -> knopf.dispatchEvent(new MouseEvent(knopf, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
   }
}
