package de.solrarix;

import de.solrarix.Utils.Collections;
import de.solrarix.Utils.StdFileFilter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.math.BigDecimal;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;

/**
 * Die UPN-Rechnerklasse. Ruft Methoden von UPNStack auf.
 */
public class UPNRechner {
	/**
	 * load() replaces this object as a whole.
	 */
	private UPNStack s = new UPNStack();

	/**
	 * Verarbeitet das Element.
	 * 
	 * @param eZeile
	 *            die eingegebene Zeile
	 */
	public void eingabe(String eZeile) throws StackElementException {
		// Trim filtert leider auch Spaces -> hm...
		String Eingabe = eZeile.trim();

		// Input that is empty or only whitespace returns before snapshot, so nothing is recorded.
		if (Eingabe.length() == 0)
			return;

		// laut StackException muss eigentlich schon das NOP eine Exception
		// liefern
		switch (Eingabe.charAt(0)) {
		case '{':
			StackElementBruch br = new StackElementBruch(Eingabe);
			if (br != null)
				s.push(br);
			break;
		// These prefixes push nothing, but the input is still recorded by snapshot.
		case '[':
			break;
		case '(':
			break;
		case '"':
			break;
		case '\'':
			break;
		default:
			// Stackelement Zahl
			// Syntaxpruefung macht auch NumberFormat
			try {
				// TODO stimmt das?? BigD(1.2-3).push, dann läufts
				Double.parseDouble(Eingabe);
				// Double.parseDouble accepts forms such as "1.5d" or "NaN" that BigDecimal
				// rejects. Those then throw NumberFormatException here and land in the same catch.
				// Values like "0.1" are stored exactly.
				s.push(new StackElementZahl(new BigDecimal(Eingabe)));
			} catch (NumberFormatException nfe) {
				// A trailing h, b or o hands the text to StackElementLongBaseX. Anything else is
				// reported as an invalid number.
				if (Eingabe.charAt(Eingabe.length() - 1) == 'h'
						|| Eingabe.charAt(Eingabe.length() - 1) == 'b'
						|| Eingabe.charAt(Eingabe.length() - 1) == 'o') {
					s.push(new StackElementLongBaseX(Eingabe));
				} else
					throw new StackElementIllegalTypeException(
							"Es handelt sich um keine gültige Zahl!");
			}
		}
		// Reached only after a push that succeeded. Any exception skips the snapshot.
		s.snapshot(Eingabe);
		Eingabe = ""; // Reset der Eingabe nicht nötig, da wir keines globalen
		// Variablen nutzen!
	}

