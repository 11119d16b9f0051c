/*
 * Stack element for a whole number written in base 2, 8 or 16, parsed from text ending in b, o or
 * h and displayed with that suffix. The value is a BigDecimal, and basis only affects display.
 * Sums and products with the same type keep the base; with a StackElementZahl, mul keeps this type
 * only for a whole result, and add yields a StackElementZahl unless the own value has decimals.
 * Other operand types are handed the operation.
 */
package de.solrarix;

import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StackElementLongBaseX extends StackElement
{
  private BigDecimal wert;
  private int basis;

  public StackElementLongBaseX(String text) throws StackElementIllegalTypeException
  {
    // The suffix picks the base, so ffh gives 255 and 101b gives 5; text without one leaves basis
    // at 0, which Long.parseLong rejects with NumberFormatException, reported as
    // StackElementIllegalTypeException.
    switch(text.charAt(text.length()-1))
    {
      case 'o':
        text=text.substring(0,text.length()-1);
        basis=8;
        break;
      case 'h':
        text=text.substring(0,text.length()-1);
        basis=16;
        break;
      case 'b':
        text=text.substring(0,text.length()-1);
        basis=2;
        break;
    }
    try
    { wert=new BigDecimal(Long.parseLong(text,basis)); }
    catch (NumberFormatException nfe)
    { throw new StackElementIllegalTypeException("Es handelt sich um keinen gültigen Bruch!"); };
  }

  public StackElementLongBaseX(BigDecimal w, int b)
  {
    wert=new BigDecimal(w.toString());
    basis=b;
  }

  /**
   * Defaults to 0 in base 16, then opens the edit dialog.
   */
  public StackElementLongBaseX()
  {
    wert=new BigDecimal("0");
    basis=16;
    edit();
  }

  public String toString()
  {
    // Hex, octal and binary use Long's unsigned forms of longValue, so -1 shows as
    // ffffffffffffffffh; any other base shows the decimal value with the base.
    if(basis==16)
      return Long.toHexString(wert.longValue())+"h";
    else if(basis==8)
      return Long.toOctalString(wert.longValue())+"o";
    else if(basis==2)
      return Long.toBinaryString(wert.longValue())+"b";
    else
      return wert+" - Basis "+basis;
  }

  public BigDecimal getWert()
  {
    return (new BigDecimal(String.valueOf(wert)));
  }

  public StackElement add(StackElement obj)
  {
    if (obj.getClass().equals(this.getClass()))
      return new StackElementLongBaseX(getWert().add(obj.getWert()),basis);
    else if (obj.getClass().getName().equals("de.solrarix.StackElementZahl"))
    {
      // A StackElementZahl is added into this object in place when the own value has decimals;
      // otherwise the sum is a new StackElementZahl.
      if (getWert().scale()>=1)
      {
        wert=getWert().add(obj.getWert());
        return this;
      }
      else
        return new StackElementZahl(getWert().add(obj.getWert()));
    }
    else
      return obj.add(this);
  }

  public StackElement mul(StackElement obj)
  {
    if (obj.getClass().equals(this.getClass()) || obj.getClass().getName().equals("de.solrarix.StackElementZahl") )
    {
      // For example 10h times a factor with value 3 gives 48, shown as 30h, while 10h times 2.5
      // gives 40.0, whose scale 1 makes it a StackElementZahl even though it is whole.
      BigDecimal erg=getWert().multiply(obj.getWert());
      // Only a whole-number result keeps this type; a result with decimal digits becomes a
      // StackElementZahl.
      if (erg.scale()<=0)
        return new StackElementLongBaseX(erg,basis);
      else
        return new StackElementZahl(erg);
    }
    else
      return obj.mul(this);
  }

  public StackElement kehrwert()
  {
    // The result is whatever StackElementZahl.kehrwert returns for this value.
    return new StackElementZahl(getWert()).kehrwert();
  }

  public StackElement neg()
  {
    return new StackElementLongBaseX(getWert().negate(),basis);
  }

  public StackElement copy()
  {
    return new StackElementLongBaseX(wert,basis);
  }

  /**
   * The dialog takes the value in decimal and the base as 2, 8 or 16; Cancel keeps both, otherwise
   * they overwrite this object in place.
   */
  public StackElement edit()
  {
    JPanel pane=new JPanel();
    GridLayout gl=new GridLayout(0,2);
    pane.setLayout(gl);
    gl.setHgap(10);
    JTextField w=new JTextField(String.valueOf(wert));
    w.setHorizontalAlignment(JTextField.CENTER);
    JComboBox b=new JComboBox(new String[]{"2","8","16"});
    b.setSelectedItem(String.valueOf(basis));
    pane.add(new JLabel("Wert (dezimal): "));pane.add(w);
    pane.add(new JLabel("Basis: "));pane.add(b);
    if (JOptionPane.showConfirmDialog(null,pane,"Werte der Zahl...",JOptionPane.OK_CANCEL_OPTION)==JOptionPane.CANCEL_OPTION)
    { return this; }
    wert=new BigDecimal(w.getText());
    basis=Integer.parseInt(String.valueOf(b.getSelectedItem()));
    return this;
  }
}
