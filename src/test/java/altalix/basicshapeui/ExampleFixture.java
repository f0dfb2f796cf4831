/*
 * Gives each test a new example applet that has been through init but not start, along with its
 * canvas. drop imitates releasing palette buttons on the canvas, and dropAt then moves the result
 * to a world point.
 */
package altalix.basicshapeui;

import java.util.Enumeration;

import org.junit.Before;

import altalix.example.ShapeEditorExample;
import matti.geom.DPoint;
import matti.gui.buttons.PaletteButton;
import matti.world.Movable;
import matti.world.WorldObject;

/**
The example applet, started as its host starts it, and palette drops into its editor.
**/
public abstract class ExampleFixture
{

	protected ShapeEditorExample applet;
	protected AltaLix canvas;

@Before
public void start()
{
	applet = new ShapeEditorExample();
	applet.init();
	canvas = applet.getCanvas();
}

protected WorldObject drop(String name)
{
	Enumeration buttons = applet.getPalette().getButtons();
	while (buttons.hasMoreElements())
	{
		PaletteButton button = (PaletteButton) buttons.nextElement();
		// Every button with a matching name is released, not just the first. If no name matches,
		// the method returns whatever the canvas had selected before.
		if (((PaletteItem) button.getData()).getName().equals(name))
		{
			canvas.buttonReleased(button);
		}
	}
	return canvas.getSelected();
}

protected WorldObject dropAt(String name, double x, double y)
{
	// Throws ClassCastException if the dropped object is not Movable.
	WorldObject shape = drop(name);
	((Movable) shape).moveTo(new DPoint(x, y));
	return shape;
}

}