	/**
	 * Führt Rechnen und Stackmanipulation durch. Ändert den Stackzeiger.
	 * 
	 * @param func
	 *            Name der Funktion
	 */
	public void funktion(String func) throws StackException {
		// Matching is exact and case-sensitive after trimming. "-" and "_" both subtract, and an
		// unknown name throws StackException.
		String Eingabe = func.trim();

		// TODO Hashbasierte Lösung, um schneller zu sein? Übersichtlichkeit?
		// (Wir begrenzen sowieso die Anzahl der Funktionen...)
		if (Eingabe.equals("-") || Eingabe.equals("_"))
			sub();
		else if (Eingabe.equals("+"))
			add();
		else if (Eingabe.equals("*"))
			mul();
		else if (Eingabe.equals("/"))
			div();
		else if (Eingabe.equals("%"))
			prozent();
		else if (Eingabe.equals("swap"))
			swap();
		else if (Eingabe.equals("C"))
			// TODO Pop
			s.pop();
		else if (Eingabe.equals("sin"))
			s.push(new StackElementZahl(Math.sin(s.pop().getWert().doubleValue())));
		else if (Eingabe.equals("cos"))
			s.push(new StackElementZahl(Math.cos(s.pop().getWert().doubleValue())));
		else if (Eingabe.equals("tan"))
			s.push(new StackElementZahl(Math.tan(s.pop().getWert().doubleValue())));
		else if (Eingabe.equals("arcsin"))
			s.push(new StackElementZahl(Math.asin(s.pop().getWert().doubleValue())));
		else if (Eingabe.equals("arccos"))
			s.push(new StackElementZahl(Math.acos(s.pop().getWert().doubleValue())));
		else if (Eingabe.equals("arctan"))
			s.push(new StackElementZahl(Math.atan(s.pop().getWert().doubleValue())));
		// TODO Math. Funktionen cbrt, pow, sqrt, ...
		else if (Eingabe.equals("sqrt"))
			sqrt();
		else if (Eingabe.equals("pow2"))
			s.push(new StackElementZahl(Math.pow(s.pop().getWert().doubleValue(),
					2)));
		else if (Eingabe.equals("y^x"))
			yhochx(); // Tasten pow(y,x)
		else if (Eingabe.equals("UnDo"))
			s.undo(); // direkt!
		else if (Eingabe.equals("ReDo"))
			s.redo(); // direkt!
		else if (Eingabe.equals("e"))
			s.push(new StackElementZahl(Math.E));
		else if (Eingabe.equals("Pi"))
			s.push(new StackElementZahl(Math.PI));
		else if (Eingabe.equals("1/x")) {
			StackElement se = s.pop();
			try {
				s.push(se.kehrwert());
			} catch (ArithmeticException ae) {
				s.push(se); // restore
				throw new StackElementException("Division durch Null");
			}
		}
		else if (Eingabe.equals("-x"))
			s.push(s.pop().neg());
		else if (Eingabe.equals("Eval"))
			s.push(new StackElementZahl(s.pop().getWert()));
		else if (Eingabe.equals("ln"))
			s.push(new StackElementZahl(Math.log(s.pop().getWert().doubleValue())));
		else if (Eingabe.equals("log"))
			s.push(new StackElementZahl(Math.log(s.pop().getWert().doubleValue())
					/ Math.log(10)));
		else if (Eingabe.equals("x!"))
			s.push(new StackElementZahl(Collections.fakultaet(s.pop().getWert())));
		else if (Eingabe.equals("dup"))
			dup();
		// TODO Summe über Liste
		else if (Eingabe.equals("Load"))
			load();
		else if (Eingabe.equals("Save"))
			save();
		else if (Eingabe.equals("Clear"))
			s.clear();
		else if (Eingabe.equals("Avg(S)"))
			avg();
		else if (Eingabe.equals("New")) {
			// Each entry is appended to "de.solrarix.StackElement" to load the class by name.
			final String[] klassen = { "Bruch", // Endungen der Klassennamen
					"Matrix", "LongBaseX" };
			JList eletyp = new JList(klassen);
			// Cancel creates nothing. With nothing selected the class name ends in "null", and
			// loading fails.
			if (JOptionPane.showConfirmDialog(null, eletyp, "Neues Stackelement...",
					JOptionPane.OK_CANCEL_OPTION) == JOptionPane.CANCEL_OPTION)
				return;
			try {
				// newInstance needs a public no-argument constructor. For Matrix, that constructor
				// opens its editor.
				StackElement se = (StackElement) Class.forName(
						"de.solrarix.StackElement" + eletyp.getSelectedValue())
						.newInstance();
				s.push(se);
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
				throw new StackElementException("Falscher Typ: de.solrarix."
						+ "StackElement" + eletyp.getSelectedValue());
			}
		} else if (Eingabe.equals("Edit")) {
			StackElement se = s.pop();
			s.push(se.edit());
		} else
			throw new StackException("Funktion " + Eingabe
					+ " noch nicht implementiert!");
		// Every command that completes without an exception is recorded.
		s.snapshot(Eingabe);
	}

	/**
	 * y hoch x mit den beiden obersten Stack-Elementen.
	 */
	private void yhochx() throws StackException {
		// The top element is the exponent and the one below is the base. For example, with 2 then
		// 3 pushed, the result is 2^3 = 8.
		s.pruefeElementAnzahl(2);
		StackElement e1 = s.pop();
		StackElement e2 = s.pop();
		s.push(new StackElementZahl(Math.pow(e2.getWert().doubleValue(), e1
				.getWert().doubleValue())));
	}

	private void add() throws StackException {
		s.pruefeElementAnzahl(2);
		StackElement e1 = s.pop();
		StackElement e2 = s.pop();
		// The top element is the receiver, so its class decides mixed-type additions.
		s.push(e1.add(e2));
	}

	private void sub() throws StackException {
		s.pruefeElementAnzahl(2);
		StackElement e1 = s.pop();
		StackElement e2 = s.pop();
		// Computes the lower element minus the top one. For example, with 5 then 2 pushed, the
		// result is 3.
		s.push(e2.sub(e1));
	}

	private void div() throws StackException {
		s.pruefeElementAnzahl(2);
		StackElement e1 = s.pop();
		StackElement e2 = s.pop();
		// Computes the lower element divided by the top one. For example, with 6 then 3 pushed,
		// the result is 2. Division by zero leaves the stack unchanged.
		try {
			s.push(e2.div(e1));
		} catch (ArithmeticException ae) {
			s.push(e2);
			s.push(e1);
			throw new StackElementException("Division durch Null");
		}
	}

	private void mul() throws StackException {
		s.pruefeElementAnzahl(2);
		StackElement e1 = s.pop();
		StackElement e2 = s.pop();
		s.push(e1.mul(e2));
	}

	private void dup() throws StackException {
		// The popped element is replaced by two copies.
		final StackElement se = s.pop();
		s.push(se.copy());
		s.push(se.copy());
	}

	/**
	 * Prozent: x Prozent von y, also y * x / 100.
	 */
	public void prozent() throws StackException {
		s.pruefeElementAnzahl(2);
		StackElement e1 = s.pop();
		StackElement e2 = s.pop();
		s.push(e2.mul(e1).div(new StackElementZahl(new BigDecimal("100"))));
	}

	public void swap() throws StackException {
		s.pruefeElementAnzahl(2);
		StackElement e1 = s.pop();
		StackElement e2 = s.pop();
		// The old top is pushed first, so it ends up second.
		s.push(e1);
		s.push(e2);
	}

