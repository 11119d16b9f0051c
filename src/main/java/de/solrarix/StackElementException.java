package de.solrarix;

/**
 * <p>Überschrift: Exceptions für das Stackelement System</p>
 * <p>Unterscheidung zwischen Anfangs Operanden check und falscher STackelement
 * Operand-Constraints</p>
 */

public class StackElementException extends StackException
{
  /**
   * Checked error of stack elements; the GUI catches it as a StackException.
   */
  public StackElementException()
  {
  }
  public StackElementException(String msg)
  {
    super(msg);
  }
}
