// Stand-in for the matti toolkit, which can't be had: an applet that paints its
// components and passes mouse and key events on to them.
package matti.gui;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import matti.geom.IPoint;
import matti.gui.event.Focusable;
import matti.gui.event.MKeyEvent;
import matti.util.ObjectList;

public class MApplet extends Applet
{

	protected int width;
	protected int height;
	private final ObjectList components = new ObjectList();
	private MComponent pressed;
	private Focusable mainCanvas;


//*****************************************************************************

/**
Sets the applet up: initialize, then each component's setupComponent.
**/
public void init()
{
	initialize();
	for (int i = 0; i < components.size(); i++)
	{
		((MComponent) components.itemAt(i)).setupComponent();
	}
}

/**
For subclasses.
**/
protected void initialize()
{
}

void addComponent(MComponent component)
{
	components.add(component);
}

public void setBounds(int x, int y, int width, int height)
{
	super.setBounds(x, y, width, height);
	this.width = width;
	this.height = height;
}

/**
Loads an image from the class path root; null when it is missing.
**/
public MImage loadImage(String name)
{
	URL url = getClass().getResource("/" + name);
	try
	{
		return url == null ? null : new MImage(ImageIO.read(url));
	}
	catch (IOException e)
	{
		return null;
	}
}

/**
The canvas that gets the key presses.
**/
public void setMainCanvas(Focusable canvas)
{
	mainCanvas = canvas;
}

public void refreshDisplay()
{
	repaint();
}

public void update(Graphics g)
{
	paint(g);
}

public void paint(Graphics g)
{
	BufferedImage buffer = new BufferedImage(Math.max(width, 1),
		Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
	Graphics2D all = buffer.createGraphics();
	all.setColor(new Color(210, 210, 210));
	all.fillRect(0, 0, width, height);
	all.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		RenderingHints.VALUE_ANTIALIAS_ON);
	for (int i = 0; i < components.size(); i++)
	{
		MComponent c = (MComponent) components.itemAt(i);
		Graphics2D local =
			(Graphics2D) all.create(c.x, c.y, c.width, c.height);
		c.draw(new MGraphics(local));
		local.dispose();
	}
	all.dispose();
	g.drawImage(buffer, 0, 0, null);
}

private MComponent componentAt(int x, int y)
{
	for (int i = components.size() - 1; i >= 0; i--)
	{
		MComponent c = (MComponent) components.itemAt(i);
		if (c.getBounds().contains(new IPoint(x, y)))
		{
			return c;
		}
	}
	return null;
}

public boolean mouseDown(Event event, int x, int y)
{
	requestFocus();
	pressed = componentAt(x, y);
	if (pressed != null)
	{
		pressed.mousePressed(x - pressed.x, y - pressed.y);
	}
	repaint();
	return true;
}

public boolean mouseDrag(Event event, int x, int y)
{
	if (pressed != null)
	{
		pressed.mouseDragged(x - pressed.x, y - pressed.y);
	}
	repaint();
	return true;
}

public boolean mouseUp(Event event, int x, int y)
{
	if (pressed != null)
	{
		pressed.mouseReleased(x - pressed.x, y - pressed.y);
	}
	pressed = null;
	repaint();
	return true;
}

public boolean keyDown(Event event, int key)
{
	if (mainCanvas != null)
	{
		mainCanvas.processKeyEvent(new MKeyEvent(event));
	}
	repaint();
	return true;
}

}
