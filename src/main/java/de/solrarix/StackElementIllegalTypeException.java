package de.solrarix;

/**
 * <p>Überschrift: Illegale Stackelement-Typ Exception</p>
 * <p>Beschreibung: 
 * Exception die auftritt, wenn ein StackElement an eine MEthode übergeben wird
 * das der Funktion nicht passt
 * z.B. .eine Komplexer STackElement mit einer Zahl multiplizieren -> Fehler</p>
 */

public class StackElementIllegalTypeException extends StackElementException
{
  /**
   * Thrown when an operand's text or type does not fit, for example fraction text that cannot be
   * parsed.
   */
  public StackElementIllegalTypeException()
  {
  }
  public StackElementIllegalTypeException(String msg)
  {
    super(msg);
  }
}
