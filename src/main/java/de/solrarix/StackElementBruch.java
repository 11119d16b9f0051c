/*
 * Exact fraction stack element holding a BigDecimal numerator and denominator, normalised by
 * kuerzen in each constructor. Arithmetic with another fraction stays exact, and a whole-number
 * operand keeps the result a fraction; add and mul hand a StackElementMatrix operand the
 * operation. Any other operand falls back to a StackElementZahl built from getWert with 15 decimal
 * places.
 */
package de.solrarix;

import de.solrarix.Utils.Collections;

import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StackElementBruch extends StackElement
{
  private BigDecimal zaehler;
  private BigDecimal nenner;

  /**
   * Starts from {0/0} and then opens the edit dialog for the user to enter the values.
   */
  public StackElementBruch() throws StackElementException
  {
    this("{0/0}");
    edit();
  }

  public StackElementBruch(String text) throws StackElementException
  {
      // Braces, brackets, slash and semicolon all separate tokens, so {3/4} and [3;4] both give
      // numerator 3 and denominator 4; tokens after the second are ignored.
      StringTokenizer st=new StringTokenizer(text, "{}[]/;");
      try
      {
        zaehler=new BigDecimal(st.nextToken());
        nenner=new BigDecimal(st.nextToken());
      }
      catch (NumberFormatException nfe)
      { throw new StackElementIllegalTypeException("Es handelt sich um keinen gültigen Bruch!"); }
      catch (NoSuchElementException nse)
      { throw new StackElementIllegalTypeException("Der Bruch wurde im ungültigen Format eingegeben!"); };
    kuerzen();
  }

  public StackElementBruch(BigDecimal z, BigDecimal n)
  {
    zaehler=new BigDecimal(z.toString());
    nenner=new BigDecimal(n.toString());
    kuerzen();
  }

  /**
   * Rounded half-up to 15 decimal places, so {1/3} gives 0.333333333333333.
   */
  public BigDecimal getWert()
  {
    BigDecimal z=new BigDecimal(zaehler.toString());
    return z.divide(nenner,15,BigDecimal.ROUND_HALF_UP);
  }

  private void kuerzen()
  {
    // A negative sign moves to the numerator, so {1/-2} becomes {-1/2}; then both parts are
    // divided by Collections.ggt of them.
    if (nenner.signum()<0)
    {
      zaehler=zaehler.negate();
      nenner=nenner.negate();
    }
    BigDecimal ggt=Collections.ggt(zaehler,nenner);
    zaehler=zaehler.divide(ggt,BigDecimal.ROUND_HALF_UP);
    nenner=nenner.divide(ggt,BigDecimal.ROUND_HALF_UP);
  }

  public String toString()
  {
    return "{"+zaehler+"/"+nenner+"}";
  }

  public StackElement add(StackElement obj)
  {
    if (obj.getClass().equals(this.getClass()))
    {
      StackElementBruch br=(StackElementBruch)obj;
      // Cross-multiplies: {1/2}+{1/3} gives (1*3+1*2)/(2*3) = 5/6 before kuerzen.
      BigDecimal z=new BigDecimal(zaehler.toString()).multiply(br.nenner).
          add(new BigDecimal(br.zaehler.toString()).multiply(nenner));
      BigDecimal n=new BigDecimal(nenner.toString()).multiply(br.nenner);
      return new StackElementBruch(z,n);
    }
    else if (obj.getClass().getName().equals("de.solrarix.StackElementMatrix"))
    {
      // Operands are swapped so the matrix carries out the addition.
      return obj.add(this);
    }
    else if (obj.getWert().scale()==0)
    {
      // Scale 0 means no decimal digits; k gives (k*nenner+zaehler)/nenner, so 2+{1/3} = {7/3},
      // while 2.0 has scale 1 and takes the decimal branch.
      return new StackElementBruch(obj.getWert().multiply(nenner).add(zaehler), nenner);
    }
    else
      return new StackElementZahl(getWert().add(obj.getWert()));
  }

  public StackElement mul(StackElement obj)
  {
    if (obj.getClass().equals(this.getClass()))
    {
      StackElementBruch br=(StackElementBruch)obj;
      BigDecimal z=new BigDecimal(zaehler.toString()).multiply(br.zaehler);
      BigDecimal n=new BigDecimal(nenner.toString()).multiply(br.nenner);
      return new StackElementBruch(z,n);
    }
    else if (obj.getClass().getName().equals("de.solrarix.StackElementMatrix"))
    {
      return obj.mul(this);
    }
    else if (obj.getWert().scale()==0)
    {
      // A whole number k gives {k*zaehler/nenner}, so 2*{1/3} = {2/3}.
      return new StackElementBruch(new BigDecimal(obj.getWert().toString()).multiply(zaehler), nenner);
    }
    else
      return new StackElementZahl(getWert().multiply(obj.getWert()));
  }

  public StackElement div(StackElement obj)
  {
    if (obj.getClass().equals(this.getClass()))
    {
      return mul(obj.kehrwert());
    }
    else if (obj.getWert().scale()==0 && obj.getWert().signum()!=0)
    {
      // A nonzero whole number k gives {zaehler/(k*nenner)}, so {1/3}/2 = {1/6}; zero goes to the
      // decimal branch, where BigDecimal.divide throws ArithmeticException.
      return new StackElementBruch(zaehler, obj.getWert().multiply(nenner));
    }
    else
      return new StackElementZahl(getWert().divide(obj.getWert(),15,BigDecimal.ROUND_HALF_UP));
  }

  public StackElement kehrwert()
  {
    // Like a number, zero has no reciprocal.
    if (zaehler.signum()==0) throw new ArithmeticException("Division by zero");
    return new StackElementBruch(nenner,zaehler);
  }

  public StackElement neg()
  {
    return new StackElementBruch(new BigDecimal(zaehler.toString()).negate(),nenner);
  }

  public StackElement copy()
  {
    return new StackElementBruch(zaehler,nenner);
  }

  /**
   * Shows numerator and denominator in an OK/Cancel dialog; Cancel leaves the fraction unchanged,
   * otherwise both fields are parsed and stored into this same object, which is returned.
   */
  public StackElement edit()
  {
    JPanel pane=new JPanel();
    GridLayout gl=new GridLayout(0,2);
    pane.setLayout(gl);
    gl.setHgap(10);
    JTextField z=new JTextField(String.valueOf(zaehler));
    z.setHorizontalAlignment(JTextField.CENTER);
    JLabel line=new JLabel("------------------------");
    JTextField n=new JTextField(String.valueOf(nenner));
    n.setHorizontalAlignment(JTextField.CENTER);
    pane.add(new JLabel(""));pane.add(z);
    pane.add(new JLabel("Bruch: "));pane.add(line);
    pane.add(new JLabel(""));pane.add(n);
    if (JOptionPane.showConfirmDialog(null,pane,"Werte des Bruchs...",JOptionPane.OK_CANCEL_OPTION)==JOptionPane.CANCEL_OPTION)
    { return this; }
    zaehler=new BigDecimal(z.getText());
    nenner=new BigDecimal(n.getText());
    return this;
  }
}
