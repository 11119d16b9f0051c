/*
 * Button row with the single command "Avg(S)", which UPNRechner.funktion handles by averaging
 * every stack element.
 */
package de.solrarix;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TabPanelStatistik extends TabPanel
{



	   public TabPanelStatistik(ActionListener actlist) {
		  super(actlist);
	      this.add(createKnopf(new JButton(), "Avg(S)", "Durchschnitt des gesamten Stacks","avg"));
		  }
}
