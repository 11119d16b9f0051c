package de.solrarix;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Grundlage der GUI-Tests: tippt ins Eingabefeld, sendet Befehle wie die Knöpfe und beantwortet
 * modale Dialoge. Jedes Warten hat eine Frist, kein Test bleibt hängen.
 */
public class GuiHilfe
{
   public static final long FRIST=10000;

   public static RechnerGUI starte() throws Exception
   {
      RechnerGUI[] gui=new RechnerGUI[1];
      SwingUtilities.invokeAndWait(() -> { gui[0]=new RechnerGUI(); gui[0].init(); });
      return gui[0];
   }

   /** Jedes Zeichen geht als KEY_TYPED durch den KeyListener des Eingabefelds und das Feld selbst. */
   public static void tippe(RechnerGUI gui, String text) throws Exception
   {
      for (char ch : text.toCharArray())
         SwingUtilities.invokeAndWait(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(gui.tfEingabe,
               new KeyEvent(gui.tfEingabe, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch)));
   }

   /** Der Befehl eines Knopfs, ohne Dialog. */
   public static void befehl(RechnerGUI gui, String befehl) throws Exception
   {
      SwingUtilities.invokeAndWait(() -> gui.actionPerformed(new ActionEvent(gui, ActionEvent.ACTION_PERFORMED, befehl)));
   }

   /** Der Befehl eines Knopfs, der modale Dialoge öffnet: läuft auf dem EDT weiter, bis sie beantwortet sind. */
   public static FutureTask<Object> befehlMitDialog(RechnerGUI gui, String befehl)
   {
      return spaeter(() -> { gui.actionPerformed(new ActionEvent(gui, ActionEvent.ACTION_PERFORMED, befehl)); return null; });
   }

   public static <T> FutureTask<T> spaeter(Callable<T> aufgabe)
   {
      FutureTask<T> f=new FutureTask<T>(aufgabe);
      SwingUtilities.invokeLater(f);
      return f;
   }

   public static <T> T ende(FutureTask<T> f) throws Exception
   {
      return f.get(FRIST, TimeUnit.MILLISECONDS);
   }

   /** Wartet auf einen sichtbaren Dialog, der eine Komponente dieses Typs enthält. */
   public static <T extends Component> T warteAuf(Class<T> typ) throws Exception
   {
      long frist=System.currentTimeMillis()+FRIST;
      while (System.currentTimeMillis()<frist)
      {
         for (Window w : Window.getWindows())
         {
            T t=w instanceof JDialog && w.isShowing() ? suche(w, typ, null) : null;
            if (t!=null) return t;
         }
         Thread.sleep(50);
      }
      throw new AssertionError("Kein Dialog mit "+typ.getSimpleName());
   }

   /** Die erste Komponente des Typs, bei Knöpfen mit dieser Beschriftung. */
   public static <T extends Component> T suche(Component c, Class<T> typ, String text)
   {
      if (typ.isInstance(c) && (text==null || text.equals(((JButton)c).getText()))) return typ.cast(c);
      if (c instanceof Container)
         for (Component k : ((Container)c).getComponents())
         {
            T t=suche(k, typ, text);
            if (t!=null) return t;
         }
      return null;
   }

   /** Füllt die Textfelder des nächsten JOptionPane der Reihe nach und gibt die Antwort. */
   public static JOptionPane beantworte(int antwort, String... texte) throws Exception
   {
      JOptionPane p=warteAuf(JOptionPane.class);
      SwingUtilities.invokeAndWait(() ->
      {
         int i=0;
         if (p.getMessage() instanceof Container)
            for (Component k : ((Container)p.getMessage()).getComponents())
               if (k instanceof JTextField) ((JTextField)k).setText(texte[i++]);
         p.setValue(antwort);
      });
      return p;
   }

   public static String stack(RechnerGUI gui)
   {
      return gui.tfStack.getText();
   }

   @After
   public void schliesseFenster() throws Exception
   {
      SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
   }
}
