package de.solrarix;

import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ein Spezialelement des Stacks, das nicht von <code>BigDecimal</code>
 * abgeleitet ist.
 * 
 * Das Objekt enthält eine Matrix.
 */
public class StackElementMatrix extends StackElement {
	/**
	 * Indexed as matrix[zeile][spalte]. All loops run to maxZeilen/maxSpalten, not to the array
	 * lengths, so both fields must always match the array's size.
	 */
	private double[][] matrix;
	private int maxSpalten, maxZeilen;

	/**
	 * Konstruktor. Legt eine Matrix mit 3 Zeilen und 2 Spalten an.
	 */
	public StackElementMatrix() {
		// maxSpalten/Zeilen werden in edit() geändert!
		maxSpalten = 2;
		maxZeilen = 3;
		// Allocated before edit() because edit() fills its text fields from getWert(y, x). On
		// first use every field shows 0.0.
		matrix = new double[maxZeilen][maxSpalten];
		edit();
	}

	/**
	 * Ein Spezialelement des Stacks, das nicht von <code>BigDecimal</code>
	 * abgeleitet ist.
	 * 
	 * Das Objekt enthält eine Matrix.
	 * 
	 * @param m
	 *            Matrix-Eingabe
	 */
	public StackElementMatrix(double[][] m) {
		// The rows are cloned too, so no two objects share them.
		matrix = m.clone();
		for (int i = 0; i < m.length; i++)
			matrix[i] = m[i].clone();
		maxZeilen = m.length;
		// m needs at least one row, or this throws ArrayIndexOutOfBoundsException. The column
		// count is taken from the first row only.
		maxSpalten = m[0].length; // Fehlerabfangen ist Aufgabe des Aufrufers!
	}

	/**
	 * Starts with a newline, then one line per row with tab-separated values. The top row gets the
	 * upper corners and the bottom row the lower ones. With a single row only the upper corners
	 * appear, because y == 0 is checked first.
	 */
	public String toString() {
		String s = "\n"; // Leerzeile als "Abstandshalter" nach Eingabe
		for (int y = 0; y < maxZeilen; y++) {
			if (y == 0)
				s += '\u250c';
			else if (y == maxZeilen - 1)
				s += '\u2514';
			else
				s += " \u2223"; // senkrechter gestrichelter Strich

			for (int x = 0; x < maxSpalten; x++) {
				s += "\t" + matrix[y][x];
			}

			if (y == 0)
				s += '\u2510';
			else if (y == maxZeilen - 1)
				s += '\u2518';
			else
				s += " \u2223"; // senkrechter gestrichelter Strich

			s += "\n";
		}

		return s;
	}

	/**
	 * Adds the other element's scalar getWert() to every entry. For example, [[1, 2]] plus 3 gives
	 * [[4, 5]]. A matrix operand reports 0, so the entries stay unchanged.
	 */
	public StackElement add(StackElement obj) {
		double[][] neumatrix = new double[maxZeilen][maxSpalten];
		for (int i = 0; i < maxZeilen; i++)
			for (int j = 0; j < maxSpalten; j++)
				neumatrix[i][j] = matrix[i][j] + obj.getWert().doubleValue();
		return new StackElementMatrix(neumatrix);
	}

	/**
	 * Liefert eine 0 als Wert der Matrix.
	 */
	public BigDecimal getWert() {
		return new BigDecimal("0");
	}

	/**
	 * Scales every entry by the other element's scalar value. A matrix operand reports 0, which
	 * gives an all-zero result.
	 */
	public StackElement mul(StackElement obj) {
		double[][] neumatrix = new double[maxZeilen][maxSpalten];
		for (int i = 0; i < maxZeilen; i++)
			for (int j = 0; j < maxSpalten; j++)
				neumatrix[i][j] = matrix[i][j] * obj.getWert().doubleValue();
		return new StackElementMatrix(neumatrix);
	}

	public StackElement copy() {
		return new StackElementMatrix(matrix);
	}

	/**
	 * Invertiert die Matrix als Kehrwert jedes einzelnen Elements
	 * 
	 * @see #neg()
	 */
	public StackElement kehrwert() {
		// Builds a new matrix and leaves this one unchanged. A 0.0 entry becomes Infinity under
		// double division.
		StackElementMatrix m = new StackElementMatrix(matrix);
		for (int i = 0; i < maxZeilen; i++)
			for (int j = 0; j < maxSpalten; j++)
				m.matrix[i][j] = 1 / matrix[i][j];
		return m;
	}

	public StackElement neg() {
		StackElementMatrix m = new StackElementMatrix(matrix);
		for (int i = 0; i < maxZeilen; i++)
			for (int j = 0; j < maxSpalten; j++)
				m.matrix[i][j] = -matrix[i][j];
		return m;
	}

	public int getSpalten() {
		return maxSpalten;
	}

	public int getZeilen() {
		return maxZeilen;
	}

	public double getWert(int i, int j) {
		return matrix[i][j];
	}

	/**
	 * Cancel keeps the old values. OK and closing the dialog both take the branch that reads the
	 * fields.
	 */
	public StackElement edit() {
		JPanel pane = new JPanel();
		// A row count of 0 lets GridLayout derive the rows from the number of fields.
		pane.setLayout(new GridLayout(0, this.getSpalten()));
		JTextField element[][] = new JTextField[this.getZeilen()][this.getSpalten()];
		for (int y = 0; y < this.getZeilen(); y++)
			for (int x = 0; x < this.getSpalten(); x++) {
				element[y][x] = new JTextField(this.getWert(y, x) + "");
				pane.add(element[y][x]);
			}
		if (JOptionPane.showConfirmDialog(null, pane, "Werte der Matrix...",
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.CANCEL_OPTION)
			return this;
		else {
			double[][] mNeu = new double[element.length][element[0].length];
			for (int y = 0; y < element.length; y++) {
				for (int x = 0; x < element[0].length; x++) {
					// Text that cannot be parsed throws NumberFormatException before any field is
					// assigned, so the old matrix stays.
					mNeu[y][x] = Double.parseDouble(element[y][x].getText());
				}
			}
			maxZeilen = mNeu.length;
			maxSpalten = mNeu[0].length;
			this.matrix = mNeu;
			return this;
		}
	}
}
