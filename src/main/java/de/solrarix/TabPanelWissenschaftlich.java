/*
 * Button row for scientific functions on stack elements, one button per function, each with a
 * command string, a tooltip and an image name.
 */
package de.solrarix;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TabPanelWissenschaftlich extends TabPanel
{

	   public TabPanelWissenschaftlich(ActionListener ActList) {
		  super(ActList);
	      // The leading space is removed by the trim in UPNRechner.funktion, which then matches
	      // "-x"; the same holds for " 1/x" below.
	      add(createKnopf(new JButton(), " -x", "Negation","negation"));
	      add(createKnopf(new JButton(), " 1/x","reziproker Wert von X","reziprok"));
	      add(createKnopf(new JButton(), "sqrt","Wurzel","sqrt"));
	      add(createKnopf(new JButton(), "y^x","Y hoch X","yhochx"));
	      add(createKnopf(new JButton(), "log","Logarithmus zur Basis 10","log10"));
	      add(createKnopf(new JButton(), "ln","Logarithmus zur Basis e","ln"));
	      add(createKnopf(new JButton(), "sin","Sinus", "sin"));
	      add(createKnopf(new JButton(), "cos","Cosinus","cos"));
	      add(createKnopf(new JButton(), "tan","Tangens","tan"));
	      add(createKnopf(new JButton(), "arcsin","Arcus-Sinus", "arcsin"));
	      add(createKnopf(new JButton(), "arccos","Arcus-Cosinus","arccos"));
	      add(createKnopf(new JButton(), "arctan","Arcus-Tangens","arctan"));	      
	      add(createKnopf(new JButton(), "x!","x-Fakultät","x-fakultaet"));
		  }
 
}
