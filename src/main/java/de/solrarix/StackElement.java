package de.solrarix;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>Überschrift: Einen Stackelement</p>
 * <p>Beschreibung:
 *   Jedes StackElement muss von diesem StackElement abgeleitet werden.
 *   Bei der Ableiutng muss die Funktion copy() beachtet werden -
 *   siehe auch: cloneable
 * </p>
 */

public abstract class StackElement implements Serializable
{

   /**
    * Base of all stack values. sub and div are built from add, mul, neg and kehrwert, so
    * subclasses only override them where that differs.
    */
   public abstract String toString();
   public abstract StackElement add(StackElement obj);
   public abstract BigDecimal getWert();

   public StackElement sub(StackElement obj)
   {
     return add(obj.neg());
   }

   public StackElement div(StackElement obj)
   {
     return mul(obj.kehrwert());
   }

   public abstract StackElement mul(StackElement obj);

   public abstract StackElement copy();

   public abstract StackElement kehrwert();

   public abstract StackElement neg();

   /**
    * By default there is nothing to edit. Interactive types show a dialog and return themselves.
    */
   public StackElement edit()
   {
    return this;
   }
}
