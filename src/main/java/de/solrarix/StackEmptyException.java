package de.solrarix;

/**
 * Taucht auf, wenn auf dem Stack nicht genügend Elemente liegen. (Das b-tte
 * Element eines Stacks mit n Elementen, das existiert für n < b! )
 */
public class StackEmptyException extends StackException {
	/**
	 * Taucht auf, wenn auf dem Stack nicht genügend Elemente liegen. (Das b-tte
	 * Element eines Stacks mit n Elementen, das existiert für n < b! )
	 */
	public StackEmptyException() {
		// avg() catches this type to detect that the stack has run out of elements.
		super("Nicht genügend Elemente auf dem Stack");
	}

	public StackEmptyException(String s) {
		super(s);
	}
}
