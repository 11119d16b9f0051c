/*
 * Button row for creating a new special stack element and for editing the top element.
 */
package de.solrarix;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TabPanelElement extends TabPanel
{

	   public TabPanelElement(ActionListener ActList) {
			  super(ActList);
		      add(createKnopf(new JButton(),"New","Anlegen eines Spezialelements","new"));
		      add(createKnopf(new JButton(),"Edit","Editieren des Stackelements","edit"));
	   }
}
