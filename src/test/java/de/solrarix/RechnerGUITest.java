/*
 * Exercises the calculator through typed keys and button commands, each test on a new window. The
 * stack text is checked line by line as "position:\tvalue" starting with the oldest element, and
 * errors are checked in the status line. Typed characters such as + - * / act as operators on the
 * pending input, while befehl sends the same command strings the buttons use.
 */
package de.solrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.solrarix.Utils.swing.InitScreen;

import java.awt.Color;
import java.awt.Frame;

import org.junit.Test;

/**
 * Der Rechner über die Oberfläche: Tastatur, Tastenfeld und die Befehle der Register.
 */
public class RechnerGUITest extends GuiHilfe
{
   @Test
   public void startZeigtRechnerUndSchliesstSplash() throws Exception
   {
      // The assertions run directly after main, so main must already show the calculator and have
      // disposed the splash screen.
      RechnerGUI.main(new String[0]);
      boolean rechnerSichtbar=false;
      for (Frame f : Frame.getFrames())
      {
         rechnerSichtbar|=f instanceof RechnerGUI && f.isShowing();
         assertFalse(f instanceof InitScreen && f.isDisplayable());
      }
      assertTrue(rechnerSichtbar);
   }

   @Test
   public void eingabeVonWerten() throws Exception
   {
      RechnerGUI gui=starte();
      // "{3;4" without a closing brace stays in the input field, shown with '/' where ';' was
      // typed.
      tippe(gui, "1,5\n-3\n{3;4");
      assertEquals("{3/4", gui.tfEingabe.getText());
      // {2;4} is reduced to {1/2}, and the spaces in "ffh 17o 101b" end each entry, so three based
      // values are pushed.
      tippe(gui, "}\n{2;4}\nffh 17o 101b\n");
      befehl(gui, "7");
      befehl(gui, "ENTER");
      assertEquals("1:\t1.5\n2:\t-3.0\n3:\t{3/4}\n4:\t{1/2}\n5:\tffh\n6:\t17o\n7:\t101b\n8:\t7.0\n", stack(gui));
      // Invalid input stays in the field and the status line turns red.
      tippe(gui, "abc\n");
      assertEquals("Es handelt sich um keine gültige Zahl!", gui.tfStatusZeile.getText());
      assertEquals(Color.RED, gui.tfStatusZeile.getBackground());
      assertEquals("abc", gui.tfEingabe.getText());
   }

   @Test
   public void grundrechenarten() throws Exception
   {
      RechnerGUI gui=starte();
      // An operator key pushes the pending input and combines it with the element below: 12 then
      // 3+ gives 15; 5 then 2- gives 3; 6 then 3/ gives 2; {1;2} then {1;3}+ gives {5/6}; {1;2}
      // then 3* gives {3/2}; 1 then the + button on pending 2 gives 3.
      tippe(gui, "12\n3+5\n2-6\n3/{1;2}\n{1;3}+{1;2}\n3*1\n2");
      befehl(gui, "+");
      assertEquals("1:\t15.0\n2:\t3.0\n3:\t2.0\n4:\t{5/6}\n5:\t{3/2}\n6:\t3.0\n", stack(gui));
      // Bruch mit ganzer Zahl bleibt exakt; Division durch Null lässt den Stack unverändert.
      befehl(gui, "Clear");
      // The trailing "0/" pushes 0 and then fails, so 0.0 stays on top.
      tippe(gui, "{1;2}\n3+{1;2}\n3/0/");
      assertEquals("Division durch Null", gui.tfStatusZeile.getText());
      assertEquals("1:\t{7/2}\n2:\t{1/6}\n3:\t0.0\n", stack(gui));
      // The pending {0;1} is pushed and kept as {0/1} while 1/x reports division by zero.
      tippe(gui, "{0;1}");
      befehl(gui, " 1/x");
      assertEquals("Division durch Null", gui.tfStatusZeile.getText());
      assertEquals("1:\t{7/2}\n2:\t{1/6}\n3:\t0.0\n4:\t{0/1}\n", stack(gui));
   }

