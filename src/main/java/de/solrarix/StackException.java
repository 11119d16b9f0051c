/*
 * Checked exception for stack errors, created with or without a message.
 */
package de.solrarix;

public class StackException extends Exception {
	public StackException() {
		super();
	}

	public StackException(String msg) {
		super(msg);
	}
}
