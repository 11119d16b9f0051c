/*
 * Button row that pushes the constants e and Pi through the commands "e" and "Pi".
 */
package de.solrarix;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TabPanelKonstanten extends TabPanel
{

	   public TabPanelKonstanten(ActionListener ActList) {
			  super(ActList);
		      add(createKnopf(new JButton(), "e", "Eulersche Zahl","Konst-e"));
		      add(createKnopf(new JButton(), "Pi", "Pi", "Konst-Pi"));
	   }
}
