// Stand-in for the matti toolkit, which can't be had: colour cells that
// colour the selection of a world.
package matti.gui.widgets;

import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.buttons.ButtonPanel;
import matti.gui.buttons.PaletteButton;
import matti.world.InteractiveWorld;

public class WorkspacePanel extends ButtonPanel
{

	private InteractiveWorld canvas;


//*****************************************************************************

public void setCanvas(InteractiveWorld canvas)
{
	this.canvas = canvas;
}

protected void buttonReleased(PaletteButton button)
{
	super.buttonReleased(button);
	if (canvas != null)
	{
		canvas.setSelectedColor((MColor) button.getData());
	}
}

//=============================================================================

/**
One cell per colour.
**/
public WorkspacePanel(MApplet applet, MColor[] colors)
{
	super(applet);
	for (int i = 0; i < colors.length; i++)
	{
		PaletteButton button = new PaletteButton();
		button.setColor(colors[i]);
		button.setData(colors[i]);
		addButton(button);
	}
}

}
