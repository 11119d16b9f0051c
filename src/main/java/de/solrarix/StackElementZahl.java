package de.solrarix;

import java.math.BigDecimal;

/**
 * EIN Stack-Element. Ein Objekt dieser Klasse repräsentiert ein Element des
 * Stacks, d. e. einen Wert der Klasse BigDecimal.
 * 
 * @see java.math.BigDecimal
 * @see StackElementBruch
 */
public class StackElementZahl extends StackElement {
	private BigDecimal wert;

	public StackElementZahl(BigDecimal bigd) {
		wert = bigd;
	}

	/**
	 * new BigDecimal(double) rejects NaN and the infinities. It keeps the exact binary value, so
	 * 0.1 becomes 0.1000000000000000055511151231257827....
	 */
	public StackElementZahl(double dbl) throws StackElementException {
		try {
			wert = new BigDecimal(dbl);
		} catch (NumberFormatException nfe) {
			throw new StackElementException(
					"Unendlich oder keine gültige Zahl");
		}
	}

	public String toString() {
		// Rounds to 13 decimal places before display. For example, 3.999999999999996 shows as
		// "4.0".
		return wert.setScale(13, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
	}

	/**
	 * A different operand class handles the operation itself, so the result takes that class's
	 * type.
	 */
	public StackElement add(StackElement obj) {
		if (obj.getClass().equals(this.getClass()))
			return new StackElementZahl(obj.getWert().add(wert));
		else
			// obj muss in einem der Bereich sein, den this unterstützt
			return obj.add(this);
	}

	public BigDecimal getWert() {
		return wert;
	}

	public StackElement sub(StackElement obj) {
		return this.add(obj.neg());
	}

	public StackElement mul(StackElement obj) {
		if (obj.getClass().equals(this.getClass()))
			return new StackElementZahl(obj.getWert().multiply(wert));
		else
			// obj muss in einem der Bereich sein, den this unterstützt
			return obj.mul(this);
	}

	public StackElement div(StackElement obj) {
		return this.mul(obj.kehrwert());
	}

	/**
	 * Liefert den reziproken Wert des Objekts als neues Objekt.
	 */
	public StackElement kehrwert() {
		// Keeps 15 decimal places, rounding half up: 1/3 gives 0.333333333333333. A zero value
		// throws ArithmeticException.
		return new StackElementZahl(new BigDecimal("1.0").divide(wert, 15,
				BigDecimal.ROUND_HALF_UP));
	}

	/**
	 * Liefert den Wert mit anderem Vorzeichen als neues Objekt.
	 */
	public StackElement neg() {
		return new StackElementZahl(this.getWert().negate());
	}

	/**
	 * Liefert eine Kopie dieses Objekts.
	 */
	public StackElement copy() {
		// BigDecimal is immutable, so sharing the instance is enough for a copy.
		return new StackElementZahl(wert);
	}
}