   @Test
   public void basiszahlMitZahl() throws Exception
   {
      RechnerGUI gui=starte();
      // The expected values trace as: ffh then 1+ gives 256.0; 101b then 1- gives 4.0; 1 then ffh-
      // gives -254.0; ffh then ffh+ gives 510, and 2* gives 1020, shown in hex as 3fch.
      tippe(gui, "ffh\n1+101b\n1-1\nffh-ffh\nffh+2*");
      assertEquals("1:\t256.0\n2:\t4.0\n3:\t-254.0\n4:\t3fch\n", stack(gui));
   }

   @Test
   public void stackBefehle() throws Exception
   {
      RechnerGUI gui=starte();
      // Enter with empty input duplicates the top element.
      tippe(gui, "5\n\n");
      assertEquals("1:\t5.0\n2:\t5.0\n", stack(gui));
      // DEL with empty input drops the top 5, so after 7 and swap the stack holds 7, 5.
      tippe(gui, "\u007f7\n");
      befehl(gui, "swap");
      tippe(gui, "{1;4}");
      // Eval turns {1/4} into 0.25. The first UnDo restores the fraction, the second removes it,
      // and ReDo puts it back.
      befehl(gui, "Eval");
      assertEquals("1:\t7.0\n2:\t5.0\n3:\t0.25\n", stack(gui));
      befehl(gui, "UnDo");
      assertEquals("1:\t7.0\n2:\t5.0\n3:\t{1/4}\n", stack(gui));
      befehl(gui, "UnDo");
      assertEquals("1:\t7.0\n2:\t5.0\n", stack(gui));
      befehl(gui, "ReDo");
      assertEquals("1:\t7.0\n2:\t5.0\n3:\t{1/4}\n", stack(gui));
      befehl(gui, "Clear");
      assertEquals("", stack(gui));
      befehl(gui, "+");
      assertEquals("Nicht genügend Elemente auf dem Stack", gui.tfStatusZeile.getText());
   }

   @Test
   public void wissenschaftlich() throws Exception
   {
      RechnerGUI gui=starte();
      tippe(gui, "-4");
      befehl(gui, "sqrt");
      assertEquals("Wurzel aus negativer Zahl", gui.tfStatusZeile.getText());
      assertEquals("1:\t-4.0\n", stack(gui));
      befehl(gui, "Clear");
      // Each step types its operand and sends the command: 2^3 is 8, 5! is 120, log of 100 is 2,
      // cos 0 is 1, and 1/4 is 0.25, which the last step negates with empty input.
      for (String[] schritt : new String[][] { {"2\n3", "y^x"}, {"5", "x!"}, {"100", "log"}, {"0", "cos"}, {"4", " 1/x"}, {"", " -x"} })
      {
         tippe(gui, schritt[0]);
         befehl(gui, schritt[1]);
      }
      assertEquals("1:\t8.0\n2:\t120.0\n3:\t2.0\n4:\t1.0\n5:\t-0.25\n", stack(gui));
   }

   @Test
   public void statistikUndKonstanten() throws Exception
   {
      RechnerGUI gui=starte();
      tippe(gui, "2\n4\n6");
      // The mean of 2, 4 and 6 replaces all three values with 4.0.
      befehl(gui, "Avg(S)");
      befehl(gui, "Pi");
      befehl(gui, "e");
      assertEquals("1:\t4.0\n2:\t3.1415926535898\n3:\t2.718281828459\n", stack(gui));
   }

   @Test
   public void prozent() throws Exception
   {
      RechnerGUI gui=starte();
      tippe(gui, "200\n15");
      // 15 percent of 200 is 30, and it replaces both values; with only one value the command
      // fails and 5 stays.
      befehl(gui, "%");
      assertEquals("1:\t30.0\n", stack(gui));
      befehl(gui, "UnDo");
      assertEquals("1:\t200.0\n2:\t15.0\n", stack(gui));
      befehl(gui, "Clear");
      tippe(gui, "5");
      befehl(gui, "%");
      assertEquals("Nicht genügend Elemente auf dem Stack", gui.tfStatusZeile.getText());
      assertEquals("1:\t5.0\n", stack(gui));
   }
}
