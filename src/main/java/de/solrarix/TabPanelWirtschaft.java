/*
 * Button row with square root and percent; "sqrt" and "%" are strings UPNRechner.funktion tests
 * for.
 */
package de.solrarix;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TabPanelWirtschaft extends TabPanel
{

	   public TabPanelWirtschaft(ActionListener ActList) {
			  super(ActList);
		      add(createKnopf(new JButton(), "sqrt","Wurzel","sqrt"));
		      add(createKnopf(new JButton(), "%", "Prozent","prozent"));
		  }
}