	/**
	 * Liefert den kompletten Stack als String.
	 */
	public String toString() {
		return "" + s;
	}

	private void load() throws StackException {
		JFileChooser chooser = new JFileChooser();
		// TODO Reingabe der Endungen mit Filter aus UPNStack
		chooser.setFileFilter(new StdFileFilter("UPNStack", "UPNRechner Stack"));
		int returnVal = chooser.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// Only NO aborts. Closing this dialog still loads the file.
			if (JOptionPane
					.showConfirmDialog(null,
							"Gesamten Stack wirklich ersetzen?",
							"Einlesen aus Datei...",
							JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
				return;

			try (FileInputStream fs = new FileInputStream(
						chooser.getSelectedFile())) {
				ObjectInputStream os = new ObjectInputStream(fs) {
					protected Class<?> resolveClass(ObjectStreamClass desc)
							throws IOException, ClassNotFoundException {
						// Every class descriptor in the stream is checked against istStackKlasse
						// before it is resolved. Proxy classes are always refused.
						if (!istStackKlasse(desc.getName()))
							throw new InvalidClassException(desc.getName(),
									"Klasse im Stack nicht zulässig");
						return super.resolveClass(desc);
					}

					protected Class<?> resolveProxyClass(String[] interfaces)
							throws IOException, ClassNotFoundException {
						throw new InvalidClassException("Proxy",
								"Klasse im Stack nicht zulässig");
					}
				};
				// The stack is replaced only after the whole object has been read. On failure the
				// old stack stays.
				s = (UPNStack) os.readObject();
				os.close();
			} catch (IOException e) {
				// This also catches the InvalidClassException thrown by the class filter.
				throw new StackException(
						"Stack kann nicht eingelesen werden: IOException");
			} catch (ClassNotFoundException e1) {
				throw new StackException(
						"Stack kann nicht eingelesen werden: IOException");
			}
		}
	}

	/**
	 * Prüft, ob eine Klasse beim Einlesen eines Stacks vorkommen darf.
	 */
	private static boolean istStackKlasse(String name) {
		// Array names such as "[[D" or "[Ljava.math.BigDecimal;" lose their brackets first. A
		// single remaining letter is a primitive type code. Otherwise the enclosing "L" and ";"
		// are stripped.
		String n = name;
		int dim = 0;
		while (n.startsWith("[")) {
			n = n.substring(1);
			dim++;
		}
		if (dim > 0) {
			if (n.length() <= 1)
				return true;
			n = n.substring(1, n.length() - 1);
		}
		// Allows every class under de.solrarix., including subpackages.
		if (n.startsWith("de.solrarix."))
			return true;
		int punkt = n.lastIndexOf('.');
		String paket = punkt < 0 ? "" : n.substring(0, punkt);
		// Only these exact packages pass, so subpackages such as java.util.concurrent and classes
		// without a package are refused.
		return paket.equals("java.lang") || paket.equals("java.math")
				|| paket.equals("java.util");
	}

	private void save() throws StackException {
		JFileChooser chooser = new JFileChooser();
		// Reingabe der Endungen mit Filter aus UPNStack
		chooser.setFileFilter(new StdFileFilter("UPNStack", "UPNRechner Stack"));

		int returnVal = chooser.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try (FileOutputStream fs = new FileOutputStream(chooser
						.getSelectedFile())) {
				ObjectOutputStream os = new ObjectOutputStream(fs);
				// Every element on the stack must be serializable.
				os.writeObject(s);
				os.close();
			} catch (IOException e) {
				// A write error reaches the caller, and a file that was opened is removed, so no
				// partial stack remains.
				System.err.println(e.toString());
				if (!(e instanceof FileNotFoundException))
					chooser.getSelectedFile().delete();
				throw new StackException(
						"Stack kann nicht gespeichert werden: IOException");
			}

		}
	}

	/**
	 * Sums the elements until pop throws StackEmptyException, counting them in i. An initially
	 * empty stack throws out of the method from the first pop. For example, 2, 4 and 6 give 12 ×
	 * 0.333333333333333 = 3.999999999999996, shown as 4.0.
	 */
	private void avg() throws StackException {
		StackElement obj;
		int i = 1;
		obj = s.pop();
		try {
			for (;;) {
				obj = obj.add(s.pop());
				i++;
			}
		} catch (StackEmptyException e) {
			// Stack leer: Summe durch Anzahl der Elemente teilen
			s.push(obj.div(new StackElementZahl(i)));
		}
	}

	private void sqrt() throws StackException {
		StackElement obj = s.pop();
		// Zero is allowed. A negative value is pushed back before the exception so the stack is
		// unchanged.
		if (obj.getWert().signum() >= 0)
			s.push(new StackElementZahl(Math.sqrt(obj.getWert().doubleValue())));
		else {
			s.push(obj); // restore
			throw new StackElementException("Wurzel aus negativer Zahl");
		}

	}
} // Klasse
