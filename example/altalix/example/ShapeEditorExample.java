/*
 * Sets up an editor applet with four outline shapes and one picture, and runs it in a window when
 * started from main. defineShapes creates the canvas and the shape registry, fills the registry
 * and then loads the images through the canvas. initialize lays the canvas out and turns on edit
 * mode, so it needs defineShapes to have set canvas already. main does what an applet host would:
 * it sizes the applet, puts it in a frame, and calls init and start before showing the window.
 */
package altalix.example;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import altalix.basicshapeui.AltaLix;
import altalix.basicshapeui.BasicShapeApplet;
import altalix.basicshapeui.PictureItem;
import altalix.basicshapeui.ShapeItem;
import altalix.basicshapeui.ShapeRegistry;
import matti.geom.Outline;
import matti.gui.MColor;

/**
An example shape editor: a few outline shapes and a picture, in edit mode.
**/
public class ShapeEditorExample extends BasicShapeApplet
{

//*****************************************************************************

private static Outline outline(double[] xy)
{
	// Reads the array as x,y pairs, so {0, 0, 2, 0, 1, 1.7} gives the vertices (0,0), (2,0) and
	// (1,1.7); an array of odd length throws ArrayIndexOutOfBoundsException on its last entry.
	Outline result = new Outline();
	for (int i = 0; i < xy.length; i += 2)
	{
		result.addPoint(xy[i], xy[i + 1]);
	}
	return result;
}

protected void defineShapes()
{
	canvas = new AltaLix(this);
	shapes = new ShapeRegistry(this);
	// This triangle is 2 wide, and the tests expect a dropped copy to be 6 wide.
	shapes.addShape(new ShapeItem("triangle",
		outline(new double[] {0, 0, 2, 0, 1, 1.7}), 0, MColor.FIRST_SHAPE));
	shapes.addShape(new ShapeItem("square",
		outline(new double[] {0, 0, 1.5, 0, 1.5, 1.5, 0, 1.5}), 0,
		MColor.THIRD_SHAPE));
	shapes.addShape(new ShapeItem("L-shape",
		outline(new double[] {0, 0, 1.2, 0, 1.2, 0.5, 0.5, 0.5, 0.5, 2, 0, 2}),
		0, MColor.FOURTH_SHAPE));
	shapes.addShape(new ShapeItem("diamond",
		outline(new double[] {1, 0, 2, 1, 1, 2, 0, 1}), 0, MColor.SECOND_SHAPE));
	shapes.addShape(new PictureItem("picture", "picture.gif", null,
		MColor.DEFAULT));
	shapes.loadImages(canvas);
}

protected void initialize()
{
	super.initialize();
	// canvas is null here unless defineShapes has already run.
	canvas.setBounds(infoX, infoY, infoWidth, infoHeight);
	canvas.setEditMode(true);
}

/**
Does the applet host's part: a window holding the applet.
**/
public static void main(String[] args)
{
	Frame frame = new Frame("Shape editor");
	ShapeEditorExample applet = new ShapeEditorExample();
	// The tests paint into a 600 by 435 image, the same size as this.
	applet.setPreferredSize(new Dimension(600, 435));
	frame.add(applet);
	frame.pack();
	// Closing the window ends the whole JVM.
	frame.addWindowListener(new WindowAdapter()
	{
		public void windowClosing(WindowEvent event)
		{
			System.exit(0);
		}
	});
	applet.init();
	applet.start();
	frame.setVisible(true);
}

}
